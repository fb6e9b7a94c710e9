/*
 * Gives fragments two helpers; showToast goes through the view delegate, and showLog shows its
 * message as a toast.
 */
package com.sytalin.www.user.base;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XFragment;

public abstract class BaseFragment<P extends IPresent> extends XFragment<P> {

    //显示吐司
    public void showToast(String msg){
        getvDelegate().toastShort(msg);
    }
    //以吐司形式显示日志
    public void showLog(String msg){
        showToast(msg);
}
}
