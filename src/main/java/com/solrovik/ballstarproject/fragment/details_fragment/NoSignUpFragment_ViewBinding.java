/*
 * Looks up NoSignUpFragment's RecyclerView and its two panels in the inflated layout, and clears
 * those fields on unbind. Each lookup throws if its id is missing. A second unbind throws
 * IllegalStateException.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class NoSignUpFragment_ViewBinding<T extends NoSignUpFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoSignUpFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.signup_recy = Utils.findRequiredViewAsType(source, R.id.signup_recy, "field 'signup_recy'", RecyclerView.class);
    // The order fixes bmry_linear's indices: 0 is zwbmry_linear and 1 is ybmry_linear, as
    // handlerMessage expects.
    target.bmry_linear = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.zwbmry_linear, "field 'bmry_linear'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ybmry_linear, "field 'bmry_linear'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // handlerMessage checks signup_recy for null, so clearing it here makes late replies do
    // nothing.
    target.signup_recy = null;
    target.bmry_linear = null;

    this.target = null;
  }
}
