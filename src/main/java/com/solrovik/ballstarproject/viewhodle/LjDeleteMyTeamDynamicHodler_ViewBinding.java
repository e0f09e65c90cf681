/*
 * Binds and unbinds the six annotated fields of an LjDeleteMyTeamDynamicHodler. The constructor,
 * run by ButterKnife.bind, stores the typed view for each id. unbind nulls the same six fields and
 * then target, so calling it twice throws IllegalStateException.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class LjDeleteMyTeamDynamicHodler_ViewBinding<T extends LjDeleteMyTeamDynamicHodler> implements Unbinder {
  protected T target;

  @UiThread
  public LjDeleteMyTeamDynamicHodler_ViewBinding(T target, View source) {
    this.target = target;

    // The field teamDynamicText is fed from the id team_dynamic_time. The quoted name in each call
    // is what an error for a missing or mistyped view reports.
    target.teamDynamicText = Utils.findRequiredViewAsType(source, R.id.team_dynamic_time, "field 'teamDynamicText'", TextView.class);
    target.teamDynamicTexttwo = Utils.findRequiredViewAsType(source, R.id.team_dynamic_texttwo, "field 'teamDynamicTexttwo'", TextView.class);
    target.teamDynamicTextswitch = Utils.findRequiredViewAsType(source, R.id.team_dynamic_textswitch, "field 'teamDynamicTextswitch'", TextView.class);
    target.teamDynamicTextfive = Utils.findRequiredViewAsType(source, R.id.team_dynamic_texfive, "field 'teamDynamicTextfive'", TextView.class);
    target.teamDynamicTextfor = Utils.findRequiredViewAsType(source, R.id.team_dynamic_texfor, "field 'teamDynamicTextfor'", TextView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a finished unbind, so this rejects repeats.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.teamDynamicText = null;
    target.teamDynamicTexttwo = null;
    target.teamDynamicTextswitch = null;
    target.teamDynamicTextfive = null;
    target.teamDynamicTextfor = null;
    target.item_layout = null;

    this.target = null;
  }
}
