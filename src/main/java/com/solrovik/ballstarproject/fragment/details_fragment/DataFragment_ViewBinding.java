/*
 * Assigns DataFragment's RecyclerView, empty-state LinearLayout and ScrollView fields from the
 * views with ids data_recycle, team_data_linear and team_Data_scro. The field tramdata_recycle
 * therefore maps to id data_recycle. unbind() nulls all three fields and then its own target
 * reference, and handlerMessage dereferences those fields. A second unbind throws
 * IllegalStateException.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class DataFragment_ViewBinding<T extends DataFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DataFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tramdata_recycle = Utils.findRequiredViewAsType(source, R.id.data_recycle, "field 'tramdata_recycle'", RecyclerView.class);
    target.team_data_linear = Utils.findRequiredViewAsType(source, R.id.team_data_linear, "field 'team_data_linear'", LinearLayout.class);
    target.team_Data_scro = Utils.findRequiredViewAsType(source, R.id.team_Data_scro, "field 'team_Data_scro'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tramdata_recycle = null;
    target.team_data_linear = null;
    target.team_Data_scro = null;

    this.target = null;
  }
}
