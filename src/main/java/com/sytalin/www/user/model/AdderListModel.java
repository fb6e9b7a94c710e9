/*
 * Holds a list of address entries. Each entry keeps its own id, contact details, street data and
 * coordinates, with every value stored as a String.
 */
package com.sytalin.www.user.model;

import java.util.ArrayList;

public class AdderListModel {

    public ArrayList<AddressListBean> addressList;

    public static class AddressListBean {

        /**
         * Coordinates are kept as strings, so callers must parse them before doing any arithmetic.
         */
        public String addressId;
        public String distictCode;
        public String houseNumber;
        public String name;
        public String phone;
        public String sex;
        public String streetName;
        public String streetNumber;
        public String lat;
        public String lng;
    }
}
