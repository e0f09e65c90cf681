/*
 * Connects the views of one TeamAdpater row to the fields of its TeamViewHodler through
 * ButterKnife. The holder's ButterKnife.bind call reaches this constructor, which looks up seven
 * views in the row by id and assigns them. unbind sets each field to null and drops the target, so
 * calling it a second time throws.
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

public class TeamAdpater$TeamViewHodler_ViewBinding<T extends TeamAdpater.TeamViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public TeamAdpater$TeamViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails if the id is missing or the view has another type; the
    // quoted field name appears in that error message.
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
    // target is null only after an earlier unbind, so this guard makes a repeat call an error
    // rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.teamTx = null;
    target.teamAppellation = null;
    target.teamZdType = null;
    target.teamAge = null;
    target.teamPersonNum = null;
    target.teamAddress = null;
    target.team_relative = null;

    // Releasing the holder here keeps this binding from holding on to its views afterwards.
    this.target = null;
  }
}
