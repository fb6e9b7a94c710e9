/*
 * Finds ten child views of one cart row by id, checks each against its expected class and stores
 * it in the matching XShopCartListAdapter.ViewHolder field. unbind sets all ten fields back to
 * null and clears the target, so any later unbind throws IllegalStateException.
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

public class XShopCartListAdapter$ViewHolder_ViewBinding<T extends XShopCartListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public XShopCartListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another class, so the layout must hold all ten.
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against clearing twice; the fields were already nulled by the first call.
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
