/*
 * Static key-value store over one private SharedPreferences file named "info": each setter writes
 * one key with apply, and each getter returns the stored value or a fixed default. Besides plain
 * strings it keeps per-product cart counts and cart ids under prefixed keys, parses stored JSON
 * for product categories, and turns the stored pay setting into ordered lists of flags for each
 * pay screen. init must run first, since sp is null until then and every other method would throw
 * NullPointerException.
 */
package com.sytalin.www.user.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sytalin.www.user.model.PayPlatModel;
import com.sytalin.www.user.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored user and session values, kept in one SharedPreferences file. App.onCreate calls init
 * before any screen runs. String getters never return null: "" when unset, "0" for the values
 * callers parse as numbers.
 */
public class InfoUtil {

    /**
     * Set by init and used by every other method.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    /**
     * def is returned only when the key is absent; a stored empty string comes back as it is.
     */
    private static String get(String key, String def) {
        return sp.getString(key, def);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a get
     * right after a put sees the new value.
     */
    private static void put(String key, String value) {
        // A null value removes the key, so the getter falls back to its default.
        sp.edit().putString(key, value).apply();
    }

    /**
     * Clears everything stored except the push channel id, which belongs to the device and is
     * set again only when the app starts.
     */
    public static void clear() {
        // Read before the wipe because clear removes it too; an unset id comes back as "" and is
        // written back as "".
        String channelId = getChannelId();
        // The login flag, cart counts and all other keys go with this; the clear and the re-put
        // are two separate edits.
        sp.edit().clear().apply();
        setChannelId(channelId);
    }

    public static void setToken(String token) {
        put("token", token);
    }

    /**
     * StringDialogCallback sends this as the token parameter; it stays "" until AutoLogin or a
     * login stores one.
     */
    public static String getToken() {
        return get("token", "");
    }

    public static void setUserId(String userId) {
        put("userId", userId);
    }

    public static String getUserId() {
        return get("userId", "");
    }

    public static void setTelephone(String telephone) {
        put("telephone", telephone);
    }

    public static String getTelephone() {
        return get("telephone", "");
    }

    public static void setPasscode(String passcode) {
        put("passcode", passcode);
    }

    public static String getPasscode() {
        return get("passcode", "");
    }

    /**
     * Stored as a boolean rather than through put, and false until set.
     */
    public static void setLogin(boolean login) {
        sp.edit().putBoolean("login", login).apply();
    }

    public static boolean getLogin() {
        return sp.getBoolean("login", false);
    }

    public static void setOpenId(String openId) {
        put("openId", openId);
    }

    public static String getOpenId() {
        return get("openId", "");
    }

    public static void setUnionId(String unionId) {
        put("unionId", unionId);
    }

    public static String getUnionId() {
        return get("unionId", "");
    }

    public static void setNickName(String nickName) {
        put("nickName", nickName);
    }

    public static String getNickName() {
        return get("nickName", "");
    }

    public static void setHeadImgUrl(String headImgUrl) {
        put("headImgUrl", headImgUrl);
    }

    public static String getHeadImgUrl() {
        return get("headImgUrl", "");
    }

    //推送设备号
    public static void setChannelId(String channelId) {
        put("channelId", channelId);
    }

    public static String getChannelId() {
        return get("channelId", "");
    }

    //微信授权码
    public static void setCode(String code) {
        put("code", code);
    }

    public static void setareaId(String areaId) {
        put("areaId", areaId);
    }

    public static String getareaId() {
        return get("areaId", "");
    }

    public static void setfreight(String freight) {
        put("freight", freight);
    }

    public static String getfreight() {
        return get("freight", "0");
    }

    public static void setfreightFeePrice(String freightFeePrice) {
        put("freightFeePrice", freightFeePrice);
    }

    public static String getfreightFeePrice() {
        return get("freightFeePrice", "0");
    }

    public static void setfreightFree(String freightFree) {
        put("freightFree", freightFree);
    }

    public static void setminPrice(String minPrice) {
        put("minPrice", minPrice);
    }

    //配送时间 HHmm
    public static void setorderStart(String orderStart) {
        put("orderStart", orderStart);
    }

    /**
     * The unset value "0" is not four HHmm digits, so callers parsing it must allow for a short
     * string.
     */
    public static String getorderStart() {
        return get("orderStart", "0");
    }

    public static void setorderEnd(String orderEnd) {
        put("orderEnd", orderEnd);
    }

    public static String getorderEnd() {
        return get("orderEnd", "0");
    }

    //客服账号
    public static void setservice(String service) {
        put("service", service);
    }

    public static String getservice() {
        return get("service", "");
    }

    public static void setShopName(String shopName) {
        put("shopName", shopName);
    }

    public static void setBalance(String balance) {
        put("balance", balance);
    }

    /**
     * AutoLogin refreshes this from the server each time it succeeds.
     */
    public static String getBalance() {
        return get("balance", "0");
    }

    //"0" 未设置支付密码
    public static void setuseTradePwd(String useTradePwd) {
        put("useTradePwd", useTradePwd);
    }

    /**
     * Unset gives "", which differs from "0", so an unset flag is neither "0" nor any value the
     * server sent.
     */
    public static String getuseTradePwd() {
        return get("useTradePwd", "");
    }

    public static void settradePwd(String tradePwd) {
        put("tradePwd", tradePwd);
    }

    public static String gettradePwd() {
        return get("tradePwd", "");
    }

    public static void setCouponId(String couponId) {
        put("couponId", couponId);
    }

    /**
     * "0" when no coupon id has been stored.
     */
    public static String getCouponId() {
        return get("couponId", "0");
    }

    public static void setOrderID(String orderID) {
        put("orderID", orderID);
    }

    public static String getOrderID() {
        return get("orderID", "");
    }

    public static void setQRCode(String qrCode) {
        put("qrCode", qrCode);
    }

    public static String getQRCode() {
        return get("qrCode", "");
    }

    //支付场景
    public static void setPay(String pay) {
        put("pay", pay);
    }

    public static String getPay() {
        return get("pay", "");
    }

    //应付总价
    public static void setZP(String zp) {
        put("zp", zp);
    }

    public static String getZP() {
        return get("zp", "0");
    }

    //商品在购物车中的数量
    public static void setPcon(String productId, int count) {
        // Each product gets its own key, for example productId "12" is stored under "pcon_12".
        sp.edit().putInt("pcon_" + productId, count).apply();
    }

    public static int getPcon(String productId) {
        return sp.getInt("pcon_" + productId, 0);
    }

    //购物车总数
    public static void setzPcon(int count) {
        // Not derived from the pcon_ counts; nothing here keeps the total and the per-product
        // counts in step.
        sp.edit().putInt("zpcon", count).apply();
    }

    public static int getzPcon() {
        return sp.getInt("zpcon", 0);
    }

    public static void setcartId(String productId, String cartId) {
        // Keyed per product like setPcon, for example "cartId_12".
        put("cartId_" + productId, cartId);
    }

    //发给客服的消息
    public static void setkufumsg(String kufumsg) {
        put("kufumsg", kufumsg);
    }

    public static String getkufumsg() {
        return get("kufumsg", "");
    }

    //商品分类 json
    public static void setProductcategory(String json) {
        put("productcategory", json);
    }

    public static ProductModel getProductcategory() {
        // Parses on every call; with nothing stored Gson receives "" and returns null, and
        // malformed JSON makes Gson throw.
        return new Gson().fromJson(get("productcategory", ""), ProductModel.class);
    }

    //特卖分类 json
    public static void setCategory(String json) {
        put("category", json);
    }

    /**
     * Returned as raw JSON text, unlike getProductcategory.
     */
    public static String getCategory() {
        return get("category", "");
    }

    //选中的充值金额
    public static void setAmount(String amount) {
        put("amount", amount);
    }

    public static String getAmount() {
        return get("amount", "");
    }

    //区县编码
    public static void setAddx(String adCode) {
        put("addx", adCode);
    }

    //定位地址
    public static void setadder(String adder) {
        put("adder", adder);
    }

    public static String getadder() {
        return get("adder", "");
    }

    public static void setlocLatitude(String latitude) {
        put("locLatitude", latitude);
    }

    public static String getlocLatitude() {
        // Coordinates are kept as strings; "0" when no location has been stored.
        return get("locLatitude", "0");
    }

    public static void setlocLongitude(String longitude) {
        put("locLongitude", longitude);
    }

    public static String getlocLongitude() {
        return get("locLongitude", "0");
    }

    /**
     * The JSON of config/paysetting.js (PayPlatModel). The pay lists below are read from it; a
     * channel that is absent counts as "0", which hides its row.
     */
    public static void setPaySetting(String json) {
        put("paysetting", json);
    }

    /**
     * Parses the stored JSON fresh on each call; with nothing stored Gson returns null, and
     * payList then reports every channel as "0".
     */
    private static PayPlatModel.ArrearsPayBean payBean(String scene) {
        PayPlatModel model = new Gson().fromJson(get("paysetting", ""), PayPlatModel.class);
        if (model == null) {
            return null;
        }
        switch (scene) {
            case "latticePay":
                return model.latticePay;
            case "mallPay":
                return model.mallPay;
            case "shopPay":
                return model.shopPay;
            case "orderPay":
                return model.orderPay;
            case "topUpPay":
                return model.topUpPay;
            // Any scene name not listed above, including "arrearsPay", selects arrearsPay.
            default:
                return model.arrearsPay;
        }
    }

    /**
     * One entry per channel in the order given, so list positions line up with the pay rows of
     * each screen; with weixin "1" and alipay absent, channels weixin and alipay give ["1", "0"].
     */
    private static List<String> payList(String scene, String... channels) {
        PayPlatModel.ArrearsPayBean bean = payBean(scene);
        List<String> list = new ArrayList<>();
        for (String channel : channels) {
            // Stays null when there is no bean, so every channel becomes "0".
            String value = null;
            if (bean != null) {
                switch (channel) {
                    case "lelee":
                        value = bean.lelee;
                        break;
                    case "balance":
                        value = bean.balance;
                        break;
                    case "weixin":
                        value = bean.weixin;
                        break;
                    case "alipay":
                        value = bean.alipay;
                        break;
                    // Every other channel name, "ccbpay" among them, reads ccbpay.
                    default:
                        value = bean.ccbpay;
                        break;
                }
            }
            // Only a missing field turns into "0"; any stored value, even "", is passed through
            // unchanged.
            list.add(value == null ? "0" : value);
        }
        return list;
    }

    //格子柜: 乐乐, 余额, 微信, 支付宝
    public static List<String> getlatticePay() {
        // Four entries, index 0 being lelee and index 3 alipay.
        return payList("latticePay", "lelee", "balance", "weixin", "alipay");
    }

    //商城: 乐乐, 余额, 微信, 支付宝, 建行
    public static List<String> getmallPay() {
        return payList("mallPay", "lelee", "balance", "weixin", "alipay", "ccbpay");
    }

    /**
     * Same five channels in the same order as getmallPay, read from shopPay.
     */
    public static List<String> getshopPay() {
        return payList("shopPay", "lelee", "balance", "weixin", "alipay", "ccbpay");
    }

    /**
     * Same five channels in the same order, read from orderPay.
     */
    public static List<String> getOrderPay() {
        return payList("orderPay", "lelee", "balance", "weixin", "alipay", "ccbpay");
    }

    //充值: 微信, 支付宝, 建行
    public static List<String> getTopUpPay() {
        // Three entries, starting at weixin rather than lelee, so index 0 here is WeChat.
        return payList("topUpPay", "weixin", "alipay", "ccbpay");
    }

    //欠款: 乐乐, 余额, 微信
    public static List<String> getArrearsPay() {
        // Three entries with no alipay or ccbpay; this scene also gets the bean for any unknown
        // scene name.
        return payList("arrearsPay", "lelee", "balance", "weixin");
    }
}
