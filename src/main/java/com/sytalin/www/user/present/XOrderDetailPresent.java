/*
 * Presenter for XOrderDetailsActivity that fetches the details of one order. The token and user id
 * from InfoUtil go in the URL query string and the order id is sent as a form field. The BaseModel
 * result is handed to the view's setDetail.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.XOrderDetailsActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.OrderInfoModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

public class XOrderDetailPresent extends XPresent<XOrderDetailsActivity> {
    public void loadData(String code) {

    }

    public void GetUserOrderInfo(String Id) {
        LogUtil.Log("XGetUserOrderInfo");
        // The URL is built from InfoUtil when this method runs, so later changes to the token or
        // user id affect only later calls.
        OkGo.<BaseModel<OrderInfoModel>>post("https://shopapi.mall.example/api/order/GetUserOrderInfo?token=" + InfoUtil.getToken() + "&userId=" + InfoUtil.getUserId())
                .tag(this)
                .params("orderId", Id)
                .execute(new JsonCallback<BaseModel<OrderInfoModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OrderInfoModel>> response) {
                        getV().setDetail(response.body().result);
                    }

                    @Override
                    public void onError(Response<BaseModel<OrderInfoModel>> response) {
                    }
                });
    }
}
