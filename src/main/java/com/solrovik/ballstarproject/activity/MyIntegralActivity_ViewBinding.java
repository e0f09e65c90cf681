/*
 * Connects MyIntegralActivity's three text fields to the layout. Clicks on both the schedule_back
 * and add_schedule views go to TitleBack, which receives the clicked view and picks its action by
 * id. unbind clears the fields first, then the two listeners, then the target, and throws if
 * called again.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyIntegralActivity_ViewBinding<T extends MyIntegralActivity> implements Unbinder {
  protected T target;

  /**
   * Both stored views are kept only so unbind can detach their listeners.
   */
  private View view2131297713;

  private View view2131296380;

  @UiThread
  public MyIntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
    target.integral_text = Utils.findRequiredViewAsType(source, R.id.integral_text, "field 'integral_text'", TextView.class);
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    // Two views share one handler method; the View passed in is what lets TitleBack tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.schedule_back, "method 'TitleBack'");
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TitleBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_schedule, "method 'TitleBack'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TitleBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this line integral_text is null, which the activity's message handler checks before it
    // writes.
    target.team_text = null;
    target.integral_text = null;
    target.schedule_text = null;

    view2131297713.setOnClickListener(null);
    view2131297713 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;

    this.target = null;
  }
}
