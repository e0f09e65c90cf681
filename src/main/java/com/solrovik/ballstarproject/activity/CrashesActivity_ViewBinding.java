/*
 * Binds CrashesActivity's two views from the inflated layout into the activity's fields and clears
 * them again on unbind. ButterKnife's required-view lookup throws during construction if either id
 * is absent or has the wrong type.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class CrashesActivity_ViewBinding<T extends CrashesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CrashesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.cxbk_edit = Utils.findRequiredViewAsType(source, R.id.cxbk_edit, "field 'cxbk_edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.addschedule_text = null;
    target.cxbk_edit = null;

    this.target = null;
  }
}
