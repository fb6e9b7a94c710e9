/*
 * Presenter for OrderCompletionActivity. Its loadData takes a code and has an empty body.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.sytalin.www.user.activity.OrderCompletionActivity;

public class OrderCompletionPresent extends XPresent<OrderCompletionActivity> {

    public void loadData(String code) {
    }
}
