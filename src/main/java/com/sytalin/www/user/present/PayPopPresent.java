/*
 * Posts payment and order-creation requests for PayPopActivity and passes each reply back to that
 * view. Each public method builds an OkGo POST tagged with this presenter. Its parameters come
 * from the arguments, from InfoUtil (order id, trade password, coupon id, phone) and from static
 * fields on the cart and order-confirmation activities, so those must be set before the call. A
 * reply ends in one of a few outcomes: a payment string passed to getV().Pay, a URL passed to
 * getV().ccb, a "payment" event posted on the default EventBus, or a toast. Most handlers catch
 * and drop exceptions, so a malformed reply leaves the view unchanged.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.sytalin.www.user.activity.OrderQActivity;
import com.sytalin.www.user.activity.PayPopActivity;
import com.sytalin.www.user.activity.ShopCartActivity;
import com.sytalin.www.user.activity.XOrderQActivity;
import com.sytalin.www.user.activity.XShopCartActivity;
import com.sytalin.www.user.callback.DialogCallback;
import com.sytalin.www.user.callback.JsonCallback;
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
 * Holds no fields of its own; all state it reads or writes lives in the view, InfoUtil or the
 * activities' static fields, and getV() in each callback reaches the attached PayPopActivity.
 */
public class PayPopPresent extends XPresent<PayPopActivity> {



    //获取余额和判断用户是否设置过交易密码
    public void getUserBalance() {
        // Sends no body parameters; the reply is parsed by JsonCallback into BaseModel<UserModel>.
        PostRequest<BaseModel<UserModel>> request = OkGo.<BaseModel<UserModel>>post("https://appapi.paycenter.example/api/user/GetUserAccount")
                .tag(this);
        request.execute(new JsonCallback<BaseModel<UserModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<UserModel>> response) {
                try {
                    // The balance is shown on the view first and then cached in InfoUtil with the
                    // useTradePwd flag; a null body or result, or a throw from the view, skips the
                    // remaining writes through the catch below.
                    getV().setBalance(response.body().result.currentBalance);
                    InfoUtil.setBalance(response.body().result.currentBalance);
                    InfoUtil.setuseTradePwd(response.body().result.useTradePwd);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<BaseModel<UserModel>> response) {
                try {
                    // getException() carries the network or parse failure and its message becomes
                    // a toast; if the exception is null the resulting throw is absorbed by the
                    // catch.
                    getV().showToast(response.getException().getMessage());
                } catch (Exception e) {

                }
            }
        });
    }

    public void payOrderBalance(final String json) {
        // All three parameters come from InfoUtil, so the order id, trade password and coupon id
        // must be stored there before calling.
        PostRequest<BaseModel<UserModel>> request = OkGo.<BaseModel<UserModel>>post("https://appapi.paycenter.example/api/pay/V3_CreateBlanacePay")
                .tag(this)
                .params("orderId", InfoUtil.getOrderID())
                .params("tradePwd", InfoUtil.gettradePwd())
                .params("couponId", InfoUtil.getCouponId());
        request.execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
            @Override
            public void onSuccess(Response<BaseModel<UserModel>> response) {
                try {
                    // Success is signalled by posting an AnyEventType tagged "payment" with a list
                    // of three fixed strings; the same list is built in the balance branches of
                    // the order methods below, so subscribers see one shape for every balance
                    // payment.
                    ArrayList<String> SS = new ArrayList<String>();
                    SS.add("666");
                    SS.add("1");
                    SS.add("WX");
                    EventBus.getDefault().post(new AnyEventType("payment", SS));
                } catch (Exception e) {}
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


    //获取乐乐待支付信息
    public void CreateLeleePrePay(final String json) {
        // Unlike the other order calls, the order id comes from the argument, and that same value
        // is passed to goLeele once the request succeeds.
        PostRequest<BaseModel<UserModel>> request = OkGo.<BaseModel<UserModel>>post("https://appapi.paycenter.example/api/pay/V3_CreateLeleePrePay")
                .tag(this)
                .params("orderId", json)
                .params("couponId", InfoUtil.getCouponId());
        request.execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
            @Override
            public void onSuccess(Response<BaseModel<UserModel>> response) {
                try {
                    getV().goLeele(json);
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


    //系统订单获取微信支付信息
    public void getOrderWxPrePay2(final String out_trade_no, String total_fee) {
        // The reply is read as a raw string so the handler can check for the result key itself
        // instead of going through BaseModel.
        PostRequest<String> request = OkGo.<String>post("https://appapi.paycenter.example/api/pay/V3_CreateWeixinPrePay")
                .tag(this)
                .params("orderId", InfoUtil.getOrderID())
                .params("appId", "chuangyue");
        request.execute(new StringDialogCallback(getV()) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jieguo = new JSONObject(response.body());
                    // A reply with no result key is treated as a failure, and its msg is shown
                    // instead of starting payment.
                    if (!jieguo.has("result")) {
                        getV().showToast(jieguo.optString("msg"));
                        return;
                    }
                    // put changes the result object and returns it, so the chain adds appid and
                    // package alongside the server's fields and serializes the whole object; if
                    // result isn't a JSON object, getJSONObject throws JSONException, which is
                    // only printed.
                    String json2 = jieguo.getJSONObject("result").put("appid", "YOUR_WECHAT_APP_ID").put("package", "Sign=WXPay").toString();
                    LogUtil.Log(json2);
                    getV().Pay(json2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // super.onError runs first so the base callback's own error handling happens
                // before the toast.
                super.onError(response);
                try {
                    getV().showToast(response.getException().getMessage());
                } catch (Exception e) {

                }
            }
        });
    }

    //系统订单获取微信支付信息
    public void getOrderWxPrePay3(final String out_trade_no, String total_fee) {
        // Same endpoint as getOrderWxPrePay2, but it also sends couponId, parses the reply into
        // PayModel and rebuilds the payment JSON from selected fields.
        PostRequest<BaseModel<PayModel>> request = OkGo.<BaseModel<PayModel>>post("https://appapi.paycenter.example/api/pay/V3_CreateWeixinPrePay")
                .tag(this)
                .params("orderId", InfoUtil.getOrderID())
                .params("appId", "chuangyue")
                .params("couponId", InfoUtil.getCouponId());
        request.execute(new DialogCallback<BaseModel<PayModel>>(getV()) {
            @Override
            public void onSuccess(Response<BaseModel<PayModel>> response) {
                try {
                    // Only five result fields are copied and two constants are added, so the Gson
                    // output has exactly seven keys in no fixed order, e.g.
                    // {"sign":...,"prepayid":...,"package":"Sign=WXPay",...}.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("partnerid", response.body().result.partnerid);
                    map.put("prepayid", response.body().result.prepayid);
                    map.put("noncestr", response.body().result.noncestr);
                    map.put("timestamp", response.body().result.timestamp);
                    map.put("sign", response.body().result.sign);
                    map.put("appid", "YOUR_WECHAT_APP_ID");
                    map.put("package", "Sign=WXPay");

                    //转换成json数据格式
                    Gson gson = new Gson();
                    String json = gson.toJson(map);
                    LogUtil.Log(json);
                    getV().Pay(json);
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

    public void CreateCCBPay() {
        // Requests a URL-based payment for the stored order; unlike the weixin and ali calls, no
        // appId is sent.
        PostRequest<BaseModel<PayModel>> request = OkGo.<BaseModel<PayModel>>post("https://appapi.paycenter.example/api/pay/V3_CreateCCBPay")
                .params("orderId", InfoUtil.getOrderID())
                .params("couponId", InfoUtil.getCouponId())
                .tag(this);
        request.execute(new DialogCallback<BaseModel<PayModel>>(getV()) {
            @Override
            public void onSuccess(Response<BaseModel<PayModel>> response) {
                try {
                    // Only payUrl is used from the result, and it goes to the view's ccb method.
                    getV().ccb(response.body().result.payUrl);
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

    //系统订单获取支付宝支付信息
    public void getAliPayPrePay2(final String out_trade_no, String total_fee) {
        PostRequest<BaseModel<PayModel>> request = OkGo.<BaseModel<PayModel>>post("https://appapi.paycenter.example/api/pay/V3_CreateAliPrePay")
                .params("orderId", InfoUtil.getOrderID())
                .params("appId", "chuangyue")
                .params("couponId", InfoUtil.getCouponId())
                .tag(this);
        request.execute(new DialogCallback<BaseModel<PayModel>>(getV()) {
            @Override
            public void onSuccess(Response<BaseModel<PayModel>> response) {
                try {
                    // The server returns a ready-made param string, which is passed to Pay
                    // untouched.
                    getV().Pay(response.body().result.param);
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

    //获取柜子订单微信支付信息
    public void getLatticeOrderWxPrePay(final String cabinetId, String latticeId) {
        // Cabinet orders use a different host and identify the buyer by the phone number from
        // InfoUtil; no order id is sent, and the one the server returns is read back below.
        PostRequest<String> request = OkGo.<String>post("https://api2.paycenter.example/api/Purchase/GetWexinPrePay")
                .tag(this)
                .params("cabinetId", cabinetId)
                .params("latticeId", latticeId)
                .params("phone", InfoUtil.getTelephone());

        request.execute(new StringDialogCallback(getV()) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // The payment fields sit under data, not result; if data or orderId is
                    // missing, getJSONObject or getString throws JSONException and the view is not
                    // updated.
                    JSONObject PayParam = jsonObject.getJSONObject("data");
                    String orderid = PayParam.getString("orderId");
                    // resultOrderId is written on the view before Pay is called, so the view
                    // already holds the created order when the payment step starts.
                    getV().resultOrderId = orderid;
                    String json2 = PayParam.toString();
                    // appid and package are added by text replacement: each } becomes the two
                    // fields followed by }, so {"orderId":"1"} becomes {"orderId":"1","appid":...
                    // ,"package":"Sign=WXPay"}.
                    json2 = json2.replace("}", ",\"appid\":\"YOUR_WECHAT_APP_ID\" ,\"package\":\"Sign=WXPay\"}");
                    getV().Pay(json2);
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

    //获取柜子订单支付宝支付信息
    public void GetAliPrePay(final String cabinetId, String latticeId) {
        // Same request shape as getLatticeOrderWxPrePay, sent to the ali endpoint.
        PostRequest<String> request = OkGo.<String>post("https://api2.paycenter.example/api/Purchase/GetAliPrePay")
                .tag(this)
                .params("cabinetId", cabinetId)
                .params("latticeId", latticeId)
                .params("phone", InfoUtil.getTelephone());

        request.execute(new StringDialogCallback(getV()) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    JSONObject PayParam = jsonObject.getJSONObject("data");
                    String orderid = PayParam.getString("orderId");
                    // The payment string is read from data.param and passed on as-is; this handler
                    // catches every Exception, not only JSONException.
                    String out = PayParam.getString("param");
                    getV().resultOrderId = orderid;
                    LogUtil.Log(out);
                    getV().Pay(out);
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


    public void CreatePreOrder(final String payPlatForm) {
        // Creates a mall order from the cart and starts paying it in one request. carId, addressId
        // and memo are read from static fields of ShopCartActivity and OrderQActivity, so those
        // screens must have set them. payPlatForm selects both the server behaviour and the client
        // branch below.
        PostRequest<String> request = OkGo.<String>post("https://appapi.paycenter.example/api/mallorder/V3_CreatePreOrder")
                .tag(this)
                .params("carId", ShopCartActivity.carId)
                .params("addressId", OrderQActivity.addressId)
                .params("payPlatForm", payPlatForm)
                .params("memo", OrderQActivity.memo)
                .params("tradePwd", InfoUtil.gettradePwd())
                .params("couponId", InfoUtil.getCouponId());
        request.execute(new StringDialogCallback(getV()) {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    Gson gson = new Gson();

                    // TypeToken captures the generic type BaseModel<PayModel>, which a plain class
                    // literal cannot express, so Gson fills result as a PayModel.
                    Type type = new TypeToken<BaseModel<PayModel>>() {
                    }.getType();
                    BaseModel<PayModel> jsonObjects = gson.fromJson(response.body(), type);
                    // status 1 is the only success value checked; any other status shows msg as a
                    // toast.
                    if (jsonObjects.status == 1) {
                        // The cart event is posted before branching, so listeners are notified
                        // even if the branch below then throws.
                        EventBus.getDefault().post(new AnyEventType("cart"));
                        // payPlatForm is compared against literal names; any value other than
                        // alipay, weixin or balance falls through to ccb with payUrl, and a null
                        // payPlatForm throws on equals and is swallowed.
                        if (payPlatForm.equals("alipay")) {
                            getV().Pay(jsonObjects.result.param);
                        } else if (payPlatForm.equals("weixin")) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("partnerid", jsonObjects.result.partnerid);
                            map.put("prepayid", jsonObjects.result.prepayid);
                            map.put("noncestr", jsonObjects.result.noncestr);
                            map.put("timestamp", jsonObjects.result.timestamp);
                            map.put("sign", jsonObjects.result.sign);
                            map.put("appid", "YOUR_WECHAT_APP_ID");
                            map.put("package", "Sign=WXPay");

                            //转换成json数据格式
                            Gson gson1 = new Gson();
                            String json = gson1.toJson(map);
                            LogUtil.Log(json);
                            getV().Pay(json);

                        }else if (payPlatForm.equals("balance")){
                            // The balance branch reads nothing from result and only posts the same
                            // payment event as payOrderBalance.
                            ArrayList<String> SS = new ArrayList<String>();
                            SS.add("666");
                            SS.add("1");
                            SS.add("WX");
                            EventBus.getDefault().post(new AnyEventType("payment", SS));

                        } else {
                            getV().ccb(jsonObjects.result.payUrl);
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
        // Same flow as CreatePreOrder against the shop host, but carId, addressId and memo are
        // read from XShopCartActivity and XOrderQActivity instead.
        PostRequest<String> request = OkGo.<String>post("https://shopapi.paycenter.example/api/order/CreatePreOrderByCartId")
                .tag(this)
                .params("carId", XShopCartActivity.carId)
                .params("addressId", XOrderQActivity.addressId)
                .params("payPlatForm", payPlatForm)
                .params("memo", XOrderQActivity.memo)
                .params("tradePwd", InfoUtil.gettradePwd())
                .params("couponId", InfoUtil.getCouponId());
        request.execute(new StringDialogCallback(getV()) {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    Gson gson = new Gson();

                    Type type = new TypeToken<BaseModel<PayModel>>() {
                    }.getType();
                    BaseModel<PayModel> jsonObjects = gson.fromJson(response.body(), type);
                    if (jsonObjects.status == 1) {
                        // As in CreatePreOrder, the cart event is posted before the branch; of the
                        // order-creation methods, only the cart-based ones post it.
                        EventBus.getDefault().post(new AnyEventType("cart"));
                        if (payPlatForm.equals("alipay")) {
                            getV().Pay(jsonObjects.result.param);
                        } else if (payPlatForm.equals("weixin")) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("partnerid", jsonObjects.result.partnerid);
                            map.put("prepayid", jsonObjects.result.prepayid);
                            map.put("noncestr", jsonObjects.result.noncestr);
                            map.put("timestamp", jsonObjects.result.timestamp);
                            map.put("sign", jsonObjects.result.sign);
                            map.put("appid", "YOUR_WECHAT_APP_ID");
                            map.put("package", "Sign=WXPay");

                            //转换成json数据格式
                            Gson gson1 = new Gson();
                            String json = gson1.toJson(map);
                            LogUtil.Log(json);
                            getV().Pay(json);

                        } else if (payPlatForm.equals("balance")){
                            ArrayList<String> SS = new ArrayList<String>();
                            SS.add("666");
                            SS.add("1");
                            SS.add("WX");
                            EventBus.getDefault().post(new AnyEventType("payment", SS));

                        }  else {
                            getV().ccb(jsonObjects.result.payUrl);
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
    //直接购买
    public void XCreatePreOrderByProductId(final String payPlatForm) {
        // Direct purchase: product id and count take the place of the cart id, and all order
        // fields are read from XOrderQActivity's static fields.
        PostRequest<String> request = OkGo.<String>post("https://shopapi.paycenter.example/api/order/CreatePreOrderByProductId")
                .tag(this)
                .params("productId", XOrderQActivity.productId)
                .params("count", XOrderQActivity.count)
                .params("addressId", XOrderQActivity.addressId)
                .params("payPlatForm", payPlatForm)
                .params("memo", XOrderQActivity.memo)
                .params("tradePwd", InfoUtil.gettradePwd())
                .params("couponId", InfoUtil.getCouponId());
        request.execute(new StringDialogCallback(getV()) {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    Gson gson = new Gson();

                    Type type = new TypeToken<BaseModel<PayModel>>() {
                    }.getType();
                    BaseModel<PayModel> jsonObjects = gson.fromJson(response.body(), type);
                    // No cart event is posted in this variant; otherwise the branching matches
                    // XCreatePreOrderByCartId.
                    if (jsonObjects.status == 1) {
                        if (payPlatForm.equals("alipay")) {
                            getV().Pay(jsonObjects.result.param);
                        } else if (payPlatForm.equals("weixin")) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("partnerid", jsonObjects.result.partnerid);
                            map.put("prepayid", jsonObjects.result.prepayid);
                            map.put("noncestr", jsonObjects.result.noncestr);
                            map.put("timestamp", jsonObjects.result.timestamp);
                            map.put("sign", jsonObjects.result.sign);
                            map.put("appid", "YOUR_WECHAT_APP_ID");
                            map.put("package", "Sign=WXPay");

                            //转换成json数据格式
                            Gson gson1 = new Gson();
                            String json = gson1.toJson(map);
                            LogUtil.Log(json);
                            getV().Pay(json);

                        } else if (payPlatForm.equals("balance")){
                            ArrayList<String> SS = new ArrayList<String>();
                            SS.add("666");
                            SS.add("1");
                            SS.add("WX");
                            EventBus.getDefault().post(new AnyEventType("payment", SS));

                        }  else {

                            getV().ccb(jsonObjects.result.payUrl);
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

    public void CreateRechargePay(final String price, final String payPlatForm) {
        // Recharges the balance by price; no order id, trade password or coupon is sent.
        PostRequest<String> request = OkGo.<String>post("https://appapi.paycenter.example/api/recharge/V2_CreateRechargePay")
                .tag(this)
                .params("payPlatForm", payPlatForm)
                .params("price", price);
        request.execute(new StringDialogCallback(getV()) {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    Gson gson = new Gson();

                    Type type = new TypeToken<BaseModel<PayModel>>() {
                    }.getType();
                    BaseModel<PayModel> jsonObjects = gson.fromJson(response.body(), type);

                    // status is not checked before branching, so a reply without result throws on
                    // the field access and the catch drops it with no toast. There is no balance
                    // branch here, so "balance" would reach ccb.
                    if (payPlatForm.equals("alipay")) {
                        getV().Pay(jsonObjects.result.param);
                    } else if (payPlatForm.equals("weixin")) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("partnerid", jsonObjects.result.partnerid);
                        map.put("prepayid", jsonObjects.result.prepayid);
                        map.put("noncestr", jsonObjects.result.noncestr);
                        map.put("timestamp", jsonObjects.result.timestamp);
                        map.put("sign", jsonObjects.result.sign);
                        map.put("appid", "YOUR_WECHAT_APP_ID");
                        map.put("package", "Sign=WXPay");

                        //转换成json数据格式
                        Gson gson1 = new Gson();
                        String json = gson1.toJson(map);
                        LogUtil.Log(json);
                        getV().Pay(json);

                    } else {
                        getV().ccb(jsonObjects.result.payUrl);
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


    public void CreatePrePay(final String payPlatForm) {
        // Pays an existing order identified by InfoUtil's order id, using the same status check
        // and branches as CreatePreOrder but without a cart event.
        PostRequest<String> request = OkGo.<String>post("https://appapi.paycenter.example/api/cashorder/CreatePrePay")
                .tag(this)
                .params("orderId", InfoUtil.getOrderID())
                .params("tradePwd", InfoUtil.gettradePwd())
                .params("couponId", InfoUtil.getCouponId())
                .params("payPlatForm", payPlatForm);
        request.execute(new StringDialogCallback(getV()) {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    Gson gson = new Gson();

                    Type type = new TypeToken<BaseModel<PayModel>>() {
                    }.getType();
                    BaseModel<PayModel> jsonObjects = gson.fromJson(response.body(), type);
                    // A non-1 status shows the server's msg; for status 1, the payPlatForm
                    // branches below mirror the order-creation methods.
                    if (jsonObjects.status == 1) {
                        if (payPlatForm.equals("alipay")) {
                            getV().Pay(jsonObjects.result.param);
                        } else if (payPlatForm.equals("weixin")) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("partnerid", jsonObjects.result.partnerid);
                            map.put("prepayid", jsonObjects.result.prepayid);
                            map.put("noncestr", jsonObjects.result.noncestr);
                            map.put("timestamp", jsonObjects.result.timestamp);
                            map.put("sign", jsonObjects.result.sign);
                            map.put("appid", "YOUR_WECHAT_APP_ID");
                            map.put("package", "Sign=WXPay");

                            //转换成json数据格式
                            Gson gson1 = new Gson();
                            String json = gson1.toJson(map);
                            LogUtil.Log(json);
                            getV().Pay(json);

                        }else if (payPlatForm.equals("balance")){
                            ArrayList<String> SS = new ArrayList<String>();
                            SS.add("666");
                            SS.add("1");
                            SS.add("WX");
                            EventBus.getDefault().post(new AnyEventType("payment", SS));

                        }  else {
                            getV().ccb(jsonObjects.result.payUrl);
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
