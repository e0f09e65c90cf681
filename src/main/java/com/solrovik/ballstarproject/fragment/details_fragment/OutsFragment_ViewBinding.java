/*
 * Looks up OutsFragment's RecyclerView and LoadingLayout in the inflated layout and assigns them
 * to its fields. Each lookup throws if its id is missing. unbind nulls both fields and the target,
 * and a second call throws IllegalStateException.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class OutsFragment_ViewBinding<T extends OutsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OutsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required. findRequiredViewAsType also checks each one against the given
    // class.
    target.dynamics_recy = Utils.findRequiredViewAsType(source, R.id.dynamics_recy, "field 'dynamics_recy'", RecyclerView.class);
    target.team_dynamic_load = Utils.findRequiredViewAsType(source, R.id.team_dynamic_load, "field 'team_dynamic_load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamics_recy = null;
    target.team_dynamic_load = null;

    this.target = null;
  }
}
