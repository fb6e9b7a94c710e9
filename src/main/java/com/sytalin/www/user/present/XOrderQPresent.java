/*
 * Fetches the data an order-confirmation view needs and hands each result to that view through
 * getV(). Two requests build an order summary: one for a single product and quantity, and one for
 * the cart held in XShopCartActivity's static carId. Both deliver the summary through setOrder, or
 * show the exception message as a toast. A third request fetches the user's coupons for a given
 * type and minimum price, stamped with today's date, and passes them to setBanlanceList. Every
 * request is tagged with this presenter, and none depends on another having run first.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.activity.XOrderQActivity;
import com.sytalin.www.user.activity.XShopCartActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.CouponModel;
import com.sytalin.www.user.model.OrderModel;
import com.sytalin.www.user.utils.InfoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XOrderQPresent extends XPresent<XOrderQActivity> {

    public void loadData(String code) {

    }

    //获取商品订单信息
    public void GetProductOrderInfo(String productId,String count){
        // The token and user id are appended to the query string when this runs, so they reflect
        // whatever InfoUtil holds at that moment; productId and count go in the POST body.
        OkGo.<BaseModel<OrderModel>>post("https://shopapi.mall.example/api/order/GetProductOrderInfo?token="+ InfoUtil.getToken()+"&userId="+InfoUtil.getUserId())
                .tag(this)
                .params("productId",productId)
                .params("count",count)
                .execute(new JsonCallback<BaseModel<OrderModel>>() {
                     @Override
                     public void onSuccess(Response<BaseModel<OrderModel>> response) {
                         // The parsed result goes straight to setOrder, the same view method the
                         // cart variant below uses, so both kinds of order reach the view the same
                         // way.
                         getV().setOrder(response.body().result);
                     }
                    @Override
                    public void onError(Response<BaseModel<OrderModel>> response) {
                        // The text of the exception carried by the failed response becomes the
                        // toast.
                        getV().showToast(response.getException().getMessage());
                    }
                });
    }
    //获取购物车订单信息
    public void GetCarOrderInfo(String addressId){
        // The cart to price is read from the static XShopCartActivity.carId, so that field must
        // already be set when this is called.
        OkGo.<BaseModel<OrderModel>>post("https://shopapi.mall.example/api/order/GetCarOrderInfo?token="+ InfoUtil.getToken()+"&userId="+InfoUtil.getUserId())
                .tag(this)
                .params("carId",XShopCartActivity.carId)
                .execute(new JsonCallback<BaseModel<OrderModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OrderModel>> response) {
                        getV().setOrder(response.body().result);
                    }
                    @Override
                    public void onError(Response<BaseModel<OrderModel>> response) {
                        getV().showToast(response.getException().getMessage());
                    }
                });
    }
    //获取用户优惠券
    public void GetUserCouponList( String type,String minPrice){
        // effectiveDate carries only the calendar day (pattern yyyy-MM-dd) from the device clock
        // at call time, with no time of day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new  Date(System.currentTimeMillis());//获取当前时间
        // This request goes to a different host from the two order calls and puts no token or user
        // id in its URL.
        OkGo.<BaseModel<CouponModel>>post("https://appapi.mall.example/api/user/GetUserCouponList")
                .tag(this)
                .params("type",type)
                .params("minPrice",minPrice)
                .params("effectiveDate",formatter.format(curDate))
                .execute(new JsonCallback<BaseModel<CouponModel>>() {
                    @Override
                    public void onStart(Request<BaseModel<CouponModel>, ? extends Request> request) {
                        super.onStart(request);
                    }
                    @Override
                    public void onSuccess(Response<BaseModel<CouponModel>> response) {
                        try {
                            // An exception thrown while reading the body or updating the view is
                            // caught and dropped, so the view's coupon list is simply left as it
                            // was.
                            getV().setBanlanceList(response.body().result);
                        }catch (Exception e){

                        }

                    }

                    // Errors are ignored here, unlike the two order requests, which show a toast.
                    @Override
                    public void onError(Response<BaseModel<CouponModel>> response) {
                    }
                });
    }
}
