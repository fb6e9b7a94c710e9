/*
 * Binds an OrderCompletionActivity to its layout: five text fields are looked up by id and cast to
 * TextView. Two of them also forward debounced clicks to the activity's one onViewClicked method.
 * unbind clears those fields, detaches both listeners through the saved views, and throws if it is
 * called again.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class OrderCompletionActivity_ViewBinding<T extends OrderCompletionActivity> implements Unbinder {
  protected T target;

  private View tvChaView;

  private View tvHomeView;

  @UiThread
  public OrderCompletionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    // This view is looked up once and used twice: it fills the field tvCha and receives the click
    // listener. Keeping it in tvChaView lets unbind reach it after the field has been cleared.
    view = Utils.findRequiredView(source, R.id.tv_cha, "field 'tvCha' and method 'onViewClicked'");
    target.tvCha = Utils.castView(view, R.id.tv_cha, "field 'tvCha'", TextView.class);
    tvChaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBh = null;
    target.tvM = null;
    target.tvCha = null;
    target.tvHome = null;
    target.tvTs = null;

    tvChaView.setOnClickListener(null);
    tvChaView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;

    this.target = null;
  }
}
