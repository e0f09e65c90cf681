/*
 * Connects a MyTeamAdpater.MyTeamHodel to its row views. The constructor finds the round image,
 * the team-name text and the clickable layout in source by ID and stores them in the holder's
 * fields, and unbind sets them back to null. findRequiredViewAsType throws, naming the field from
 * its description string, when an ID is missing or the view has another type, so the row layout
 * must contain all three.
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

public class MyTeamAdpater$MyTeamHodel_ViewBinding<T extends MyTeamAdpater.MyTeamHodel> implements Unbinder {
  protected T target;

  @UiThread
  public MyTeamAdpater$MyTeamHodel_ViewBinding(T target, View source) {
    this.target = target;

    target.my_team_image = Utils.findRequiredViewAsType(source, R.id.my_team_image, "field 'my_team_image'", ZQImageViewRoundOval.class);
    target.my_team_text = Utils.findRequiredViewAsType(source, R.id.my_team_text, "field 'my_team_text'", TextView.class);
    target.my_team_lineartwo = Utils.findRequiredViewAsType(source, R.id.my_team_lineartwo, "field 'my_team_lineartwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once per instance; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.my_team_image = null;
    target.my_team_text = null;
    target.my_team_lineartwo = null;

    this.target = null;
  }
}
