/*
 * Pays the user's arrears with one request whose reply is routed by payPlatForm: "balance" needs
 * no payment data and just calls goStart, "alipay" passes the returned param string to Pay, and
 * any other value has its reply fields packed into a JSON object for Pay. DialogCallback is built
 * on the view, and errors surface as toasts.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.RePayPopActivity;
import com.sytalin.www.user.callback.DialogCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.PayModel;
import com.sytalin.www.user.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class RePayPopPresent extends XPresent<RePayPopActivity> {

    //偿还欠款：余额直接扣款，微信、支付宝取支付信息
    public void PayUserArrears(final String payPlatForm) {
        OkGo.<BaseModel<PayModel>>post("https://appapi.vendor.example/api/user/PayUserArrears")
                .tag(this)
                .params("payPlatForm", payPlatForm)
                .execute(new DialogCallback<BaseModel<PayModel>>(getV()) {
                    @Override
                    public void onSuccess(Response<BaseModel<PayModel>> response) {
                        try {
                            // Matching is by exact string, so any value other than "balance" and
                            // "alipay" takes the last branch.
                            if (payPlatForm.equals("balance")) {
                                getV().goStart();
                            } else if (payPlatForm.equals("alipay")) {
                                getV().Pay(response.body().result.param);
                            } else {
                                // The five server fields partnerid, prepayid, noncestr, timestamp
                                // and sign, plus fixed appid and package entries, are written by
                                // Gson as one JSON object, which is logged and handed to Pay.
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("partnerid", response.body().result.partnerid);
                                map.put("prepayid", response.body().result.prepayid);
                                map.put("noncestr", response.body().result.noncestr);
                                map.put("timestamp", response.body().result.timestamp);
                                map.put("sign", response.body().result.sign);
                                map.put("appid", "YOUR_WECHAT_APP_ID");
                                map.put("package", "Sign=WXPay");
                                String json = new Gson().toJson(map);
                                LogUtil.Log(json);
                                getV().Pay(json);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<PayModel>> response) {
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {

                        }
                    }
                });
    }
}
