/*
 * Connects an OpenActivity's view fields and click handling to an inflated view tree. The
 * constructor finds each view by id, casts it to the declared type and writes it straight into the
 * activity's fields. Five of these views also get a click listener that forwards to the activity's
 * single onViewClicked method. Those five views are also kept here so that unbind can detach their
 * listeners after it clears the activity's fields, and unbind may run only once per binding.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The class is typed on T so a subclass of the activity can use the same binding. Because the
 * target's fields are written directly, they must stay non-private and be visible from this
 * package, or this class stops compiling.
 */
public class OpenActivity_ViewBinding<T extends OpenActivity> implements Unbinder {
  protected T target;

  /**
   * Each saved View below is one of the clickable views. unbind clears the activity's fields
   * first, so it needs these references to remove the listeners afterwards.
   */
  private View ivBackView;

  private View ivQhView;

  private View ivRightView;

  private View tvRightView;

  private View ivKmView;

  @UiThread
  public OpenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the layout has
    // no view with this id. castView throws the same way if the view has the wrong type. If
    // binding fails part-way, the fields assigned before the failure stay set.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that comes before the main thread has run the
    // re-enable step it posts, even if that click lands on another view. p0 is the tapped view, so
    // the shared handler can tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qh, "field 'ivQh' and method 'onViewClicked'");
    // This view is cast to LinearLayout, so the layout must hold a LinearLayout or a subclass at
    // iv_qh, or binding throws.
    target.ivQh = Utils.castView(view, R.id.iv_qh, "field 'ivQh'", LinearLayout.class);
    ivQhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.tvQh = Utils.findRequiredViewAsType(source, R.id.tv_qh, "field 'tvQh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_km, "field 'ivKm' and method 'onViewClicked'");
    target.ivKm = Utils.castView(view, R.id.iv_km, "field 'ivKm'", ImageView.class);
    ivKmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDName = Utils.findRequiredViewAsType(source, R.id.tv_d_name, "field 'tvDName'", TextView.class);
    target.llEwm = Utils.findRequiredViewAsType(source, R.id.ll_ewm, "field 'llEwm'", AutoLinearLayout.class);
    target.rlSaoma = Utils.findRequiredViewAsType(source, R.id.rl_saoma, "field 'rlSaoma'", RelativeLayout.class);
    target.rlDuma = Utils.findRequiredViewAsType(source, R.id.rl_duma, "field 'rlDuma'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so a second call throws here and never
    // touches the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.llBg = null;
    target.ivQh = null;
    target.ivRight = null;
    target.tvTxt = null;
    target.tvQh = null;
    target.tvRight = null;
    target.ivEwm = null;
    target.ivKm = null;
    target.tvDName = null;
    target.llEwm = null;
    target.rlSaoma = null;
    target.rlDuma = null;

    // Each anonymous listener captures the target, so a listener left attached would keep the
    // activity reachable from its view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivQhView.setOnClickListener(null);
    ivQhView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivKmView.setOnClickListener(null);
    ivKmView = null;

    this.target = null;
  }
}
