/*
 * Butter Knife binding for PayPopActivity. The constructor finds 19 views in source and assigns
 * each to a field of the target. Seven of them (ivC, llYue, llLeele, llWx, llZfb, btPay and llCcb)
 * get debounced click listeners that all call the single onViewClicked(View), so the target has to
 * tell the clicks apart by view id. unbind nulls every field, detaches those seven listeners and
 * clears target, so it can succeed only once.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PayPopActivity_ViewBinding<T extends PayPopActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, kept only so that unbind can detach its listener.
   */
  private View ivCView;

  private View llYueView;

  private View llLeeleView;

  private View llWxView;

  private View llZfbView;

  private View btPayView;

  private View llCcbView;

  @UiThread
  public PayPopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use two steps: findRequiredView fails when the id is missing, and castView
    // fails when the view is not of the expected type. The raw view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_c, "field 'ivC' and method 'onViewClicked'");
    target.ivC = Utils.castView(view, R.id.iv_c, "field 'ivC'", ImageView.class);
    ivCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views use the combined lookup-and-cast call. The description string names the
    // field in any failure message.
    target.tvYuee = Utils.findRequiredViewAsType(source, R.id.tv_yuee, "field 'tvYuee'", TextView.class);
    target.ivYue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'ivYue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yue, "field 'llYue' and method 'onViewClicked'");
    target.llYue = Utils.castView(view, R.id.ll_yue, "field 'llYue'", AutoLinearLayout.class);
    llYueView = view;
    // Every listener calls the same target method with the clicked view, so a new clickable view
    // needs a matching id case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeele = Utils.findRequiredViewAsType(source, R.id.iv_leele, "field 'ivLeele'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_leele, "field 'llLeele' and method 'onViewClicked'");
    target.llLeele = Utils.castView(view, R.id.ll_leele, "field 'llLeele'", AutoLinearLayout.class);
    llLeeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", AutoLinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", AutoLinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", TextView.class);
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound as plain View with no cast, so any view type in the layout is accepted
    // under these ids.
    target.vYue = Utils.findRequiredView(source, R.id.v_yue, "field 'vYue'");
    target.vzfb = Utils.findRequiredView(source, R.id.v_zfb, "field 'vzfb'");
    target.vWx = Utils.findRequiredView(source, R.id.v_wx, "field 'vWx'");
    target.tvCcbe = Utils.findRequiredViewAsType(source, R.id.tv_ccbe, "field 'tvCcbe'", TextView.class);
    target.ivCcb = Utils.findRequiredViewAsType(source, R.id.iv_ccb, "field 'ivCcb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ccb, "field 'llCcb' and method 'onViewClicked'");
    // Cast only to LinearLayout here, while the other row containers are cast to AutoLinearLayout.
    target.llCcb = Utils.castView(view, R.id.ll_ccb, "field 'llCcb'", LinearLayout.class);
    llCcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vCcb = Utils.findRequiredView(source, R.id.v_ccb, "field 'vCcb'");
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity drop its references to the views.
    target.ivC = null;
    target.tvYuee = null;
    target.ivYue = null;
    target.llYue = null;
    target.ivLeele = null;
    target.llLeele = null;
    target.ivWx = null;
    target.llWx = null;
    target.ivZfb = null;
    target.llZfb = null;
    target.btPay = null;
    target.vYue = null;
    target.vzfb = null;
    target.vWx = null;
    target.tvCcbe = null;
    target.ivCcb = null;
    target.llCcb = null;
    target.vCcb = null;
    target.rlPop = null;

    // Removing the listeners stops the views from keeping this binding and, through it, the target
    // reachable.
    ivCView.setOnClickListener(null);
    ivCView = null;
    llYueView.setOnClickListener(null);
    llYueView = null;
    llLeeleView.setOnClickListener(null);
    llLeeleView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;
    llCcbView.setOnClickListener(null);
    llCcbView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
