/*
 * Connects a MyTeamDataAdpater.MyTeamDataHodler to the five statistic TextViews in its row. The
 * constructor looks each one up by ID, and unbind clears all of them and then the target. A
 * missing or wrongly typed view makes findRequiredViewAsType throw, naming the field from its
 * description string, so the row layout must contain all five IDs.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyTeamDataAdpater$MyTeamDataHodler_ViewBinding<T extends MyTeamDataAdpater.MyTeamDataHodler> implements Unbinder {
  protected T target;

  @UiThread
  public MyTeamDataAdpater$MyTeamDataHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.dataName = Utils.findRequiredViewAsType(source, R.id.data_name, "field 'dataName'", TextView.class);
    target.dataPlay = Utils.findRequiredViewAsType(source, R.id.data_play, "field 'dataPlay'", TextView.class);
    target.dataPlaytime = Utils.findRequiredViewAsType(source, R.id.data_playtime, "field 'dataPlaytime'", TextView.class);
    target.dataGoal = Utils.findRequiredViewAsType(source, R.id.data_goal, "field 'dataGoal'", TextView.class);
    target.dataAssists = Utils.findRequiredViewAsType(source, R.id.data_assists, "field 'dataAssists'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind per instance; the next call sees target as null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataName = null;
    target.dataPlay = null;
    target.dataPlaytime = null;
    target.dataGoal = null;
    target.dataAssists = null;

    this.target = null;
  }
}
