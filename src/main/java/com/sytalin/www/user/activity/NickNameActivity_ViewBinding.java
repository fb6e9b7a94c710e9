package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;

/**
 * Wires the views and the click handler of NickNameActivity. unbind clears them.
 */
public class NickNameActivity_ViewBinding<T extends NickNameActivity> implements Unbinder {
  protected T target;

  private View ivUserView;

  @UiThread
  public NickNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if iv_user is missing. The message names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    ivUserView = view;
    // Repeated quick taps lead to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.etZh = Utils.findRequiredViewAsType(source, R.id.et_zh, "field 'etZh'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.etMm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'etMm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Can only run once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUser = null;
    target.etZh = null;
    target.etYzm = null;
    target.etMm = null;

    // Drops the listener so the view no longer holds the target.
    ivUserView.setOnClickListener(null);
    ivUserView = null;

    this.target = null;
  }
}
