/*
 * Binds CourtTypeActivity's three annotated view fields to views found under the given source
 * view, and sends clicks on title_back to onButtClick. The title_back view is kept in a private
 * field so that unbind() can remove its listener. unbind() then sets the activity's fields to
 * null, which is what the activity's handler checks for on court_type_load.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class CourtTypeActivity_ViewBinding<T extends CourtTypeActivity> implements Unbinder {
  protected T target;

  private View view2131298047;

  @UiThread
  public CourtTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.court_type_recy = Utils.findRequiredViewAsType(source, R.id.court_type_recy, "field 'court_type_recy'", RecyclerView.class);
    target.court_type_load = Utils.findRequiredViewAsType(source, R.id.court_type_load, "field 'court_type_load'", LoadingLayout.class);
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
    // The target is cleared at the end of unbind(), so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.court_type_recy = null;
    target.court_type_load = null;

    view2131298047.setOnClickListener(null);
    view2131298047 = null;

    this.target = null;
  }
}
