/*
 * Holds two separate lists, m1 and m2, of image-and-link entries.
 */
package com.sytalin.www.user.model;

import java.util.ArrayList;

public class BannerModel {

    public ArrayList<M1Bean> m1;
    public ArrayList<M2Bean> m2;

    /**
     * M1Bean and M2Bean declare identical fields but are distinct types, so an entry from one list
     * cannot be assigned into the other.
     */
    public static class M1Bean {

        public String ios;
        public String img;
        public String link;
        public String sort;
        public String type;
        public String android;
    }

    public static class M2Bean {

        /**
         * Each entry keeps separate ios and android values next to img, link, sort and type, all
         * as strings.
         */
        public String ios;
        public String img;
        public String link;
        public String sort;
        public String type;
        public String android;
    }
}
