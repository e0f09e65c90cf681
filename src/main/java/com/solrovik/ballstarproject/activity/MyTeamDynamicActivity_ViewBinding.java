/*
 * Connects MyTeamDynamicActivity to its layout: the constructor looks up the three annotated views
 * and the two-view text list, and routes clicks on schedule_back and add_schedule to Jump. unbind
 * reverses this and must run at most once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.DeleteRecyclerView;
import com.helin.loadinglayout.LoadingLayout;

public class MyTeamDynamicActivity_ViewBinding<T extends MyTeamDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View view2131297713;

  private View view2131296380;

  @UiThread
  public MyTeamDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent or the view has another
    // type.
    target.team_dynamic_recycle = Utils.findRequiredViewAsType(source, R.id.team_dynamic_recycle, "field 'team_dynamic_recycle'", DeleteRecyclerView.class);
    target.person_dt_swip = Utils.findRequiredViewAsType(source, R.id.person_dt_swip, "field 'person_dt_swip'", SwipeRefreshLayout.class);
    target.team_dynamic_load = Utils.findRequiredViewAsType(source, R.id.team_dynamic_load, "field 'team_dynamic_load'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.schedule_back, "method 'Jump'");
    view2131297713 = view;
    // The debouncing listener drops a second click that arrives right after the first, so Jump
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Jump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_schedule, "method 'Jump'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Jump(p0);
      }
    });
    // The order fixes the indexes the activity relies on: schedule_text at 0 and team_text at 1.
    target.schedule_text_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.team_text, "field 'schedule_text_list'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.team_dynamic_recycle = null;
    target.person_dt_swip = null;
    target.team_dynamic_load = null;
    target.schedule_text_list = null;

    view2131297713.setOnClickListener(null);
    view2131297713 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;

    this.target = null;
  }
}
