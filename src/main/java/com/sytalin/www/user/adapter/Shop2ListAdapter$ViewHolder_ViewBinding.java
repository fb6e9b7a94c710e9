/*
 * Looks up the name TextView and the row LinearLayout of one sub-category row and stores them in a
 * Shop2ListAdapter.ViewHolder; unbind nulls them again. A missing id makes the lookup fail with an
 * error naming the field.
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

public class Shop2ListAdapter$ViewHolder_ViewBinding<T extends Shop2ListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Shop2ListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.left_menu_textview = Utils.findRequiredViewAsType(source, R.id.left_menu_textview, "field 'left_menu_textview'", TextView.class);
    target.left_menu_item = Utils.findRequiredViewAsType(source, R.id.left_menu_item, "field 'left_menu_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.left_menu_textview = null;
    target.left_menu_item = null;

    this.target = null;
  }
}
