/*
 * Connects a MyBillHodler's four TextView fields to the views with matching ids inside a bill item
 * layout, and later disconnects them. The constructor fills each field from the source view, while
 * unbind nulls the fields again and drops the target, so each binding is set up once and released
 * once, in that order.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyBillAdpater$MyBillHodler_ViewBinding<T extends MyBillAdpater.MyBillHodler> implements Unbinder {
  protected T target;

  @UiThread
  public MyBillAdpater$MyBillHodler_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view is not a TextView, so a layout without these ids fails as soon as the
    // holder is created.
    target.billPersonalName = Utils.findRequiredViewAsType(source, R.id.bill_personal_name, "field 'billPersonalName'", TextView.class);
    target.billTime = Utils.findRequiredViewAsType(source, R.id.bill_time, "field 'billTime'", TextView.class);
    target.billRemarks = Utils.findRequiredViewAsType(source, R.id.bill_remarks, "field 'billRemarks'", TextView.class);
    target.billAorenter = Utils.findRequiredViewAsType(source, R.id.bill_aorenter, "field 'billAorenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds target already null and throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.billPersonalName = null;
    target.billTime = null;
    target.billRemarks = null;
    target.billAorenter = null;

    this.target = null;
  }
}
