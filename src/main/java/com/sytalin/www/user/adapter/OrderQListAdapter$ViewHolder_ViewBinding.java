/*
 * Connects an OrderQListAdapter.ViewHolder to the views of its inflated row and later releases
 * them. The constructor assigns all four holder fields from source by id, and unbind sets them
 * back to null. target is the only state, and a null target marks the binding as released, so
 * unbind works once per instance.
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

public class OrderQListAdapter$ViewHolder_ViewBinding<T extends OrderQListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderQListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from source or
    // the view is not of the given class.
    target.left_menu_textview = Utils.findRequiredViewAsType(source, R.id.left_menu_textview, "field 'left_menu_textview'", TextView.class);
    target.left_menu_item = Utils.findRequiredViewAsType(source, R.id.left_menu_item, "field 'left_menu_item'", LinearLayout.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tv_s'", TextView.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.left_menu_textview = null;
    target.left_menu_item = null;
    target.tv_s = null;
    target.tv_m = null;

    this.target = null;
  }
}
