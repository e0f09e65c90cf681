/*
 * Connects MyFeedbackActivity's title text and feedback input to the layout. Clicks on both the
 * save view and the back view go to the same onButtClick method, which tells them apart by the
 * view it receives. unbind clears the fields and both listeners, and throws if called a second
 * time.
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

public class MyFeedbackActivity_ViewBinding<T extends MyFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * The two stored views exist only so unbind can detach their listeners.
   */
  private View view2131298219;

  private View view2131298047;

  @UiThread
  public MyFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.yjfk_edit = Utils.findRequiredViewAsType(source, R.id.yjfk_edit, "field 'yjfk_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yjfk_save, "method 'onButtClick'");
    view2131298219 = view;
    // Each click goes through a debouncing listener, so a rapid second tap on save is dropped
    // instead of reaching onButtClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.yjfk_edit = null;

    // Detaching the listeners removes their references to the target from views the layout may
    // still hold.
    view2131298219.setOnClickListener(null);
    view2131298219 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;

    this.target = null;
  }
}
