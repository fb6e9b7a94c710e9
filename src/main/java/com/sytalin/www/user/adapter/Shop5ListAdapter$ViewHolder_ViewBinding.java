/*
 * Connects each of the ten view fields of a Shop5ListAdapter.ViewHolder to the child of a row view
 * that has the matching id, and later releases them. The constructor stores the holder and looks
 * up every field from source; the title is looked up as a TagTextView and the row as a
 * RelativeLayout. unbind clears the same fields and then drops the holder reference, so a binding
 * can be cleared only once.
 */
package com.sytalin.www.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaozhiguang.views.TagTextView;
import com.sytalin.www.R;

public class Shop5ListAdapter$ViewHolder_ViewBinding<T extends Shop5ListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null after unbind, and that null is how a
   * repeated unbind is caught.
   */
  protected T target;

  @UiThread
  public Shop5ListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup fails when the id is missing from source or the view is not of the requested class,
    // and the quoted field name appears in that failure.
    target.left_menu_textview = Utils.findRequiredViewAsType(source, R.id.left_menu_textview, "field 'left_menu_textview'", TagTextView.class);
    target.left_menu_item = Utils.findRequiredViewAsType(source, R.id.left_menu_item, "field 'left_menu_item'", RelativeLayout.class);
    target.iv_p = Utils.findRequiredViewAsType(source, R.id.iv_p, "field 'iv_p'", ImageView.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tv_s'", TextView.class);
    target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.iv_remove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.iv_sx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'iv_sx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the null check comes first, a second unbind throws before clearing any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.left_menu_textview = null;
    target.left_menu_item = null;
    target.iv_p = null;
    target.tv_s = null;
    target.tv_gg = null;
    target.tv_m = null;
    target.tv_account = null;
    target.iv_remove = null;
    target.iv_add = null;
    target.iv_sx = null;

    this.target = null;
  }
}
