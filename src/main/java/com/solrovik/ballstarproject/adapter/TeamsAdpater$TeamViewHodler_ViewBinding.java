/*
 * Finds each of a team row's views in the inflated row by id, casts it to the declared type and
 * stores it in the matching field of the holder. unbind later nulls those same fields and drops
 * the holder. findRequiredViewAsType throws when an id is missing or its view has another type,
 * and the description string names the field in that error.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class TeamsAdpater$TeamViewHodler_ViewBinding<T extends TeamsAdpater.TeamViewHodler> implements Unbinder {
  /**
   * The holder whose fields were filled; it becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  protected T target;

  @UiThread
  public TeamsAdpater$TeamViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.teamTx = Utils.findRequiredViewAsType(source, R.id.team_tx, "field 'teamTx'", ZQImageViewRoundOval.class);
    target.teamAppellation = Utils.findRequiredViewAsType(source, R.id.team_appellation, "field 'teamAppellation'", TextView.class);
    target.teamZdType = Utils.findRequiredViewAsType(source, R.id.team_zd_type, "field 'teamZdType'", TextView.class);
    target.teamAge = Utils.findRequiredViewAsType(source, R.id.team_age, "field 'teamAge'", TextView.class);
    target.teamPersonNum = Utils.findRequiredViewAsType(source, R.id.team_person_num, "field 'teamPersonNum'", TextView.class);
    target.teamAddress = Utils.findRequiredViewAsType(source, R.id.team_address, "field 'teamAddress'", TextView.class);
    target.team_relative = Utils.findRequiredViewAsType(source, R.id.team_relative, "field 'team_relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.teamTx = null;
    target.teamAppellation = null;
    target.teamZdType = null;
    target.teamAge = null;
    target.teamPersonNum = null;
    target.teamAddress = null;
    target.team_relative = null;

    this.target = null;
  }
}
