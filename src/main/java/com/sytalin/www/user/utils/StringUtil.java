package com.sytalin.www.user.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytalin.www.user.model.ShopOrderProductModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Display formatting for amounts and times, and the product list of a shop order.
 */
public class StringUtil {

    /**
     * An amount in yuan with two decimals, e.g. "12.5" becomes "12.50". Text that is not a number
     * comes back unchanged.
     */
    public static String getMoney(String money) {
        try {
            return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return money;
        }
    }

    /**
     * HHmm digits as a clock time, e.g. "830" becomes "08:30".
     */
    public static String getTimes(String time) {
        String s = String.format("%04d", Integer.parseInt(time));
        return s.substring(0, 2) + ":" + s.substring(2);
    }

    /**
     * The productInfo JSON array of a shop order.
     */
    public static List<ShopOrderProductModel> getPModel(String productInfo) {
        List<ShopOrderProductModel> list = new Gson().fromJson(productInfo,
                new TypeToken<List<ShopOrderProductModel>>() {
                }.getType());
        return list == null ? new ArrayList<ShopOrderProductModel>() : list;
    }
}
