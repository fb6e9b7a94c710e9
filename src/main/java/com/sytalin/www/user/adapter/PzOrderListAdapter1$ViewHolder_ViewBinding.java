/*
 * Binds the twelve view fields of a PzOrderListAdapter1.ViewHolder to one order row and releases
 * them again. The constructor looks up each id in source and checks it against the field's class,
 * including an AutoRelativeLayout and a nested RecyclerView. unbind nulls every field, then
 * target. target is the only state and null marks a released binding, so each instance is bound
 * once and unbound once.
 */
package com.sytalin.www.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PzOrderListAdapter1$ViewHolder_ViewBinding<T extends PzOrderListAdapter1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PzOrderListAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_spname = Utils.findRequiredViewAsType(source, R.id.tv_spname, "field 'tv_spname'", TextView.class);
    target.tv_stat = Utils.findRequiredViewAsType(source, R.id.tv_stat, "field 'tv_stat'", TextView.class);
    target.iv_wc = Utils.findRequiredViewAsType(source, R.id.iv_wc, "field 'iv_wc'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_la = Utils.findRequiredViewAsType(source, R.id.iv_la, "field 'iv_la'", ImageView.class);
    // The layout must inflate rl_xq as an AutoRelativeLayout, or the typed lookup fails naming the
    // field.
    target.rl_xq = Utils.findRequiredViewAsType(source, R.id.rl_xq, "field 'rl_xq'", AutoRelativeLayout.class);
    target.tv_ze = Utils.findRequiredViewAsType(source, R.id.tv_ze, "field 'tv_ze'", TextView.class);
    target.tv_fk = Utils.findRequiredViewAsType(source, R.id.tv_fk, "field 'tv_fk'", TextView.class);
    target.tv_xq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tv_xq'", TextView.class);
    // lv_list holds the nested product list that the adapter fills on each bind.
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", RecyclerView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of writing to the fields of a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_spname = null;
    target.tv_stat = null;
    target.iv_wc = null;
    target.tv_num = null;
    target.tv_time = null;
    target.iv_la = null;
    target.rl_xq = null;
    target.tv_ze = null;
    target.tv_fk = null;
    target.tv_xq = null;
    target.lv_list = null;
    target.ll_bg = null;

    this.target = null;
  }
}
