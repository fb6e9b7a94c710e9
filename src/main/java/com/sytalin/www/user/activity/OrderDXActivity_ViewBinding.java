/*
 * Binds six views of an OrderDXActivity by id: one RecyclerView and five TextViews. No clicks are
 * wired, so no views are kept here, and unbind only nulls the activity's fields and then the
 * target.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class OrderDXActivity_ViewBinding<T extends OrderDXActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDXActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw IllegalStateException before the
    // later fields are assigned.
    target.rcLl = Utils.findRequiredViewAsType(source, R.id.rc_ll, "field 'rcLl'", RecyclerView.class);
    target.tvN = Utils.findRequiredViewAsType(source, R.id.tv_n, "field 'tvN'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvHj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tvHj'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcLl = null;
    target.tvN = null;
    target.tvTime = null;
    target.tvPay = null;
    target.tvHj = null;
    target.tvShop = null;

    this.target = null;
  }
}
