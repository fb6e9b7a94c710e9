/*
 * Connects the five view fields of an AddersXListAdapter.ViewHolder to the row's views by id;
 * unbind sets them back to null so the holder no longer keeps the views.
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

public class AddersXListAdapter$ViewHolder_ViewBinding<T extends AddersXListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddersXListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws if the id is not in the row or the view has another type, naming the field
    // in the message.
    target.tv_poi = Utils.findRequiredViewAsType(source, R.id.tv_poi, "field 'tv_poi'", TextView.class);
    target.v_poi = Utils.findRequiredView(source, R.id.v_poi, "field 'v_poi'");
    target.tv_poi2 = Utils.findRequiredViewAsType(source, R.id.tv_poi2, "field 'tv_poi2'", TextView.class);
    target.v_poi2 = Utils.findRequiredView(source, R.id.v_poi2, "field 'v_poi2'");
    target.iv_bj = Utils.findRequiredViewAsType(source, R.id.iv_bj, "field 'iv_bj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is null once bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_poi = null;
    target.v_poi = null;
    target.tv_poi2 = null;
    target.v_poi2 = null;
    target.iv_bj = null;

    this.target = null;
  }
}
