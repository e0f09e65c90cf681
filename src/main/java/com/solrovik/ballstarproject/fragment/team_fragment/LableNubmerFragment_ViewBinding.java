/*
 * Binding object that ButterKnife.bind returns for LableNubmerFragment. The constructor finds the
 * RecyclerView by id in the inflated view and stores it into the fragment's field. unbind later
 * clears that field and its own target reference, so the view is no longer held after teardown.
 */
package com.solrovik.ballstarproject.fragment.team_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

/**
 * Returned by ButterKnife.bind. It fills lablenumber_recycle from the inflated view.
 */
public class LableNubmerFragment_ViewBinding<T extends LableNubmerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LableNubmerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView. The quoted
    // field name appears in that error.
    target.lablenumber_recycle = Utils.findRequiredViewAsType(source, R.id.lablenumber_recycle, "field 'lablenumber_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lablenumber_recycle = null;

    this.target = null;
  }
}
