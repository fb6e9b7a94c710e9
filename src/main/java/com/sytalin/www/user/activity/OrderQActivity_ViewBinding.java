/*
 * Binds OrderQActivity's views by id and hooks up its click handlers, then clears those references
 * when the activity unbinds. The constructor looks up each view under the source view and casts it
 * to the field's type. A view that is missing or of the wrong type throws at once, naming the
 * field in the message. The three clickable views, the address row, the pay button and the coupon
 * row, are also kept in private fields, so unbind can remove their listeners. unbind must follow
 * the constructor only once, because a second call throws.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class OrderQActivity_ViewBinding<T extends OrderQActivity> implements Unbinder {
  /**
   * The activity whose fields are set. unbind sets it to null, and that marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Raw references kept only so unbind can detach the click listener from this view.
   */
  private View rlAdderView;

  private View tvZfView;

  private View rlHbView;

  @UiThread
  public OrderQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTb = Utils.findRequiredViewAsType(source, R.id.iv_tb, "field 'ivTb'", ImageView.class);
    target.tvAdder = Utils.findRequiredViewAsType(source, R.id.tv_adder, "field 'tvAdder'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llAdder = Utils.findRequiredViewAsType(source, R.id.ll_adder, "field 'llAdder'", LinearLayout.class);
    target.tvXz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tvXz'", TextView.class);
    // The view is found and cast in two steps because the uncast View is also needed, to store it
    // and to attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_adder, "field 'rlAdder' and method 'onViewClicked'");
    target.rlAdder = Utils.castView(view, R.id.rl_adder, "field 'rlAdder'", RelativeLayout.class);
    rlAdderView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession. Accepted clicks
    // are sent to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvP = Utils.findRequiredViewAsType(source, R.id.rv_p, "field 'rvP'", RecyclerView.class);
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", TextView.class);
    target.tvHj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tvHj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zf, "field 'tvZf' and method 'onViewClicked'");
    target.tvZf = Utils.castView(view, R.id.tv_zf, "field 'tvZf'", TextView.class);
    tvZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyf = Utils.findRequiredViewAsType(source, R.id.tv_myf, "field 'tvMyf'", TextView.class);
    target.rlMyf = Utils.findRequiredViewAsType(source, R.id.rl_myf, "field 'rlMyf'", RelativeLayout.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.fy = Utils.findRequiredViewAsType(source, R.id.fy, "field 'fy'", LinearLayout.class);
    target.hb = Utils.findRequiredViewAsType(source, R.id.hb, "field 'hb'", LinearLayout.class);
    target.tvyh = Utils.findRequiredViewAsType(source, R.id.tvyh, "field 'tvyh'", TextView.class);
    target.tvyf = Utils.findRequiredViewAsType(source, R.id.tvyf, "field 'tvyf'", TextView.class);
    target.tvmyf = Utils.findRequiredViewAsType(source, R.id.tvmyf, "field 'tvmyf'", TextView.class);
    target.yf = Utils.findRequiredViewAsType(source, R.id.yf, "field 'yf'", LinearLayout.class);
    // vLl and vsHb are declared as plain View, so they are found without a type cast.
    target.vLl = Utils.findRequiredView(source, R.id.v_ll, "field 'vLl'");
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
    target.vsHb = Utils.findRequiredView(source, R.id.vs_hb, "field 'vsHb'");
    target.tvHb1 = Utils.findRequiredViewAsType(source, R.id.tv_hb1, "field 'tvHb1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hb, "field 'rlHb' and method 'onViewClicked'");
    target.rlHb = Utils.castView(view, R.id.rl_hb, "field 'rlHb'", RelativeLayout.class);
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
    // The null target is how a repeat call is detected, so unbind can run only once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set to null, so the activity no longer holds views after teardown.
    target.ivTb = null;
    target.tvAdder = null;
    target.tvPhone = null;
    target.llAdder = null;
    target.tvXz = null;
    target.rlAdder = null;
    target.rvP = null;
    target.tvJe = null;
    target.tvYf = null;
    target.tvHb = null;
    target.tvHj = null;
    target.tvZf = null;
    target.tvMyf = null;
    target.rlMyf = null;
    target.edBz = null;
    target.fy = null;
    target.hb = null;
    target.tvyh = null;
    target.tvyf = null;
    target.tvmyf = null;
    target.yf = null;
    target.vLl = null;
    target.tvZj = null;
    target.vsHb = null;
    target.tvHb1 = null;
    target.rlHb = null;

    // Listeners are removed from the stored views so those views no longer point back to the
    // activity through onViewClicked.
    rlAdderView.setOnClickListener(null);
    rlAdderView = null;
    tvZfView.setOnClickListener(null);
    tvZfView = null;
    rlHbView.setOnClickListener(null);
    rlHbView = null;

    this.target = null;
  }
}
