/*
 * Assigns XShopCartActivity's five view fields from the source view and attaches click listeners
 * to the select-all icon and the bottom button. Those two views are kept so that unbind can detach
 * the listeners. Every lookup is required, so a layout lacking any of the ids fails at bind time.
 * unbind clears the fields, then the listeners, then the target, and throws if called twice.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.sytalin.www.R;

/**
 * Binds XShopCartActivity's views. iv_qx and tv_js both route to onViewClicked, which tells them
 * apart by id.
 */
public class XShopCartActivity_ViewBinding<T extends XShopCartActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener after the target's fields are cleared.
   */
  private View viewIvQx;

  private View viewTvJs;

  @UiThread
  public XShopCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", XRecyclerView.class);
    target.ll_em = Utils.findRequiredViewAsType(source, R.id.ll_em, "field 'll_em'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qx, "field 'ivQx' and method 'onViewClicked'");
    target.ivQx = Utils.castView(view, R.id.iv_qx, "field 'ivQx'", ImageView.class);
    viewIvQx = view;
    // The debouncing listener collapses taps that arrive before the next frame into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_js, "field 'tvJs' and method 'onViewClicked'");
    target.tvJs = Utils.castView(view, R.id.tv_js, "field 'tvJs'", TextView.class);
    viewTvJs = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCart = null;
    target.ll_em = null;
    target.ivQx = null;
    target.tvJg = null;
    target.tvJs = null;

    // Listeners come off before the view references are dropped.
    viewIvQx.setOnClickListener(null);
    viewIvQx = null;
    viewTvJs.setOnClickListener(null);
    viewTvJs = null;

    this.target = null;
  }
}
