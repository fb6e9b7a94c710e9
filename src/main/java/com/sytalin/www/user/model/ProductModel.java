/*
 * Holds a category tree and a subject list. Each category carries a name, colour, id and word,
 * plus a list of child entries.
 */
package com.sytalin.www.user.model;

import java.util.ArrayList;

public class ProductModel {

    public ArrayList<CategoryBean> category;
    public ArrayList<SubjectBean> subject;


    public static class SubjectBean {

        public String name;
        public String color;
        public String id;
        public String word;
    }

    public static class CategoryBean {

        public String name;
        public String color;
        public String id;
        /**
         * type holds "1" for any instance created through the constructor until it is overwritten.
         */
        public String type = "1";
        public String word;
        public ArrayList<SubListBean> subList;

        /**
         * Children hold only a name and an id; the tree stops at this second level.
         */
        public static class SubListBean {

            public String name;
            public String id;
        }
    }
}
