/*
 * Looks up the five PervaluViewHodelr views (an image, three texts and a nested RecyclerView) by
 * id in a row view and stores them on the holder. unbind() clears them and the target. Each
 * binding is single-use: unbinding twice throws IllegalStateException.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class PerEvaluateAdapter$PervaluViewHodelr_ViewBinding<T extends PerEvaluateAdapter.PervaluViewHodelr> implements Unbinder {
  protected T target;

  @UiThread
  public PerEvaluateAdapter$PervaluViewHodelr_ViewBinding(T target, View source) {
    this.target = target;

    target.evaluate_image = Utils.findRequiredViewAsType(source, R.id.evaluate_image, "field 'evaluate_image'", ImageView.class);
    target.evaluate_name = Utils.findRequiredViewAsType(source, R.id.evaluate_name, "field 'evaluate_name'", TextView.class);
    target.evaluate_time = Utils.findRequiredViewAsType(source, R.id.evaluate_time, "field 'evaluate_time'", TextView.class);
    target.evaluate_data = Utils.findRequiredViewAsType(source, R.id.evaluate_data, "field 'evaluate_data'", TextView.class);
    // Each lookup throws with the quoted field name if the id is absent or the view is not of the
    // given class, so binding fails at once instead of leaving a null field.
    target.recy_eval_person = Utils.findRequiredViewAsType(source, R.id.recy_eval_person, "field 'recy_eval_person'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evaluate_image = null;
    target.evaluate_name = null;
    target.evaluate_time = null;
    target.evaluate_data = null;
    target.recy_eval_person = null;

    this.target = null;
  }
}
