/*
 * Connects CheerleadersFragment to its cheerleaders_date views. The constructor finds the two
 * panel layouts and fourteen TextViews by id in the inflated view and stores them in the fragment,
 * and unbind clears them. ButterKnife.bind in the fragment creates this binding, and onDestroyView
 * calls unbind through the returned Unbinder. Each lookup is required, so a layout without one of
 * these ids, or with a view of another type, fails during binding instead of leaving a null field.
 */
package com.solrovik.ballstarproject.dynamics_fragment.lldy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class CheerleadersFragment_ViewBinding<T extends CheerleadersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CheerleadersFragment_ViewBinding(T target, View source) {
    this.target = target;

    // These are the data and no-data panels that handlerMessage toggles.
    target.referee_cp_linear = Utils.findRequiredViewAsType(source, R.id.referee_cp_linear, "field 'referee_cp_linear'", LinearLayout.class);
    target.referree_linear = Utils.findRequiredViewAsType(source, R.id.referree_linear, "field 'referree_linear'", LinearLayout.class);
    // The position of each id is the tlist index used in handlerMessage: cheer_dsqk is 0,
    // cheer_kskqsj is 3 and cheer_lldysq is 13.
    target.tlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.cheer_dsqk, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cheer_zy, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cheer_dw, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cheer_kskqsj, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cheer_xhgkbs, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cheer_sfxqp, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cheer_sfmzc, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cheer_shiFouJCQXCKQ, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cheer_xhgjd, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cheer_zxhgwjlb, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cheer_zxhgnjlb, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cheer_zxhgnqx, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cheer_zxhgwqx, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cheer_lldysq, "field 'tlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.referee_cp_linear = null;
    target.referree_linear = null;
    // From here on handlerMessage sees referree_linear as null and returns early.
    target.tlist = null;

    // Marks the binding as released for the check at the top.
    this.target = null;
  }
}
