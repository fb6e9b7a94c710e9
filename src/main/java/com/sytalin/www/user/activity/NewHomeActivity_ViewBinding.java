/*
 * Binds NewHomeActivity's home screen: fifteen fields are filled by id, and eight views get
 * listeners that all forward to onViewClicked. Six click targets (iv_open, ll_saoyisao,
 * ll_shopping, ll_wode, ll_xiaoxi, ll_chong) are also fields, found once and cast, while iv_right
 * and ll_te exist here only as listeners. unbind nulls the fields, removes the eight listeners
 * through the kept views and clears target.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import cn.droidlover.xrecyclerview.XRecyclerView;

public class NewHomeActivity_ViewBinding<T extends NewHomeActivity> implements Unbinder {
  protected T target;

  /**
   * One kept reference per clickable view; these are what unbind uses, since iv_right and ll_te
   * have no activity field at all.
   */
  private View ivOpenView;

  private View llSaoyisaoView;

  private View llShoppingView;

  private View llWodeView;

  private View llXiaoxiView;

  private View llChongView;

  private View ivRightView;

  private View llTeView;

  @UiThread
  public NewHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // castView checks the found view against the field's type, so the layout's iv_open must be an
    // ImageView for both the field and the listener to be set.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llll = Utils.findRequiredViewAsType(source, R.id.llll, "field 'llll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_saoyisao, "field 'llSaoyisao' and method 'onViewClicked'");
    target.llSaoyisao = Utils.castView(view, R.id.ll_saoyisao, "field 'llSaoyisao'", LinearLayout.class);
    llSaoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopping, "field 'llShopping' and method 'onViewClicked'");
    target.llShopping = Utils.castView(view, R.id.ll_shopping, "field 'llShopping'", LinearLayout.class);
    llShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wode, "field 'llWode' and method 'onViewClicked'");
    // The ll_wode view is cast to ImageView, unlike the LinearLayouts bound beside it.
    target.llWode = Utils.castView(view, R.id.ll_wode, "field 'llWode'", ImageView.class);
    llWodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.llBb = Utils.findRequiredViewAsType(source, R.id.ll_bb, "field 'llBb'", RelativeLayout.class);
    // mViewPager is bound from id id_viewpager, not from an id matching the field name.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mViewPager'", ViewPager.class);
    target.nscLl = Utils.findRequiredViewAsType(source, R.id.nsc_ll, "field 'nscLl'", NestedScrollView.class);
    target.rvCc = Utils.findRequiredViewAsType(source, R.id.rv_cc, "field 'rvCc'", XRecyclerView.class);
    // vId uses findRequiredView without a type, so any View at v_id is accepted.
    target.vId = Utils.findRequiredView(source, R.id.v_id, "field 'vId'");
    // ablBar, nscLl and rvCc need an AppBarLayout, NestedScrollView and XRecyclerView at their
    // ids; another view type there makes the lookup throw.
    target.ablBar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'ablBar'", AppBarLayout.class);
    target.ivVv = Utils.findRequiredViewAsType(source, R.id.iv_vv, "field 'ivVv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoxi, "field 'llXiaoxi' and method 'onViewClicked'");
    target.llXiaoxi = Utils.castView(view, R.id.ll_xiaoxi, "field 'llXiaoxi'", LinearLayout.class);
    llXiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chong, "field 'llChong' and method 'onViewClicked'");
    target.llChong = Utils.castView(view, R.id.ll_chong, "field 'llChong'", LinearLayout.class);
    llChongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_right is a click target only; its listener is kept in ivRightView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_te is likewise a click target only, held in llTeView.
    view = Utils.findRequiredView(source, R.id.ll_te, "method 'onViewClicked'");
    llTeView = view;
    // As with the other targets, the DebouncingOnClickListener ignores a click that arrives before
    // the previous click's re-enable has run on the main thread.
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
    // A repeated unbind throws here, so nothing below runs twice on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOpen = null;
    target.llll = null;
    target.llSaoyisao = null;
    target.llShopping = null;
    target.llWode = null;
    target.llTt = null;
    target.llBb = null;
    target.mViewPager = null;
    target.nscLl = null;
    target.rvCc = null;
    target.vId = null;
    target.ablBar = null;
    target.ivVv = null;
    target.llXiaoxi = null;
    target.llChong = null;

    // Listeners are removed through the kept views because the fields above are already null;
    // after this the views no longer reference the activity through their listeners.
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    llSaoyisaoView.setOnClickListener(null);
    llSaoyisaoView = null;
    llShoppingView.setOnClickListener(null);
    llShoppingView = null;
    llWodeView.setOnClickListener(null);
    llWodeView = null;
    llXiaoxiView.setOnClickListener(null);
    llXiaoxiView = null;
    llChongView.setOnClickListener(null);
    llChongView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llTeView.setOnClickListener(null);
    llTeView = null;

    this.target = null;
  }
}
