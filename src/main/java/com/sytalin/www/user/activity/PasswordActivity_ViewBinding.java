/*
 * Binds the password screen's views into the activity's fields by id and fails on any view that is
 * missing or has the wrong type. Clicks on the code and submit buttons go to the activity's
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and a second call throws.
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

public class PasswordActivity_ViewBinding<T extends PasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view that was bound.
   */
  private View btYzmView;

  private View btDlView;

  @UiThread
  public PasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etZh = Utils.findRequiredViewAsType(source, R.id.et_zh, "field 'etZh'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    // Found as a plain View first because it serves both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.bt_yzm, "field 'btYzm' and method 'onViewClicked'");
    target.btYzm = Utils.castView(view, R.id.bt_yzm, "field 'btYzm'", TextView.class);
    btYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'etMm'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_dl, "field 'btDl' and method 'onViewClicked'");
    target.btDl = Utils.castView(view, R.id.bt_dl, "field 'btDl'", TextView.class);
    btDlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmm = Utils.findRequiredViewAsType(source, R.id.et_emm, "field 'etEmm'", XEditText.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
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
