/*
 * Fills MyTeamDataActivity's annotated view fields by looking up required views in the source
 * view. It also routes clicks on year_linear and title_back to onButtClick. unbind undoes all of
 * it: it clears the fields, detaches both click listeners and drops its own references, so a
 * second call throws IllegalStateException.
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

public class MyTeamDataActivity_ViewBinding<T extends MyTeamDataActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener from the year_linear view.
   */
  private View view2131298205;

  /**
   * Held so unbind can remove the click listener from the title_back view.
   */
  private View view2131298047;

  @UiThread
  public MyTeamDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.tramdata_recycle = Utils.findRequiredViewAsType(source, R.id.tramdata_recycle, "field 'tramdata_recycle'", RecyclerView.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.year_text = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'year_text'", TextView.class);
    target.zwsj_record_text = Utils.findRequiredViewAsType(source, R.id.zwsj_record_text, "field 'zwsj_record_text'", TextView.class);
    target.recor_linear = Utils.findRequiredViewAsType(source, R.id.recor_linear, "field 'recor_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.year_linear, "method 'onButtClick'");
    view2131298205 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to onButtClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails here on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tramdata_recycle = null;
    target.addschedule_text = null;
    target.year_text = null;
    target.zwsj_record_text = null;
    target.recor_linear = null;

    view2131298205.setOnClickListener(null);
    view2131298205 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;

    this.target = null;
  }
}
