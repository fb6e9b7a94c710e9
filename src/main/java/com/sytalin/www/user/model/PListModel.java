/*
 * A product listing with cart data: list holds product entries and carList holds cart rows, next
 * to a count and a cartId.
 */
package com.sytalin.www.user.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PListModel {

    public String count;
    public String cartId;
    /**
     * ListBean and CarListBean share several fields but are distinct types, so rows cannot move
     * between list and carList without copying.
     */
    public ArrayList<ListBean> list;
    public ArrayList<CarListBean> carList;

    public static class ListBean {
        public String vipPrice;
        public String id;
        public String stockCount;
        public String img;
        public String note;
        public String name;
        public String memberPrice;
        public String ad;
        public String spec;
    }

    public static class CarListBean {
        public String vipPrice;
        public String productId;
        /**
         * Gson maps the JSON key count to countX, which keeps it apart from the top-level
         * PListModel.count.
         */
        @SerializedName("count")
        public String countX;
        public String id;
        public String stockCount;
        public String productName;
        public String memberPrice;
        public String ad;
        public String note;
        public String error;
        public String productImg;
        /**
         * ch is a primitive boolean and starts false unless it is set from data or by a caller.
         */
        public boolean ch;
    }
}
