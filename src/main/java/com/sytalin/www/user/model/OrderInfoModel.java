/*
 * Holds a list of full order records. Each record carries receiver details, delivery data, price
 * breakdown and state, plus a nested list of product lines.
 */
package com.sytalin.www.user.model;

import java.util.ArrayList;

public class OrderInfoModel {

    public ArrayList<OrderInfoBean> orderInfo;

    public static class OrderInfoBean {

        /**
         * Every field of the record is a String, so any price sum or comparison requires parsing
         * first.
         */
        public String discountContent;
        public String receiverAddress;
        public String expressCorp;
        public String discount;
        public String totalPrice;
        public String receiverSex;
        public String payFormName;
        public String memo;
        public String expressNumber;
        public String receiverPhone;
        public String receiverName;
        public String state;
        public String stateName;
        public String id;
        public String time;
        public String orderNo;

        /**
         * freight and freght are separate fields; each receives only the value stored under its
         * own name.
         */
        public String payForm;
        public String freight;
        public String freght;
        public String payPrice;
        public String productPrice;
        public String price;

        public ArrayList<ProductInfoBean> productInfo;



        /**
         * Each product line keeps an image, a count, a unit price and a sumPrice as strings, and
         * belongs to the enclosing order record.
         */
        public static class ProductInfoBean {

            public String img;
            public String count;
            public String price;
            public String productName;
            public String sumPrice;
        }
    }
}
