/*
 * Binds a PoiListAdapter.ViewHolder to its row's text view and its plain View, and clears both on
 * unbind. A null target means the binding is released, so a second unbind throws.
 */
package com.sytalin.www.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class PoiListAdapter$ViewHolder_ViewBinding<T extends PoiListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PoiListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_poi = Utils.findRequiredViewAsType(source, R.id.tv_poi, "field 'tv_poi'", TextView.class);
    // v_poi is kept as a View, so findRequiredView needs no class check or cast.
    target.v_poi = Utils.findRequiredView(source, R.id.v_poi, "field 'v_poi'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_poi = null;
    target.v_poi = null;

    this.target = null;
  }
}
