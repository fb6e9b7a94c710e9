/*
 * Assigns WuLiuActivity's three shipment text views and its log list from the layout. Because none
 * of them is clickable, the binding keeps no views of its own. unbind only nulls the four activity
 * fields and then the target, and the null target makes a second call throw.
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

/**
 * Binds WuLiuActivity's shipment texts and log list.
 */
public class WuLiuActivity_ViewBinding<T extends WuLiuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WuLiuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or has another
    // class, so a layout change shows up when the screen opens.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCorp = Utils.findRequiredViewAsType(source, R.id.tv_corp, "field 'tvCorp'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rvWl = Utils.findRequiredViewAsType(source, R.id.rv_wl, "field 'rvWl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind, setDetail or any other use of these fields in the activity fails with
    // NullPointerException.
    target.tvState = null;
    target.tvCorp = null;
    target.tvNumber = null;
    target.rvWl = null;

    this.target = null;
  }
}
