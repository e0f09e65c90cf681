/*
 * Sets SignUpHodler's two text fields from the row view by id, and clears them again on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class SignUpAdpater$SignUpHodler_ViewBinding<T extends SignUpAdpater.SignUpHodler> implements Unbinder {
  protected T target;

  @UiThread
  public SignUpAdpater$SignUpHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups fail when the layout lacks the id or holds a different view class, so
    // errors surface when the holder is created.
    target.bmry_text = Utils.findRequiredViewAsType(source, R.id.bmry_text, "field 'bmry_text'", TextView.class);
    target.bmsj_text = Utils.findRequiredViewAsType(source, R.id.bmsj_text, "field 'bmsj_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind may run only once. It nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bmry_text = null;
    target.bmsj_text = null;

    this.target = null;
  }
}
