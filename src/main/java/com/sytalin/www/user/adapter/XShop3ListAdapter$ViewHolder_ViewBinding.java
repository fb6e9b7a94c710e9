/*
 * Finds seven child views of one row by id, checks each against its expected class and stores it
 * in the matching XShop3ListAdapter.ViewHolder field; unbind clears those fields and the target,
 * and a second unbind throws.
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
import com.sytalin.www.user.utils.AutoCardView;

public class XShop3ListAdapter$ViewHolder_ViewBinding<T extends XShop3ListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public XShop3ListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.left_menu_textview = Utils.findRequiredViewAsType(source, R.id.left_menu_textview, "field 'left_menu_textview'", TextView.class);
    target.left_menu_item = Utils.findRequiredViewAsType(source, R.id.left_menu_item, "field 'left_menu_item'", LinearLayout.class);
    target.iv_p = Utils.findRequiredViewAsType(source, R.id.iv_p, "field 'iv_p'", ImageView.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tv_s'", TextView.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    // iv_sx is fetched as a TextView, matching the ViewHolder field; a view of another class under
    // this id makes the cast check throw IllegalStateException.
    target.iv_sx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'iv_sx'", TextView.class);
    // cv_bg must be an AutoCardView in the layout for the same reason.
    target.cv_bg = Utils.findRequiredViewAsType(source, R.id.cv_bg, "field 'cv_bg'", AutoCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.left_menu_textview = null;
    target.left_menu_item = null;
    target.iv_p = null;
    target.tv_s = null;
    target.tv_m = null;
    target.iv_sx = null;
    target.cv_bg = null;

    this.target = null;
  }
}
