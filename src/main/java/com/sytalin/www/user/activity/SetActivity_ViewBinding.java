/*
 * Binds a SetActivity to six views and attaches debounced click listeners to six ids, each
 * forwarding the clicked view to onViewClicked(View). Four of the clickable ids also fill activity
 * fields, while bt_hc and bt_zf are click-only and reachable afterward only through this binder's
 * fields. unbind nulls the fields, detaches all six listeners and clears target, after which
 * another call throws.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; the guard in unbind reads it.
   */
  protected T target;

  private View btPfView;

  private View btTyView;

  private View btTxView;

  private View btGyView;

  /**
   * This and btZfView are the only references to their views, as the activity gets no fields for
   * bt_hc or bt_zf.
   */
  private View btHcView;

  private View btZfView;

  @UiThread
  public SetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_pf, "field 'btPf' and method 'onViewClicked'");
    target.btPf = Utils.castView(view, R.id.bt_pf, "field 'btPf'", TextView.class);
    btPfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ty, "field 'btTy' and method 'onViewClicked'");
    // bt_ty must be a RelativeLayout in the layout, or castView throws.
    target.btTy = Utils.castView(view, R.id.bt_ty, "field 'btTy'", RelativeLayout.class);
    btTyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_yj is bound without a listener, so taps on it do not reach onViewClicked through this
    // binder.
    target.btYj = Utils.findRequiredViewAsType(source, R.id.bt_yj, "field 'btYj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_tx, "field 'btTx' and method 'onViewClicked'");
    target.btTx = Utils.castView(view, R.id.bt_tx, "field 'btTx'", TextView.class);
    btTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gy, "field 'btGy' and method 'onViewClicked'");
    target.btGy = Utils.castView(view, R.id.bt_gy, "field 'btGy'", TextView.class);
    btGyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_pho is display-only here and must be an ImageView.
    target.ivPho = Utils.findRequiredViewAsType(source, R.id.iv_pho, "field 'ivPho'", ImageView.class);
    // Click-only lookup: the view is not cast, so any View type is accepted here.
    view = Utils.findRequiredView(source, R.id.bt_hc, "method 'onViewClicked'");
    btHcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zf, "method 'onViewClicked'");
    btZfView = view;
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
    // Throws if unbind already ran, since that call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btPf = null;
    target.btTy = null;
    target.btYj = null;
    target.btTx = null;
    target.btGy = null;
    target.ivPho = null;

    btPfView.setOnClickListener(null);
    btPfView = null;
    btTyView.setOnClickListener(null);
    btTyView = null;
    btTxView.setOnClickListener(null);
    btTxView = null;
    btGyView.setOnClickListener(null);
    btGyView = null;
    // bt_hc and bt_zf are detached here even though no activity field was nulled for them above.
    btHcView.setOnClickListener(null);
    btHcView = null;
    btZfView.setOnClickListener(null);
    btZfView = null;

    this.target = null;
  }
}
