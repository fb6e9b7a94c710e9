/*
 * Binds DituPopActivity: four ImageViews (iv_clone, iv_baidu, iv_gaode, iv_tx) are both fields and
 * click targets, and two TextViews are plain fields. All four clicks go to the same onViewClicked,
 * which receives the clicked view and so can branch on its id. unbind clears the six fields,
 * removes the four listeners and then drops target.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class DituPopActivity_ViewBinding<T extends DituPopActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in its own field so unbind can detach its listener after the
   * activity fields are nulled.
   */
  private View ivCloneView;

  private View ivBaiduView;

  private View ivGaodeView;

  private View ivTxView;

  @UiThread
  public DituPopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One findRequiredView per clickable image serves both uses: castView checks it is an
    // ImageView for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_clone, "field 'ivClone' and method 'onViewClicked'");
    target.ivClone = Utils.castView(view, R.id.iv_clone, "field 'ivClone'", ImageView.class);
    ivCloneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baidu, "field 'ivBaidu' and method 'onViewClicked'");
    target.ivBaidu = Utils.castView(view, R.id.iv_baidu, "field 'ivBaidu'", ImageView.class);
    ivBaiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gaode, "field 'ivGaode' and method 'onViewClicked'");
    target.ivGaode = Utils.castView(view, R.id.iv_gaode, "field 'ivGaode'", ImageView.class);
    ivGaodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tx, "field 'ivTx' and method 'onViewClicked'");
    target.ivTx = Utils.castView(view, R.id.iv_tx, "field 'ivTx'", ImageView.class);
    ivTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_name and tv_de are bound after the click targets and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDe = Utils.findRequiredViewAsType(source, R.id.tv_de, "field 'tvDe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClone = null;
    target.ivBaidu = null;
    target.ivGaode = null;
    target.ivTx = null;
    target.tvName = null;
    target.tvDe = null;

    // Listeners are removed through the kept views, not through target's fields, since those were
    // set to null just above.
    ivCloneView.setOnClickListener(null);
    ivCloneView = null;
    ivBaiduView.setOnClickListener(null);
    ivBaiduView = null;
    ivGaodeView.setOnClickListener(null);
    ivGaodeView = null;
    ivTxView.setOnClickListener(null);
    ivTxView = null;

    this.target = null;
  }
}
