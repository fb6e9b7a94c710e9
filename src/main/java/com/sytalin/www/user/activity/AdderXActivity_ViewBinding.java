/*
 * Looks up AdderXActivity's nearby-place container, place list and address list by id and assigns
 * them to the activity's fields; there are no click bindings, so unbind only nulls the three
 * fields and target.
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
 * Binds AdderXActivity's nearby-place section and address list.
 */
public class AdderXActivity_ViewBinding<T extends AdderXActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AdderXActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another type, so
    // layout and field types must stay in step.
    target.llPoi = Utils.findRequiredViewAsType(source, R.id.ll_poi, "field 'llPoi'", LinearLayout.class);
    target.rvPoi = Utils.findRequiredViewAsType(source, R.id.rv_poi, "field 'rvPoi'", RecyclerView.class);
    target.rvAdder = Utils.findRequiredViewAsType(source, R.id.rv_adder, "field 'rvAdder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llPoi = null;
    target.rvPoi = null;
    target.rvAdder = null;

    this.target = null;
  }
}
