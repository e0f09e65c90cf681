/*
 * Binds MyTeamScheduleActivity's annotated view fields to views found under source. Clicks on
 * add_schedule and schedule_back go to onButtClick, and unbind reverses every step, allowing only
 * one call.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.DeleteRecyclerView;
import com.helin.loadinglayout.LoadingLayout;

public class MyTeamScheduleActivity_ViewBinding<T extends MyTeamScheduleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the add button.
   */
  private View addScheduleView;

  private View backView;

  @UiThread
  public MyTeamScheduleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired calls throw when the id is absent or of the wrong type, and the quoted text
    // names the field or method in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.schedule_recy, "field 'recyclerView'", DeleteRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_schedule, "field 'add_schedule' and method 'onButtClick'");
    target.add_schedule = Utils.castView(view, R.id.add_schedule, "field 'add_schedule'", RelativeLayout.class);
    addScheduleView = view;
    // A debouncing listener, so taps in quick succession reach onButtClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked);
      }
    });
    target.team_sched_swip = Utils.findRequiredViewAsType(source, R.id.team_sched_swip, "field 'team_sched_swip'", SwipeRefreshLayout.class);
    target.team_schedule_load = Utils.findRequiredViewAsType(source, R.id.team_schedule_load, "field 'team_schedule_load'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.schedule_back, "method 'onButtClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked);
      }
    });
    // Order matches @BindViews, so index 0 is team_text and 1 is schedule_text, as initView relies
    // on.
    target.tex_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.team_text, "field 'tex_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'tex_list'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.add_schedule = null;
    target.team_sched_swip = null;
    target.team_schedule_load = null;
    target.tex_list = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    addScheduleView.setOnClickListener(null);
    addScheduleView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
