/*
 * Wires a RechargeActivity to its layout: the constructor stores nine required views into the
 * target's fields and sends clicks on the pay button and the wx, zfb and ccb rows to
 * onViewClicked. unbind nulls those fields, detaches the four listeners through private copies,
 * then clears target, so a repeated call throws.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  /**
   * Non-null until unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * The four private ...View fields keep the clickable views so their listeners can be removed
   * after the target fields are nulled.
   */
  private View btPayView;

  private View llWxView;

  private View llZfbView;

  private View llCcbView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with IllegalStateException if lv_list is missing or is not a
    // RecyclerView.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", TextView.class);
    btPayView = view;
    // Debounced, so taps that arrive before it re-enables on the next main-thread pass are ignored
    // and one tap opens the pay screen once.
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
    target.ivCcb = Utils.findRequiredViewAsType(source, R.id.iv_ccb, "field 'ivCcb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ccb, "field 'llCcb' and method 'onViewClicked'");
    target.llCcb = Utils.castView(view, R.id.ll_ccb, "field 'llCcb'", AutoLinearLayout.class);
    llCcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tvSm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents a second unbind from touching listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.btPay = null;
    target.ivWx = null;
    target.llWx = null;
    target.ivZfb = null;
    target.llZfb = null;
    target.ivCcb = null;
    target.llCcb = null;
    target.tvSm = null;

    // Listeners go through the kept copies, because the target fields were nulled just above.
    btPayView.setOnClickListener(null);
    btPayView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llCcbView.setOnClickListener(null);
    llCcbView = null;

    // Cleared last so the guard at the top trips on any repeat call.
    this.target = null;
  }
}
