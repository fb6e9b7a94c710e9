/*
 * An order with number, total and creation time, plus a list of product lines with ids, name,
 * price and shuliang.
 */
package com.sytalin.www.user.model;

import java.util.ArrayList;

public class OderModel2 {
    public String orderNumber;
    public String totalPrice;
    public String createTime;
    public ArrayList<ProductsBean> products;

    public static class ProductsBean {
        public String productId;
        public String specId;
        public String rfidCode;
        public String brandId;
        /**
         * price and shuliang are ints, unlike the string totalPrice on the order itself.
         */
        public int price;
        public String storkId;
        public String typeId;
        public String name;
        public int shuliang;

    }
}
