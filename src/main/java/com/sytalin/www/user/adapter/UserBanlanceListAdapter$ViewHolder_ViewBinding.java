/*
 * Binding class for UserBanlanceListAdapter.ViewHolder. The constructor finds tv_content, tv_time,
 * tv_amount and tv_current in the row and assigns them to the holder; unbind clears all four
 * fields and the target.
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
 * Fills the balance row's fields from item_banlance.
 */
public class UserBanlanceListAdapter$ViewHolder_ViewBinding<T extends UserBanlanceListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserBanlanceListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after a previous unbind, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvCurrent = null;

    // Clearing the target last is what makes a second unbind fail at the check above.
    this.target = null;
  }
}
