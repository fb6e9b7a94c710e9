/*
 * Presenter for PayActivity that fetches an order identified by scanned text and lists the coupons
 * that can be used. The two order lookups split the scanned text on a marker, store the part after
 * it as the current order id in InfoUtil, then POST it and drive the activity's loading, content
 * and fail states through JsonCallback. The coupon lookup sends the type, the minimum price and
 * today's date, and hands the result to the activity.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.activity.PayActivity;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.CouponModel;
import com.sytalin.www.user.model.OderModel2;
import com.sytalin.www.user.model.OderModel3;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayPresent extends XPresent<PayActivity> {

    //获取订单信息
    public void getOrderInfo2(String qrCode) {
        // Logs the raw scanned text before parsing it.
        LogUtil.Log(qrCode);
        String[] parts;
        try {
            // split takes a regex, but "boxorder/" contains no special characters. For
            // "x/boxorder/123", parts is ["x/", "123"]. Text without the marker, or ending with
            // it, gives a one-element array, so parts[1] throws and the catch stops before any
            // request. Text with the marker twice keeps only the piece between the two markers.
            parts= qrCode.split("boxorder/");//以boxorder切内容
            // The id is stored before the request, so later calls that read InfoUtil.getOrderID()
            // in PayPopsPresent act on this scanned order.
            InfoUtil.setOrderID(parts[1]);//拿到订单号
        }catch (Exception e){
            getV().showToast("扫码失败，请重新扫码");
            return;
        }

        // parts is definitely assigned here because the catch returns. That is what lets Java
        // accept this use of the variable.
        OkGo.<BaseModel<OderModel2>>post("https://appapi.example/api/order/GetBoxOrderInfo").tag(this)
                .params("orderId", parts[1])
                .execute(new JsonCallback<BaseModel<OderModel2>>() {
                    @Override
                    public void onStart(Request<BaseModel<OderModel2>, ? extends Request> request) {
                        super.onStart(request);
                        try{
                            // Switches the activity to its loading state before the reply arrives.
                            getV().setViewState(BaseActivity.STATE_LOADING);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<OderModel2>> response) {
                        try {
                            // The result is handed over before switching to content. If
                            // setOrderList throws, the content state is never reached.
                            getV().setOrderList(response.body().result);
                            getV().setViewState(BaseActivity.STATE_CONTENT);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<OderModel2>> response) {
                        try {
                            getV().setViewState(BaseActivity.STATE_FAIL);
                            getV().showToast(response.getException().getMessage());
                            // A failed box-order lookup also closes the activity. getOrderInfo3
                            // leaves it open in the fail state instead.
                            getV().finish();
                        }catch (Exception e){

                        }
                    }
                });

    }


    /**
     * Same flow as getOrderInfo2, with the "cashorder/" marker, the cash-order endpoint and
     * OderModel3 as the result type.
     */
    public void getOrderInfo3(String qrCode) {
        LogUtil.Log(qrCode);
        String[] parts;
        try {
            parts= qrCode.split("cashorder/");
            InfoUtil.setOrderID(parts[1]);
        }catch (Exception e){
            getV().showToast("扫码失败，请重新扫码");
            return;
        }
        OkGo.<BaseModel<OderModel3>>post("https://appapi.example/api/cashorder/GetOrderInfo").tag(this)
                .params("orderId", parts[1])
                .execute(new JsonCallback<BaseModel<OderModel3>>() {
                    @Override
                    public void onStart(Request<BaseModel<OderModel3>, ? extends Request> request) {
                        super.onStart(request);
                        try{
                            getV().setViewState(BaseActivity.STATE_LOADING);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<OderModel3>> response) {
                        try {
                            getV().setOrderList(response.body().result);
                            getV().setViewState(BaseActivity.STATE_CONTENT);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<OderModel3>> response) {
                        try {
                            // No finish() here, so the screen stays in the fail state after the
                            // toast.
                            getV().setViewState(BaseActivity.STATE_FAIL);
                            getV().showToast(response.getException().getMessage());
                        }catch (Exception e){

                        }
                    }
                });

    }


    //获取满足条件的抵用券
    public void GetUserCouponList(final String type, final String minPrice) {
        // Formats as zero-padded year-month-day, using the device clock and the default time zone,
        // so the day sent as effectiveDate is the device's local day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        OkGo.<BaseModel<CouponModel>>post("https://appapi.example/api/user/GetUserCouponList")
                .tag(this)
                .params("type", type)
                .params("minPrice", minPrice)
                .params("effectiveDate", formatter.format(curDate))
                .execute(new JsonCallback<BaseModel<CouponModel>>() {
                    @Override
                    public void onStart(Request<BaseModel<CouponModel>, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<CouponModel>> response) {
                        try {
                            // Passes the coupon result to the activity. A null body throws and is
                            // caught, so the list is not updated.
                            getV().setBanlanceList(response.body().result);
                        } catch (Exception e) {

                        }
                    }

                    // A failed coupon request changes no view state and shows no message.
                    @Override
                    public void onError(Response<BaseModel<CouponModel>> response) {

                    }
                });


    }



}
