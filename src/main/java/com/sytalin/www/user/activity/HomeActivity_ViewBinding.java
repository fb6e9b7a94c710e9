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

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  private View view2131689769;

  private View view2131689770;

  private View view2131689771;

  private View view2131689772;

  private View view2131689777;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", ImageView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", ImageView.class);
    target.btOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'btOpen'", AutoLinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", AutoLinearLayout.class);
    target.llSu = Utils.findRequiredViewAsType(source, R.id.ll_su, "field 'llSu'", AutoLinearLayout.class);
    target.ivIng = Utils.findRequiredViewAsType(source, R.id.iv_ing, "field 'ivIng'", ImageView.class);
    target.ivPho = Utils.findRequiredViewAsType(source, R.id.iv_pho, "field 'ivPho'", ImageView.class);
    view = Utils.findRequiredView(source, 2131689769, "method 'onViewClicked'");
    view2131689769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689770, "method 'onViewClicked'");
    view2131689770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689771, "method 'onViewClicked'");
    view2131689771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689772, "method 'onViewClicked'");
    view2131689772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689777, "method 'onViewClicked'");
    view2131689777 = view;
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

    view2131689769.setOnClickListener(null);
    view2131689769 = null;
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131689771.setOnClickListener(null);
    view2131689771 = null;
    view2131689772.setOnClickListener(null);
    view2131689772 = null;
    view2131689777.setOnClickListener(null);
    view2131689777 = null;

    this.target = null;
  }
}
