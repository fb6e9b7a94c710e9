/*
 * Drives phone binding and login: it requests an SMS code, binds a phone to a previously stored
 * social identity, and exchanges an authorization code for a session. Phone and SMS code are
 * checked locally before any request is sent. State is shared through InfoUtil. WxLogin stores
 * openId, unionId and nickName when the server replies with userId "0", and BindUser later sends
 * those stored values along with the phone and SMS code. Either path that yields an account saves
 * the token and user fields and then calls goTab. Requests use a DialogCallback bound to the view.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.jingewenku.abrahamcaijin.commonutil.AppSysMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppValidationMgr;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.BindPhoneActivity;
import com.sytalin.www.user.callback.DialogCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.MgrUtil;

public class BindPhonePresent extends XPresent<BindPhoneActivity> {


    /**
     * An invalid number stops here with a toast and nothing is sent; MgrUtil.isPhone decides what
     * counts as valid.
     */
    public void SendMsg_V2(String phone){
        if (!MgrUtil.isPhone(phone)) {
            getV().showToast("手机号码不合法！");
        } else {
            OkGo.<BaseModel<UserModel>>post("https://appapi.vendor.example/api/sms/GetCode")
                    .tag(this)
                    .params("phone",phone)
                    .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                        @Override
                        public void onSuccess(Response<BaseModel<UserModel>> response) {
                            try{
                                // setTime runs before the toast, so if it throws, the catch also
                                // skips the success toast.
                                getV().setTime();
                                getV().showToast("发送成功");
                            }catch (Exception e){

                            }
                        }

                        @Override
                        public void onError(Response<BaseModel<UserModel>> response) {
                            try { getV().showToast("发送失败"); } catch (Exception e){}
                        }
                    });
        }
    }

    /**
     * The phone is checked first, then the SMS code, and only the first failing check shows a
     * toast. The code is checked only for emptiness, not for format.
     */
    public void BindUser(String phone, String Code) {
        if (!MgrUtil.isPhone(phone)) {
            getV().showToast("手机号码不合法！");
        } else if (AppValidationMgr.isEmpty(Code)) {
            getV().showToast("验证码不能为空！");
        } else {
            OkGo.<BaseModel<UserModel>>post("https://appapi.vendor.example/api/userauth/BindUser")
                    .tag(this)
                    .params("phone", phone)
                    .params("smsCode", Code)
                    .params("openId", InfoUtil.getOpenId())
                    .params("unionId", InfoUtil.getUnionId())
                    .params("nickName",InfoUtil.getNickName())
                    .params("headImgUrl",InfoUtil.getHeadImgUrl())
                    .params("pnsToken",InfoUtil.getChannelId())
                    .params("platForm","2")
                    .params("deviceCode", AppSysMgr.getPsuedoUniqueID())
                    .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                        @Override
                        public void onSuccess(Response<BaseModel<UserModel>> response) {
                            // Stores the session fields from the reply, including headImgUrl,
                            // which WxLogin's login branch does not save, and then moves to the
                            // tabs screen. None of this is inside a try, so result must be present
                            // when this runs.
                            InfoUtil.setLogin(true);
                            InfoUtil.setTelephone(response.body().result.userPhone);
                            InfoUtil.setToken(response.body().result.token);
                            InfoUtil.setUserId(response.body().result.userId);
                            InfoUtil.setHeadImgUrl(response.body().result.headImgUrl);
                            InfoUtil.setPasscode(response.body().result.passcode);
                            getV().goTab();
                        }

                        @Override
                        public void onError(Response<BaseModel<UserModel>> response) {
                            // Shows the exception's message as the toast text. If getException()
                            // returns null, the resulting exception is swallowed and no toast
                            // appears.
                            try { getV().showToast(response.getException().getMessage()); } catch (Exception e){}
                        }
                    });
        }
    }

    public void WxLogin(String CODE) {
        OkGo.<BaseModel<UserModel>>post("https://appapi.vendor.example/api/userauth/V2_WxLogin")
                .tag(this)
                .params("code", CODE)
                .params("pnsToken",InfoUtil.getChannelId())
                .params("platForm","2")
                .params("deviceCode", AppSysMgr.getPsuedoUniqueID())
                .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        try{
                            // A userId of "0" means the code has no linked account: the identity
                            // is stored for BindUser and the screen stays where it is. Any other
                            // id is a full login. A null userId throws into the catch, and nothing
                            // is stored or shown.
                            if(response.body().result.userId.equals("0")){
                                InfoUtil.setOpenId(response.body().result.openId);
                                InfoUtil.setUnionId(response.body().result.unionId);
                                InfoUtil.setNickName(response.body().result.nickName);
                            }else{
                                InfoUtil.setLogin(true);
                                InfoUtil.setTelephone(response.body().result.userPhone);
                                InfoUtil.setToken(response.body().result.token);
                                InfoUtil.setUserId(response.body().result.userId);
                                InfoUtil.setPasscode(response.body().result.passcode);
                                getV().goTab();
                            }
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        try { getV().showToast(response.getException().getMessage()); } catch (Exception e){}
                    }
                });
    }
}
