/*
 * Drives the recharge screen: getRechargeAmountList loads the amount options and turns the
 * server's setting object into amount and payAmount pairs for the view, and CreateRechargePay
 * creates a payment order and routes the reply by payPlatForm. The order reply is read as a raw
 * string and parsed with Gson here; "alipay" gets the param string, "weixin" gets a JSON object
 * built from the reply fields, and any other platform passes the returned payUrl to ccb. Failures
 * set the fail state or show the exception message as a toast.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.activity.RechargeActivity;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.callback.StringDialogCallback;
import com.sytalin.www.user.model.AmountListModel;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.PayModel;
import com.sytalin.www.user.utils.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RechargePresent extends XPresent<RechargeActivity> {

    public void getRechargeAmountList() {
        OkGo.<BaseModel<AmountListModel>>post("https://appapi.service.example/api/recharge/GetRechargeSetting")
                .tag(this)
                .execute(new JsonCallback<BaseModel<AmountListModel>>() {
                    @Override
                    public void onStart(Request<BaseModel<AmountListModel>, ? extends Request> request) {
                        super.onStart(request);
                        try {
                            // The loading state is set on every call, as this presenter keeps no
                            // first-load flag.
                            getV().setViewState(BaseActivity.STATE_LOADING);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<AmountListModel>> response) {
                        try {
                            getV().setViewState(BaseActivity.STATE_CONTENT);

                            AmountListModel bean = new AmountListModel();
                            bean.list = new ArrayList<>();
                            // setting is printed as "{amount=payAmount, ...}"
                            String[] entries = response.body().result.setting.toString().substring(1, response.body().result.setting.toString().length() - 1).split(",");
                            for (String entry : entries) {
                                AmountListModel.ListBean model = new AmountListModel.ListBean();
                                // An entry without "=" makes index 1 fail; the catch then drops
                                // the whole reply, so setAmountList is never called and the screen
                                // stays in content state with no options.
                                model.amount = entry.split("=")[0];
                                model.payAmount = entry.split("=")[1];
                                bean.list.add(model);
                                getV().showLog(entry);
                            }
                            getV().setAmountList(bean);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<AmountListModel>> response) {
                        try {
                            getV().setViewState(BaseActivity.STATE_FAIL);
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {

                        }
                    }
                });
    }


    public void CreateRechargePay(String price, final String payPlatForm) {
        OkGo.<String>post("https://appapi.service.example/api/recharge/V2_CreateRechargePay")
                .tag(this)
                .params("payPlatForm", payPlatForm)
                .params("price",price)
                .execute(new StringDialogCallback(getV()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {

                            Gson gson = new Gson();
                            // TypeToken keeps the generic BaseModel<PayModel> type at run time,
                            // which Gson needs to fill result as a PayModel rather than a plain
                            // map.
                            Type type = new TypeToken<BaseModel<PayModel>>() {
                            }.getType();

                            BaseModel<PayModel> jsonObjects = gson.fromJson(response.body(), type);
                            
                            // payPlatForm is matched by exact string; any value other than
                            // "alipay" and "weixin" falls to the payUrl branch.
                            if (payPlatForm.equals("alipay")) {
                                getV().Pay(jsonObjects.result.param);
                            } else if (payPlatForm.equals("weixin")) {

                                // The five reply fields plus fixed appid and package entries
                                // become one JSON string, which is logged and passed to Pay.
                                Map<String, Object> map = new HashMap<>();
                                map.put("partnerid", jsonObjects.result.partnerid);
                                map.put("prepayid", jsonObjects.result.prepayid);
                                map.put("noncestr", jsonObjects.result.noncestr);
                                map.put("timestamp", jsonObjects.result.timestamp);
                                map.put("sign", jsonObjects.result.sign);
                                map.put("appid", "YOUR_WECHAT_APP_ID");
                                map.put("package", "Sign=WXPay");
                                Gson gson1 = new Gson();
                                String x = gson1.toJson(map);
                                LogUtil.Log(x);

                                getV().Pay(x);
                            } else {
                                getV().ccb(jsonObjects.result.payUrl);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base onError runs first, then the exception message is shown; a null
                        // exception or detached view is caught.
                        super.onError(response);
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {

                        }
                    }
                });
    }


    public void getWxPrePay(String amount) {
    }
}
