/*
 * Assigns and clears the nine annotated fields of a DeleteMyTeamDynamicHodler. ButterKnife.bind in
 * the holder's constructor creates this object. Its constructor looks up each id in the row and
 * stores the typed view in the matching public field. unbind sets the same fields to null and
 * drops its reference to the holder, so it can run only once.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class DeleteMyTeamDynamicHodler_ViewBinding<T extends DeleteMyTeamDynamicHodler> implements Unbinder {
  protected T target;

  @UiThread
  public DeleteMyTeamDynamicHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the given class, and the
    // quoted text names the field in that error.
    target.teamDynamicText = Utils.findRequiredViewAsType(source, R.id.team_dynamic_time, "field 'teamDynamicText'", TextView.class);
    target.teamDynamicImage = Utils.findRequiredViewAsType(source, R.id.team_dynamic_image, "field 'teamDynamicImage'", ImageView.class);
    target.teamDynamicTexttwo = Utils.findRequiredViewAsType(source, R.id.team_dynamic_texttwo, "field 'teamDynamicTexttwo'", TextView.class);
    target.teamDynamicTextswitch = Utils.findRequiredViewAsType(source, R.id.team_dynamic_textswitch, "field 'teamDynamicTextswitch'", TextView.class);
    target.teamDynamicTextfive = Utils.findRequiredViewAsType(source, R.id.team_dynamic_texfive, "field 'teamDynamicTextfive'", TextView.class);
    target.teamDynamicTextfor = Utils.findRequiredViewAsType(source, R.id.team_dynamic_texfor, "field 'teamDynamicTextfor'", TextView.class);
    target.team_dynamic_video = Utils.findRequiredViewAsType(source, R.id.team_dynamic_video, "field 'team_dynamic_video'", ImageView.class);
    target.video_linear = Utils.findRequiredViewAsType(source, R.id.video_linear, "field 'video_linear'", FrameLayout.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.teamDynamicText = null;
    target.teamDynamicImage = null;
    target.teamDynamicTexttwo = null;
    target.teamDynamicTextswitch = null;
    target.teamDynamicTextfive = null;
    target.teamDynamicTextfor = null;
    target.team_dynamic_video = null;
    target.video_linear = null;
    target.item_layout = null;

    // Clearing target is what makes the check above fail on any later call.
    this.target = null;
  }
}
