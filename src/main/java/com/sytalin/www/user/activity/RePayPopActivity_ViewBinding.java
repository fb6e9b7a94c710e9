/*
 * Wires a RePayPopActivity to its layout: the constructor looks up each required view id in the
 * source hierarchy, stores it in the matching target field, and routes clicks on six of those
 * views to the target's onViewClicked. unbind undoes this in a fixed order. It nulls the target's
 * view fields, detaches the click listeners through the private copies kept for that purpose, and
 * clears target last, so a second unbind call fails.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RePayPopActivity_ViewBinding<T extends RePayPopActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each private ...View field holds the same view as the matching clickable target field, so
   * unbind can still remove its listener after the target fields have been nulled.
   */
  private View ivCView;

  private View llYueView;

  private View llLeeleView;

  private View llWxView;

  private View llZfbView;

  private View btPayView;

  @UiThread
  public RePayPopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, using the description
    // text in its message, so a missing view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_c, "field 'ivC' and method 'onViewClicked'");
    target.ivC = Utils.castView(view, R.id.iv_c, "field 'ivC'", ImageView.class);
    ivCView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables on the next
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and keep no private copy, because
    // there is no listener to detach later.
    target.tvYuee = Utils.findRequiredViewAsType(source, R.id.tv_yuee, "field 'tvYuee'", TextView.class);
    target.ivYue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'ivYue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yue, "field 'llYue' and method 'onViewClicked'");
    target.llYue = Utils.castView(view, R.id.ll_yue, "field 'llYue'", AutoLinearLayout.class);
    llYueView = view;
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
    // These three are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.vYue = Utils.findRequiredView(source, R.id.v_yue, "field 'vYue'");
    target.vzfb = Utils.findRequiredView(source, R.id.v_zfb, "field 'vzfb'");
    target.vWx = Utils.findRequiredView(source, R.id.v_wx, "field 'vWx'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener fields that
    // were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbind; any later access to
    // them from the activity sees null.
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

    // Listeners are removed through the private copies, since the target fields no longer point to
    // these views.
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

    // Cleared last so the null check above triggers on any repeated call.
    this.target = null;
  }
}
