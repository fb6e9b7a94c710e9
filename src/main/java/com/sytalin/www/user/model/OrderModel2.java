/*
 * Wraps a list of order summaries, each carrying a single productName string instead of a product
 * list.
 */
package com.sytalin.www.user.model;

import java.util.List;

public class OrderModel2 {

    public List<DataBean> data;

    public static class DataBean {
        public String totalPrice;
        public String id;
        public String payChannel;
        public String orderNumber;
        public String productName;
        public String time;

    }
}
