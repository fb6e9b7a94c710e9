/*
 * Assigns WAdderActivity's address list and empty-state view from the inflated layout. No view
 * here takes a click, so unbind only clears the two fields and the target.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;

/**
 * Binds WAdderActivity's address list and empty view.
 */
public class WAdderActivity_ViewBinding<T extends WAdderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WAdderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if rv_adder is missing or is not a RecyclerView.
    target.rvAdder = Utils.findRequiredViewAsType(source, R.id.rv_adder, "field 'rvAdder'", RecyclerView.class);
    target.llEm = Utils.findRequiredViewAsType(source, R.id.ll_em, "field 'llEm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvAdder = null;
    target.llEm = null;

    this.target = null;
  }
}
