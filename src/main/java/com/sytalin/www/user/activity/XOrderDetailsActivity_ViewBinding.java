/*
 * Connects the fields of an XOrderDetailsActivity to views found under a root view and routes
 * clicks on tv_stat and tv_wl to onViewClicked. The constructor looks up every id once and throws
 * if a required view is missing or has the wrong type, naming the field in the message. unbind
 * clears those fields and the two click listeners and marks the binding as spent, so it can be
 * called only once.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class XOrderDetailsActivity_ViewBinding<T extends XOrderDetailsActivity> implements Unbinder {
    /**
     * Doubles as the bound flag: unbind nulls it, and a second unbind sees null and throws.
     */
    protected T target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners after the
     * target's fields are nulled.
     */
    private View tvStatView;
    private View tvWlView;

    @UiThread
    public XOrderDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field cast and the listener, since this view carries a field
        // and a click method.
        view = Utils.findRequiredView(source, R.id.tv_stat, "field 'tvStat' and method 'onViewClicked'");
        target.tvStat = Utils.castView(view, R.id.tv_stat, "field 'tvStat'", TextView.class);
        tvStatView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked; it
        // captures target, so it holds the activity until removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.tvPsf = Utils.findRequiredViewAsType(source, R.id.tv_psf, "field 'tvPsf'", TextView.class);
        target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", TextView.class);
        target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
        target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.tvN = Utils.findRequiredViewAsType(source, R.id.tv_n, "field 'tvN'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.rvP = Utils.findRequiredViewAsType(source, R.id.rv_p, "field 'rvP'", RecyclerView.class);
        target.tvTt = Utils.findRequiredViewAsType(source, R.id.tv_tt, "field 'tvTt'", TextView.class);
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
        target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
        target.tvZz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tvZz'", TextView.class);
        target.tvyh = Utils.findRequiredViewAsType(source, R.id.tvyh, "field 'tvyh'", TextView.class);
        target.tvyf = Utils.findRequiredViewAsType(source, R.id.tvyf, "field 'tvyf'", TextView.class);
        target.llC = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'llC'", LinearLayout.class);
        // These two are declared as plain View, so no cast is needed.
        target.vLl = Utils.findRequiredView(source, R.id.v_ll, "field 'vLl'");
        target.vLl1 = Utils.findRequiredView(source, R.id.v_ll1, "field 'vLl1'");
        target.tvyh1 = Utils.findRequiredViewAsType(source, R.id.tvyh1, "field 'tvyh1'", TextView.class);
        target.llC1 = Utils.findRequiredViewAsType(source, R.id.ll_c1, "field 'llC1'", LinearLayout.class);
        // Same pattern as tv_stat: cast for the field, then keep the view and attach the
        // forwarding listener.
        view = Utils.findRequiredView(source, R.id.tv_wl, "field 'tvWl' and method 'onViewClicked'");
        target.tvWl = Utils.castView(view, R.id.tv_wl, "field 'tvWl'", TextView.class);
        tvWlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because target is null once bindings are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvStat = null;
        target.tvName = null;
        target.tvPhone = null;
        target.ivPhone = null;
        target.tvPsf = null;
        target.tvHb = null;
        target.tvJe = null;
        target.tvLxr = null;
        target.tvAdd = null;
        target.tvN = null;
        target.tvTime = null;
        target.tvPay = null;
        target.rvP = null;
        target.tvTt = null;
        target.tvMemo = null;
        target.tvPj = null;
        target.tvZz = null;
        target.tvyh = null;
        target.tvyf = null;
        target.llC = null;
        target.vLl = null;
        target.vLl1 = null;
        target.tvyh1 = null;
        target.llC1 = null;
        target.tvWl = null;

        // Removing the listeners breaks the reference from the views back to the activity held by
        // the anonymous listeners.
        tvStatView.setOnClickListener(null);
        tvStatView = null;
        tvWlView.setOnClickListener(null);
        tvWlView = null;

        // Cleared last so the guard above fires on any later call.
        this.target = null;
    }
}
