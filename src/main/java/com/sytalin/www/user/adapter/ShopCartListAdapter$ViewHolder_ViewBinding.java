/*
 * Wires the ten view fields of ShopCartListAdapter.ViewHolder to the views of a cart row, and
 * detaches them again. The constructor assigns each field once. unbind nulls the same fields and
 * then the target, so a binding can be unbound only a single time.
 */
package com.sytalin.www.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class ShopCartListAdapter$ViewHolder_ViewBinding<T extends ShopCartListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Looks up each id under source and casts the view to the field's type.
   * Utils.findRequiredViewAsType throws when an id is missing or the view has the wrong class, and
   * puts the quoted field name in the message.
   */
  @UiThread
  public ShopCartListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.left_menu_textview = Utils.findRequiredViewAsType(source, R.id.left_menu_textview, "field 'left_menu_textview'", TextView.class);
    target.left_menu_item = Utils.findRequiredViewAsType(source, R.id.left_menu_item, "field 'left_menu_item'", LinearLayout.class);
    target.iv_p = Utils.findRequiredViewAsType(source, R.id.iv_p, "field 'iv_p'", ImageView.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tv_s'", TextView.class);
    target.tv_ss = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tv_ss'", TextView.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.iv_remove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.iv_qx = Utils.findRequiredViewAsType(source, R.id.iv_qx, "field 'iv_qx'", ImageView.class);
  }

  /**
   * Overrides must call super. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.left_menu_textview = null;
    target.left_menu_item = null;
    target.iv_p = null;
    target.tv_s = null;
    target.tv_ss = null;
    target.tv_m = null;
    target.tv_account = null;
    target.iv_remove = null;
    target.iv_add = null;
    target.iv_qx = null;

    this.target = null;
  }
}
