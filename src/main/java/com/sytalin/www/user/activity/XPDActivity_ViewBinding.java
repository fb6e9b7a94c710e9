/*
 * Binds XPDActivity's product detail views, including the banner, title bar, scroll container,
 * description WebView, quantity popup and bottom bar, to its layout. It also sends taps on the
 * clickable ones to the activity's single onViewClicked. The constructor looks up each view in
 * order and throws on the first id that is missing or has the wrong class. For each clickable view
 * it keeps a private reference and attaches a debouncing listener. unbind undoes this in three
 * stages: it nulls the activity fields, detaches and drops the listener views, then clears target.
 * It runs once; a second call throws.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import com.sytalin.www.user.widght.LastInputEditText;

/**
 * Writes directly to the activity's package-visible fields and holds the activity until unbind.
 */
public class XPDActivity_ViewBinding<T extends XPDActivity> implements Unbinder {
  protected T target;

  /**
   * The private view fields are used only by unbind, which needs each clickable view to remove its
   * listener; non-clickable views get none.
   */
  private View ivBackView;

  private View ivBackYView;

  private View tvAddGView;

  private View tvMaiView;

  private View tvQrView;

  private View ivRemoveView;

  private View ivAddView;

  private View ivFinishView;

  private View llKefuView;

  private View llCartView;

  @UiThread
  public XPDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // banner is bound as an ImageView, so this id must be an ImageView in the layout for the cast
    // to pass.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    // The description string names both the field and onViewClicked, so a missing iv_back is
    // reported against both when the exception is thrown.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures the final target; the debouncing base class ignores a tap
    // that arrives while an earlier tap is still being handled, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.txTitle, "field 'txTitle'", TextView.class);
    // ivBackY is a second back icon with its own listener, and it reaches the same handler as
    // ivBack; the handler receives the tapped view and tells the two apart by that argument.
    view = Utils.findRequiredView(source, R.id.iv_back_y, "field 'ivBackY' and method 'onViewClicked'");
    target.ivBackY = Utils.castView(view, R.id.iv_back_y, "field 'ivBackY'", ImageView.class);
    ivBackYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.tvGgg = Utils.findRequiredViewAsType(source, R.id.tv_ggg, "field 'tvGgg'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_g, "field 'tvAddG' and method 'onViewClicked'");
    target.tvAddG = Utils.castView(view, R.id.tv_add_g, "field 'tvAddG'", TextView.class);
    tvAddGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mai, "field 'tvMai' and method 'onViewClicked'");
    target.tvMai = Utils.castView(view, R.id.tv_mai, "field 'tvMai'", TextView.class);
    tvMaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPdName = Utils.findRequiredViewAsType(source, R.id.tv_pd_name, "field 'tvPdName'", TextView.class);
    target.ivPd = Utils.findRequiredViewAsType(source, R.id.iv_pd, "field 'ivPd'", ImageView.class);
    target.tvPdPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_price, "field 'tvPdPrice'", TextView.class);
    // vV is looked up without a class, so any view type is accepted and it is stored as a plain
    // View.
    target.vV = Utils.findRequiredView(source, R.id.v_v, "field 'vV'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", RelativeLayout.class);
    target.rlSl = Utils.findRequiredViewAsType(source, R.id.rl_sl, "field 'rlSl'", RelativeLayout.class);
    // rvPD is bound as a WebView, and rv_p_d must be a WebView in the layout or the cast throws.
    target.rvPD = Utils.findRequiredViewAsType(source, R.id.rv_p_d, "field 'rvPD'", WebView.class);
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qr, "field 'tvQr' and method 'onViewClicked'");
    target.tvQr = Utils.castView(view, R.id.tv_qr, "field 'tvQr'", TextView.class);
    tvQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quantity field must be the app's LastInputEditText; ivRemove and ivAdd below report
    // their taps to the activity, which changes the quantity itself.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onViewClicked'");
    target.ivRemove = Utils.castView(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    ivRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A LinearLayout can take clicks too; the listener sits on the whole llKefu row, so a tap
    // anywhere inside it reaches onViewClicked with llKefu as the argument.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
    target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    llCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cartNum and leftMenuItem are display-only and get no listener.
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", TextView.class);
    target.leftMenuItem = Utils.findRequiredViewAsType(source, R.id.left_menu_item, "field 'leftMenuItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this check throws before the listener views, which
    // are already null, are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding the view tree after teardown; any
    // later use of them throws NullPointerException.
    target.banner = null;
    target.tvS = null;
    target.ivBack = null;
    target.txTitle = null;
    target.ivBackY = null;
    target.tvM = null;
    target.tvGgg = null;
    target.tvName = null;
    target.tvAddG = null;
    target.tvMai = null;
    target.tvPdName = null;
    target.ivPd = null;
    target.tvPdPrice = null;
    target.vV = null;
    target.scrollView = null;
    target.topView = null;
    target.rlSl = null;
    target.rvPD = null;
    target.rlPop = null;
    target.tvQr = null;
    target.tvAccount = null;
    target.ivRemove = null;
    target.ivAdd = null;
    target.ivFinish = null;
    target.llKefu = null;
    target.llCart = null;
    target.cartNum = null;
    target.leftMenuItem = null;

    // Each listener is removed before its reference is dropped, because the listener holds target
    // and a surviving view would otherwise keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBackYView.setOnClickListener(null);
    ivBackYView = null;
    tvAddGView.setOnClickListener(null);
    tvAddGView = null;
    tvMaiView.setOnClickListener(null);
    tvMaiView = null;
    tvQrView.setOnClickListener(null);
    tvQrView = null;
    ivRemoveView.setOnClickListener(null);
    ivRemoveView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llCartView.setOnClickListener(null);
    llCartView = null;

    // Clearing target last marks the binding as spent for the guard at the top of unbind.
    this.target = null;
  }
}
