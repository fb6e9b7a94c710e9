/*
 * Assigns XShopActivity's tlTab and vpShop from the source view in the constructor and nulls them
 * in unbind. Both lookups are required, so a layout without tl_tab or vp_shop fails as soon as the
 * activity binds.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;

/**
 * Binds XShopActivity's tab row and pager.
 */
public class XShopActivity_ViewBinding<T extends XShopActivity> implements Unbinder {
  protected T target;

  @UiThread
  public XShopActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlTab = null;
    target.vpShop = null;

    this.target = null;
  }
}
