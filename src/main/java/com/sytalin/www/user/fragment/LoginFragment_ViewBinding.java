/*
 * Connects LoginFragment's annotated fields to the views in an inflated layout. ButterKnife.bind
 * locates this class by name and calls its constructor with the fragment and the root view. The
 * constructor looks up each required ID and stores the views on the fragment. The five clickable
 * views get debounced listeners that forward to onViewClicked. unbind later reverses all of this
 * in one pass.
 */
package com.sytalin.www.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import com.xw.repo.XEditText;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Set to the fragment by the constructor and to null by unbind; unbind uses that null to detect
   * a second call.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after it has cleared
   * the fragment's fields.
   */
  private View btDlView;

  private View btZcView;

  private View btWjView;

  private View btWxView;

  private View ivConeView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because those need both a field assignment and a listener.
    View view;
    // findRequiredViewAsType throws if the layout lacks the ID; the message string names the field
    // that was missing.
    target.etZh = Utils.findRequiredViewAsType(source, R.id.et_zh, "field 'etZh'", EditText.class);
    target.etMm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'etMm'", XEditText.class);
    // For clickable views, the lookup message names both the field and onViewClicked, and castView
    // then checks the view's type separately.
    view = Utils.findRequiredView(source, R.id.bt_dl, "field 'btDl' and method 'onViewClicked'");
    target.btDl = Utils.castView(view, R.id.bt_dl, "field 'btDl'", TextView.class);
    btDlView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an earlier debounced click,
    // so a double tap does not fire the login or open an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zc, "field 'btZc' and method 'onViewClicked'");
    target.btZc = Utils.castView(view, R.id.bt_zc, "field 'btZc'", TextView.class);
    btZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wj, "field 'btWj' and method 'onViewClicked'");
    target.btWj = Utils.castView(view, R.id.bt_wj, "field 'btWj'", TextView.class);
    btWjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The iv_wx ID fills the field named btWx, as declared on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'btWx' and method 'onViewClicked'");
    target.btWx = Utils.castView(view, R.id.iv_wx, "field 'btWx'", ImageView.class);
    btWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlDl and bg are only looked up; they get no listener.
    target.rlDl = Utils.findRequiredViewAsType(source, R.id.rl_dl, "field 'rlDl'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cone, "field 'ivCone' and method 'onViewClicked'");
    target.ivCone = Utils.castView(view, R.id.iv_cone, "field 'ivCone'", ImageView.class);
    ivConeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Sets the fragment's fields to null so the fragment no longer holds views from a destroyed
    // layout.
    target.etZh = null;
    target.etMm = null;
    target.btDl = null;
    target.btZc = null;
    target.btWj = null;
    target.btWx = null;
    target.rlDl = null;
    target.ivCone = null;
    target.bg = null;

    // Each listener captures target, so it is removed from its view to stop that view from keeping
    // the fragment reachable.
    btDlView.setOnClickListener(null);
    btDlView = null;
    btZcView.setOnClickListener(null);
    btZcView = null;
    btWjView.setOnClickListener(null);
    btWjView = null;
    btWxView.setOnClickListener(null);
    btWxView = null;
    ivConeView.setOnClickListener(null);
    ivConeView = null;

    this.target = null;
  }
}
