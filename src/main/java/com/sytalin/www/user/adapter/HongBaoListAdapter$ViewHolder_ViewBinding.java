/*
 * Assigns the coupon row's tvPrice, tvName, tvMin and tvTime from the row view when
 * HongBaoListAdapter.ViewHolder is built. Each lookup is required, so a row layout missing any of
 * the four ids fails at that point. unbind nulls all four and throws if called a second time.
 */
package com.sytalin.www.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;

/**
 * Fills the coupon row's fields from item_hongbao.
 */
public class HongBaoListAdapter$ViewHolder_ViewBinding<T extends HongBaoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HongBaoListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared last, so this check catches any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrice = null;
    target.tvName = null;
    target.tvMin = null;
    target.tvTime = null;

    this.target = null;
  }
}
