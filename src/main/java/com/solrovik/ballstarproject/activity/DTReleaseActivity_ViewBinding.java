/*
 * Wires DTReleaseActivity's bound views: the edit field, the two-item text list, and one click
 * listener each on add_schedule and schedule_back. Both listeners forward to onButtClick, which
 * tells them apart by view id. The clicked views are kept in fields so unbind can detach their
 * listeners.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class DTReleaseActivity_ViewBinding<T extends DTReleaseActivity> implements Unbinder {
  protected T target;

  private View view2131296380;

  private View view2131297713;

  @UiThread
  public DTReleaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pl_edit = Utils.findRequiredViewAsType(source, R.id.pl_edit, "field 'pl_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_schedule, "method 'onButtClick'");
    view2131296380 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has processed
    // the current one, so a quick double tap calls onButtClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_back, "method 'onButtClick'");
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked);
      }
    });
    // listOf keeps the given order, and DTReleaseActivity depends on it when it reads indexes 0
    // and 1.
    target.schedule_text_list = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text_list'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.team_text, "field 'schedule_text_list'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.pl_edit = null;
    target.schedule_text_list = null;

    // Detaching the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;

    this.target = null;
  }
}
