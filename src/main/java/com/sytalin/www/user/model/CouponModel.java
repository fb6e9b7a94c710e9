/*
 * Holds a list of coupon entries with their names, dates and price values.
 */
package com.sytalin.www.user.model;

import java.util.ArrayList;

public class CouponModel {

    public ArrayList<CouponListBean> couponList;

    /**
     * All values, dates and prices included, are strings, so comparing dates or checking a price
     * against minPrice requires parsing.
     */
    public static class CouponListBean {
        public String desc;
        public String expireDate;
        public String name;
        public String id;
        public String effectiveDate;
        public String couponPrice;
        public String minPrice;
    }
}
