/*
 * Butter Knife view binding for the multi-select row holder. The constructor finds the row's check
 * box and image inside the inflated view and stores them in the holder's fields, and unbind sets
 * those fields back to null so the holder drops its references to the views.
 */
package com.solrovik.ballstarproject.adapter.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MultiSelectAdpater$MultiSelectHodler_ViewBinding<T extends MultiSelectAdpater.MultiSelectHodler> implements Unbinder {
  protected T target;

  @UiThread
  public MultiSelectAdpater$MultiSelectHodler_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name goes into that error message.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.muliti_check, "field 'checkBox'", CheckBox.class);
    target.posted_image = Utils.findRequiredViewAsType(source, R.id.muliti_image, "field 'posted_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkBox = null;
    target.posted_image = null;

    this.target = null;
  }
}
