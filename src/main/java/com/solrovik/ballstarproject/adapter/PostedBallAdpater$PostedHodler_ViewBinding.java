/*
 * Connects the checkbox, check image, count row and count field of one ball-type row to the
 * holder's fields. The constructor finds each view by id and fails if a view is missing or has
 * another type. unbind sets the fields to null and clears the target, so it works only once.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class PostedBallAdpater$PostedHodler_ViewBinding<T extends PostedBallAdpater.PostedHodler> implements Unbinder {
  protected T target;

  @UiThread
  public PostedBallAdpater$PostedHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.posted_check, "field 'checkBox'", CheckBox.class);
    target.posted_image = Utils.findRequiredViewAsType(source, R.id.posted_image, "field 'posted_image'", ImageView.class);
    target.wzrs_linear = Utils.findRequiredViewAsType(source, R.id.wzrs_linear, "field 'wzrs_linear'", LinearLayout.class);
    target.wzrs_edit = Utils.findRequiredViewAsType(source, R.id.wzrs_edit, "field 'wzrs_edit'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target has been cleared throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkBox = null;
    target.posted_image = null;
    target.wzrs_linear = null;
    target.wzrs_edit = null;

    this.target = null;
  }
}
