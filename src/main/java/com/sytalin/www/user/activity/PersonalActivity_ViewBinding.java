/*
 * Binds a PersonalActivity to sixteen views of its layout and routes clicks from twelve of them to
 * the activity's single onViewClicked(View). The clicked view is passed along so the handler can
 * branch on it. Each clickable view is found once, cast for the activity's field when it has one,
 * and also stored in a private field of this binder. unbind later nulls the activity's fields,
 * then uses those private references to detach each listener, and finally clears target, so a
 * second unbind throws.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a repeat
   * call.
   */
  protected T target;

  /**
   * Each of these twelve fields holds a view that carries a click listener, so unbind can still
   * reach it after the activity's own fields are nulled.
   */
  private View ivBackView;

  private View ivRightView;

  private View ivPhoView;

  private View tvYeView;

  private View tvCzView;

  private View rlOdView;

  private View rlAdderView;

  private View rlPassView;

  private View rlFackView;

  private View rlAboutView;

  private View btLinoutView;

  /**
   * Unlike the other eleven, this view has no matching field on the activity, so this reference is
   * the only handle unbind has on rl_hb.
   */
  private View rlHbView;

  @UiThread
  public PersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if iv_back is
    // missing from source; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing base class ignores a click that arrives while an earlier one is still pending
    // on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right is display-only here: it gets a field but no listener.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pho, "field 'ivPho' and method 'onViewClicked'");
    target.ivPho = Utils.castView(view, R.id.iv_pho, "field 'ivPho'", ImageView.class);
    ivPhoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_head and tv_user are also bound without listeners, so this binder sends no clicks from
    // them to the activity.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ye, "field 'tvYe' and method 'onViewClicked'");
    target.tvYe = Utils.castView(view, R.id.tv_ye, "field 'tvYe'", TextView.class);
    tvYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz, "field 'tvCz' and method 'onViewClicked'");
    target.tvCz = Utils.castView(view, R.id.tv_cz, "field 'tvCz'", TextView.class);
    tvCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_od, "field 'rlOd' and method 'onViewClicked'");
    target.rlOd = Utils.castView(view, R.id.rl_od, "field 'rlOd'", RelativeLayout.class);
    rlOdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHb1 = Utils.findRequiredViewAsType(source, R.id.tv_hb1, "field 'tvHb1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_adder, "field 'rlAdder' and method 'onViewClicked'");
    target.rlAdder = Utils.castView(view, R.id.rl_adder, "field 'rlAdder'", RelativeLayout.class);
    rlAdderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pass, "field 'rlPass' and method 'onViewClicked'");
    target.rlPass = Utils.castView(view, R.id.rl_pass, "field 'rlPass'", RelativeLayout.class);
    rlPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fack, "field 'rlFack' and method 'onViewClicked'");
    target.rlFack = Utils.castView(view, R.id.rl_fack, "field 'rlFack'", RelativeLayout.class);
    rlFackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_linout, "field 'btLinout' and method 'onViewClicked'");
    // bt_linout is cast to TextView, so the layout element must be a TextView or a subclass such
    // as Button, or binding fails.
    target.btLinout = Utils.castView(view, R.id.bt_linout, "field 'btLinout'", TextView.class);
    btLinoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_txt gets a field only; tv_hb1 above is likewise display-only.
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    // rl_hb is looked up only for its click, so the description names just the method and the view
    // is never type-checked.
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
    // Guards against a double unbind: target is null only after a previous call has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivPho = null;
    target.rlHead = null;
    target.tvUser = null;
    target.tvYe = null;
    target.tvCz = null;
    target.rlOd = null;
    target.tvHb1 = null;
    target.rlAdder = null;
    target.rlPass = null;
    target.rlFack = null;
    target.rlAbout = null;
    target.btLinout = null;
    target.tvTxt = null;

    // Removing the listeners drops the anonymous objects that capture target, so these views stop
    // holding the activity. Doing it through the retained fields works even though the target
    // fields are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivPhoView.setOnClickListener(null);
    ivPhoView = null;
    tvYeView.setOnClickListener(null);
    tvYeView = null;
    tvCzView.setOnClickListener(null);
    tvCzView = null;
    rlOdView.setOnClickListener(null);
    rlOdView = null;
    rlAdderView.setOnClickListener(null);
    rlAdderView = null;
    rlPassView.setOnClickListener(null);
    rlPassView = null;
    rlFackView.setOnClickListener(null);
    rlFackView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    btLinoutView.setOnClickListener(null);
    btLinoutView = null;
    rlHbView.setOnClickListener(null);
    rlHbView = null;

    // Clearing target last marks the binder as spent; any further unbind throws.
    this.target = null;
  }
}
