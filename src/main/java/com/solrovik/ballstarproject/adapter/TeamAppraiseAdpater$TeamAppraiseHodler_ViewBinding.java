/*
 * Binds the three views of one rating row into the holder's fields, and clears them again. The
 * constructor finds each view by id in the row and casts it, and fails at once if the view is
 * missing or of another type. unbind() nulls those fields and then the stored target.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.hedgehog.ratingbar.RatingBar;

public class TeamAppraiseAdpater$TeamAppraiseHodler_ViewBinding<T extends TeamAppraiseAdpater.TeamAppraiseHodler> implements Unbinder {
  protected T target;

  @UiThread
  public TeamAppraiseAdpater$TeamAppraiseHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.zynlzs_text = Utils.findRequiredViewAsType(source, R.id.zynlzs_text, "field 'zynlzs_text'", TextView.class);
    target.ratingbar_personal = Utils.findRequiredViewAsType(source, R.id.ratingbar_personal, "field 'ratingbar_personal'", RatingBar.class);
    target.pf_zb_Text = Utils.findRequiredViewAsType(source, R.id.pf_zb_Text, "field 'pf_zb_Text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind(), so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zynlzs_text = null;
    target.ratingbar_personal = null;
    target.pf_zb_Text = null;

    this.target = null;
  }
}
