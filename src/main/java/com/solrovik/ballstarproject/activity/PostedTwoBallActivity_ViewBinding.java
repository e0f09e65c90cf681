/*
 * Binds PostedTwoBallActivity's three view fields and its title_back click to views found under
 * source, and undoes this in unbind. The constructor looks up each view by id and type. The click
 * is routed through a DebouncingOnClickListener to OnButtClick. unbind clears the fields and the
 * listener and can succeed only once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class PostedTwoBallActivity_ViewBinding<T extends PostedTwoBallActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the title_back view so unbind can detach its listener.
   */
  private View view2131298047;

  @UiThread
  public PostedTwoBallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not of the field's type.
    target.release_recy = Utils.findRequiredViewAsType(source, R.id.release_recy, "field 'release_recy'", RecyclerView.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.ybsc_linear = Utils.findRequiredViewAsType(source, R.id.ybsc_linear, "field 'ybsc_linear'", LinearLayout.class);
    // title_back has no field; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'OnButtClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.release_recy = null;
    target.addschedule_text = null;
    target.ybsc_linear = null;

    // Removes the listener so the view no longer calls back into the activity.
    view2131298047.setOnClickListener(null);
    view2131298047 = null;

    this.target = null;
  }
}
