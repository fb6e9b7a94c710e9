/*
 * A flat order-and-product record: order number, time and totals sit beside product name, prices
 * and stock, with a list of RFID-tagged item entries.
 */
package com.sytalin.www.user.model;

import java.util.ArrayList;

public class OrderModel {

    public String desc;
    public String create_time;
    public String img;
    public String total_money;
    public String order_number;
    public String id;
    public String stockCount;
    public String vipPrice;
    public String name;
    public String memberPrice;
    /**
     * Each RfidsBean in this list describes one tagged item: its box, its rfidCode and barCode,
     * and the ids of its good, type, spec, price and brand.
     */
    public ArrayList<RfidsBean> rfids;
    public String discountContent;
    public String payPrice;
    public String productPrice;
    public String totalPrice;
    public String discount;
    /**
     * All price values here, such as payPrice, productPrice, totalPrice, discount and freight, are
     * strings with no numeric check.
     */
    public String freight;


    /**
     * Every field is a String, including ids and createTime, so lookups by id compare text, not
     * numbers.
     */
    public static class RfidsBean {

        public String boxName;
        public String id;
        public String barCode;
        public String status;
        public String distributionId;
        public String typeName;
        public String specName;
        public String boxId;
        public String createTime;
        public String goodTypeId;
        public String goodSpecId;
        public String goodPriceId;
        public String goodBrandId;
        public String name;
        public String price;
        public String sort;
        public String goodId;
        public String goodName;
        public String rfidCode;
        public String boxCode;
    }
}
