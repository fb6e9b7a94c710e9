/*
 * Looks up the five views of one left-menu row inside the row's root view and stores them in a
 * Shop1ListAdapter.ViewHolder, then clears those fields on unbind. Each lookup fails with an error
 * naming the field if its id is absent from the row layout.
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

public class Shop1ListAdapter$ViewHolder_ViewBinding<T extends Shop1ListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Shop1ListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // v_v is only needed as a plain View, so it is fetched without a type check.
    target.v_v = Utils.findRequiredView(source, R.id.v_v, "field 'v_v'");
    target.left_menu_textview = Utils.findRequiredViewAsType(source, R.id.left_menu_textview, "field 'left_menu_textview'", TextView.class);
    target.left_menu_textview1 = Utils.findRequiredViewAsType(source, R.id.left_menu_textview1, "field 'left_menu_textview1'", TextView.class);
    target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
    target.left_menu_item = Utils.findRequiredViewAsType(source, R.id.left_menu_item, "field 'left_menu_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled below and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.v_v = null;
    target.left_menu_textview = null;
    target.left_menu_textview1 = null;
    target.tv_word = null;
    target.left_menu_item = null;

    this.target = null;
  }
}
