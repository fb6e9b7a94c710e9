/*
 * Fills the two text fields of ShopOrdersGoodListAdapter.ViewHolder when constructed and clears
 * them on unbind, after which the binding holds no target.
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
 * Binds tvName and tv_sl from item_shop_order_good. Both views are required, so a missing id
 * throws at bind time.
 */
public class ShopOrdersGoodListAdapter$ViewHolder_ViewBinding<T extends ShopOrdersGoodListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType also throws if the view found is not a TextView.
   */
  @UiThread
  public ShopOrdersGoodListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_sl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tv_sl'", TextView.class);
  }

  /**
   * Nulls both fields and the target. A second call throws IllegalStateException, and overrides
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tv_sl = null;

    this.target = null;
  }
}
