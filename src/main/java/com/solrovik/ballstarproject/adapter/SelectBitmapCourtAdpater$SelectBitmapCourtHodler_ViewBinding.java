/*
 * Binds select_photo_image and delete_video_image of
 * SelectBitmapCourtAdpater.SelectBitmapCourtHodler by id when a holder is built. unbind clears
 * both fields and the stored target.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class SelectBitmapCourtAdpater$SelectBitmapCourtHodler_ViewBinding<T extends SelectBitmapCourtAdpater.SelectBitmapCourtHodler> implements Unbinder {
  protected T target;

  @UiThread
  public SelectBitmapCourtAdpater$SelectBitmapCourtHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view found is not an
    // ImageView.
    target.select_photo_image = Utils.findRequiredViewAsType(source, R.id.select_photo_image, "field 'select_photo_image'", ImageView.class);
    target.delete_video_image = Utils.findRequiredViewAsType(source, R.id.delete_video_image, "field 'delete_video_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.select_photo_image = null;
    target.delete_video_image = null;

    this.target = null;
  }
}
