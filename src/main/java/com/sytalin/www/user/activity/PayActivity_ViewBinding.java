/*
 * Connects a PayActivity to the views under its layout root. The constructor looks up eleven views
 * by id into the activity's fields. It attaches debounced click listeners to four of them, and
 * each listener forwards the clicked view to the activity's onViewClicked. The four clickable
 * views are also kept in private fields, so that unbind can detach their listeners after it has
 * nulled the activity's fields. Construction is marked for the UI thread, and unbind may run only
 * once; a second call throws.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind, which uses null as its
   * already-unbound marker.
   */
  protected T target;

  /**
   * Held apart from target.tvLx because unbind clears the activity's fields before it removes
   * listeners, and it still needs a handle on each clickable view at that point.
   */
  private View tvLxView;

  private View tvPayView;

  private View tvWaView;

  private View rlHbView;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent from source or the view has another type. A layout that drops one of these ids
    // therefore fails here, at bind time, and later lines do not run.
    target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", TextView.class);
    // vsHb is stored as a plain View with no type check.
    target.vsHb = Utils.findRequiredView(source, R.id.vs_hb, "field 'vsHb'");
    target.scLl = Utils.findRequiredViewAsType(source, R.id.sc_ll, "field 'scLl'", ScrollView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.rlHb = Utils.findRequiredViewAsType(source, R.id.rl_hb, "field 'rlHb'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
    target.tvWa = Utils.findRequiredViewAsType(source, R.id.tv_wa, "field 'tvWa'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvZs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tvZs'", TextView.class);
    target.tvZe = Utils.findRequiredViewAsType(source, R.id.tv_ze, "field 'tvZe'", TextView.class);
    // tv_lx was already bound to a field above; it is looked up again here only to attach the
    // listener, and yields the same view.
    view = Utils.findRequiredView(source, R.id.tv_lx, "method 'onViewClicked'");
    tvLxView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the previous one. It then passes the clicked view so that onViewClicked can tell the four
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wa, "method 'onViewClicked'");
    tvWaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hb, "method 'onViewClicked'");
    rlHbView = view;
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

    target.tvHb = null;
    target.vsHb = null;
    target.scLl = null;
    target.lvList = null;
    target.rlHb = null;
    target.tvPay = null;
    target.tvLx = null;
    target.tvWa = null;
    target.tvTime = null;
    target.tvZs = null;
    target.tvZe = null;

    // Listeners are cleared through the retained views rather than the target fields, which are
    // already null at this point.
    tvLxView.setOnClickListener(null);
    tvLxView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvWaView.setOnClickListener(null);
    tvWaView = null;
    rlHbView.setOnClickListener(null);
    rlHbView = null;

    this.target = null;
  }
}
