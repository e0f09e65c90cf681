/*
 * Copies the row views of CheckDialogAdpater's holder into its fields, and clears them again
 * later. The constructor looks up each view by id in source and assigns it to target. unbind
 * undoes this once and must not be called a second time.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class CheckDialogAdpater$CheckDialogHodler_ViewBinding<T extends CheckDialogAdpater.CheckDialogHodler> implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public CheckDialogAdpater$CheckDialogHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.check_rela = Utils.findRequiredViewAsType(source, R.id.check_rela, "field 'check_rela'", RelativeLayout.class);
    target.qytime_group = Utils.findRequiredViewAsType(source, R.id.qytime_group, "field 'qytime_group'", RadioGroup.class);
    target.check_dia = Utils.findRequiredViewAsType(source, R.id.check_dia, "field 'check_dia'", CheckBox.class);
    target.check_view = Utils.findRequiredView(source, R.id.check_view, "field 'check_view'");
    target.xl_image = Utils.findRequiredViewAsType(source, R.id.xl_image, "field 'xl_image'", ImageView.class);
    // The three radio buttons go into rlist in this order. The adapter reads them by index 0, 1
    // and 2, so this order decides which button's text ends up in each slot.
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.radio_sw, "field 'rlist'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radio_xw, "field 'rlist'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radio_ws, "field 'rlist'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.check_rela = null;
    target.qytime_group = null;
    target.check_dia = null;
    target.check_view = null;
    target.xl_image = null;
    target.rlist = null;

    this.target = null;
  }
}
