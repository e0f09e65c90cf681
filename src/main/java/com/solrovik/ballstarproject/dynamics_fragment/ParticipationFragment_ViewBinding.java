/*
 * ButterKnife view binding for ParticipationFragment. The constructor finds the three views by ID
 * and stores them, cast to their types, in the fragment's fields. unbind sets the fields and its
 * target to null, so calling it twice throws.
 */
package com.solrovik.ballstarproject.dynamics_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class ParticipationFragment_ViewBinding<T extends ParticipationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ParticipationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // field name is used in that error.
    target.allactivity_recy = Utils.findRequiredViewAsType(source, R.id.allactivity_recy, "field 'allactivity_recy'", RecyclerView.class);
    target.qbhd_swip = Utils.findRequiredViewAsType(source, R.id.qbhd_swip, "field 'qbhd_swip'", SwipeRefreshLayout.class);
    target.all_activity_load = Utils.findRequiredViewAsType(source, R.id.all_activity_load, "field 'all_activity_load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a second unbind fail, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allactivity_recy = null;
    target.qbhd_swip = null;
    target.all_activity_load = null;

    this.target = null;
  }
}
