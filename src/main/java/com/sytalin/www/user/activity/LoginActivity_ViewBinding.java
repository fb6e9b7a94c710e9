/*
 * Binds LoginActivity: two RelativeLayouts (ll_one, ll_all) are both fields and click targets,
 * next to the TextViews tvOne, vOne, tvAll and vAll, and the pager is a NoScrollViewPager. iv_back
 * is a click target only. All three clicks forward to onViewClicked, and unbind removes their
 * listeners after nulling the nine fields.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import cn.droidlover.xdroidmvp.widget.NoScrollViewPager;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View llOneView;

  private View llAllView;

  private View ivBackView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // vOne and vAll are typed TextView, so the views with ids v_one and v_all must be TextViews or
    // the lookup throws.
    target.vOne = Utils.findRequiredViewAsType(source, R.id.v_one, "field 'vOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", RelativeLayout.class);
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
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
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.mianlayout = Utils.findRequiredViewAsType(source, R.id.mianlayout, "field 'mianlayout'", LinearLayout.class);
    // The view at myfocus_viewpager must be a NoScrollViewPager; any other type fails the type
    // check.
    target.myfocusViewpager = Utils.findRequiredViewAsType(source, R.id.myfocus_viewpager, "field 'myfocusViewpager'", NoScrollViewPager.class);
    // iv_back has no field in the activity, so ivBackView is the only reference used to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.vOne = null;
    target.llOne = null;
    target.tvAll = null;
    target.vAll = null;
    target.llAll = null;
    target.layout1 = null;
    target.mianlayout = null;
    target.myfocusViewpager = null;

    // Detaching goes through the kept views because target's fields are already null; the
    // listeners would otherwise keep the activity reachable from the views.
    llOneView.setOnClickListener(null);
    llOneView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
