/*
 * Holds two independent lists, shops and boxes, each entry carrying a name, coordinates and a
 * distance.
 */
package com.sytalin.www.user.model;

import java.util.ArrayList;

public class GpsShopListModel {

    public ArrayList<ShopListBean> shopList;

    public static class ShopListBean {

        /**
         * distance is a primitive double and defaults to 0.0 when unset, whereas lat and lng are
         * strings that must be parsed.
         */
        public double distance;
        public String lat;
        public String lng;
        public String name;
    }

    public ArrayList<BoxListBean> boxList;

    public static class BoxListBean {

        public String address;
        public double distance;
        public String lat;
        public String lng;
        public String name;
        /**
         * Only box entries carry address and boxcode; shop entries lack both.
         */
        public String boxcode;
    }
}
