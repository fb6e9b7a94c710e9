/*
 * Holds a list of shop orders with price breakdown, receiver details, delivery data and state
 * name.
 */
package com.sytalin.www.user.model;

import java.util.List;

public class ShopOrderModel {

    public List<OrderListBean> orderList;

    public static class OrderListBean {
        public String type;
        public String price;
        public String orderNo;
        public String totalPrice;
        public String freght;
        public String time;
        /**
         * productInfo is a single String here, unlike the productInfo list in OrderInfoModel.
         */
        public String productInfo;
        public String id;
        public String discount;
        public String payPrice;
        public String productPrice;
        public String receiverAddress;
        public String receiverName;
        public String receiverSex;
        public String receiverPhone;
        /**
         * couponPrice sits beside discount, payPrice and productPrice; all are strings and none is
         * computed here.
         */
        public String couponPrice;
        public String expressNumber;
        public String expressCorp;
        public String stateName;
    }
}
