/*
 * Handles one lattice of a cabinet. getLatticeProductInfo loads the product shown for a cabinet
 * and lattice, and GetLatticeOpenStateByOrderId reports whether the lattice for an order opened.
 * Both requests send the phone number stored in InfoUtil. The first moves the activity's view
 * state from loading to content, or to fail and then closes the screen. The second calls toSul
 * when the state is 1 and shows a toast when it is 2. Unlike the other presenters here, these
 * replies are read from BaseModel.data, not result.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.activity.GetLatticePayActivity;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.GetLatticePayModel;
import com.sytalin.www.user.model.LatticeopenResultModel;
import com.sytalin.www.user.utils.InfoUtil;

public class GetLatticePayPresent extends XPresent<GetLatticePayActivity> {
    public void getLatticeProductInfo(String cabinetId, String latticeId) {
        OkGo.<BaseModel<GetLatticePayModel>>post("https://api2.vendor.example/api/Purchase/GetLatticeProductInfo")
                .tag(this)
                .params("cabinetId", cabinetId)
                .params("latticeId", latticeId)
                .params("phone", InfoUtil.getTelephone())
                .execute(new JsonCallback<BaseModel<GetLatticePayModel>>() {

                    @Override
                    public void onStart(Request<BaseModel<GetLatticePayModel>, ? extends Request> request) {
                        super.onStart(request);
                        try {
                            getV().setViewState(BaseActivity.STATE_LOADING);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<GetLatticePayModel>> response) {
                        try {
                            // The order is handed over before switching to content, so the content
                            // view appears already filled. A missing body throws before either
                            // call, and the view stays in the loading state.
                            getV().setOrder(response.body().data);
                            getV().setViewState(BaseActivity.STATE_CONTENT);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<GetLatticePayModel>> response) {
                        try {
                            // Shows the fail state and the error message, then closes the screen.
                            // If getException() is null, getMessage throws, finish() is skipped,
                            // and the screen stays in the fail state.
                            getV().setViewState(BaseActivity.STATE_FAIL);
                            getV().showToast(response.getException().getMessage());
                            getV().finish();
                        } catch (Exception e) {

                        }
                    }
                });
    }

    public void GetLatticeOpenStateByOrderId(String orderId) {
        OkGo.<BaseModel<LatticeopenResultModel>>post("https://api2.vendor.example/api/Purchase/GetLatticeOpenStateByOrderId")
                .tag(this)
                .params("orderId", orderId)
                .params("phone", InfoUtil.getTelephone())
                .execute(new JsonCallback<BaseModel<LatticeopenResultModel>>() {
                    @Override
                    public void onError(Response<BaseModel<LatticeopenResultModel>> response) {
                        // Runs JsonCallback's own error handling first, then shows the same
                        // message used for state 2.
                        super.onError(response);
                        try {
                            getV().showToast("开门失败,请联系客服");
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<LatticeopenResultModel>> response) {
                        LatticeopenResultModel d=response.body().data;
                        // Only states 1 and 2 are handled; any other state does nothing here.
                        // Unlike onError, this code has no try, so getV(), the body and data must
                        // all be non-null when it runs.
                        int state=d.getState();
                        if(state==1){
                            //开门成功
                            getV().toSul();
                        }else if(state==2){
                            //开门失败
                            getV().showToast("开门失败,请联系客服");
                        }
                    }
                });

    }
}
