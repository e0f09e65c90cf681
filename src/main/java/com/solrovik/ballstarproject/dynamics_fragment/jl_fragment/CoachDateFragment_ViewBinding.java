/*
 * Connects CoachDateFragment to its coach_data views. The constructor looks up each required id in
 * the inflated view and stores it in the fragment's fields, including the six TextViews of tlist
 * in the listed order, and unbind nulls them again. ButterKnife.bind in the fragment creates this
 * binding, and the returned Unbinder is the one onDestroyView calls.
 */
package com.solrovik.ballstarproject.dynamics_fragment.jl_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class CoachDateFragment_ViewBinding<T extends CoachDateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CoachDateFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.referee_cp_linear = Utils.findRequiredViewAsType(source, R.id.referee_cp_linear, "field 'referee_cp_linear'", LinearLayout.class);
    target.referree_linear = Utils.findRequiredViewAsType(source, R.id.referree_linear, "field 'referree_linear'", LinearLayout.class);
    target.ll_zs = Utils.findRequiredViewAsType(source, R.id.ll_zs, "field 'll_zs'", LinearLayout.class);
    target.jlzs_image = Utils.findRequiredViewAsType(source, R.id.jlzs_image, "field 'jlzs_image'", ImageView.class);
    // This order must match the index use in handlerMessage: coach_jlsf is 0 and coach_zjjsx is 5.
    target.tlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.coach_jlsf, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.coach_zjjlb, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.coach_jldj, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.coach_zjnx, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.coach_wlmbyy, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.coach_zjjsx, "field 'tlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.referee_cp_linear = null;
    target.referree_linear = null;
    target.ll_zs = null;
    target.jlzs_image = null;
    target.tlist = null;

    // Clearing target marks the binding as spent for the check above.
    this.target = null;
  }
}
