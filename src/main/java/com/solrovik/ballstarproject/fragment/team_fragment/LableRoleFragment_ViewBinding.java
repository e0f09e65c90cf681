/*
 * Binding object that ButterKnife.bind returns for LableRoleFragment. The constructor fills the
 * fragment's lable_recycle field from the inflated view. unbind nulls that field and then its own
 * target, so calling it twice throws.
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
 * Returned by ButterKnife.bind. It fills lable_recycle from the inflated view.
 */
public class LableRoleFragment_ViewBinding<T extends LableRoleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LableRoleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception when the id is missing or is not a RecyclerView, naming the field in
    // the message.
    target.lable_recycle = Utils.findRequiredViewAsType(source, R.id.lable_recycle, "field 'lable_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lable_recycle = null;

    this.target = null;
  }
}
