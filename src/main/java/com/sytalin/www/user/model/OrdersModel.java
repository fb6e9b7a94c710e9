/*
 * Holds a list of orders. Each order has a shop name, payment type, amount and count, and a nested
 * list of detail lines.
 */
package com.sytalin.www.user.model;

import java.util.ArrayList;

public class OrdersModel {

    public ArrayList<OrderListBean> orderList;

    public static class OrderListBean {

        public String payType;
        public String dateTime;
        public String amount;
        public String count;
        public String id;
        public String shopName;
        public String orderNo;

        public ArrayList<DetailsBean> details;

        /**
         * A detail line holds only a name and a price, both as strings.
         */
        public static class DetailsBean {

            public String name;
            public String price;
        }
    }
}
