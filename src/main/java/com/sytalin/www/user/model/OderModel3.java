/*
 * Order header with a product list. This class has a different product shape from OderModel2.
 */
package com.sytalin.www.user.model;

import java.util.ArrayList;

public class OderModel3 {

    public ArrayList<ProductsBean> products;
    public String orderNumber;
    public String totalPrice;
    public String createTime;

    public static class ProductsBean {
        public String productId;
        public String totalPrice;
        public String productCount;
        public String productName;
        /**
         * Here price is a String while shuliang stays an int, which defaults to 0 when unset.
         */
        public String price;
        public int shuliang;
    }
}
