/*
 * Butter Knife binding for PayPasswordActivity. The constructor looks up seven views in source,
 * assigns them to the target's fields, and installs debounced click listeners on the two buttons,
 * both routed to onViewClicked. unbind clears the fields and those listeners and may run only
 * once.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import com.xw.repo.XEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class PayPasswordActivity_ViewBinding<T extends PayPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View btYzmView;

  private View btDlView;

  @UiThread
  public PayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etZh = Utils.findRequiredViewAsType(source, R.id.et_zh, "field 'etZh'", EditText.class);
    target.etYzm =
        Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field in that error.
    view = Utils.findRequiredView(source, R.id.bt_yzm, "field 'btYzm' and method 'onViewClicked'");
    target.btYzm = Utils.castView(view, R.id.bt_yzm, "field 'btYzm'", TextView.class);
    btYzmView = view;
    // The debouncing listener drops extra clicks that arrive before its pending reset runs, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMm =
        Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'etMm'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_dl, "field 'btDl' and method 'onViewClicked'");
    target.btDl = Utils.castView(view, R.id.bt_dl, "field 'btDl'", TextView.class);
    btDlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmm =
        Utils.findRequiredViewAsType(source, R.id.et_emm, "field 'etEmm'", XEditText.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etZh = null;
    target.etYzm = null;
    target.btYzm = null;
    target.etMm = null;
    target.btDl = null;
    target.etEmm = null;
    target.bg = null;

    btYzmView.setOnClickListener(null);
    btYzmView = null;
    btDlView.setOnClickListener(null);
    btDlView = null;

    this.target = null;
  }
}
