/*
 * Binds the two CheckBox fields of an AddRoleHodle to views found by id in the item view, and
 * clears them again on unbind.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class AddRoleAdpader$AddRoleHodle_ViewBinding<T extends AddRoleAdpader.AddRoleHodle> implements Unbinder {
  protected T target;

  @UiThread
  public AddRoleAdpader$AddRoleHodle_ViewBinding(T target, View source) {
    this.target = target;

    target.additem_check = Utils.findRequiredViewAsType(source, R.id.additem_check, "field 'additem_check'", CheckBox.class);
    target.select_check = Utils.findRequiredViewAsType(source, R.id.select_check, "field 'select_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works once; the first call nulls the target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.additem_check = null;
    target.select_check = null;

    this.target = null;
  }
}
