/*
 * Fetches the user's coupons for HongBaoListActivity, filtered by type, minimum price and
 * effective date, and gives them to the view sorted by coupon price from highest to lowest. The
 * request is tagged with the presenter. If the list cannot be sorted or the view update fails, the
 * result is dropped without telling the view.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.activity.HongBaoListActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.CouponModel;

import java.util.Collections;
import java.util.Comparator;

public class HongBaoListPresent extends XPresent<HongBaoListActivity> {


    /**
     * All three filter values are sent as form parameters exactly as given, with no local checks.
     */
    public void GetUserCouponList(String type, String minPrice, String effectiveDate) {
        OkGo.<BaseModel<CouponModel>>post("https://appapi.shop.example/api/user/GetUserCouponList")//
                .tag(this)//
                .params("type", type)//
                .params("minPrice", minPrice)//
                .params("effectiveDate", effectiveDate)//
                .execute(new JsonCallback<BaseModel<CouponModel>>() {
                    @Override
                    public void onStart(Request<BaseModel<CouponModel>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<CouponModel>> response) {
                        // If couponList is null, the sort below throws. The catch swallows the
                        // error, so setBanlanceList is never called.
                        final CouponModel coupons = response.body().result;
                        try {
                            // Highest coupon price first
                            Collections.sort(coupons.couponList, new Comparator<CouponModel.CouponListBean>() {

                                @Override
                                public int compare(CouponModel.CouponListBean obj1, CouponModel.CouponListBean obj2) {

                                    // The arguments are swapped (obj2 before obj1) to get
                                    // descending order. For prices "5" and "20", 20 is compared
                                    // with 5, so the 20 coupon comes first. A non-numeric
                                    // couponPrice makes parseDouble throw, which ends the sort and
                                    // skips the view update.
                                    return Double.compare(Double.parseDouble(obj2.couponPrice), Double.parseDouble(obj1.couponPrice));
                                }
                            });
                            getV().setBanlanceList(coupons);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<CouponModel>> response) {

                    }
                });
    }
}
