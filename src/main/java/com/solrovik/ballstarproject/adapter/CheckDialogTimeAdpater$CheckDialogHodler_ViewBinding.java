/*
 * Fills the four row views of CheckDialogTimeAdpater's holder from source by id, and clears them
 * in unbind. Unlike the other binding, it has no radio group or button list.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class CheckDialogTimeAdpater$CheckDialogHodler_ViewBinding<T extends CheckDialogTimeAdpater.CheckDialogHodler> implements Unbinder {
  protected T target;

  @UiThread
  public CheckDialogTimeAdpater$CheckDialogHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, or if the view has a different type.
    // The layout must therefore contain all four ids.
    target.check_rela = Utils.findRequiredViewAsType(source, R.id.check_rela, "field 'check_rela'", RelativeLayout.class);
    target.check_dia = Utils.findRequiredViewAsType(source, R.id.check_dia, "field 'check_dia'", CheckBox.class);
    target.check_view = Utils.findRequiredView(source, R.id.check_view, "field 'check_view'");
    target.xl_image = Utils.findRequiredViewAsType(source, R.id.xl_image, "field 'xl_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Allows only one unbind per binding: target is null afterwards, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.check_rela = null;
    target.check_dia = null;
    target.check_view = null;
    target.xl_image = null;

    this.target = null;
  }
}
