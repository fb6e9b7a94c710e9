/*
 * Attaches the twelve view fields of an OrderListAdapter1.ViewHolder to views found by id in an
 * order row, and nulls every one of them in unbind. The requested types must match the layout:
 * rl_xq is fetched as an AutoRelativeLayout, lv_list as a RecyclerView and ll_bg as a
 * LinearLayout. Changing a view's class in the layout without changing the field breaks the
 * lookup.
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

public class OrderListAdapter1$ViewHolder_ViewBinding<T extends OrderListAdapter1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the found view cannot be cast to
    // the requested class; the quoted field name appears in that message.
    target.tv_spname = Utils.findRequiredViewAsType(source, R.id.tv_spname, "field 'tv_spname'", TextView.class);
    target.tv_stat = Utils.findRequiredViewAsType(source, R.id.tv_stat, "field 'tv_stat'", TextView.class);
    target.iv_wc = Utils.findRequiredViewAsType(source, R.id.iv_wc, "field 'iv_wc'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_la = Utils.findRequiredViewAsType(source, R.id.iv_la, "field 'iv_la'", ImageView.class);
    target.rl_xq = Utils.findRequiredViewAsType(source, R.id.rl_xq, "field 'rl_xq'", AutoRelativeLayout.class);
    target.tv_ze = Utils.findRequiredViewAsType(source, R.id.tv_ze, "field 'tv_ze'", TextView.class);
    target.tv_fk = Utils.findRequiredViewAsType(source, R.id.tv_fk, "field 'tv_fk'", TextView.class);
    target.tv_xq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tv_xq'", TextView.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", RecyclerView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target null and throws.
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

    // Clearing target last lets a later unbind detect that the bindings are gone.
    this.target = null;
  }
}
