/*
 * Fills twenty-four view fields of an OrderDetailsActivity from a view tree. The constructor does
 * nothing else, and no listeners are attached. unbind nulls those same fields in the same order
 * and then drops the target, so a second unbind call throws instead of repeating the work.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The fields are assigned in layout-id order, one call per field. Each call throws
    // IllegalStateException, naming the field, if the id is absent or the view cannot be cast.
    // When that happens, the fields above it stay set and the ones below stay unassigned.
    target.tvStat = Utils.findRequiredViewAsType(source, R.id.tv_stat, "field 'tvStat'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvN = Utils.findRequiredViewAsType(source, R.id.tv_n, "field 'tvN'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rvP = Utils.findRequiredViewAsType(source, R.id.rv_p, "field 'rvP'", RecyclerView.class);
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
    target.tvZz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tvZz'", TextView.class);
    target.tvPsf = Utils.findRequiredViewAsType(source, R.id.tv_psf, "field 'tvPsf'", TextView.class);
    target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", TextView.class);
    target.tvTt = Utils.findRequiredViewAsType(source, R.id.tv_tt, "field 'tvTt'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    // No type is checked here: vLl is filled through findRequiredView alone, so any View subclass
    // at v_ll is accepted. The same holds for vLl1 below.
    target.vLl = Utils.findRequiredView(source, R.id.v_ll, "field 'vLl'");
    target.llC = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'llC'", LinearLayout.class);
    target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);
    // The ids tvyf, tvyh and tvyh1 are used as declared in the layout, with no underscore.
    target.tvyf = Utils.findRequiredViewAsType(source, R.id.tvyf, "field 'tvyf'", TextView.class);
    target.tvyh = Utils.findRequiredViewAsType(source, R.id.tvyh, "field 'tvyh'", TextView.class);
    target.tvyh1 = Utils.findRequiredViewAsType(source, R.id.tvyh1, "field 'tvyh1'", TextView.class);
    target.vLl1 = Utils.findRequiredView(source, R.id.v_ll1, "field 'vLl1'");
    target.llC1 = Utils.findRequiredViewAsType(source, R.id.ll_c1, "field 'llC1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once unbind has completed, target is null, and reaching this line again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the activity's references to the views, so it no longer holds
    // them after unbinding. Any field added to the constructor also needs a matching line here.
    target.tvStat = null;
    target.ivPhone = null;
    target.tvName = null;
    target.tvAdd = null;
    target.tvN = null;
    target.tvTime = null;
    target.tvPay = null;
    target.tvPhone = null;
    target.rvP = null;
    target.tvJe = null;
    target.tvPj = null;
    target.tvZz = null;
    target.tvPsf = null;
    target.tvHb = null;
    target.tvTt = null;
    target.tvMemo = null;
    target.vLl = null;
    target.llC = null;
    target.tvLxr = null;
    target.tvyf = null;
    target.tvyh = null;
    target.tvyh1 = null;
    target.vLl1 = null;
    target.llC1 = null;

    this.target = null;
  }
}
