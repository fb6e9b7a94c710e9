/*
 * A balance-log entry with its amounts and content, plus a nested list of order rows.
 */
package com.sytalin.www.user.model;

import java.util.List;

public class UserBanlanceLog {

    public String addDate;
    public String content;
    /**
     * id is a primitive int and defaults to 0, while the nested rows keep id as a String.
     */
    public int id;
    public String currentAmount;
    public String difAmount;
    public List<OrderListBean> orderList;

    public static class OrderListBean {

        public String balance;
        public String datatime;
        public String money;
        public String id;
    }
}
