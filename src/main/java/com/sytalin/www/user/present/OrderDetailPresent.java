/*
 * Fetches one order's details for the order details screen. GetUserOrderInfo posts the order id
 * and, on success, hands the response's result object to the view through setDetail. loadData does
 * nothing, and a failed request leaves the view unchanged.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.OrderDetailsActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.OrderInfoModel;
import com.sytalin.www.user.utils.LogUtil;

public class OrderDetailPresent extends XPresent<OrderDetailsActivity> {
    public void loadData(String code) {
    }
    public void GetUserOrderInfo(String Id) {
        LogUtil.Log("GetUserOrderInfo");
        // The request is tagged with the presenter, so OkGo can cancel it by that tag together
        // with the presenter's other calls.
        OkGo.<BaseModel<OrderInfoModel>>post("https://api.shopapp.example/api/mallorder/V2_GetUserOrderInfo")//
                .tag(this)//
                .params("orderId",Id)//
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
