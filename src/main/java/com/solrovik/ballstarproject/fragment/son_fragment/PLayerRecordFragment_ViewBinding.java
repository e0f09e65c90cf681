/*
 * Binds PLayerRecordFragment to its layout. The constructor finds each required view by id and
 * stores it in the target's fields. It also hooks the record_year and record_team views to
 * onButtClick through debouncing click listeners. unbind() undoes this: fields nulled, listeners
 * removed, target dropped.
 */
package com.solrovik.ballstarproject.fragment.son_fragment;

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
import com.helin.loadinglayout.LoadingLayout;

public class PLayerRecordFragment_ViewBinding<T extends PLayerRecordFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View recordYearView;

  private View recordTeamView;

  @UiThread
  public PLayerRecordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tramdata_recycle = Utils.findRequiredViewAsType(source, R.id.tramdata_recycle, "field 'tramdata_recycle'", RecyclerView.class);
    target.team_tet_Record = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'team_tet_Record'", TextView.class);
    target.recor_linear = Utils.findRequiredViewAsType(source, R.id.recor_linear, "field 'recor_linear'", LinearLayout.class);
    target.team_data_load = Utils.findRequiredViewAsType(source, R.id.team_data_load, "field 'team_data_load'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.record_year, "method 'onButtClick'");
    recordYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_team, "method 'onButtClick'");
    recordTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // List order fixes the indexes the fragment uses: 0 for the team name, 1 for the year.
    target.tlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.record_teamname, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.record_yearname, "field 'tlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tramdata_recycle = null;
    target.team_tet_Record = null;
    target.recor_linear = null;
    target.team_data_load = null;
    target.tlist = null;

    recordYearView.setOnClickListener(null);
    recordYearView = null;
    recordTeamView.setOnClickListener(null);
    recordTeamView = null;

    this.target = null;
  }
}
