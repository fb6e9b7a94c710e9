/*
 * Drives the network steps of the registration screen. It checks the phone, password and SMS code
 * locally, then posts form fields to the account API with OkGo and reports each outcome to the
 * user as a toast. Sending a code first asks whether the phone is already taken, and only a free
 * number leads to the SMS request. A successful registration chains straight into login, which
 * saves the returned session fields and moves the view to its tabs.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.utils.StringUtil;

import com.jingewenku.abrahamcaijin.commonutil.AppSysMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppValidationMgr;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.callback.DialogCallback;
import com.sytalin.www.user.fragment.RegFragment;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.MgrUtil;

public class RegPresent extends XPresent<RegFragment> {
    /**
     * This method makes two nested requests. The existence check must finish before the code
     * request is sent, so a number already registered never receives an SMS. An invalid number
     * stops before any network call.
     */
    public void SendMsg_V2(final String telephone){
        if(!MgrUtil.isPhone(telephone)){
            ((BaseActivity) getV().getActivity()).showToast("手机号码不合法！");
        }else{
            //检测手机号码
            OkGo.<BaseModel<UserModel>>post("https://appapi.example/api/userauth/CheckPhoneExists")
                    .tag(this)
                    .params("phone",telephone)
                    .execute(new DialogCallback<BaseModel<UserModel>>(getV().getActivity()) {
                        @Override
                        public void onSuccess(Response<BaseModel<UserModel>> response) {

                            // Any value of exists other than "1" counts as a free number. "1"
                            // takes the else branch and shows the already-registered toast.
                            if(!response.body().result.exists.equals("1")){
                                // Inside this callback, this refers to the anonymous
                                // DialogCallback, so the inner request is tagged with that object
                                // and not with the presenter.
                                OkGo.<BaseModel<UserModel>>post("https://appapi.example/api/sms/GetCode")
                                        .tag(this)
                                        .params("phone",telephone)
                                        .execute(new DialogCallback<BaseModel<UserModel>>(getV().getActivity()) {
                                            @Override
                                            public void onSuccess(Response<BaseModel<UserModel>> response) {
                                                try {
                                                    // setTime runs before the success toast. Any
                                                    // exception from either call, for example when the
                                                    // view is gone, is caught and dropped.
                                                    getV().setTime();
                                                    ((BaseActivity)getV().getActivity()).showToast("发送成功");
                                                } catch (Exception e) {

                                                }
                                            }

                                            @Override
                                            public void onError(Response<BaseModel<UserModel>> response) {
                                                try {
                                                    ((BaseActivity)getV().getActivity()).showToast("发送失败");
                                                } catch (Exception e) {

                                                }
                                            }
                                        });
                            }else{
                                try {
                                    ((BaseActivity)getV().getActivity()).showToast("手机号码已注册");
                                } catch (Exception e) {

                                }
                            }

                        }
                        // This override does nothing, so a failed existence check ends the flow
                        // quietly and no code is requested.
                        @Override
                        public void onError(Response<BaseModel<UserModel>> response) {

                        }
                    });
        }
    }

    public void Register_V2(final String telephone, final String password, final String code)
    {


        // The checks run in the order phone, password, code, and only the first failing one is
        // reported. For example, a bad phone with an empty code shows only the phone message.
        if(!MgrUtil.isPhone(telephone)){
            ((BaseActivity) getV().getActivity()).showToast("手机号码不合法！");
        }else if(!StringUtil.isPassword(password)){
            ((BaseActivity) getV().getActivity()).showToast("密码不合法！");
        }else if(AppValidationMgr.isEmpty(code)){
            ((BaseActivity) getV().getActivity()).showToast("验证码不能为空！");
        }else {
            // The SMS code is sent as smsCode together with phone and password, and the request is
            // tagged with the presenter.
            OkGo.<BaseModel<UserModel>>post("https://appapi.example/api/userauth/regedit")
                    .tag(this)
                    .params("phone",telephone)
                    .params("password",password)
                    .params("smsCode",code)
                    .execute(new DialogCallback<BaseModel<UserModel>>(getV().getActivity()) {
                        @Override
                        public void onSuccess(Response<BaseModel<UserModel>> response) {
                            try {
                                // Login_V2 validates the same inputs again and starts its own
                                // asynchronous request. The success toast therefore appears before
                                // the login result arrives.
                                Login_V2(telephone,password);
                                ((BaseActivity)getV().getActivity()).showToast("注册成功");
                            } catch (Exception e) {

                            }
                        }
                        @Override
                        public void onError(Response<BaseModel<UserModel>> response) {
                            try {
                                ((BaseActivity)getV().getActivity()).showToast("注册失败");
                            } catch (Exception e) {

                            }
                        }
                    });
        }
    }

    /**
     * Register_V2 also calls this after a successful registration, passing the same phone and
     * password.
     */
    public void Login_V2(final String telephone, final String password)
    {
        if(!MgrUtil.isPhone(telephone)){
            ((BaseActivity) getV().getActivity()).showToast("手机号码不合法！");
        }else if(!StringUtil.isPassword(password)){
            ((BaseActivity) getV().getActivity()).showToast("密码不合法！");
        }else {

            // Besides the credentials, it sends the push channel id as pnsToken, a fixed platForm
            // of "2", and a device code from AppSysMgr.
            OkGo.<BaseModel<UserModel>>post("https://appapi.example/api/userauth/V2_login")
                    .tag(this)
                    .params("phone",telephone)
                    .params("password",password)
                    .params("pnsToken", InfoUtil.getChannelId())
                    .params("platForm", "2")
                    .params("deviceCode", AppSysMgr.getPsuedoUniqueID())
                    .execute(new DialogCallback<BaseModel<UserModel>>(getV().getActivity()) {
                        @Override
                        public void onSuccess(Response<BaseModel<UserModel>> response) {
                            try {
                                // The token, userId and passcode come from the response's result
                                // object. They are written to InfoUtil before goTab runs, so they
                                // are already set when the view switches.
                                InfoUtil.setLogin(true);
                                InfoUtil.setTelephone(telephone);
                                InfoUtil.setToken(response.body().result.token);
                                InfoUtil.setUserId(response.body().result.userId);
                                InfoUtil.setPasscode(response.body().result.passcode);
                                getV().goTab();
                            } catch (Exception e) {

                            }
                        }
                        @Override
                        public void onError(Response<BaseModel<UserModel>> response) {
                            // This shows the message of the exception attached to the response. If
                            // there is none, the call throws, the catch absorbs it, and nothing is
                            // shown.
                            try {
                                ((BaseActivity)getV().getActivity()).showToast(response.getException().getMessage());
                            } catch (Exception e) {

                            }
                        }
                    });
        }
    }

    public void Test(){

    }
}
