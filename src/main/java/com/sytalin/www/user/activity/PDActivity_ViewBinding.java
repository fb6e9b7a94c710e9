/*
 * Attaches a PDActivity to its view tree. The constructor fills forty view fields in layout-id
 * order, and ten of those views are wired to forward debounced clicks to the activity's single
 * onViewClicked, which receives the tapped view. The ten clickable views are also kept as fields
 * here. unbind clears the activity's fields first, then uses the saved views to remove every
 * listener, and finally nulls target. Calling unbind again after that throws
 * IllegalStateException.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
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
 * Typing the binding on T lets a subclass of the activity use it. The assignments below reach the
 * target's fields directly, so those fields must not be made private.
 */
public class PDActivity_ViewBinding<T extends PDActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the ten View fields below is kept only so unbind can remove its listener after the
   * matching activity field has been set to null.
   */
  private View shoppingCartLayoutView;

  private View ivBackView;

  private View ivBackYView;

  private View tvAccountView;

  private View ivRemoveView;

  private View ivAddView;

  private View ivFinishView;

  private View ivRemove1View;

  private View ivAdd1View;

  private View tvQrView;

  @UiThread
  public PDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup throws IllegalStateException, naming the field, if the id is absent or the cast
    // fails. When that happens, the views above it are already bound, and any listeners set above
    // it are already attached.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // vV and, later, vId are filled through findRequiredView with no cast, so any View at these
    // ids is accepted.
    target.vV = Utils.findRequiredView(source, R.id.v_v, "field 'vV'");
    target.leftMenuItem = Utils.findRequiredViewAsType(source, R.id.left_menu_item, "field 'leftMenuItem'", LinearLayout.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.txTitle, "field 'txTitle'", TextView.class);
    target.krfuCartTotalNum = Utils.findRequiredViewAsType(source, R.id.krfu_cart_total_num, "field 'krfuCartTotalNum'", TextView.class);
    target.kufuCart = Utils.findRequiredViewAsType(source, R.id.kufu_cart, "field 'kufuCart'", ImageView.class);
    target.kefuLayout = Utils.findRequiredViewAsType(source, R.id.kefu_layout, "field 'kefuLayout'", FrameLayout.class);
    target.shoppingCart = Utils.findRequiredViewAsType(source, R.id.shopping_cart, "field 'shoppingCart'", ImageView.class);
    target.shoppingCartTotalNum = Utils.findRequiredViewAsType(source, R.id.shopping_cart_total_num, "field 'shoppingCartTotalNum'", TextView.class);
    // A clickable view is first fetched as a plain View and then cast to FrameLayout. The same
    // reference is stored in shoppingCartLayoutView and given the listener.
    view = Utils.findRequiredView(source, R.id.shopping_cart_layout, "field 'shoppingCartLayout' and method 'onViewClicked'");
    target.shoppingCartLayout = Utils.castView(view, R.id.shopping_cart_layout, "field 'shoppingCartLayout'", FrameLayout.class);
    shoppingCartLayoutView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has run the
    // re-enable step posted by the previous click. This applies across every debounced view, so a
    // fast double tap on the add and remove icons reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vId = Utils.findRequiredView(source, R.id.v_id, "field 'vId'");
    view = Utils.findRequiredView(source, R.id.iv_back_y, "field 'ivBackY' and method 'onViewClicked'");
    target.ivBackY = Utils.castView(view, R.id.iv_back_y, "field 'ivBackY'", ImageView.class);
    ivBackYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", RelativeLayout.class);
    target.tvCsp = Utils.findRequiredViewAsType(source, R.id.tv_csp, "field 'tvCsp'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The layout must hold a WebView at rv_p_d, because the field rvPD is cast to WebView.
    target.rvPD = Utils.findRequiredViewAsType(source, R.id.rv_p_d, "field 'rvPD'", WebView.class);
    target.tvCd = Utils.findRequiredViewAsType(source, R.id.tv_cd, "field 'tvCd'", TextView.class);
    target.tvPp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tvPp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onViewClicked'");
    target.ivRemove = Utils.castView(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    ivRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPd = Utils.findRequiredViewAsType(source, R.id.iv_pd, "field 'ivPd'", ImageView.class);
    target.tvPdName = Utils.findRequiredViewAsType(source, R.id.tv_pd_name, "field 'tvPdName'", TextView.class);
    target.tvPdPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_price, "field 'tvPdPrice'", TextView.class);
    // Like the other nine click bindings, iv_add hands its view to onViewClicked, so the handler
    // has to tell it apart from iv_add1 and the rest by which view it receives.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSl = Utils.findRequiredViewAsType(source, R.id.rl_sl, "field 'rlSl'", RelativeLayout.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
    // tvAccount1 must be a LastInputEditText from the app's widget package. A plain EditText at
    // tv_account1 fails the cast.
    target.tvAccount1 = Utils.findRequiredViewAsType(source, R.id.tv_account1, "field 'tvAccount1'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_remove1, "field 'ivRemove1' and method 'onViewClicked'");
    target.ivRemove1 = Utils.castView(view, R.id.iv_remove1, "field 'ivRemove1'", ImageView.class);
    ivRemove1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add1, "field 'ivAdd1' and method 'onViewClicked'");
    target.ivAdd1 = Utils.castView(view, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    ivAdd1View = view;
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
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", FrameLayout.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.tvGgg = Utils.findRequiredViewAsType(source, R.id.tv_ggg, "field 'tvGgg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of a completed unbind, so a second call stops here with
    // IllegalStateException and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The forty assignments below mirror the constructor's fields one for one. Adding a binding
    // without a matching null here would leave that view referenced after unbind.
    target.scrollView = null;
    target.vV = null;
    target.leftMenuItem = null;
    target.txTitle = null;
    target.krfuCartTotalNum = null;
    target.kufuCart = null;
    target.kefuLayout = null;
    target.shoppingCart = null;
    target.shoppingCartTotalNum = null;
    target.shoppingCartLayout = null;
    target.ivBack = null;
    target.vId = null;
    target.ivBackY = null;
    target.topView = null;
    target.tvCsp = null;
    target.banner = null;
    target.tvName = null;
    target.rvPD = null;
    target.tvCd = null;
    target.tvPp = null;
    target.tvAccount = null;
    target.ivRemove = null;
    target.ivPd = null;
    target.tvPdName = null;
    target.tvPdPrice = null;
    target.ivAdd = null;
    target.rlPop = null;
    target.ivFinish = null;
    target.rlSl = null;
    target.tvM = null;
    target.tvGg = null;
    target.tvDw = null;
    target.tvTs = null;
    target.tvAccount1 = null;
    target.ivRemove1 = null;
    target.ivAdd1 = null;
    target.tvQr = null;
    target.bg = null;
    target.tvS = null;
    target.tvGgg = null;

    // The listeners are detached only after all fields are cleared, through the saved references.
    // Each anonymous listener holds the target, so this step stops the views from keeping the
    // activity reachable.
    shoppingCartLayoutView.setOnClickListener(null);
    shoppingCartLayoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBackYView.setOnClickListener(null);
    ivBackYView = null;
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    ivRemoveView.setOnClickListener(null);
    ivRemoveView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivRemove1View.setOnClickListener(null);
    ivRemove1View = null;
    ivAdd1View.setOnClickListener(null);
    ivAdd1View = null;
    tvQrView.setOnClickListener(null);
    tvQrView = null;

    // Nulling target last arms the guard at the top of this method.
    this.target = null;
  }
}
