/*
 * Looks up the seven child views of an EventTwoHodler row (time, both team names and badges,
 * result and the clickable team row) and stores them on the holder. Unbind clears them all again.
 * The target is held only between construction and the first unbind, so calling unbind again
 * throws IllegalStateException.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class EventAdpater$EventTwoAdpater$EventTwoHodler_ViewBinding<T extends EventAdpater.EventTwoAdpater.EventTwoHodler> implements Unbinder {
  protected T target;

  @UiThread
  public EventAdpater$EventTwoAdpater$EventTwoHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the inflated row or
    // the view found is of a different class.
    target.playTime = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'playTime'", TextView.class);
    target.teamJname = Utils.findRequiredViewAsType(source, R.id.team_jname, "field 'teamJname'", TextView.class);
    target.teamJbadge = Utils.findRequiredViewAsType(source, R.id.team_jbadge, "field 'teamJbadge'", ImageView.class);
    target.playResults = Utils.findRequiredViewAsType(source, R.id.play_results, "field 'playResults'", TextView.class);
    target.teamYbadge = Utils.findRequiredViewAsType(source, R.id.team_ybadge, "field 'teamYbadge'", ImageView.class);
    target.teamYname = Utils.findRequiredViewAsType(source, R.id.team_yname, "field 'teamYname'", TextView.class);
    target.team_ss_linear = Utils.findRequiredViewAsType(source, R.id.team_ss_linear, "field 'team_ss_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playTime = null;
    target.teamJname = null;
    target.teamJbadge = null;
    target.playResults = null;
    target.teamYbadge = null;
    target.teamYname = null;
    target.team_ss_linear = null;

    // Dropping the target is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
