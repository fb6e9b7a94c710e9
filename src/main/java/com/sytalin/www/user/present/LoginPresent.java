/*
 * Runs the two login flows for LoginFragment: phone plus password, and a WeChat authorisation
 * code. Besides the credentials, both send the push channel id, the fixed platform value "2" and a
 * pseudo-unique device id, using a DialogCallback built on the fragment's activity. On status 1
 * they store the login flag, phone, token, user id and passcode in InfoUtil and call goTab. On
 * status 3 they store only the phone and call goNew. Request errors are shown as a toast carrying
 * the exception message.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.utils.StringUtil;

import com.jingewenku.abrahamcaijin.commonutil.AppSysMgr;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.callback.DialogCallback;
import com.sytalin.www.user.fragment.LoginFragment;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.MgrUtil;

public class LoginPresent extends XPresent<LoginFragment> {

    public void Login_V2(final String telephone, String password) {

        // Both checks run before any network call. The phone is checked first, so input that fails
        // both checks reports only the phone problem. The toast call casts the fragment's activity
        // to BaseActivity.
        if (!MgrUtil.isPhone(telephone)) {
            ((BaseActivity) getV().getActivity()).showToast("手机号码不合法！");
            return;
        } else if (!StringUtil.isPassword(password)) {
            ((BaseActivity) getV().getActivity()).showToast("密码不合法！");
            return;
        }
        OkGo.<BaseModel<UserModel>>post("https://appapi.shop.example/api/userauth/V2_login")//
                .tag(this)//
                .params("phone", telephone)//
                .params("password", password)//
                .params("pnsToken", InfoUtil.getChannelId())//
                .params("platForm", "2")//
                .params("deviceCode", AppSysMgr.getPsuedoUniqueID())//
                .execute(new DialogCallback<BaseModel<UserModel>>(getV().getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        try {
                            // Only statuses 1 and 3 are handled. Any other status changes no
                            // stored state and gives the user no feedback.
                            if (response.body().status == 1) {
                                InfoUtil.setLogin(true);
                                InfoUtil.setTelephone(telephone);
                                InfoUtil.setToken(response.body().result.token);
                                InfoUtil.setUserId(response.body().result.userId);
                                InfoUtil.setPasscode(response.body().result.passcode);
                                getV().goTab();
                            } else if (response.body().status == 3) {
                                // Status 3 stores the typed phone number but leaves the login
                                // flag, token and user id untouched before handing off to goNew.
                                InfoUtil.setTelephone(telephone);
                                getV().goNew();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        // Any failure while showing the toast is ignored by the empty catch, for
                        // example when the fragment has no activity.
                        try {
                            ((BaseActivity) getV().getActivity()).showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }

                });
    }

    /**
     * Exchanges a WeChat code for a session. Unlike Login_V2, every stored phone number comes from
     * the response's userPhone rather than from user input.
     */
    public void WxLogin(String CODE) {
        OkGo.<BaseModel<UserModel>>post("https://appapi.shop.example/api/userauth/V2_WxLogin")//
                .tag(this)//
                .params("code", CODE)//
                .params("pnsToken", InfoUtil.getChannelId())//
                .params("platForm", "2")//
                .params("deviceCode", AppSysMgr.getPsuedoUniqueID())//
                .execute(new DialogCallback<BaseModel<UserModel>>(getV().getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        try {
                            if (response.body().status == 1) {
                                // userId "0" means the WeChat account is not bound yet
                                if (response.body().result.userId.equals("0")) {
                                    InfoUtil.setOpenId(response.body().result.openId);
                                    InfoUtil.setUnionId(response.body().result.unionId);
                                    InfoUtil.setHeadImgUrl(response.body().result.headImgUrl);
                                    InfoUtil.setNickName(response.body().result.nickName);
                                    getV().goBind();
                                } else {

                                    // A bound account is logged in the same way as a password
                                    // login, except that the phone comes from result.userPhone.
                                    InfoUtil.setLogin(true);
                                    InfoUtil.setTelephone(response.body().result.userPhone);
                                    InfoUtil.setToken(response.body().result.token);
                                    InfoUtil.setUserId(response.body().result.userId);
                                    InfoUtil.setPasscode(response.body().result.passcode);
                                    getV().goTab();
                                }
                            } else if (response.body().status == 3) {
                                // Status 3 mirrors the password flow but takes the phone from the
                                // response.
                                InfoUtil.setTelephone(response.body().result.userPhone);
                                getV().goNew();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        try {
                            ((BaseActivity) getV().getActivity()).showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }

                });
    }

}
