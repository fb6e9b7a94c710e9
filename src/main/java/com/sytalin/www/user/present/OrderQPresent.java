/*
 * Backs the order confirmation screen with two posts. GetCarOrderInfo builds an order preview from
 * the current cart, area and chosen address. GetUserCouponList loads coupons for a given amount as
 * of today. Each result goes to the view through its own setter, and only the order request
 * reports failure, as a toast.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.activity.OrderQActivity;
import com.sytalin.www.user.activity.ShopCartActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.CouponModel;
import com.sytalin.www.user.model.OrderModel;
import com.sytalin.www.user.utils.InfoUtil;

import java.text.SimpleDateFormat;

public class OrderQPresent extends XPresent<OrderQActivity> {
    public void loadData(String code) {
    }
    public void GetCarOrderInfo(String id) {
        // The cart id is read from the static ShopCartActivity.carId, so it must be set before
        // this call; only the address id comes from the argument.
        OkGo.<BaseModel<OrderModel>>post("https://api.shopapp.example/api/mallorder/GetCarOrderInfo")
                .tag(this)
                .params("carId",ShopCartActivity.carId)
                .params("areaId", InfoUtil.getareaId())
                .params("addressId",id)
                .execute(new JsonCallback<BaseModel<OrderModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OrderModel>> response) {
                        getV().setOrder(response.body().result);

                    }
                    @Override
                    public void onError(Response<BaseModel<OrderModel>> response) {
                        // Shows the message of the exception carried by the failed response.
                        getV().showToast(response.getException().getMessage());
                    }
                });
    }
    public void GetUserCouponList(String type,String sum) {
        // Today's date in the device's default time zone, as yyyy-MM-dd, is sent as effectiveDate;
        // type and sum pass through unchanged as type and minPrice.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date curDate = new java.util.Date(System.currentTimeMillis());//获取当前时间
        OkGo.<BaseModel<CouponModel>>post("https://api.shopapp.example/api/user/GetUserCouponList")
                .tag(this)
                .params("type",type)
                .params("minPrice", sum)
                .params("effectiveDate", formatter.format(curDate))
                .execute(new JsonCallback<BaseModel<CouponModel>>() {
                    @Override
                    public void onStart(Request<BaseModel<CouponModel>, ? extends Request> request) {
                        super.onStart(request);
                    }
                    @Override
                    public void onSuccess(Response<BaseModel<CouponModel>> response) {
                        // Any exception from reading the body or updating the view is swallowed,
                        // so a bad response leaves the coupon list as it was.
                        try{
                            getV().setBanlanceList(response.body().result);

                        }catch (Exception e){}
                    }
                    @Override
                    public void onError(Response<BaseModel<CouponModel>> response) {

                    }
                });
    }

}
