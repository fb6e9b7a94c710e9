/*
 * Connects RegFragment's annotated fields and its onViewClicked method to the views of an inflated
 * layout, and undoes that link on unbind. The constructor looks up each id in source, checks its
 * type and stores it in the target. The five clickable views also get a listener that forwards to
 * target.onViewClicked. An instance serves as the Unbinder that RegFragment stores from
 * ButterKnife.bind and calls in onDestroyView, and unbind may run only once.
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

public class RegFragment_ViewBinding<T extends RegFragment> implements Unbinder {
  /**
   * unbind clears this to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the target
   * fields are cleared.
   */
  private View btYzmView;

  private View btDlView;

  private View btZcView;

  private View ivConeView;

  private View tvXyView;

  @UiThread
  public RegFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.etZh = Utils.findRequiredViewAsType(source, R.id.et_zh, "field 'etZh'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    // One lookup serves both the field and the click listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.bt_yzm, "field 'btYzm' and method 'onViewClicked'");
    target.btYzm = Utils.castView(view, R.id.bt_yzm, "field 'btYzm'", TextView.class);
    btYzmView = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled. It then passes the view to onViewClicked, which switches on its id.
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
    view = Utils.findRequiredView(source, R.id.bt_zc, "field 'btZc' and method 'onViewClicked'");
    target.btZc = Utils.castView(view, R.id.bt_zc, "field 'btZc'", TextView.class);
    btZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cone, "field 'ivCone' and method 'onViewClicked'");
    target.ivCone = Utils.castView(view, R.id.iv_cone, "field 'ivCone'", ImageView.class);
    ivConeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDl = Utils.findRequiredViewAsType(source, R.id.rl_dl, "field 'rlDl'", AutoRelativeLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etZh = null;
    target.etYzm = null;
    target.btYzm = null;
    target.etMm = null;
    target.btDl = null;
    target.btZc = null;
    target.ivCone = null;
    target.tvXy = null;
    target.rlDl = null;
    target.bg = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener.
    btYzmView.setOnClickListener(null);
    btYzmView = null;
    btDlView.setOnClickListener(null);
    btDlView = null;
    btZcView.setOnClickListener(null);
    btZcView = null;
    ivConeView.setOnClickListener(null);
    ivConeView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;

    this.target = null;
  }
}
