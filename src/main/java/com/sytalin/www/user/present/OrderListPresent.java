/*
 * Presenter for the order list screen; its only method, loadData, does nothing.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.sytalin.www.user.activity.OrderListActivity;

public class OrderListPresent extends XPresent<OrderListActivity> {
    public void loadData(String code) {
    }
}
