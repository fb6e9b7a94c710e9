/*
 * Binds a RechargeListActivity's lv_list RecyclerView into its field on construction and clears it
 * in unbind, which throws IllegalStateException if the binding was already cleared.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class RechargeListActivity_ViewBinding<T extends RechargeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if lv_list is absent from source or is not a RecyclerView.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;

    // Nulling target makes any later unbind fail the guard above.
    this.target = null;
  }
}
