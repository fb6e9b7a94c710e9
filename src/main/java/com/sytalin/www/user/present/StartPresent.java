/*
 * Runs the start screen's two network steps. paysetting downloads the pay-channel configuration as
 * a file, stores its text with spaces removed through InfoUtil.setPaySetting, and then calls
 * goNext whether the read worked or not; a download error also leads to goNext. AutoLogin posts
 * the stored phone and passcode, saves the returned token, user id, balance and avatar URL, and
 * hands the user to the view, while an error shows the message and goes home. Every view call is
 * guarded by getV() != null, since the view may have detached before the response arrives.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.StartActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.config.AppConfig;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class StartPresent extends XPresent<StartActivity> {

    //支付方式配置，读完后继续启动
    public void paysetting() {
        OkGo.<File>get(AppConfig.paysetting)
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        try {
                            // The file is decoded as UTF-8 whatever the response headers say.
                            InputStreamReader isr = new InputStreamReader(new FileInputStream(response.body()), "UTF-8");
                            BufferedReader br = new BufferedReader(isr);
                            StringBuilder builder = new StringBuilder();
                            String line;
                            // readLine drops line breaks, so lines are joined with nothing between
                            // them.
                            while ((line = br.readLine()) != null) {
                                builder.append(line);
                            }
                            br.close();
                            isr.close();
                            // Every space is removed, including spaces inside JSON string values;
                            // for example {"a": "1"} is stored as {"a":"1"}.
                            InfoUtil.setPaySetting(builder.toString().replace(" ", ""));
                        } catch (Exception e) {
                        }
                        // Reached after a successful read and after a read error caught above; a
                        // failed read leaves the previously stored setting in place.
                        if (getV() != null) {
                            getV().goNext();
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        LogUtil.Log("e---" + response.getException().getMessage());
                        // Without the settings every pay row stays hidden, but the app still starts.
                        if (getV() != null) {
                            getV().goNext();
                        }
                    }
                });
    }

    //免密自动登录：存下的手机号和 passcode 换新的 token，userStatus 判断是否欠款锁定
    public void AutoLogin() {
        OkGo.<BaseModel<UserModel>>post(AppConfig.AutoLogin)
                .tag(this)
                .params("phone", InfoUtil.getTelephone())
                .params("passcode", InfoUtil.getPasscode())
                .execute(new JsonCallback<BaseModel<UserModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        // These overwrite the stored session, so StringDialogCallback requests
                        // made after this send the new token and user id.
                        InfoUtil.setToken(response.body().result.token);
                        InfoUtil.setUserId(response.body().result.userId);
                        InfoUtil.setBalance(response.body().result.balance);
                        InfoUtil.setHeadImgUrl(response.body().result.headImgUrl);
                        if (getV() != null) {
                            getV().setUser(response.body().result);
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        super.onError(response);
                        if (getV() != null) {
                            getV().showToast(response.getException().getMessage());
                            // On failure the app continues to the home screen, keeping whatever
                            // session values were stored before.
                            getV().goHome();
                        }
                    }
                });
    }
}
