/*
 * Connects AddAdderActivity to its layout: six form views are looked up by id into the activity's
 * fields, and the save and delete views get listeners that forward to onViewClicked. The clickable
 * views are also kept here so unbind can take their listeners off before clearing target.
 */
package com.sytalin.www.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalin.www.R;

/**
 * Binds AddAdderActivity's form. tv_save and tv_delete both route to onViewClicked.
 */
public class AddAdderActivity_ViewBinding<T extends AddAdderActivity> implements Unbinder {
  protected T target;

  private View viewTvSave;

  private View viewTvDelete;

  @UiThread
  public AddAdderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
    target.etHouse = Utils.findRequiredViewAsType(source, R.id.et_house, "field 'etHouse'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rbXj = Utils.findRequiredViewAsType(source, R.id.rb_xj, "field 'rbXj'", RadioButton.class);
    target.rbXs = Utils.findRequiredViewAsType(source, R.id.rb_xs, "field 'rbXs'", RadioButton.class);
    // Save is a click target only, with no field in the activity, so it is held solely in
    // viewTvSave.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has been run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_delete is both a field and a click target, so it is found once and cast to TextView for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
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

    target.etStreet = null;
    target.etHouse = null;
    target.etName = null;
    target.etPhone = null;
    target.rbXj = null;
    target.rbXs = null;
    target.tvDelete = null;

    // Removing the listeners matters because each anonymous listener holds the activity; leaving
    // them would keep it reachable from the views.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;

    this.target = null;
  }
}
