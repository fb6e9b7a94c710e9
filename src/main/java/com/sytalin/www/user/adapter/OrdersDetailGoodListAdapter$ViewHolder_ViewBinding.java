/*
 * Binds an OrdersDetailGoodListAdapter.ViewHolder's six view fields to the matching views of a row
 * and clears them again. The constructor writes the holder's package-access fields directly, which
 * ties this class to the same package. unbind nulls each field and then target, and a second
 * unbind throws because target is already null.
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

public class OrdersDetailGoodListAdapter$ViewHolder_ViewBinding<T extends OrdersDetailGoodListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrdersDetailGoodListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each field's id must exist in source with the given class, or the lookup fails naming the
    // field.
    target.ivP = Utils.findRequiredViewAsType(source, R.id.iv_p, "field 'ivP'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", TextView.class);
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
    target.leftMenuItem = Utils.findRequiredViewAsType(source, R.id.left_menu_item, "field 'leftMenuItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivP = null;
    target.tvName = null;
    target.tvS = null;
    target.tvSl = null;
    target.tvJg = null;
    target.leftMenuItem = null;

    this.target = null;
  }
}
