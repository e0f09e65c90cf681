/*
 * Binds the four row views of a team-selection list holder by resource id, writing them straight
 * into the holder's package-visible fields. The constructor must run before the holder's fields
 * are read, and unbind releases them once.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class SelectTeamAdapter$SelectTeamHodler_ViewBinding<T extends SelectTeamAdapter.SelectTeamHodler> implements Unbinder {
  protected T target;

  @UiThread
  public SelectTeamAdapter$SelectTeamHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the stated
    // class, so a layout change fails at holder creation rather than later.
    target.select_rela_line = Utils.findRequiredViewAsType(source, R.id.select_rela_line, "field 'select_rela_line'", RelativeLayout.class);
    target.yz_tema_image = Utils.findRequiredViewAsType(source, R.id.yz_tema_image, "field 'yz_tema_image'", ZQImageViewRoundOval.class);
    target.yz_team_name = Utils.findRequiredViewAsType(source, R.id.yz_team_name, "field 'yz_team_name'", TextView.class);
    target.sele_check_start = Utils.findRequiredViewAsType(source, R.id.sele_check_start, "field 'sele_check_start'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.select_rela_line = null;
    target.yz_tema_image = null;
    target.yz_team_name = null;
    target.sele_check_start = null;

    this.target = null;
  }
}
