/*
 * Wires the seven view fields of ShopOrderListAdapter.ViewHolder to an order row, including the
 * nested RecyclerView lv_list, and detaches them on unbind. Each field is assigned once in the
 * constructor and cleared together with the target, so a binding can be unbound only once.
 */
package com.sytalin.www.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class ShopOrderListAdapter$ViewHolder_ViewBinding<T extends ShopOrderListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * A missing id, or a view that is not the declared type, makes findRequiredViewAsType throw with
   * the quoted field name in the message.
   */
  @UiThread
  public ShopOrderListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_spname = Utils.findRequiredViewAsType(source, R.id.tv_spname, "field 'tv_spname'", TextView.class);
    target.tv_stat = Utils.findRequiredViewAsType(source, R.id.tv_stat, "field 'tv_stat'", TextView.class);
    target.tv_ze = Utils.findRequiredViewAsType(source, R.id.tv_ze, "field 'tv_ze'", TextView.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", RecyclerView.class);
    target.tv_xq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tv_xq'", TextView.class);
    target.tv_sh = Utils.findRequiredViewAsType(source, R.id.tv_sh, "field 'tv_sh'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_spname = null;
    target.tv_stat = null;
    target.tv_ze = null;
    target.lv_list = null;
    target.tv_xq = null;
    target.tv_sh = null;
    target.tv_time = null;

    this.target = null;
  }
}
