/*
 * Binds PerDynamicsFragent's RecyclerView, RadioGroup and LoadingLayout fields from its inflated
 * layout, throwing if any id is missing or mistyped. unbind nulls the three fields and then the
 * target. The fragment needs these fields bound before it shows loading or sets listeners in
 * onCreateView.
 */
package com.solrovik.ballstarproject.fragment.son_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class PerDynamicsFragent_ViewBinding<T extends PerDynamicsFragent> implements Unbinder {
  protected T target;

  @UiThread
  public PerDynamicsFragent_ViewBinding(T target, View source) {
    this.target = target;

    target.dynamaics_recy = Utils.findRequiredViewAsType(source, R.id.dynamaics_recy, "field 'dynamaics_recy'", RecyclerView.class);
    target.video_group = Utils.findRequiredViewAsType(source, R.id.video_group, "field 'video_group'", RadioGroup.class);
    target.team_dynamic_load = Utils.findRequiredViewAsType(source, R.id.team_dynamic_load, "field 'team_dynamic_load'", LoadingLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamaics_recy = null;
    target.video_group = null;
    target.team_dynamic_load = null;

    this.target = null;
  }
}
