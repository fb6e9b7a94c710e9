/*
 * Binds XiaoXiActivity's kefuLayout and tvHd from the source view and routes a tap on kefu_layout
 * to the activity's no-argument onViewClicked. kefuLayoutView is held so unbind can detach that
 * listener. unbind nulls both fields and throws if called a second time.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class XiaoXiActivity_ViewBinding<T extends XiaoXiActivity> implements Unbinder {
  protected T target;

  private View kefuLayoutView;

  @UiThread
  public XiaoXiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.kefu_layout, "field 'kefuLayout' and method 'onViewClicked'");
    target.kefuLayout = Utils.castView(view, R.id.kefu_layout, "field 'kefuLayout'", LinearLayout.class);
    kefuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, since the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvHd = Utils.findRequiredViewAsType(source, R.id.tv_hd, "field 'tvHd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.kefuLayout = null;
    target.tvHd = null;

    kefuLayoutView.setOnClickListener(null);
    kefuLayoutView = null;

    this.target = null;
  }
}
