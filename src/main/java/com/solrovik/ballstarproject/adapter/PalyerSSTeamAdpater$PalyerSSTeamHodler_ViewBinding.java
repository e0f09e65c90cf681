/*
 * Binds the three PalyerSSTeamHodler views, a text, a round image and a clickable layout, by id
 * from a row view and releases them. unbind() nulls the fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class PalyerSSTeamAdpater$PalyerSSTeamHodler_ViewBinding<T extends PalyerSSTeamAdpater.PalyerSSTeamHodler> implements Unbinder {
  protected T target;

  @UiThread
  public PalyerSSTeamAdpater$PalyerSSTeamHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another class,
    // so the player_item layout must keep these ids.
    target.player_item_text = Utils.findRequiredViewAsType(source, R.id.player_item_text, "field 'player_item_text'", TextView.class);
    target.player_dh_image = Utils.findRequiredViewAsType(source, R.id.player_dh_image, "field 'player_dh_image'", ZQImageViewRoundOval.class);
    target.player_linear = Utils.findRequiredViewAsType(source, R.id.player_linear, "field 'player_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.player_item_text = null;
    target.player_dh_image = null;
    target.player_linear = null;

    this.target = null;
  }
}
