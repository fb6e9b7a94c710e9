/*
 * Wraps a list of orders under data. Each order holds payment channel, box name and time, plus its
 * own nested list of products.
 */
package com.sytalin.www.user.model;

import java.util.ArrayList;

public class OrderModel1 {


    public ArrayList<DataBean> data;

    public static class DataBean {
        public String totalPrice;
        public String id;
        public String payChannel;
        public String orderNumber;
        public String boxName;
        public String time;

        /**
         * Products are nested two levels down, so the full type name is
         * OrderModel1.DataBean.ProductsBean.
         */
        public ArrayList<ProductsBean> products;

        public static class ProductsBean {
            public String productName;
            public String productId;
            public String specId;
            public String rfidCode;
            public String brandId;
            public String price;
            public String storkId;
            public String name;
            public String typeId;
            public String productCount;
            /**
             * shuliang is the only primitive field and defaults to 0; productCount and price are
             * strings.
             */
            public int shuliang;
        }
    }
}
