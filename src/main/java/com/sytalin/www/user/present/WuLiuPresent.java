/*
 * Presenter for WuLiuActivity that fetches the express log of one order. The token and user id
 * from InfoUtil go in the URL query string and the order id is sent as a form field. The BaseModel
 * result is passed to the view's setDetail.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.WuLiuActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.WuLiuModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

public class WuLiuPresent extends XPresent<WuLiuActivity> {
    public void loadData(String code) {

    }

    public void XGetExpressLog(String Id) {
        LogUtil.Log("XGetExpressLog");
        // The token and user id are read when the URL is built, so the request uses the values
        // InfoUtil holds at call time.
        OkGo.<BaseModel<WuLiuModel>>post("https://shopapi.mall.example/api/order/GetExpressLog?token=" + InfoUtil.getToken() + "&userId=" + InfoUtil.getUserId())
                .tag(this)
                .params("orderId", Id)
                .execute(new JsonCallback<BaseModel<WuLiuModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<WuLiuModel>> response) {
                        getV().setDetail(response.body().result);
                    }

                    @Override
                    public void onError(Response<BaseModel<WuLiuModel>> response) {
                    }
                });
    }
}
