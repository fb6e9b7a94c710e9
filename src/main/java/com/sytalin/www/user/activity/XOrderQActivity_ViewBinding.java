/*
 * Binds views from a source layout into fields of an XOrderQActivity and routes clicks on three of
 * them (rl_adder, tv_zf, rl_hb) to the target's onViewClicked. The constructor looks up each view
 * by resource id through ButterKnife's Utils, which fails with an exception quoting the
 * description string when a view is missing or has the wrong type. The three clickable views are
 * also kept in this object's own fields so unbind can detach their listeners after the target's
 * fields are cleared. unbind is meant to run once: a second call throws.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class XOrderQActivity_ViewBinding<T extends XOrderQActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind, and null here is the marker unbind checks to detect
     * bindings that were already cleared.
     */
    protected T target;

    /**
     * Kept apart from the target's fields because unbind nulls those first and still needs these
     * references to remove the click listeners.
     */
    private View rlAdderView;
    private View tvZfView;
    private View rlHbView;

    @UiThread
    public XOrderQActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivTb = Utils.findRequiredViewAsType(source, R.id.iv_tb, "field 'ivTb'", ImageView.class);
        target.tvAdder = Utils.findRequiredViewAsType(source, R.id.tv_adder, "field 'tvAdder'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llAdder = Utils.findRequiredViewAsType(source, R.id.ll_adder, "field 'llAdder'", LinearLayout.class);
        target.tvXz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tvXz'", TextView.class);
        View view;

        // Fetched untyped first so the same instance can be cast into the typed field and also
        // receive the listener, and the description names both the field and the method for error
        // messages.
        view = Utils.findRequiredView(source, R.id.rl_adder, "field 'rlAdder' and method 'onViewClicked'");
        target.rlAdder =   Utils.castView(view, R.id.rl_adder, "field 'rlAdder'", RelativeLayout.class);
        rlAdderView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // released on the main thread, so a fast double tap gives one onViewClicked call.
        rlAdderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed through, so the target's single onViewClicked
                // receives clicks from all three views and must tell them apart itself.
                target.onViewClicked(view);
            }
        });

        target.rvP = Utils.findRequiredViewAsType(source, R.id.rv_p, "field 'rvP'", RecyclerView.class);
        target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
        target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
        target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", TextView.class);
        target.tvHj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tvHj'", TextView.class);


        view = Utils.findRequiredView(source, R.id.tv_zf, "field 'tvZf' and method 'onViewClicked'");
        target.tvZf = Utils.castView(view, R.id.tv_zf, "field 'tvZf'", TextView.class);
        tvZfView = view;
        tvZfView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        target.tvMyf = Utils.findRequiredViewAsType(source, R.id.tv_myf, "field 'tvMyf'", TextView.class);
        target.rlMyf = Utils.findRequiredViewAsType(source, R.id.rl_myf, "field 'rlMyf'", RelativeLayout.class);
        target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
        target.fy = Utils.findRequiredViewAsType(source, R.id.fy, "field 'fy'", LinearLayout.class);
        target.hb = Utils.findRequiredViewAsType(source, R.id.hb, "field 'hb'", LinearLayout.class);
        target.tvyh = Utils.findRequiredViewAsType(source, R.id.tvyh, "field 'tvyh'", TextView.class);
        target.tvyf = Utils.findRequiredViewAsType(source, R.id.tvyf, "field 'tvyf'", TextView.class);
        target.tvmyf = Utils.findRequiredViewAsType(source, R.id.tvmyf, "field 'tvmyf'", TextView.class);
        target.yf = Utils.findRequiredViewAsType(source, R.id.yf, "field 'yf'", LinearLayout.class);
        // Bound as a plain View with no cast, so the layout may use any view type for this id; the
        // same holds for vsHb.
        target.vLl = Utils.findRequiredView(source, R.id.v_ll, "field 'vLl'");
        target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);


        target.vsHb = Utils.findRequiredView(source, R.id.vs_hb, "field 'vsHb'");
        target.tvHb1 = Utils.findRequiredViewAsType(source, R.id.tv_hb1, "field 'tvHb1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_hb, "field 'rlHb' and method 'onViewClicked'");
        target.rlHb =  Utils.castView(view, R.id.rl_hb, "field 'rlHb'", RelativeLayout.class);
        rlHbView = view;
        rlHbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, since target is null once the first has finished.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's view fields drops the activity's references to the view hierarchy
        // after unbind.
        target.ivTb = null;
        target.tvAdder = null;
        target.tvPhone = null;
        target.llAdder = null;
        target.tvXz = null;
        target.rlAdder = null;
        target.rvP = null;
        target.tvJe = null;
        target.tvYf = null;
        target.tvHb = null;
        target.tvHj = null;
        target.tvZf = null;
        target.tvMyf = null;
        target.rlMyf = null;
        target.edBz = null;
        target.fy = null;
        target.hb = null;
        target.tvyh = null;
        target.tvyf = null;
        target.tvmyf = null;
        target.yf = null;
        target.vLl = null;
        target.tvZj = null;
        target.vsHb = null;
        target.tvHb1 = null;
        target.rlHb = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        rlAdderView.setOnClickListener(null);
        rlAdderView = null;
        tvZfView.setOnClickListener(null);
        tvZfView = null;
        rlHbView.setOnClickListener(null);
        rlHbView = null;


        // Cleared last, so the guard above only trips after every earlier step has run.
        this.target = null;
    }
}
