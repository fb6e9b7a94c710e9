/*
 * Connects ShopCartActivity's view fields to the views in its inflated layout and sends taps on
 * the clickable ones to the activity's one onViewClicked handler. The constructor finds each view
 * by id and fails at once if one is missing or has the wrong type. For each clickable view it
 * keeps the view in a private field and attaches a debouncing listener. unbind is the only
 * teardown: it clears the activity's view fields, detaches every listener and drops the target. It
 * must be called once, on the UI thread, and a second call throws.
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
import cn.droidlover.xrecyclerview.XRecyclerView;
import com.sytalin.www.user.widght.LastInputEditText;

/**
 * T is the concrete activity type, so the binding can assign the activity's package-visible fields
 * directly; it keeps a reference to the activity until unbind clears target.
 */
public class ShopCartActivity_ViewBinding<T extends ShopCartActivity> implements Unbinder {
  protected T target;

  /**
   * The private view fields exist only so unbind can reach each clicked view again and remove its
   * listener; views that are bound but not clicked get no such field.
   */
  private View ivBackView;

  private View tvRightView;

  private View ivQxView;

  private View tvQrView;

  private View tvJsView;

  private View ivFinishView;

  private View ivRemove1View;

  private View ivAdd1View;

  @UiThread
  public ShopCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method from this string
    // when source has no view with the id, and castView then checks that the view is an ImageView.
    // Lookups run in order, so a failure partway through leaves the earlier fields set and their
    // listeners attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onViewClicked once. The listener captures target,
    // which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view feeds this same handler and passes the tapped view, so the activity
        // tells the buttons apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that the activity reads or updates but that take no click are bound with
    // findRequiredViewAsType, which finds and casts in one step and throws if either step fails.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The layout must declare rv_cart as an XRecyclerView; a plain RecyclerView fails the cast
    // when the binding is built.
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", XRecyclerView.class);
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
    target.rlSl = Utils.findRequiredViewAsType(source, R.id.rl_sl, "field 'rlSl'", RelativeLayout.class);
    target.tvQx = Utils.findRequiredViewAsType(source, R.id.tv_qx, "field 'tvQx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qx, "field 'ivQx' and method 'onViewClicked'");
    target.ivQx = Utils.castView(view, R.id.iv_qx, "field 'ivQx'", ImageView.class);
    ivQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qr, "field 'tvQr' and method 'onViewClicked'");
    target.tvQr = Utils.castView(view, R.id.tv_qr, "field 'tvQr'", TextView.class);
    tvQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
    target.llJg = Utils.findRequiredViewAsType(source, R.id.ll_jg, "field 'llJg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_js, "field 'tvJs' and method 'onViewClicked'");
    target.tvJs = Utils.castView(view, R.id.tv_js, "field 'tvJs'", TextView.class);
    tvJsView = view;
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
    target.ivPd = Utils.findRequiredViewAsType(source, R.id.iv_pd, "field 'ivPd'", ImageView.class);
    target.tvPdName = Utils.findRequiredViewAsType(source, R.id.tv_pd_name, "field 'tvPdName'", TextView.class);
    target.tvPdPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_price, "field 'tvPdPrice'", TextView.class);
    target.ll_em = Utils.findRequiredViewAsType(source, R.id.ll_em, "field 'll_em'", LinearLayout.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_remove1, "field 'ivRemove1' and method 'onViewClicked'");
    target.ivRemove1 = Utils.castView(view, R.id.iv_remove1, "field 'ivRemove1'", ImageView.class);
    ivRemove1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccount1 = Utils.findRequiredViewAsType(source, R.id.tv_account1, "field 'tvAccount1'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add1, "field 'ivAdd1' and method 'onViewClicked'");
    target.ivAdd1 = Utils.castView(view, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    ivAdd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; throwing here stops a second unbind before it
    // reaches the nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are nulled, the activity no longer holds the view tree, and any later
    // access to them in the activity throws NullPointerException.
    target.ivBack = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rvCart = null;
    target.rlPop = null;
    target.rlSl = null;
    target.tvQx = null;
    target.ivQx = null;
    target.tvQr = null;
    target.tvJg = null;
    target.llJg = null;
    target.tvJs = null;
    target.ivFinish = null;
    target.ivPd = null;
    target.tvPdName = null;
    target.tvPdPrice = null;
    target.ll_em = null;
    target.tvTxt = null;
    target.rlTop = null;
    target.ivRemove1 = null;
    target.tvAccount1 = null;
    target.ivAdd1 = null;
    target.tvYf = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds target, and a view that outlives the screen would otherwise keep the activity
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivQxView.setOnClickListener(null);
    ivQxView = null;
    tvQrView.setOnClickListener(null);
    tvQrView = null;
    tvJsView.setOnClickListener(null);
    tvJsView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivRemove1View.setOnClickListener(null);
    ivRemove1View = null;
    ivAdd1View.setOnClickListener(null);
    ivAdd1View = null;

    // Clearing target last is what the guard at the top checks, and it marks this binding as
    // spent.
    this.target = null;
  }
}
