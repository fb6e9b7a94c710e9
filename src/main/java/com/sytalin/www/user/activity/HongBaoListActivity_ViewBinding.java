/*
 * Binds HongBaoListActivity's five view fields and routes clicks on tv_zf and rl_hb to the
 * target's single onViewClicked. The clicked view is passed along so the handler can branch on its
 * id. Both clickable views are kept here so unbind can remove their listeners. unbind also nulls
 * the target's fields and then the target itself, so calling it twice throws.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class HongBaoListActivity_ViewBinding<T extends HongBaoListActivity> implements Unbinder {
  protected T target;

  private View viewTvZf;

  private View viewRlHb;

  @UiThread
  public HongBaoListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_zf, "field 'tvZf' and method 'onViewClicked'");
    target.tvZf = Utils.castView(view, R.id.tv_zf, "field 'tvZf'", TextView.class);
    viewTvZf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which onViewClicked switches on by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hb, "field 'rlHb' and method 'onViewClicked'");
    target.rlHb = Utils.castView(view, R.id.rl_hb, "field 'rlHb'", RelativeLayout.class);
    viewRlHb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llD = Utils.findRequiredViewAsType(source, R.id.ll_d, "field 'llD'", LinearLayout.class);
    target.rlEm = Utils.findRequiredViewAsType(source, R.id.rl_em, "field 'rlEm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.tvZf = null;
    target.rlHb = null;
    target.llD = null;
    target.rlEm = null;

    // Detaching the listeners drops the anonymous classes that hold the target.
    viewTvZf.setOnClickListener(null);
    viewTvZf = null;
    viewRlHb.setOnClickListener(null);
    viewRlHb = null;

    this.target = null;
  }
}
