/*
 * Binds InputDataActivity's two TextViews and its list of three EditTexts from the given root
 * view. It also wires schedule_back and add_schedule to OnButtClick through
 * DebouncingOnClickListener, which drops a click that arrives before the main thread has finished
 * with the previous one. unbind() clears the fields, removes both click listeners and drops its
 * own references. The two click views are kept here only so their listeners can be removed then.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class InputDataActivity_ViewBinding<T extends InputDataActivity> implements Unbinder {
  protected T target;

  private View scheduleBackView;

  private View addScheduleView;

  @UiThread
  public InputDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    View view;
    // The click views are required as well, and the string names the target method in the failure
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.schedule_back, "method 'OnButtClick'");
    scheduleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_schedule, "method 'OnButtClick'");
    addScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    // The order input_scsj, input_jqs, input_zg is what the activity's get(0), get(1) and get(2)
    // rely on.
    target.edit_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.input_scsj, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.input_jqs, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.input_zg, "field 'edit_list'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.team_text = null;
    target.schedule_text = null;
    target.edit_list = null;

    scheduleBackView.setOnClickListener(null);
    scheduleBackView = null;
    addScheduleView.setOnClickListener(null);
    addScheduleView = null;

    this.target = null;
  }
}
