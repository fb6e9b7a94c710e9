/*
 * Connects a ShopOrderFragment to its inflated layout. The constructor looks up each view by id
 * and stores it in the fragment's field. It also gives the five tab containers click listeners
 * that forward to onViewClicked. unbind later clears those same fields and listeners, so the
 * fragment must not touch its bound views after unbind. unbind may run only once per instance,
 * because a second call finds target null and throws.
 */
package com.sytalin.www.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.widget.NoScrollViewPager;

import com.sytalin.www.R;

public class ShopOrderFragment_ViewBinding<T extends ShopOrderFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each tab container is also kept here so that unbind can remove its listener after the
   * fragment's own field has been nulled.
   */
  private View llAllView;

  private View llOneView;

  private View llThView;

  private View llWcView;

  private View llTkView;

  @UiThread
  public ShopOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If a view is missing from the layout or has another type, the lookup throws with the quoted
    // description, so the layout must contain every id bound here.
    target.myfocusViewpager = Utils.findRequiredViewAsType(source, R.id.myfocus_viewpager, "field 'myfocusViewpager'", NoScrollViewPager.class);
    target.mianlayout = Utils.findRequiredViewAsType(source, R.id.mianlayout, "field 'mianlayout'", LinearLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.vOne = Utils.findRequiredViewAsType(source, R.id.v_one, "field 'vOne'", TextView.class);
    // The plain lookup is used here because the same view is both stored and given a listener; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", RelativeLayout.class);
    llOneView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap on a header reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTh = Utils.findRequiredViewAsType(source, R.id.tv_th, "field 'tvTh'", TextView.class);
    target.vTh = Utils.findRequiredViewAsType(source, R.id.v_th, "field 'vTh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_th, "field 'llTh' and method 'onViewClicked'");
    target.llTh = Utils.castView(view, R.id.ll_th, "field 'llTh'", RelativeLayout.class);
    llThView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOne1 = Utils.findRequiredViewAsType(source, R.id.tv_one1, "field 'tvOne1'", TextView.class);
    target.tvTh1 = Utils.findRequiredViewAsType(source, R.id.tv_th1, "field 'tvTh1'", TextView.class);
    target.tvWc = Utils.findRequiredViewAsType(source, R.id.tv_wc, "field 'tvWc'", TextView.class);
    target.tvWc1 = Utils.findRequiredViewAsType(source, R.id.tv_wc1, "field 'tvWc1'", TextView.class);
    target.vWc = Utils.findRequiredViewAsType(source, R.id.v_wc, "field 'vWc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wc, "field 'llWc' and method 'onViewClicked'");
    target.llWc = Utils.castView(view, R.id.ll_wc, "field 'llWc'", RelativeLayout.class);
    llWcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTk = Utils.findRequiredViewAsType(source, R.id.tv_tk, "field 'tvTk'", TextView.class);
    target.tvTk1 = Utils.findRequiredViewAsType(source, R.id.tv_tk1, "field 'tvTk1'", TextView.class);
    target.vTk = Utils.findRequiredViewAsType(source, R.id.v_tk, "field 'vTk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tk, "field 'llTk' and method 'onViewClicked'");
    target.llTk = Utils.castView(view, R.id.ll_tk, "field 'llTk'", RelativeLayout.class);
    llTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvAll1 = Utils.findRequiredViewAsType(source, R.id.tv_all1, "field 'tvAll1'", TextView.class);
    target.vAll = Utils.findRequiredViewAsType(source, R.id.v_all, "field 'vAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", RelativeLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the view tree once its view is
    // destroyed.
    target.myfocusViewpager = null;
    target.mianlayout = null;
    target.layout1 = null;
    target.tvOne = null;
    target.vOne = null;
    target.llOne = null;
    target.tvTh = null;
    target.vTh = null;
    target.llTh = null;
    target.tvOne1 = null;
    target.tvTh1 = null;
    target.tvWc = null;
    target.tvWc1 = null;
    target.vWc = null;
    target.llWc = null;
    target.tvTk = null;
    target.tvTk1 = null;
    target.vTk = null;
    target.llTk = null;
    target.tvAll = null;
    target.tvAll1 = null;
    target.vAll = null;
    target.llAll = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which hold
    // the target.
    llOneView.setOnClickListener(null);
    llOneView = null;
    llThView.setOnClickListener(null);
    llThView = null;
    llWcView.setOnClickListener(null);
    llWcView = null;
    llTkView.setOnClickListener(null);
    llTkView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    // Marks this binding as used up for the check at the start of unbind.
    this.target = null;
  }
}
