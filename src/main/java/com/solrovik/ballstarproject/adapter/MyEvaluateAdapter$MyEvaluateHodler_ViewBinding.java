/*
 * Connects a MyEvaluateHodler's three TextViews and its SeekBar to the views with matching ids in
 * an evaluation row layout, and releases them in unbind. The constructor must run first. unbind
 * nulls each field and then the target, and a repeat call throws IllegalStateException.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyEvaluateAdapter$MyEvaluateHodler_ViewBinding<T extends MyEvaluateAdapter.MyEvaluateHodler> implements Unbinder {
  protected T target;

  @UiThread
  public MyEvaluateAdapter$MyEvaluateHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.seekbarName = Utils.findRequiredViewAsType(source, R.id.seekbar_name, "field 'seekbarName'", TextView.class);
    target.seekbarNumber = Utils.findRequiredViewAsType(source, R.id.seekbar_number, "field 'seekbarNumber'", TextView.class);
    target.zong_pj_number = Utils.findRequiredViewAsType(source, R.id.zong_pj_number, "field 'zong_pj_number'", TextView.class);
    // The lookup is type-checked, so a view with this id that is not a SeekBar fails here with an
    // exception naming the field.
    target.seekbar_timeline_two = Utils.findRequiredViewAsType(source, R.id.seekbar_timeline_two, "field 'seekbar_timeline_two'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seekbarName = null;
    target.seekbarNumber = null;
    target.zong_pj_number = null;
    target.seekbar_timeline_two = null;

    this.target = null;
  }
}
