/*
 * Fills the three view fields of a MyReleaseHodler row holder from its item view and clears them
 * again in unbind. No listeners are attached here, so unbind only nulls fields.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyReleaseActivity$MyReleaseAdpater$MyReleaseHodler_ViewBinding<T extends MyReleaseActivity.MyReleaseAdpater.MyReleaseHodler> implements Unbinder {
  protected T target;

  @UiThread
  public MyReleaseActivity$MyReleaseAdpater$MyReleaseHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.release_text = Utils.findRequiredViewAsType(source, R.id.release_text, "field 'release_text'", TextView.class);
    target.release_linear = Utils.findRequiredViewAsType(source, R.id.release_linear, "field 'release_linear'", LinearLayout.class);
    target.release_image = Utils.findRequiredViewAsType(source, R.id.release_image, "field 'release_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target at the first call makes any later call fail the check above and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.release_text = null;
    target.release_linear = null;
    target.release_image = null;
  }
}
