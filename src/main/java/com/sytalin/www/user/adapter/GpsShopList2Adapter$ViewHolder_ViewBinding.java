/*
 * Attaches the four view fields of a GpsShopList2Adapter.ViewHolder to views found by id in the
 * row and clears them on unbind.
 */
package com.sytalin.www.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class GpsShopList2Adapter$ViewHolder_ViewBinding<T extends GpsShopList2Adapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GpsShopList2Adapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another type, naming
    // the field in the message.
    target.tvNema = Utils.findRequiredViewAsType(source, R.id.tv_nema, "field 'tvNema'", TextView.class);
    target.tvJvli = Utils.findRequiredViewAsType(source, R.id.tv_jvli, "field 'tvJvli'", TextView.class);
    target.ivDh = Utils.findRequiredViewAsType(source, R.id.iv_dh, "field 'ivDh'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, as the first call nulls target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNema = null;
    target.tvJvli = null;
    target.ivDh = null;
    target.tv_add = null;

    this.target = null;
  }
}
