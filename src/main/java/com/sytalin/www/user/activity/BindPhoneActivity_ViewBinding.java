/*
 * Wires BindPhoneActivity's views for ButterKnife. The constructor looks up each required view in
 * source, stores it in the target's fields and routes clicks on the four clickable views to
 * onViewClicked. It keeps its own reference to each clickable view so unbind can remove those
 * listeners, and unbind then clears the target fields and these references.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; bt_zc and iv_cone have no field on the
   * target, so viewBtZc and viewIvCone are the only handles to those views.
   */
  private View viewBtYzm;

  private View viewBtDl;

  private View viewBtZc;

  private View viewIvCone;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etZh = Utils.findRequiredViewAsType(source, R.id.et_zh, "field 'etZh'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    // findRequiredView fails with an exception when the id is missing from the layout; the
    // description string names the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.bt_yzm, "field 'btYzm' and method 'onViewClicked'");
    target.btYzm = Utils.castView(view, R.id.bt_yzm, "field 'btYzm'", TextView.class);
    viewBtYzm = view;
    // DebouncingOnClickListener collapses rapid repeated clicks and forwards p0 to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDl = Utils.findRequiredViewAsType(source, R.id.rl_dl, "field 'rlDl'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_dl, "field 'btDl' and method 'onViewClicked'");
    target.btDl = Utils.castView(view, R.id.bt_dl, "field 'btDl'", TextView.class);
    viewBtDl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_zc, "method 'onViewClicked'");
    viewBtZc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cone, "method 'onViewClicked'");
    viewIvCone = view;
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
    // A null target marks a binder that was already unbound, so a second unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etZh = null;
    target.etYzm = null;
    target.btYzm = null;
    target.rlDl = null;
    target.btDl = null;
    target.bg = null;

    viewBtYzm.setOnClickListener(null);
    viewBtYzm = null;
    viewBtDl.setOnClickListener(null);
    viewBtDl = null;
    viewBtZc.setOnClickListener(null);
    viewBtZc = null;
    viewIvCone.setOnClickListener(null);
    viewIvCone = null;

    this.target = null;
  }
}
