/*
 * Binds DianActivity's XRecyclerView (contentLayout) and LinearLayout (llEm) from the source view;
 * unbind nulls both and clears target, throwing if it was already cleared.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import cn.droidlover.xrecyclerview.XRecyclerView;

public class DianActivity_ViewBinding<T extends DianActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The view with id contentLayout is cast to XRecyclerView, so changing that view's type in the
    // layout makes this lookup throw.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerView.class);
    target.llEm = Utils.findRequiredViewAsType(source, R.id.ll_em, "field 'llEm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;
    target.llEm = null;

    this.target = null;
  }
}
