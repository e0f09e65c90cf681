/*
 * Connects PublishDynamicActivity's bound fields and click method to its layout. The constructor
 * looks up three views by id, stores them in the target's fields, and routes clicks on title_back
 * and dynamic_save to onButtClick through DebouncingOnClickListener. unbind reverses every step:
 * it nulls the fields, removes the two listeners and drops the target.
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

public class PublishDynamicActivity_ViewBinding<T extends PublishDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131298047;

  private View view2131296817;

  @UiThread
  public PublishDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or wrong view type throws an error that names the field, so the activity never
    // receives a null view here.
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.dt_content_edit = Utils.findRequiredViewAsType(source, R.id.dt_content_edit, "field 'dt_content_edit'", EditText.class);
    target.hien_fjid = Utils.findRequiredViewAsType(source, R.id.hien_fjid, "field 'hien_fjid'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic_save, "method 'onButtClick'");
    view2131296817 = view;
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
    // Because target is nulled at the end, a second unbind call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.dt_content_edit = null;
    target.hien_fjid = null;

    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;

    this.target = null;
  }
}
