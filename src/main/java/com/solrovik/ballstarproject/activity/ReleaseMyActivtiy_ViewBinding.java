/*
 * Connects ReleaseMyActivtiy's layout to its fields using ButterKnife helpers. The constructor
 * finds each required view in source, checks its type and stores it on the target. It also routes
 * taps on add_schedule and schedule_back to target.OnButtClick. The two clickable views are kept
 * so unbind can detach their listeners, null the fields and mark the binding as cleared.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class ReleaseMyActivtiy_ViewBinding<T extends ReleaseMyActivtiy> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; a null value means the binding is already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131296380;

  private View view2131297713;

  @UiThread
  public ReleaseMyActivtiy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.release_recy = Utils.findRequiredViewAsType(source, R.id.release_recy, "field 'release_recy'", RecyclerView.class);
    target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
    // One lookup serves as both the add_schedule field and the click source; castView checks that
    // the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.add_schedule, "field 'add_schedule' and method 'OnButtClick'");
    target.add_schedule = Utils.castView(view, R.id.add_schedule, "field 'add_schedule'", RelativeLayout.class);
    view2131296380 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // then forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.release_my_swip = Utils.findRequiredViewAsType(source, R.id.release_my_swip, "field 'release_my_swip'", SwipeRefreshLayout.class);
    target.release_wdfb_load = Utils.findRequiredViewAsType(source, R.id.release_wdfb_load, "field 'release_wdfb_load'", LoadingLayout.class);
    // schedule_back is bound only for clicks and has no field on the target.
    view = Utils.findRequiredView(source, R.id.schedule_back, "method 'OnButtClick'");
    view2131297713 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.release_recy = null;
    target.team_text = null;
    target.add_schedule = null;
    target.schedule_text = null;
    target.release_my_swip = null;
    target.release_wdfb_load = null;

    // Removing the listener stops the view from keeping a reference to the activity after
    // unbinding.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;

    this.target = null;
  }
}
