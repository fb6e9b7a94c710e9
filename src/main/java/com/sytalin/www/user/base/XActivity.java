package com.sytalin.www.user.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.mvp.VDelegate;

import com.sytalin.www.user.config.AnyEventType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Root of every screen: lazy presenter, toast delegate and EventBus registration for the
 * screen's whole life. Subclasses set and bind their own layout after super.onCreate.
 */
public abstract class XActivity<P extends IPresent> extends AppCompatActivity implements IView<P> {

    private VDelegate vDelegate;
    private P p;
    protected Activity context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
    }

    /**
     * Every screen is registered, so this base subscriber keeps register from failing for screens
     * that have no handler of their own. Subclasses override it to handle their events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType event) {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public VDelegate getvDelegate() {
        if (vDelegate == null) {
            vDelegate = new VDelegate(context);
        }
        return vDelegate;
    }

    /**
     * Created on first use. newP() may return null (screens without a presenter).
     */
    protected P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (p != null) {
            p.detachV();
        }
        p = null;
    }
}
