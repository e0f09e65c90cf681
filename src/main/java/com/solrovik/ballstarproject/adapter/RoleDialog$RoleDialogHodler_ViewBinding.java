/*
 * Binds the two views of RoleDialog.RoleDialogHodler by id when a holder is built. unbind clears
 * both fields and then the stored target.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class RoleDialog$RoleDialogHodler_ViewBinding<T extends RoleDialog.RoleDialogHodler> implements Unbinder {
  protected T target;

  @UiThread
  public RoleDialog$RoleDialogHodler_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.role_dialog_text = Utils.findRequiredViewAsType(source, R.id.role_dialog_text, "field 'role_dialog_text'", TextView.class);
    target.line_dialog = Utils.findRequiredViewAsType(source, R.id.line_dialog, "field 'line_dialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.role_dialog_text = null;
    target.line_dialog = null;

    this.target = null;
  }
}
