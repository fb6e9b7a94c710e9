/*
 * Assigns the top-up row's llBg, tvAmount and tvGive from the row view when
 * AmountListAdapter.ViewHolder is built. Each id is required, so a row layout lacking one fails as
 * soon as the holder is created. unbind clears the three fields.
 */
package com.sytalin.www.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;

/**
 * Fills the amount row's fields from item_amount.
 */
public class AmountListAdapter$ViewHolder_ViewBinding<T extends AmountListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AmountListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvGive = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tvGive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled last, so a repeated unbind is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBg = null;
    target.tvAmount = null;
    target.tvGive = null;

    this.target = null;
  }
}
