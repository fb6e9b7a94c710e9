/*
 * Holds an untyped setting value and a list of amount pairs, each a payAmount with an amount.
 */
package com.sytalin.www.user.model;

import java.util.List;

public class AmountListModel {
    public Object setting;
    public List<ListBean> list;

    public static class ListBean {

        public String payAmount;
        public String amount;
    }
}
