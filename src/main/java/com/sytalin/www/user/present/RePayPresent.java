package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.sytalin.www.user.activity.RePayActivity;

public class RePayPresent extends XPresent<RePayActivity> {

    public void getUserArrears() {
    }
}
