/*
 * Binds a PayPopsActivity to its password entry, a container and a close icon. It wires a
 * debounced click on the close icon to the activity's no-argument onViewClicked; unbind reverses
 * this once and throws on a repeat call.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class PayPopsActivity_ViewBinding<T extends PayPopsActivity> implements Unbinder {
  protected T target;

  private View ivCloseView;

  @UiThread
  public PayPopsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edTt = Utils.findRequiredViewAsType(source, R.id.ed_tt, "field 'edTt'", MNPasswordEditText.class);
    target.rlMima = Utils.findRequiredViewAsType(source, R.id.rl_mima, "field 'rlMima'", RelativeLayout.class);
    // One lookup serves both uses: castView checks that the view is an ImageView for the field,
    // while the raw view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since only one view triggers this handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edTt = null;
    target.rlMima = null;
    target.ivClose = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
