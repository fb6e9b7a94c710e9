/*
 * Binds a RePhoneActivity to a close icon, a phone text view, a code entry field and two clickable
 * text views. Debounced clicks from the close icon, tv_su and bt_yzm go to the activity's
 * onViewClicked(View). unbind clears the five activity fields, detaches the three listeners
 * through the binder's own references and then clears target, so it may run only once.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;

public class RePhoneActivity_ViewBinding<T extends RePhoneActivity> implements Unbinder {
  protected T target;

  /**
   * The three retained views are the ones that receive listeners; tv_phone and et_yzm need no
   * entry here.
   */
  private View ivCloseView;

  private View tvSuView;

  private View btYzmView;

  @UiThread
  public RePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if iv_close is missing or is not an ImageView; the quoted text names
    // both the field and the method in the error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // et_yzm must be an EditText in the layout; this binder attaches no listener to it.
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_su, "field 'tvSu' and method 'onViewClicked'");
    target.tvSu = Utils.castView(view, R.id.tv_su, "field 'tvSu'", TextView.class);
    tvSuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_yzm, "field 'btYzm' and method 'onViewClicked'");
    // bt_yzm is typed as TextView; a Button in the layout also passes the cast, since Button
    // extends TextView.
    target.btYzm = Utils.castView(view, R.id.bt_yzm, "field 'btYzm'", TextView.class);
    btYzmView = view;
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
    // Throws if this binder was already unbound, because that call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.tvPhone = null;
    target.etYzm = null;
    target.tvSu = null;
    target.btYzm = null;

    // Removing the listeners after the fields are nulled relies on the retained views, not on
    // target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSuView.setOnClickListener(null);
    tvSuView = null;
    btYzmView.setOnClickListener(null);
    btYzmView = null;

    this.target = null;
  }
}
