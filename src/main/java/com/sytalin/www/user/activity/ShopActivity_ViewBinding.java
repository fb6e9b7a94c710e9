/*
 * Binds a ShopActivity to thirty-four views of its layout and routes clicks from eleven of them to
 * the activity's onViewClicked(View), passing the clicked view so one handler can branch across
 * all eleven. Every clickable view also fills an activity field and is kept in a private field
 * here. The constructor fails with IllegalStateException at the first id that is missing or has
 * the wrong type. unbind is valid once: it nulls the activity's fields, detaches the eleven
 * listeners through the retained references and clears target.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.stx.xmarqueeview.XMarqueeView;
import com.sytalin.www.user.widght.LastInputEditText;

public class ShopActivity_ViewBinding<T extends ShopActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and checks for null to reject a second call.
   */
  protected T target;

  /**
   * Eleven retained clickable views follow. Each is the same object as the matching activity field
   * and is kept here because unbind needs it after those fields are nulled.
   */
  private View ivBackView;

  private View kefuLayoutView;

  private View ivRightView;

  private View shoppingCartLayoutView;

  private View tvTxtView;

  private View tvZhView;

  private View tvJgView;

  private View ivRemoveView;

  private View ivAddView;

  private View tvQrView;

  private View ivFinishView;

  @UiThread
  public ShopActivity_ViewBinding(final T target, View source) {
    // target is captured by every anonymous listener below, which is why the parameter is final.
    this.target = target;

    View view;
    // Lookup and cast are split so the raw view can receive the listener while the ImageView-typed
    // reference goes to the field; castView throws if iv_back is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses a repeat click that arrives before the main thread has
    // handled the previous one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are display-only: they get fields but no listeners.
    target.baseHead = Utils.findRequiredViewAsType(source, R.id.base_head, "field 'baseHead'", RelativeLayout.class);
    target.kufuCart = Utils.findRequiredViewAsType(source, R.id.kufu_cart, "field 'kufuCart'", ImageView.class);
    target.krfuCartTotalNum = Utils.findRequiredViewAsType(source, R.id.krfu_cart_total_num, "field 'krfuCartTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu_layout, "field 'kefuLayout' and method 'onViewClicked'");
    // kefu_layout must be a FrameLayout, not just any ViewGroup, for the cast to pass.
    target.kefuLayout = Utils.castView(view, R.id.kefu_layout, "field 'kefuLayout'", FrameLayout.class);
    kefuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_right, like iv_back, carries both a field and a listener; all eleven clickable views
    // follow the same find, cast, retain and listen sequence.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTzs = Utils.findRequiredViewAsType(source, R.id.ll_tzs, "field 'llTzs'", LinearLayout.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", RecyclerView.class);
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gvMenu'", RecyclerView.class);
    // contentLayout is typed as XRecyclerView, so the layout must declare that class or a subclass
    // for the type check to pass.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.shoppingCart = Utils.findRequiredViewAsType(source, R.id.shopping_cart, "field 'shoppingCart'", ImageView.class);
    target.shoppingCartTotalNum = Utils.findRequiredViewAsType(source, R.id.shopping_cart_total_num, "field 'shoppingCartTotalNum'", TextView.class);
    // shopping_cart and shopping_cart_total_num above are bound without listeners; only this
    // container gets one here.
    view = Utils.findRequiredView(source, R.id.shopping_cart_layout, "field 'shoppingCartLayout' and method 'onViewClicked'");
    target.shoppingCartLayout = Utils.castView(view, R.id.shopping_cart_layout, "field 'shoppingCartLayout'", FrameLayout.class);
    shoppingCartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_txt is a TextView, and setting a click listener also marks it clickable, so it responds
    // to taps whatever its layout attributes say.
    view = Utils.findRequiredView(source, R.id.tv_txt, "field 'tvTxt' and method 'onViewClicked'");
    target.tvTxt = Utils.castView(view, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    tvTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vId is stored as a plain View with no type check, so any view type under v_id is accepted.
    target.vId = Utils.findRequiredView(source, R.id.v_id, "field 'vId'");
    target.llPx = Utils.findRequiredViewAsType(source, R.id.ll_px, "field 'llPx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zh, "field 'tvZh' and method 'onViewClicked'");
    target.tvZh = Utils.castView(view, R.id.tv_zh, "field 'tvZh'", TextView.class);
    tvZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_zh and tv_jg share the one onViewClicked handler and are told apart only by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.tv_jg, "field 'tvJg' and method 'onViewClicked'");
    target.tvJg = Utils.castView(view, R.id.tv_jg, "field 'tvJg'", TextView.class);
    tvJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are display-only here: they get fields but no listeners.
    target.rlSl = Utils.findRequiredViewAsType(source, R.id.rl_sl, "field 'rlSl'", RelativeLayout.class);
    target.ivPd = Utils.findRequiredViewAsType(source, R.id.iv_pd, "field 'ivPd'", ImageView.class);
    target.tvPdName = Utils.findRequiredViewAsType(source, R.id.tv_pd_name, "field 'tvPdName'", TextView.class);
    target.tvPdPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_price, "field 'tvPdPrice'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onViewClicked'");
    target.ivRemove = Utils.castView(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    ivRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_account is typed as LastInputEditText from the app's widght package; the layout element
    // must be that class or a subclass, or the bind fails.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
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
    target.ll_em = Utils.findRequiredViewAsType(source, R.id.ll_em, "field 'll_em'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // upview2 must be an XMarqueeView from the xmarqueeview library.
    target.upview2 = Utils.findRequiredViewAsType(source, R.id.upview2, "field 'upview2'", XMarqueeView.class);
    // ll_tz and rl_pop are the last lookups, so a layout missing either one fails only after every
    // listener above has been attached.
    target.llTz = Utils.findRequiredViewAsType(source, R.id.ll_tz, "field 'llTz'", LinearLayout.class);
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException when a previous unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are cleared first; the views with listeners stay reachable through the
    // binder's own fields below.
    target.ivBack = null;
    target.baseHead = null;
    target.kufuCart = null;
    target.krfuCartTotalNum = null;
    target.kefuLayout = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTzs = null;
    target.leftMenu = null;
    target.gvMenu = null;
    target.contentLayout = null;
    target.mainLayout = null;
    target.shoppingCart = null;
    target.shoppingCartTotalNum = null;
    target.shoppingCartLayout = null;
    target.tvTxt = null;
    target.vId = null;
    target.llPx = null;
    target.tvZh = null;
    target.tvJg = null;
    target.rlSl = null;
    target.ivPd = null;
    target.tvPdName = null;
    target.tvPdPrice = null;
    target.tvGg = null;
    target.ivRemove = null;
    target.tvAccount = null;
    target.ivAdd = null;
    target.tvQr = null;
    target.ll_em = null;
    target.ivFinish = null;
    target.upview2 = null;
    target.llTz = null;
    target.rlPop = null;

    // Detaching each listener drops the anonymous object that captures target, so these views no
    // longer keep the activity reachable through this binder.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    kefuLayoutView.setOnClickListener(null);
    kefuLayoutView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    shoppingCartLayoutView.setOnClickListener(null);
    shoppingCartLayoutView = null;
    tvTxtView.setOnClickListener(null);
    tvTxtView = null;
    tvZhView.setOnClickListener(null);
    tvZhView = null;
    tvJgView.setOnClickListener(null);
    tvJgView = null;
    ivRemoveView.setOnClickListener(null);
    ivRemoveView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvQrView.setOnClickListener(null);
    tvQrView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;

    // Cleared last so the guard at the top rejects any later call.
    this.target = null;
  }
}
