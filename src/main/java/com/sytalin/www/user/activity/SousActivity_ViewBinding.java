/*
 * Binds SousActivity's cart badge, product popup, search box, header and result list to their
 * layout views, and routes taps on the clickable ones to the activity's onViewClicked. Each lookup
 * in the constructor either yields a view of the declared class or throws, so a layout missing an
 * id fails when the screen opens rather than later. Clickable views are stored privately and get a
 * debouncing listener, so unbind can detach them. unbind reverses the constructor: it nulls the
 * activity's fields, removes the listeners and clears target, and it refuses to run twice.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * The binding writes straight into the activity's non-private fields and holds the activity until
 * unbind.
 */
public class SousActivity_ViewBinding<T extends SousActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, which uses it to remove the click listener from the cart layout.
   */
  private View shoppingCartLayoutView;

  private View ivFinishView;

  private View ivRemove1View;

  private View ivAdd1View;

  private View tvQrView;

  private View ivBackView;

  private View tvRightView;

  @UiThread
  public SousActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // shoppingCart and shoppingCartTotalNum get no listener; of the three cart views, only
    // shoppingCartLayout below is clickable.
    target.shoppingCart = Utils.findRequiredViewAsType(source, R.id.shopping_cart, "field 'shoppingCart'", ImageView.class);
    target.shoppingCartTotalNum = Utils.findRequiredViewAsType(source, R.id.shopping_cart_total_num, "field 'shoppingCartTotalNum'", TextView.class);
    // The cast requires shopping_cart_layout to be a FrameLayout in the layout; any other class
    // throws IllegalStateException during binding.
    view = Utils.findRequiredView(source, R.id.shopping_cart_layout, "field 'shoppingCartLayout' and method 'onViewClicked'");
    target.shoppingCartLayout = Utils.castView(view, R.id.shopping_cart_layout, "field 'shoppingCartLayout'", FrameLayout.class);
    shoppingCartLayoutView = view;
    // The listener captures the final target and sends the tapped view to onViewClicked; the
    // debouncing listener ignores a repeat tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    // contentLayout is typed as XRecyclerView, so the layout must use that widget for this id.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerView.class);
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
    view = Utils.findRequiredView(source, R.id.iv_remove1, "field 'ivRemove1' and method 'onViewClicked'");
    target.ivRemove1 = Utils.castView(view, R.id.iv_remove1, "field 'ivRemove1'", ImageView.class);
    ivRemove1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAccount1 must be the app's LastInputEditText in the layout, not a plain EditText, for this
    // cast to succeed.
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
    target.rlSl = Utils.findRequiredViewAsType(source, R.id.rl_sl, "field 'rlSl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEm = Utils.findRequiredViewAsType(source, R.id.ll_em, "field 'llEm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etSs is a plain EditText and takes no click binding; the activity reads it itself.
    target.etSs = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'etSs'", EditText.class);
    target.baseHead = Utils.findRequiredViewAsType(source, R.id.base_head, "field 'baseHead'", LinearLayout.class);
    target.llTzs = Utils.findRequiredViewAsType(source, R.id.ll_tzs, "field 'llTzs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException instead of a
    // NullPointerException on the listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The view fields are cleared first so the activity stops referencing the destroyed views;
    // code that uses them afterwards fails with NullPointerException.
    target.shoppingCart = null;
    target.shoppingCartTotalNum = null;
    target.shoppingCartLayout = null;
    target.mainLayout = null;
    target.contentLayout = null;
    target.ivFinish = null;
    target.ivPd = null;
    target.tvPdName = null;
    target.tvPdPrice = null;
    target.ivRemove1 = null;
    target.tvAccount1 = null;
    target.ivAdd1 = null;
    target.rlPop = null;
    target.tvQr = null;
    target.rlSl = null;
    target.ivBack = null;
    target.llEm = null;
    target.tvRight = null;
    target.etSs = null;
    target.baseHead = null;
    target.llTzs = null;

    // Detaching each listener breaks the link from the view back to target through the anonymous
    // class before the stored reference is dropped.
    shoppingCartLayoutView.setOnClickListener(null);
    shoppingCartLayoutView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivRemove1View.setOnClickListener(null);
    ivRemove1View = null;
    ivAdd1View.setOnClickListener(null);
    ivAdd1View = null;
    tvQrView.setOnClickListener(null);
    tvQrView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    // Nulling target last makes this binding unusable and arms the repeated-unbind check.
    this.target = null;
  }
}
