/*
 * Presenter for the payment popup that sends payment-related POST requests through OkGo and reacts
 * to each reply on its PayPopsActivity view. The order-creation methods read their inputs from
 * static fields of other activities and from InfoUtil, so those values must be set before the
 * call. Replies are parsed into BaseModel<PayModel>. On success, the "weixin" branch assembles the
 * signing fields into JSON and logs it, while balance payments post a "payment" AnyEventType on
 * the default EventBus for its subscribers. Every request is tagged with this presenter, and every
 * error path tries to show the exception message as a toast.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.OrderQActivity;
import com.sytalin.www.user.activity.PayPopsActivity;
import com.sytalin.www.user.activity.ShopCartActivity;
import com.sytalin.www.user.activity.XOrderQActivity;
import com.sytalin.www.user.activity.XShopCartActivity;
import com.sytalin.www.user.callback.DialogCallback;
import com.sytalin.www.user.callback.StringDialogCallback;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.PayModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound to PayPopsActivity through XPresent, so getV() inside each callback returns that activity.
 * Each getV() call is wrapped in try/catch, which keeps a reply arriving after the view is gone
 * from escaping the callback.
 */
public class PayPopsPresent extends XPresent<PayPopsActivity> {

    /**
     * Creates a pending order for a single product. productId, count, addressId and memo come from
     * static fields of XOrderQActivity, and tradePwd and couponId come from InfoUtil. payPlatForm
     * is both sent to the server and used again in onSuccess to pick the local follow-up.
     */
    public void XCreatePreOrderByProductId(final String payPlatForm) {
        OkGo.<String>post("https://shopapi.example/api/order/CreatePreOrderByProductId")
                .tag(this)
                .params("productId", XOrderQActivity.productId)
                .params("count", XOrderQActivity.count)
                .params("addressId", XOrderQActivity.addressId)
                .params("payPlatForm", payPlatForm)
                .params("memo", XOrderQActivity.memo)
                .params("tradePwd", InfoUtil.gettradePwd())
                .params("couponId", InfoUtil.getCouponId())
                .execute(new StringDialogCallback(getV()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the full generic type
                            // BaseModel<PayModel> at runtime. A plain class literal would lose
                            // PayModel to erasure, and Gson would not build a typed result.
                            Type jsonType = new TypeToken<BaseModel<PayModel>>() {
                            }.getType();
                            BaseModel<PayModel> jsonObjects = gson.fromJson(response.body(), jsonType);
                            // A status of exactly 1 is treated as success; any other value shows
                            // the server's msg. A body that Gson cannot parse, or an empty body
                            // that yields null, throws into the catch below, so no toast appears.
                            if (jsonObjects.status == 1) {

                                // Branches on an exact, case-sensitive match of the same string
                                // that was sent as payPlatForm. A value that matches none of the
                                // three strings does nothing after a successful reply.
                                if (payPlatForm.equals("alipay")) {

                                } else if (payPlatForm.equals("weixin")) {
                                    // Copies the five server-signed fields out of result and adds
                                    // two fixed entries. Gson serialises the HashMap into one JSON
                                    // object, and its key order follows HashMap iteration, not the
                                    // order of the put calls.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("partnerid", jsonObjects.result.partnerid);
                                    map.put("prepayid", jsonObjects.result.prepayid);
                                    map.put("noncestr", jsonObjects.result.noncestr);
                                    map.put("timestamp", jsonObjects.result.timestamp);
                                    map.put("sign", jsonObjects.result.sign);
                                    map.put("appid", "YOUR_WECHAT_APP_ID");
                                    map.put("package", "Sign=WXPay");
                                    Gson gson1 = new Gson();
                                    String json = gson1.toJson(map);
                                    LogUtil.Log(json);
                                } else if (payPlatForm.equals("balance")) {
                                    // The same three-element list, in this order, is posted with
                                    // "payment" by every balance-success path in this file. A
                                    // receiver therefore gets an identical payload whichever
                                    // method completed the payment.
                                    ArrayList<String> SS = new ArrayList<>();
                                    SS.add("666");
                                    SS.add("1");
                                    SS.add("WX");
                                    EventBus.getDefault().post(new AnyEventType("payment", SS));
                                }
                            } else {
                                // Shows the server's msg on a non-1 status. If msg is null, the
                                // toast call receives null.
                                getV().showToast(jsonObjects.msg);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs first, so the base callback's own error handling
                        // happens before the toast.
                        super.onError(response);
                        try {
                            // If the response carries no exception, getException() returns null
                            // and the resulting NullPointerException is caught, so no toast
                            // appears.
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }
                });

    }

    //获取余额
    public void getUserBalance() {
        // Sends no parameters. DialogCallback decodes the reply straight into
        // BaseModel<UserModel>, so no manual Gson step is needed here.
        OkGo.<BaseModel<UserModel>>post("https://appapi.example/api/user/GetUserAccount")
                .tag(this)
                .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        try {
                            // Stores the current balance and then the trade-password flag in
                            // InfoUtil for use elsewhere. If result is null, the first line throws
                            // and neither value is stored.
                            InfoUtil.setBalance(response.body().result.currentBalance);
                            InfoUtil.setuseTradePwd(response.body().result.useTradePwd);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        // Unlike the String-callback methods, this onError does not call
                        // super.onError before showing the toast.
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //余额支付
    public void payOrderBalance() {
        // Pays an existing order from the account balance. The order id, trade password and coupon
        // id are all read from InfoUtil at call time, so they must already be set.
        OkGo.<BaseModel<UserModel>>post("https://appapi.example/api/pay/V3_CreateBlanacePay")
                .tag(this)
                .params("orderId", InfoUtil.getOrderID())
                .params("tradePwd", InfoUtil.gettradePwd())
                .params("couponId", InfoUtil.getCouponId())
                .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        // Posts the "payment" event for any reply the callback delivers as a
                        // success. The decoded body is not read, so its status does not change
                        // what is posted.
                        try {
                            ArrayList<String> SS = new ArrayList<>();
                            SS.add("666");
                            SS.add("1");
                            SS.add("WX");
                            EventBus.getDefault().post(new AnyEventType("payment", SS));
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //乐乐付支付
    public void CreateLeleePrePay(final String json) {
        // Sends the caller's json argument as the orderId parameter, rather than the order id
        // stored in InfoUtil that the other pay methods use.
        OkGo.<BaseModel<UserModel>>post("https://appapi.example/api/pay/V3_CreateLeleePrePay")
                .tag(this)
                .params("orderId", json)
                .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //微信支付
    public void getOrderWxPrePay2(final String json, final String amount) {
        // Requests payment signing data for the order stored in InfoUtil with a fixed appId. The
        // reply is taken as a raw String and parsed with org.json instead of Gson.
        OkGo.<String>post("https://appapi.example/api/pay/V3_CreateWeixinPrePay")
                .tag(this)
                .params("orderId", InfoUtil.getOrderID())
                .params("appId", "YOUR_APP_ID")
                .execute(new StringDialogCallback(getV()) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jieguo = new JSONObject(response.body());
                            // A reply without a "result" key shows its msg and stops. optString
                            // returns an empty string when msg is absent, so the toast can be
                            // blank.
                            if (!jieguo.has("result")) {
                                getV().showToast(jieguo.optString("msg"));
                                return;
                            }
                            // getJSONObject throws JSONException if result is not an object. Each
                            // put returns the same JSONObject, so the chain adds appid and package
                            // alongside the server's own fields. This local json shadows the json
                            // parameter.
                            String json = jieguo.getJSONObject("result").put("appid", "YOUR_WECHAT_APP_ID").put("package", "Sign=WXPay").toString();
                            LogUtil.Log(json);
                        } catch (JSONException e) {
                            // Only JSONException is caught here; other runtime exceptions in
                            // onSuccess are not caught by this block.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //微信支付
    public void getOrderWxPrePay3(final String json, final String amount) {
        // Hits the same endpoint with the same parameters as getOrderWxPrePay2. Here
        // DialogCallback decodes the reply into BaseModel<PayModel>, and the JSON is rebuilt from
        // the typed fields instead of being edited in place.
        OkGo.<BaseModel<PayModel>>post("https://appapi.example/api/pay/V3_CreateWeixinPrePay")
                .tag(this)
                .params("orderId", InfoUtil.getOrderID())
                .params("appId", "YOUR_APP_ID")
                .execute(new DialogCallback<BaseModel<PayModel>>(getV()) {
                    @Override
                    public void onSuccess(Response<BaseModel<PayModel>> response) {
                        try {
                            //获取微信返回数据
                            Map<String, Object> map = new HashMap<>();
                            // Each line dereferences response.body().result again. A null result
                            // throws on the first put and is caught, so nothing is logged.
                            map.put("partnerid", response.body().result.partnerid);
                            map.put("prepayid", response.body().result.prepayid);
                            map.put("noncestr", response.body().result.noncestr);
                            map.put("timestamp", response.body().result.timestamp);
                            map.put("sign", response.body().result.sign);
                            map.put("appid", "YOUR_WECHAT_APP_ID");
                            map.put("package", "Sign=WXPay");
                            Gson gson = new Gson();
                            String json = gson.toJson(map);
                            LogUtil.Log(json);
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


    //建行支付
    public void CreateCCBPay() {
        // Sends only the stored order id. Because each OkGo builder call returns the same request,
        // calling params before tag has the same effect as the reverse order used elsewhere.
        OkGo.<BaseModel<PayModel>>post("https://appapi.example/api/pay/V3_CreateCCBPay")
                .params("orderId", InfoUtil.getOrderID())
                .tag(this)
                .execute(new DialogCallback<BaseModel<PayModel>>(getV()) {
                    @Override
                    public void onSuccess(Response<BaseModel<PayModel>> response) {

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

    //支付宝支付
    public void getAliPayPrePay2(String json, String amount) {
        // Sends the same orderId and appId pair as the weixin prepay calls, but to the alipay
        // prepay endpoint.
        OkGo.<BaseModel<PayModel>>post("https://appapi.example/api/pay/V3_CreateAliPrePay")
                .params("orderId", InfoUtil.getOrderID())
                .params("appId", "YOUR_APP_ID")
                .tag(this)
                .execute(new DialogCallback<BaseModel<PayModel>>(getV()) {
                    @Override
                    public void onSuccess(Response<BaseModel<PayModel>> response) {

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

    //储物格微信支付
    public void getLatticeOrderWxPrePay(String cabinetId, String latticeId) {
        // Requests payment data for a storage cell chosen by cabinetId and latticeId, with the
        // phone number read from InfoUtil. The reply is expected to wrap its payload in a "data"
        // object.
        OkGo.<String>post("https://api2.example/api/Purchase/GetWexinPrePay")
                .tag(this)
                .params("cabinetId", cabinetId)
                .params("latticeId", latticeId)
                .params("phone", InfoUtil.getTelephone())
                .execute(new StringDialogCallback(getV()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //获取微信返回数据
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // getJSONObject throws JSONException when "data" is missing or is not
                            // an object, which the catch below prints.
                            JSONObject data = jsonObject.getJSONObject("data");
                            // getString throws when "orderId" is absent, so this line checks that
                            // the key is present before continuing.
                            data.getString("orderId");
                            // The replace targets every "}" in the serialised object, not only the
                            // last one. A flat object such as {"orderId":"7"} becomes
                            // {"orderId":"7","appid":... ,"package":"Sign=WXPay"}, but a nested
                            // object would also get the fields inserted inside it.
                            data.toString().replace("}", ",\"appid\":\"YOUR_WECHAT_APP_ID\" ,\"package\":\"Sign=WXPay\"" + "}");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //储物格支付宝支付
    public void GetAliPrePay(String cabinetId, String latticeId) {
        // Same request shape as getLatticeOrderWxPrePay, sent to the alipay endpoint.
        OkGo.<String>post("https://api2.example/api/Purchase/GetAliPrePay")
                .tag(this)
                .params("cabinetId", cabinetId)
                .params("latticeId", latticeId)
                .params("phone", InfoUtil.getTelephone())
                .execute(new StringDialogCallback(getV()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            JSONObject data = jsonObject.getJSONObject("data");
                            data.getString("orderId");
                            // getString throws if "param" is absent. Because this catch takes any
                            // Exception, that case and any other failure are only printed.
                            String param = data.getString("param");

                            LogUtil.Log(param);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * Creates a pending order from the cart. carId comes from ShopCartActivity, addressId and memo
     * from OrderQActivity, and couponId and tradePwd from InfoUtil.
     */
    public void CreatePreOrder(final String payPlatForm) {
        OkGo.<String>post("https://appapi.example/api/mallorder/V3_CreatePreOrder")
                .tag(this)
                .params("carId", ShopCartActivity.carId)
                .params("addressId", OrderQActivity.addressId)
                .params("couponId", InfoUtil.getCouponId())
                .params("payPlatForm", payPlatForm)
                .params("memo", OrderQActivity.memo)
                .params("tradePwd", InfoUtil.gettradePwd())
                .execute(new StringDialogCallback(getV()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            Type jsonType = new TypeToken<BaseModel<PayModel>>() {
                            }.getType();
                            BaseModel<PayModel> jsonObjects = gson.fromJson(response.body(), jsonType);
                            if (jsonObjects.status == 1) {
                                // The "cart" event is posted before the platform branch, so on
                                // status 1 cart listeners are notified whatever payPlatForm is.
                                EventBus.getDefault().post(new AnyEventType("cart"));

                                if (payPlatForm.equals("alipay")) {

                                } else if (payPlatForm.equals("weixin")) {
                                    //获取微信返回数据
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("partnerid", jsonObjects.result.partnerid);
                                    map.put("prepayid", jsonObjects.result.prepayid);
                                    map.put("noncestr", jsonObjects.result.noncestr);
                                    map.put("timestamp", jsonObjects.result.timestamp);
                                    map.put("sign", jsonObjects.result.sign);
                                    map.put("appid", "YOUR_WECHAT_APP_ID");
                                    map.put("package", "Sign=WXPay");
                                    Gson gson1 = new Gson();
                                    String json = gson1.toJson(map);
                                    LogUtil.Log(json);
                                } else if (payPlatForm.equals("balance")) {
                                    ArrayList<String> SS = new ArrayList<>();
                                    SS.add("666");
                                    SS.add("1");
                                    SS.add("WX");
                                    EventBus.getDefault().post(new AnyEventType("payment", SS));
                                }
                            } else {
                                getV().showToast(jsonObjects.msg);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //商城订单生成待支付订单
    public void XCreatePreOrderByCartId(final String payPlatForm) {
        // Cart-based order for the XShopCartActivity and XOrderQActivity screens. Unlike
        // CreatePreOrder, it does not branch on payPlatForm after success.
        OkGo.<String>post("https://shopapi.example/api/order/CreatePreOrderByCartId")
                .tag(this)
                .params("carId", XShopCartActivity.carId)
                .params("addressId", XOrderQActivity.addressId)
                .params("payPlatForm", payPlatForm)
                .params("memo", XOrderQActivity.memo)
                .params("tradePwd", InfoUtil.gettradePwd())
                .params("couponId", InfoUtil.getCouponId())
                .execute(new StringDialogCallback(getV()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            Type jsonType = new TypeToken<BaseModel<PayModel>>() {
                            }.getType();
                            BaseModel<PayModel> jsonObjects = gson.fromJson(response.body(), jsonType);
                            if (jsonObjects.status == 1) {
                                // On status 1 it posts "cart" and then "payment" in that order,
                                // whatever the platform value was.
                                EventBus.getDefault().post(new AnyEventType("cart"));
                                ArrayList<String> SS = new ArrayList<>();
                                SS.add("666");
                                SS.add("1");
                                SS.add("WX");
                                EventBus.getDefault().post(new AnyEventType("payment", SS));
                            } else {
                                getV().showToast(jsonObjects.msg);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //充值
    public void CreateRechargePay(final String balance, final String payPlatForm) {
        // Starts a recharge of the given amount, sent as "price". Unlike the order methods, the
        // reply's status is not checked before branching.
        OkGo.<String>post("https://appapi.example/api/recharge/V2_CreateRechargePay")
                .tag(this)
                .params("payPlatForm", payPlatForm)
                .params("price", balance)
                .execute(new StringDialogCallback(getV()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            Type jsonType = new TypeToken<BaseModel<PayModel>>() {
                            }.getType();
                            BaseModel<PayModel> jsonObjects = gson.fromJson(response.body(), jsonType);
                            // There is no "balance" branch here. In the "weixin" branch, a reply
                            // whose result is null throws on the first field read and is caught,
                            // so nothing is shown.
                            if (payPlatForm.equals("alipay")) {

                            } else if (payPlatForm.equals("weixin")) {//获取微信返回数据
                                Map<String, Object> map = new HashMap<>();
                                map.put("partnerid", jsonObjects.result.partnerid);
                                map.put("prepayid", jsonObjects.result.prepayid);
                                map.put("noncestr", jsonObjects.result.noncestr);
                                map.put("timestamp", jsonObjects.result.timestamp);
                                map.put("sign", jsonObjects.result.sign);
                                map.put("appid", "YOUR_WECHAT_APP_ID");
                                map.put("package", "Sign=WXPay");
                                Gson gson1 = new Gson();
                                String json = gson1.toJson(map);
                                LogUtil.Log(json);
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //现金柜下单
    public void CreatePrePay(final String payPlatForm) {
        // Prepares payment for the cash order stored in InfoUtil, using the same InfoUtil-sourced
        // trade password and coupon as payOrderBalance. It uses the same three-way branch as
        // XCreatePreOrderByProductId but posts no "cart" event.
        OkGo.<String>post("https://appapi.example/api/cashorder/CreatePrePay")
                .tag(this)
                .params("orderId", InfoUtil.getOrderID())
                .params("tradePwd", InfoUtil.gettradePwd())
                .params("couponId", InfoUtil.getCouponId())
                .params("payPlatForm", payPlatForm)
                .execute(new StringDialogCallback(getV()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            Type jsonType = new TypeToken<BaseModel<PayModel>>() {
                            }.getType();
                            BaseModel<PayModel> jsonObjects = gson.fromJson(response.body(), jsonType);
                            if (jsonObjects.status == 1) {

                                if (payPlatForm.equals("alipay")) {

                                } else if (payPlatForm.equals("weixin")) {
                                    //获取微信返回数据
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("partnerid", jsonObjects.result.partnerid);
                                    map.put("prepayid", jsonObjects.result.prepayid);
                                    map.put("noncestr", jsonObjects.result.noncestr);
                                    map.put("timestamp", jsonObjects.result.timestamp);
                                    map.put("sign", jsonObjects.result.sign);
                                    map.put("appid", "YOUR_WECHAT_APP_ID");
                                    map.put("package", "Sign=WXPay");
                                    Gson gson1 = new Gson();
                                    String json = gson1.toJson(map);
                                    LogUtil.Log(json);
                                } else if (payPlatForm.equals("balance")) {
                                    ArrayList<String> SS = new ArrayList<>();
                                    SS.add("666");
                                    SS.add("1");
                                    SS.add("WX");
                                    EventBus.getDefault().post(new AnyEventType("payment", SS));
                                }
                            } else {
                                getV().showToast(jsonObjects.msg);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }


}
