/*
 * Binding class for PzOrdersGoodListAdapter1.ViewHolder. Its constructor fills tvName, tvSl and
 * tvJg from the row view by id; unbind nulls the three fields and then the target reference.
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
 * Fills the product line's fields from item_order_good.
 */
public class PzOrdersGoodListAdapter1$ViewHolder_ViewBinding<T extends PzOrdersGoodListAdapter1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PzOrdersGoodListAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", TextView.class);
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvSl = null;
    target.tvJg = null;

    this.target = null;
  }
}
