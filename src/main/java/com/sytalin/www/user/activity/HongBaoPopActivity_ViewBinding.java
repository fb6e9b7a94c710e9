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

/**
 * Binds HongBaoPopActivity: eight fields are looked up by id, and three of them (tv_qx, tv_ck,
 * iv_fa) also get listeners forwarding to onViewClicked. unbind undoes this in order: fields
 * nulled, listeners removed through the kept views, target cleared.
 */
public class HongBaoPopActivity_ViewBinding<T extends HongBaoPopActivity> implements Unbinder {
  protected T target;

  /**
   * Only the three clickable views are kept here; the other five are held just by the activity's
   * fields.
   */
  private View tvQxView;

  private View tvCkView;

  private View ivFaView;

  @UiThread
  public HongBaoPopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // Clickable views are found once with findRequiredView and cast for the field, so the field
    // and the listener share one view.
    view = Utils.findRequiredView(source, R.id.tv_qx, "field 'tvQx' and method 'onViewClicked'");
    target.tvQx = Utils.castView(view, R.id.tv_qx, "field 'tvQx'", TextView.class);
    tvQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view, so it can tell tv_qx, tv_ck and iv_fa apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    // tvT, ivPho, tvName and tvT1 are plain fields with no listener.
    target.tvT = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tvT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onViewClicked'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    tvCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPho = Utils.findRequiredViewAsType(source, R.id.iv_pho, "field 'ivPho'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fa, "field 'ivFa' and method 'onViewClicked'");
    target.ivFa = Utils.castView(view, R.id.iv_fa, "field 'ivFa'", ImageView.class);
    ivFaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBg = null;
    target.tvQx = null;
    target.tvT = null;
    target.tvCk = null;
    target.ivPho = null;
    target.tvName = null;
    target.ivFa = null;
    target.tvT1 = null;

    // Listeners are detached through the kept views since the fields were nulled above; a second
    // unbind never reaches here because target is null and it throws first.
    tvQxView.setOnClickListener(null);
    tvQxView = null;
    tvCkView.setOnClickListener(null);
    tvCkView = null;
    ivFaView.setOnClickListener(null);
    ivFaView = null;

    this.target = null;
  }
}
