/*
 * Looks up six child views of one row by resource id and stores them in the matching
 * WuLiuListAdapter.ViewHolder fields; unbind later sets the same six fields to null and drops the
 * target, so a binding can be cleared only once.
 */
package com.sytalin.www.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class WuLiuListAdapter$ViewHolder_ViewBinding<T extends WuLiuListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WuLiuListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // the row layout.
    target.vS = Utils.findRequiredView(source, R.id.v_s, "field 'vS'");
    target.vY = Utils.findRequiredView(source, R.id.v_y, "field 'vY'");
    target.vX = Utils.findRequiredViewAsType(source, R.id.v_x, "field 'vX'", TextView.class);
    target.tvStat = Utils.findRequiredViewAsType(source, R.id.tv_stat, "field 'tvStat'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vS = null;
    target.vY = null;
    target.vX = null;
    target.tvStat = null;
    target.tvTime = null;
    target.rl_bg = null;

    this.target = null;
  }
}
