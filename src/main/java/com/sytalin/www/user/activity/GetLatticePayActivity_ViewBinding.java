/*
 * Wires GetLatticePayActivity's views and click handlers in the ButterKnife style. The constructor
 * looks up each required view in source and casts it into the target's field. For the three
 * clickable views it also installs a DebouncingOnClickListener that forwards to the target's
 * handler, and keeps the view in its own field so unbind can detach the listener later. unbind
 * clears the target's view fields, removes the listeners and drops the target, so calling it a
 * second time throws.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import com.zhy.autolayout.AutoLinearLayout;

public class GetLatticePayActivity_ViewBinding<T extends GetLatticePayActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove its click listener; viewTvCall and viewTvClose follow the same
   * rule.
   */
  private View viewTvPay;

  private View viewTvCall;

  private View viewTvClose;

  @UiThread
  public GetLatticePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onTvPayClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap reaches onTvPayClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPayClicked();
      }
    });
    target.tvZe = Utils.findRequiredViewAsType(source, R.id.tv_ze, "field 'tvZe'", TextView.class);
    target.scLl = Utils.findRequiredViewAsType(source, R.id.sc_ll, "field 'scLl'", ScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", AutoLinearLayout.class);
    target.llOpening = Utils.findRequiredViewAsType(source, R.id.ll_opening, "field 'llOpening'", AutoLinearLayout.class);
    target.llSul = Utils.findRequiredViewAsType(source, R.id.ll_sul, "field 'llSul'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onTvCallClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    viewTvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCallClicked();
      }
    });
    target.ivSj1 = Utils.findRequiredViewAsType(source, R.id.iv_sj1, "field 'ivSj1'", ImageView.class);
    target.ivSj2 = Utils.findRequiredViewAsType(source, R.id.iv_sj2, "field 'ivSj2'", ImageView.class);
    target.ivSj3 = Utils.findRequiredViewAsType(source, R.id.iv_sj3, "field 'ivSj3'", ImageView.class);
    target.tvT3 = Utils.findRequiredViewAsType(source, R.id.tv_t3, "field 'tvT3'", TextView.class);
    target.tvT4 = Utils.findRequiredViewAsType(source, R.id.tv_t4, "field 'tvT4'", TextView.class);
    // tv_close is bound only for its click handler; the target has no field for it, so unbind
    // clears just its listener.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onTvCloseClicked'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPay = null;
    target.tvZe = null;
    target.scLl = null;
    target.tvName = null;
    target.llPay = null;
    target.llOpening = null;
    target.llSul = null;
    target.tvCall = null;
    target.ivSj1 = null;
    target.ivSj2 = null;
    target.ivSj3 = null;
    target.tvT3 = null;
    target.tvT4 = null;

    // Listeners are detached so the views stop holding the anonymous classes that reference
    // target.
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;

    this.target = null;
  }
}
