/*
 * Loads the balance log for a list screen in pages selected by offset, with lastId always sent as
 * "0". The reply either replaces or extends the view's list depending on whether offset marks the
 * first page, while request start and failure set the loading and fail view states, guarded by
 * firstLoaded.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.activity.RechargeListActivity;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.UserBanlanceLog;

import java.util.ArrayList;

public class RechargeListPresent extends XPresent<RechargeListActivity> {
    boolean firstLoaded = false;


    /**
     * offset is a string compared literally, so "0" starts over and any other value, including
     * "00", appends to the list.
     */
    public void getUserBanlanceLog(String limit, final String offset) {
        OkGo.<BaseModel<ArrayList<UserBanlanceLog>>>post("https://appapi.service.example/api/user/GetUserBalanceLog")
                .tag(this)
                .params("lastId", "0")
                .params("offset", offset)
                .execute(new JsonCallback<BaseModel<ArrayList<UserBanlanceLog>>>() {
                    @Override
                    public void onStart(Request<BaseModel<ArrayList<UserBanlanceLog>>, ? extends Request> request) {
                        super.onStart(request);
                        try {
                            if (!firstLoaded)
                                getV().setViewState(BaseActivity.STATE_LOADING);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<UserBanlanceLog>>> response) {
                        try {

                            // offset "0" is the first page and replaces the list
                            if (offset.equals("0")) {
                                getV().setBanlanceList(response.body().result);
                            } else {
                                getV().addBanlanceList(response.body().result);
                            }

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ArrayList<UserBanlanceLog>>> response) {
                        // Errors set STATE_FAIL while firstLoaded is false and then show the
                        // exception message; a missing exception or view is swallowed by the
                        // catch.
                        try {
                            if (!firstLoaded)
                                getV().setViewState(BaseActivity.STATE_FAIL);

                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {

                        }
                    }

                });
    }
}
