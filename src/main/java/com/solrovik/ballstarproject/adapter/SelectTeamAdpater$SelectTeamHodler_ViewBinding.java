/*
 * Binds the name text and the emblem image of a team-choice row holder by resource id, and clears
 * both when unbind is called.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class SelectTeamAdpater$SelectTeamHodler_ViewBinding<T extends SelectTeamAdpater.SelectTeamHodler> implements Unbinder {
  protected T target;

  @UiThread
  public SelectTeamAdpater$SelectTeamHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.university_team = Utils.findRequiredViewAsType(source, R.id.university_team, "field 'university_team'", TextView.class);
    target.dh_image = Utils.findRequiredViewAsType(source, R.id.dh_image, "field 'dh_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.university_team = null;
    target.dh_image = null;

    this.target = null;
  }
}
