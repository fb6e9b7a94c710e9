/*
 * Binds an OrderListActivity to its layout, which includes three RelativeLayouts, a
 * NoScrollViewPager, and several LinearLayouts and TextViews. The back icon and the three
 * RelativeLayouts forward debounced taps to one onViewClicked, which receives the tapped view.
 * These four clickable views are saved so unbind can detach their listeners after it has cleared
 * the thirteen activity fields.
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
import cn.droidlover.xdroidmvp.widget.NoScrollViewPager;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View llAllView;

  private View llOneView;

  private View llCsView;

  @UiThread
  public OrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looking up the view and casting it happen in separate steps, because the raw view is needed
    // again to attach the listener and to be saved in ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    // This id is cast to RelativeLayout, as are ll_one and ll_cs. The layout must declare that
    // type or a subclass, or castView throws.
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", RelativeLayout.class);
    llAllView = view;
    // All four listeners call the same method. Because of debouncing, a second tap that arrives
    // before the main thread re-enables clicks is dropped, even on a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", RelativeLayout.class);
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cs, "field 'llCs' and method 'onViewClicked'");
    target.llCs = Utils.castView(view, R.id.ll_cs, "field 'llCs'", RelativeLayout.class);
    llCsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.mianlayout = Utils.findRequiredViewAsType(source, R.id.mianlayout, "field 'mianlayout'", LinearLayout.class);
    // This view must be a NoScrollViewPager from the xdroidmvp widget package. A plain ViewPager
    // at this id fails the cast.
    target.myfocusViewpager = Utils.findRequiredViewAsType(source, R.id.myfocus_viewpager, "field 'myfocusViewpager'", NoScrollViewPager.class);
    target.vAll = Utils.findRequiredViewAsType(source, R.id.v_all, "field 'vAll'", TextView.class);
    target.vOne = Utils.findRequiredViewAsType(source, R.id.v_one, "field 'vOne'", TextView.class);
    target.vCs = Utils.findRequiredViewAsType(source, R.id.v_cs, "field 'vCs'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind ends by nulling target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.llAll = null;
    target.llOne = null;
    target.llCs = null;
    target.layout1 = null;
    target.mianlayout = null;
    target.myfocusViewpager = null;
    target.vAll = null;
    target.vOne = null;
    target.vCs = null;
    target.tvAll = null;
    target.tvOne = null;
    target.tvCs = null;

    // The saved references are still needed here because the activity's fields were cleared above.
    // Removing the listeners releases the captured target from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    llCsView.setOnClickListener(null);
    llCsView = null;

    // Clearing target last makes the guard above reject any later unbind.
    this.target = null;
  }
}
