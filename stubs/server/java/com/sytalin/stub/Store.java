// Stands in for the vendor's API server: the in-memory state behind ApiServer, filled from api-seed.json.
package com.sytalin.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class Store {

    static class Account {
        String userId, phone, password, tradePwd, device, openId, headImgUrl = "", passcode;
        double balance;
        boolean newCouponTaken;
        Arrears arrears;
        final List<Coupon> coupons = new ArrayList<>();
        final List<Log> logs = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<CartLine> mallCart = new ArrayList<>(), shopCart = new ArrayList<>();

        boolean locked() {
            return arrears != null && "0".equals(arrears.state);
        }
    }

    /** Fields of CouponModel.CouponListBean; type "0" fits every order, "1" box/cash, "2" mall, "3" shop. */
    static class Coupon {
        String id, name, couponPrice, minPrice, effectiveDate, expireDate, type;
        transient boolean used;
    }

    /** Fields of UserBanlanceLog. */
    static class Log {
        int id;
        String addDate, content, currentAmount, difAmount;
    }

    /** Fields of AdderListModel.AddressListBean. */
    static class Address {
        String addressId, streetName, houseNumber, distictCode, lat, lng, name, phone, sex;
    }

    static class CartLine {
        String id, productId;
        int count;
    }

    /** Fields of RePayModel the app reads; state "0" = owed (account locked), "1" = paid. */
    static class Arrears {
        String orderNumber, context, money, type, state;
    }

    static class Line {
        String productId, name, img;
        double price;
        int count;
    }

    /** kind: box, cash, mall, shop, lattice, recharge, arrears. */
    static class Order {
        String id, kind, orderNo, userId, time, boxId, payChannel = "", memo = "", expressCorp = "", expressNumber = "", state = "0", discountContent = "";
        boolean paid;
        final List<Line> lines = new ArrayList<>();
        double productPrice, freight, discount, couponPrice;
        Address address;
        final List<String[]> express = new ArrayList<>();

        double total() {
            return productPrice + freight;
        }

        double payPrice() {
            return Math.max(0, total() - discount - couponPrice);
        }
    }

    static class DoorCode {
        String code, userId, state = "0", shopName = "";
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject seed;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), sms = new HashMap<>();
    final Map<String, JsonObject> products, shopProducts, goods, boxes;
    final Map<String, String> parents = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, DoorCode> doorCodes = new LinkedHashMap<>();
    final Map<String, byte[]> faces = new HashMap<>();
    private int seq = 1000;

    Store() {
        try (InputStreamReader r = new InputStreamReader(Store.class.getResourceAsStream("/api-seed.json"), "UTF-8")) {
            seed = gson.fromJson(r, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("api-seed.json", e);
        }
        products = index("products");
        shopProducts = index("shopProducts");
        goods = index("goods");
        boxes = index("boxes");
        for (Map<String, JsonObject> m : java.util.Arrays.asList(products, shopProducts)) {
            for (JsonObject p : m.values()) {
                def(p, "img", "{base}/img/p" + s(p, "id") + ".png");
                def(p, "stockCount", "99");
                def(p, "desc", "<p>" + s(p, "name") + "</p><img src=\"{base}/img/d" + s(p, "id") + ".png\"/>");
                for (String k : new String[]{"note", "ad", "spec", "brandName"}) def(p, k, "");
                def(p, "unit", "件");
                def(p, "productionPlace", "中国");
                def(p, "qualityDays", "0");
            }
        }
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("subList")) {
                parents.put(s(sub.getAsJsonObject(), "id"), s(c.getAsJsonObject(), "id"));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject j = e.getAsJsonObject();
            Account a = newAccount(s(j, "phone"));
            a.password = s(j, "password");
            if (j.has("balance")) balance(a, j.get("balance").getAsDouble(), "充值");
            if (j.has("addresses")) {
                for (JsonElement ad : j.getAsJsonArray("addresses")) {
                    Address address = gson.fromJson(ad, Address.class);
                    address.addressId = next();
                    a.addresses.add(address);
                }
            }
            if (j.has("arrears")) owe(a, j.get("arrears"));
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            give(byPhone(s(e.getAsJsonObject(), "phone")), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject j = e.getAsJsonObject();
            Account a = byPhone(s(j, "phone"));
            Order o = order(s(j, "kind"), a);
            o.boxId = j.has("boxId") ? s(j, "boxId") : null;
            for (JsonElement l : j.getAsJsonArray("lines")) {
                JsonArray la = l.getAsJsonArray();
                String id = la.get(0).getAsString();
                o.lines.add(line(o.kind.equals("shop") ? shopProducts.get(id) : o.kind.equals("mall") ? products.get(id) : goods.get(id), la.get(1).getAsInt()));
            }
            o.address = a.addresses.isEmpty() ? null : a.addresses.get(0);
            price(o, o.address == null ? null : area(o.address.distictCode));
            o.paid = true;
            o.payChannel = "余额";
            o.state = j.has("state") ? s(j, "state") : "1";
            if (j.has("expressCorp")) {
                o.expressCorp = s(j, "expressCorp");
                o.expressNumber = s(j, "expressNumber");
            }
            if (j.has("log")) {
                for (JsonElement l : j.getAsJsonArray("log")) o.express.add(0, new String[]{l.getAsString(), now()});
            }
            orders.put(o.id, o);
        }
    }

    String next() {
        return String.valueOf(++seq);
    }

    Account newAccount(String phone) {
        Account a = new Account();
        a.userId = next();
        a.phone = phone;
        a.passcode = uuid();
        accounts.put(a.userId, a);
        return a;
    }

    Account byPhone(String phone) {
        for (Account a : accounts.values()) if (a.phone.equals(phone)) return a;
        return null;
    }

    Account byOpenId(String openId) {
        for (Account a : accounts.values()) if (openId.equals(a.openId)) return a;
        return null;
    }

    /** Records a debt of {@code a} (RePayModel fields from {@code t}); the account is locked until it is paid. */
    void owe(Account a, JsonElement t) {
        a.arrears = gson.fromJson(t, Arrears.class);
        a.arrears.orderNumber = day(0).replace("-", "") + next();
        a.arrears.state = "0";
    }

    Coupon give(Account a, JsonObject t) {
        Coupon c = gson.fromJson(t, Coupon.class);
        c.id = next();
        c.effectiveDate = day(t.get("from").getAsInt());
        c.expireDate = day(t.get("to").getAsInt());
        a.coupons.add(c);
        return c;
    }

    void balance(Account a, double dif, String content) {
        a.balance += dif;
        Log l = new Log();
        l.id = a.logs.size() + 1;
        l.addDate = now();
        l.content = content;
        l.currentAmount = money(a.balance);
        l.difAmount = (dif > 0 ? "+" : "") + money(dif);
        a.logs.add(0, l);
    }

    Order order(String kind, Account a) {
        Order o = new Order();
        o.id = next();
        o.kind = kind;
        o.orderNo = day(0).replace("-", "") + o.id;
        o.time = now();
        o.userId = a == null ? null : a.userId;
        return o;
    }

    Line line(JsonObject p, int count) {
        Line l = new Line();
        l.productId = s(p, "id");
        l.name = s(p, "name");
        l.img = s(p, "img");
        l.price = p.has("memberPrice") ? p.get("memberPrice").getAsDouble() : p.get("price").getAsDouble();
        l.count = count;
        return l;
    }

    /** Sums the lines; mall orders take freight and the full-cut discount from the delivery area, shop orders from the seed's shop settings. */
    void price(Order o, JsonObject area) {
        o.productPrice = 0;
        for (Line l : o.lines) o.productPrice += l.price * l.count;
        JsonObject rule = o.kind.equals("shop") ? seed.getAsJsonObject("shop") : o.kind.equals("mall") ? area : null;
        if (rule != null && o.productPrice < rule.get("freightFeePrice").getAsDouble()) o.freight = rule.get("freight").getAsDouble();
        if (rule != null && rule.has("fullCut")) {
            JsonArray cut = rule.getAsJsonArray("fullCut");
            if (o.productPrice >= cut.get(0).getAsDouble()) {
                o.discount = cut.get(1).getAsDouble();
                o.discountContent = "满" + cut.get(0).getAsString() + "减" + cut.get(1).getAsString();
            }
        }
    }

    JsonObject area(String distictCode) {
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("codes")) {
                if (c.getAsString().equals(distictCode)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject areaById(String areaId) {
        for (JsonElement e : seed.getAsJsonArray("areas")) if (s(e.getAsJsonObject(), "areaId").equals(areaId)) return e.getAsJsonObject();
        return null;
    }

    private Map<String, JsonObject> index(String key) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray(key)) m.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        return m;
    }

    private static void def(JsonObject o, String k, String v) {
        if (!o.has(k)) o.addProperty(k, v);
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }
}
