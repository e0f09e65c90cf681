/*
 * Connects RefereeDateFragment's annotated fields to views in an inflated layout and later
 * disconnects them. The constructor looks up each id in source, requires it to be present and of
 * the stated type, and assigns the result to the target's fields. unbind sets those fields back to
 * null and forgets the target.
 */
package com.solrovik.ballstarproject.dynamics_fragment.cp_fragnebt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class RefereeDateFragment_ViewBinding<T extends RefereeDateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RefereeDateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, inside the fragment's bind call in
    // onCreateView.
    target.referee_cp_linear = Utils.findRequiredViewAsType(source, R.id.referee_cp_linear, "field 'referee_cp_linear'", LinearLayout.class);
    target.referree_linear = Utils.findRequiredViewAsType(source, R.id.referree_linear, "field 'referree_linear'", LinearLayout.class);
    target.ll_zs = Utils.findRequiredViewAsType(source, R.id.ll_zs, "field 'll_zs'", LinearLayout.class);
    target.refereeZs = Utils.findRequiredViewAsType(source, R.id.referee_zs, "field 'refereeZs'", ImageView.class);
    // The list order matches the fragment's id list, which handlerMessage indexes by position.
    target.tlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.referee_cpdj, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.referee_cpnx, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.referee_jljry, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.referee_sfms, "field 'tlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.referee_cp_linear = null;
    target.referree_linear = null;
    target.ll_zs = null;
    target.refereeZs = null;
    target.tlist = null;

    this.target = null;
  }
}
