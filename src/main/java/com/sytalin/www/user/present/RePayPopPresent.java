package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.sytalin.www.user.activity.RePayPopActivity;

public class RePayPopPresent extends XPresent<RePayPopActivity> {

}
