/*
 * Binds AboutActivity's addschedule_text field and sends a debounced click on title_back to
 * TitleBack. unbind detaches that listener and clears the fields, and a second unbind throws.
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

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View view2131298047;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    // This is a required lookup, so a layout without title_back fails here rather than on the
    // first click.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'TitleBack'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TitleBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on a field
    // that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;

    view2131298047.setOnClickListener(null);
    view2131298047 = null;

    this.target = null;
  }
}
