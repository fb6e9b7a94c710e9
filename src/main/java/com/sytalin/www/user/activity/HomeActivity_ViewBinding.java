package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds HomeActivity: ten views are assigned to fields by id, then five ids (tv_name, tv_user,
 * tv_set, tv_open, iv_pho) are looked up a second time to attach listeners that forward to
 * onViewClicked. The clickable views are kept separately so unbind can remove their listeners
 * after nulling the fields and before clearing target.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  private View tvNameView;

  private View tvUserView;

  private View tvSetView;

  private View tvOpenView;

  private View ivPhoView;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvUser and tvSet are typed as ImageView, so the views with ids tv_user and tv_set must be
    // ImageViews in the layout or the lookup throws.
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", ImageView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", ImageView.class);
    // The btOpen field is bound to id tv_open as an AutoLinearLayout; the listener below uses the
    // same id, kept as tvOpenView.
    target.btOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'btOpen'", AutoLinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", AutoLinearLayout.class);
    target.llSu = Utils.findRequiredViewAsType(source, R.id.ll_su, "field 'llSu'", AutoLinearLayout.class);
    target.ivIng = Utils.findRequiredViewAsType(source, R.id.iv_ing, "field 'ivIng'", ImageView.class);
    target.ivPho = Utils.findRequiredViewAsType(source, R.id.iv_pho, "field 'ivPho'", ImageView.class);
    // Fields and listeners are bound in separate passes, so each clickable id is found twice; both
    // lookups return the same view from source.
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onViewClicked'");
    tvNameView = view;
    // Each listener is a DebouncingOnClickListener, so a click arriving before the previous one's
    // re-enable has run on the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pho, "method 'onViewClicked'");
    ivPhoView = view;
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

    target.tvName = null;
    target.tvUser = null;
    target.tvSet = null;
    target.btOpen = null;
    target.lvList = null;
    target.rlBg = null;
    target.llFail = null;
    target.llSu = null;
    target.ivIng = null;
    target.ivPho = null;

    // Listeners come off through the kept views because target's fields were just nulled; skipping
    // this would leave each view holding a listener that references the activity.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    ivPhoView.setOnClickListener(null);
    ivPhoView = null;

    this.target = null;
  }
}
