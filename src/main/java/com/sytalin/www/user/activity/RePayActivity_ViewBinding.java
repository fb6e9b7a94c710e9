/*
 * Binds a RePayActivity to four text views, two of which (tv_lx and tv_pay) forward debounced
 * clicks to onViewClicked along with the clicked view. The binder keeps its own references to
 * those two so that unbind can remove their listeners after clearing the activity's fields, and a
 * second unbind throws.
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

public class RePayActivity_ViewBinding<T extends RePayActivity> implements Unbinder {
  protected T target;

  private View tvLxView;

  private View tvPayView;

  @UiThread
  public RePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
    target.tvY = Utils.findRequiredViewAsType(source, R.id.tv_y, "field 'tvY'", TextView.class);
    // A single lookup feeds both the typed field and the listener, so the field and the clickable
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_lx, "field 'tvLx' and method 'onViewClicked'");
    target.tvLx = Utils.castView(view, R.id.tv_lx, "field 'tvLx'", TextView.class);
    tvLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets one handler distinguish tv_lx from tv_pay.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJe = null;
    target.tvY = null;
    target.tvLx = null;
    target.tvPay = null;

    // The listeners are detached through the retained views, since target.tvLx and target.tvPay
    // were nulled just above.
    tvLxView.setOnClickListener(null);
    tvLxView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;

    this.target = null;
  }
}
