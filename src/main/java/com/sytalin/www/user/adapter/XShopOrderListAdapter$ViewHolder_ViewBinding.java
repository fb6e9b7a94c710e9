/*
 * Connects an order-list ViewHolder to its item layout: the constructor looks up each child view
 * by id and stores it in the holder's fields, and unbind clears those fields again. The holder's
 * views can be used only after the constructor has run. Once unbind has run, they must not be
 * touched again.
 */
package com.sytalin.www.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class XShopOrderListAdapter$ViewHolder_ViewBinding<T extends XShopOrderListAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  @UiThread
  public XShopOrderListAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or its view is not of the
    // given class; the quoted field name is the one reported in that error.
    target.tv_spname = Utils.findRequiredViewAsType(source, R.id.tv_spname, "field 'tv_spname'", TextView.class);
    target.tv_stat = Utils.findRequiredViewAsType(source, R.id.tv_stat, "field 'tv_stat'", TextView.class);
    target.tv_ze = Utils.findRequiredViewAsType(source, R.id.tv_ze, "field 'tv_ze'", TextView.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", RecyclerView.class);
    target.tv_xq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tv_xq'", TextView.class);
    target.tv_sh = Utils.findRequiredViewAsType(source, R.id.tv_sh, "field 'tv_sh'", TextView.class);
    target.tv_wl = Utils.findRequiredViewAsType(source, R.id.tv_wl, "field 'tv_wl'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_spname = null;
    target.tv_stat = null;
    target.tv_ze = null;
    target.lv_list = null;
    target.tv_xq = null;
    target.tv_sh = null;
    target.tv_wl = null;
    target.tv_time = null;

    this.target = null;
  }
}
