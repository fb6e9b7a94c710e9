/*
 * Handles the phone-based password flows. SendMsg_V2 checks that a phone is registered and then
 * requests an SMS code. resetPassword_V2 resets the login password with that code and marks the
 * user logged in, and settradepwd sets a trade password. Each method first validates its input
 * locally; when a check fails it shows a toast and sends nothing. Posts run through
 * DialogCallback, which is handed the view, and most view calls inside the callbacks are wrapped
 * in a try that swallows any exception.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.utils.StringUtil;

import com.jingewenku.abrahamcaijin.commonutil.AppValidationMgr;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.PasswordActivity;
import com.sytalin.www.user.callback.DialogCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.MgrUtil;

public class PasswordPresent extends XPresent<PasswordActivity> {
    /**
     * Runs two requests in sequence: the code is requested only after CheckPhoneExists reports the
     * phone as registered.
     */
    public void SendMsg_V2(String phone) {
        if (!MgrUtil.isPhone(phone))
            getV().showToast("手机号码不合法！");
        else {
            OkGo.<BaseModel<UserModel>>post("https://api.shopapp.example/api/userauth/CheckPhoneExists")
                    .tag(this)
                    .params("phone", phone)
                    .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                        @Override
                        public void onSuccess(Response<BaseModel<UserModel>> response) {
                            // exists is compared as the string "1"; any other value counts as
                            // unregistered and shows a toast instead.
                            if(response.body().result.exists.equals("1")){
                                // Inside the anonymous callback, this is the callback itself, so
                                // this inner request carries that object as its tag rather than
                                // the presenter.
                                OkGo.<BaseModel<UserModel>>post("https://api.shopapp.example/api/sms/GetCode")//
                                        .tag(this)
            .params("phone", phone)
                            .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                                @Override
                                public void onSuccess(Response<BaseModel<UserModel>> response) {

                                    try {
                                        getV().setTime();
                                        getV().showToast("发送成功");
                                    } catch (Exception e) {
                                    }

                                }

                                @Override
                                public void onError(Response<BaseModel<UserModel>> response) {
                                    try {
                                        getV().showToast("发送失败");
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            }else{
                                try {
                                    getV().showToast("手机号码未注册");
                                } catch (Exception e) {
                                  }

                            }
                        }

                        // A failed existence check shows nothing; only the inner code request
                        // reports failure.
                        @Override
                        public void onError(Response<BaseModel<UserModel>> response) {

                        }
                    });
        }
    }
    /**
     * Checks run in the order phone, password format, non-empty code. The first one that fails
     * decides the toast, so a bad phone hides a bad password.
     */
    public void resetPassword_V2(final String phone, final String password, String smsCode) {
        if (!MgrUtil.isPhone(phone))
            getV().showToast("手机号码不合法！");
        else if (!StringUtil.isPassword(password))
            getV().showToast("密码不合法！");
        else if (AppValidationMgr.isEmpty(smsCode))
            getV().showToast("验证码不能为空！");
        else {
            OkGo.<BaseModel<UserModel>>post("https://api.shopapp.example/api/userauth/ResetPwd")
                    .tag(this)//
                    .params("phone", phone)//
                    .params("password", password)//
                    .params("smsCode", smsCode)//
                    .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                        @Override
                        public void onSuccess(Response<BaseModel<UserModel>> response) {
                            // After a reset the user counts as logged in: the login flag, the
                            // phone and the passcode from the result are stored before the view's
                            // goTab is called.
                            try {
                                getV().showToast("修改成功");
                                InfoUtil.setLogin(true);
                                InfoUtil.setTelephone(phone);
                                InfoUtil.setPasscode(response.body().result.passcode);
                                getV().goTab();
                            } catch (Exception e) {
                            }

                        }

                        @Override
                        public void onError(Response<BaseModel<UserModel>> response) {
                            try {
                                // Shows the message of the exception carried by the failed
                                // response, and the try swallows any exception while doing so.
                                getV().showToast(response.getException().getMessage());
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }


    /**
     * Uses the same checks, in the same order, as resetPassword_V2. The password goes out as
     * tradePwd to a different endpoint, and on success the view only shows a toast and finishes,
     * leaving stored login data untouched.
     */
    public void settradepwd(final String phone, final String password, String smsCode) {
        if (!MgrUtil.isPhone(phone))
            getV().showToast("手机号码不合法！");
        else if (!StringUtil.isPassword(password))
            getV().showToast("密码不合法！");
        else if (AppValidationMgr.isEmpty(smsCode))
            getV().showToast("验证码不能为空！");
        else {
            OkGo.<BaseModel<UserModel>>post("https://api.shopapp.example/api/user/settradepwd")
                    .tag(this)//
                    .params("phone", phone)//
                    .params("tradePwd", password)//
                    .params("smsCode", smsCode)//
                    .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                        @Override
                        public void onSuccess(Response<BaseModel<UserModel>> response) {
                            try {
                                getV().showToast("修改成功");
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
}
