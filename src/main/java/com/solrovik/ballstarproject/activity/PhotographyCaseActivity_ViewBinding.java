/*
 * Connects PhotographyCaseActivity's layout to its two view fields and routes clicks on the title
 * back view to onButtClick through DebouncingOnClickListener. unbind nulls the fields and the
 * listener, and it can run only once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class PhotographyCaseActivity_ViewBinding<T extends PhotographyCaseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view2131298047;

  @UiThread
  public PhotographyCaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.photography_case = Utils.findRequiredViewAsType(source, R.id.activity_photography_case, "field 'photography_case'", LinearLayout.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null just below, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photography_case = null;
    target.addschedule_text = null;

    view2131298047.setOnClickListener(null);
    view2131298047 = null;
  }
}
