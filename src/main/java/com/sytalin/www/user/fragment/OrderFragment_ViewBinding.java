/*
 * Binds the views of an OrderFragment layout to the fragment's fields and routes clicks on the
 * three rows ll_all, ll_one and ll_th to its onViewClicked; unbind undoes all of it. Each required
 * lookup throws if the id is missing from the layout or the view has another type. The constructor
 * runs once with the root view, and unbind may run only once, because a second call finds target
 * null and throws IllegalStateException.
 */
package com.sytalin.www.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import cn.droidlover.xdroidmvp.widget.NoScrollViewPager;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still reach the view and detach its listener after the target's llAll
   * field has been set to null.
   */
  private View llAllView;

  private View llOneView;

  private View llThView;

  @UiThread
  public OrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable row, because the plain View is needed both for the cast and for
    // setOnClickListener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mianlayout = Utils.findRequiredViewAsType(source, R.id.mianlayout, "field 'mianlayout'", AutoLinearLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", AutoLinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.vAll = Utils.findRequiredViewAsType(source, R.id.v_all, "field 'vAll'", TextView.class);
    // Looked up as a plain View first so the same object can be cast for the field, stored in
    // llAllView and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", AutoRelativeLayout.class);
    llAllView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows call the same method; only the clicked view p0, with id ll_all, ll_one or
        // ll_th, tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.vOne = Utils.findRequiredViewAsType(source, R.id.v_one, "field 'vOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", AutoRelativeLayout.class);
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTh = Utils.findRequiredViewAsType(source, R.id.tv_th, "field 'tvTh'", TextView.class);
    target.vTh = Utils.findRequiredViewAsType(source, R.id.v_th, "field 'vTh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_th, "field 'llTh' and method 'onViewClicked'");
    target.llTh = Utils.castView(view, R.id.ll_th, "field 'llTh'", AutoRelativeLayout.class);
    llThView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAll1 = Utils.findRequiredViewAsType(source, R.id.tv_all1, "field 'tvAll1'", TextView.class);
    target.tvOne1 = Utils.findRequiredViewAsType(source, R.id.tv_one1, "field 'tvOne1'", TextView.class);
    target.myfocusViewpager = Utils.findRequiredViewAsType(source, R.id.myfocus_viewpager, "field 'myfocusViewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and every field clear use the same reference.
    T target = this.target;
    // Reached on a second unbind, since the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivRight = null;
    target.tvTxt = null;
    target.tvRight = null;
    target.mianlayout = null;
    target.layout1 = null;
    target.tvAll = null;
    target.vAll = null;
    target.llAll = null;
    target.tvOne = null;
    target.vOne = null;
    target.llOne = null;
    target.tvTh = null;
    target.vTh = null;
    target.llTh = null;
    target.tvAll1 = null;
    target.tvOne1 = null;
    target.myfocusViewpager = null;

    // Removing the listeners releases the anonymous classes, which hold the target fragment, from
    // the views.
    llAllView.setOnClickListener(null);
    llAllView = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    llThView.setOnClickListener(null);
    llThView = null;

    // Setting target to null is what marks the binding as cleared for the check at the top of
    // unbind.
    this.target = null;
  }
}
