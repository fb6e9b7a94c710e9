/*
 * Presenter for MainActivity whose only method, loadData, has an empty body.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.sytalin.www.user.activity.MainActivity;

public class MainPresent extends XPresent<MainActivity> {

    public void loadData(String code) {
    }
}
