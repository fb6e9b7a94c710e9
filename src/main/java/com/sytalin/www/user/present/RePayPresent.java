/*
 * Fetches the user's outstanding arrears and hands the result model to the view's setModel; on
 * failure the base callback's onError runs first, then the exception message is shown as a toast.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.RePayActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.RePayModel;

public class RePayPresent extends XPresent<RePayActivity> {

    //用户欠款
    public void getUserArrears() {
        OkGo.<BaseModel<RePayModel>>post("https://appapi.vendor.example/api/user/GetUserArrears")
                .tag(this)
                .execute(new JsonCallback<BaseModel<RePayModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<RePayModel>> response) {
                        getV().setModel(response.body().result);
                    }

                    @Override
                    public void onError(Response<BaseModel<RePayModel>> response) {
                        super.onError(response);
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {

                        }
                    }
                });
    }
}
