/*
 * Presenter for the pay-password screen that checks input locally, posts form requests through
 * OkGo and reports results back to the attached activity through getV(). It has three flows:
 * sending an SMS code, resetting the login password, and setting the trade password. The SMS code
 * request only starts from inside the success callback of the registration check. The reset and
 * trade-password flows share the same phone, password and code checks, and they return early with
 * a toast on the first failure, so no request is sent. On success, the reset and trade-password
 * flows write state to InfoUtil and then navigate or close the view.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.utils.StringUtil;

import com.jingewenku.abrahamcaijin.commonutil.AppValidationMgr;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.sytalin.www.user.activity.PayPasswordActivity;
import com.sytalin.www.user.callback.DialogCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.MgrUtil;

public class PayPasswordPresent extends XPresent<PayPasswordActivity> {

    /**
     * An invalid number stops before any network call. The outer onError below does nothing, so a
     * failed registration check shows no message.
     */
    public void SendMsg_V2(final String telephone){

        if (!MgrUtil.isPhone(telephone)){
            getV().showToast("手机号码不合法！");
            return;
        }
        // Only request an SMS code if the phone number is already registered
        OkGo.<BaseModel<UserModel>>post("https://api.example/api/userauth/CheckPhoneExists")
                .tag(this)
                .params("phone", telephone)
                .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                    @Override
                    public void onSuccess(final Response<BaseModel<UserModel>> response1) {
                        // The server flag is compared as the string "1". Any other value,
                        // including "0", falls through to the not-registered toast.
                        if (response1.body().result.exists.equals("1")){

                            // Inside the anonymous callback, this refers to the outer
                            // DialogCallback, so this nested request is tagged with that callback
                            // object rather than with the presenter.
                            OkGo.<BaseModel<UserModel>>post("https://api.example/api/sms/GetCode")//
                                    .tag(this)//
                                    .params("phone", telephone)//
                                    .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {

                                        @Override
                                        public void onSuccess(final Response<BaseModel<UserModel>> response) {

                                            try {
                                                // setTime runs before the success toast. Exceptions
                                                // from either view call are swallowed here, which
                                                // skips the remaining steps without propagating.
                                                getV().setTime();
                                                getV().showToast("发送成功");
                                            } catch (Exception e){

                                            }
                                        }

                                        @Override
                                        public void onError(Response<BaseModel<UserModel>> response) {
                                            try {
                                                getV().showToast("发送失败");
                                            } catch (Exception e){

                                            }
                                        }
                                    });
                        } else {
                            try {
                                getV().showToast("手机号码未注册");
                            } catch (Exception e){
                            }

                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                    }


                });

    }

    /**
     * Checks run in the order phone, password, then code. Only the first failing check's message
     * is shown, and nothing is posted.
     */
    public void resetPassword_V2(final String telephone, final String password, final String code){


        if (!MgrUtil.isPhone(telephone)){
            getV().showToast("手机号码不合法！");
            return;
        }

        if (StringUtil.isPassword(password)==false){
            getV().showToast("密码不合法！");
            return;
        }

        if (AppValidationMgr.isEmpty(code)){
            getV().showToast("验证码不能为空！");
            return;
        }

        OkGo.<BaseModel<UserModel>>post("https://api.example/api/userauth/ResetPwd")//
                .tag(this)//
                .params("phone", telephone)
                .params("password", password)
                .params("smsCode", code)
                .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {

                    @Override
                    public void onSuccess(final Response<BaseModel<UserModel>> response) {
                        try {
                            getV().showToast("修改成功");
                            // Success logs the user in: the login flag, the phone and the passcode
                            // returned by the server are stored before goTab. If reading the
                            // passcode throws, the catch skips goTab, but the flag and phone are
                            // already set.
                            InfoUtil.setLogin(true);
                            InfoUtil.setTelephone(telephone);
                            InfoUtil.setPasscode(response.body().result.passcode);
                            getV().goTab();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        try {
                            // The request exception's message is shown directly. Any exception
                            // raised while reading it is swallowed by the catch.
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * The checks match resetPassword_V2, but the password is sent as tradePwd to a different
     * endpoint.
     */
    public void settradepwd(final String telephone, final String password, final String code){


        if (!MgrUtil.isPhone(telephone)){
            getV().showToast("手机号码不合法！");
            return;
        }

        if (StringUtil.isPassword(password)==false){
            getV().showToast("密码不合法！");
            return;
        }

        if (AppValidationMgr.isEmpty(code)){
            getV().showToast("验证码不能为空！");
            return;
        }

        OkGo.<BaseModel<UserModel>>post("https://api.example/api/user/settradepwd")//
                .tag(this)//
                .params("phone", telephone)
                .params("tradePwd", password)
                .params("smsCode", code)
                .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {

                    @Override
                    public void onSuccess(final Response<BaseModel<UserModel>> response) {
                        try {
                            getV().showToast("修改成功");
                            // Records that a trade password is now in use with the flag "1", then
                            // closes the activity. Login state is left untouched here, unlike the
                            // reset flow.
                            InfoUtil.setuseTradePwd("1");
                            getV().finish();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
