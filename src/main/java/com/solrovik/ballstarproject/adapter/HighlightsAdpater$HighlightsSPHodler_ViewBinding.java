/*
 * Wires the views of one video-style highlight row into a HighlightsSPHodler and releases them
 * again. The constructor fills the holder's fields from the row's root view by id. unbind nulls
 * them and then the target, so a second unbind fails.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class HighlightsAdpater$HighlightsSPHodler_ViewBinding<T extends HighlightsAdpater.HighlightsSPHodler> implements Unbinder {
  /**
   * Holder being filled; unbind clears it so that a repeated call can be detected.
   */
  protected T target;

  @UiThread
  public HighlightsAdpater$HighlightsSPHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.dynamicImg = Utils.findRequiredViewAsType(source, R.id.dynamic_img, "field 'dynamicImg'", ZQImageViewRoundOval.class);
    target.dynamicDjtx = Utils.findRequiredViewAsType(source, R.id.dynamic_djtx, "field 'dynamicDjtx'", ImageView.class);
    target.dynamic_linear = Utils.findRequiredViewAsType(source, R.id.dynamic_linear, "field 'dynamic_linear'", LinearLayout.class);
    target.dynamic_dz = Utils.findRequiredViewAsType(source, R.id.dynamic_givenumberswtich, "field 'dynamic_dz'", ImageView.class);
    // The videoplayer id is required to be an ImageView in this layout, while the image row's
    // binding requires a MyJzvdStd for the same id. Each layout's XML therefore decides which
    // binding can succeed.
    target.iv_videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'iv_videoplayer'", ImageView.class);
    target.video_linear = Utils.findRequiredViewAsType(source, R.id.video_linear, "field 'video_linear'", LinearLayout.class);
    // Same seven lookups in the same order as the other rows, so the adapter's indexes 0 to 6 mean
    // the same views in every row kind.
    target.dynamic_text = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.dynamic_name, "field 'dynamic_text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_time, "field 'dynamic_text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_name_age, "field 'dynamic_text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_data, "field 'dynamic_text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_address, "field 'dynamic_text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_follow, "field 'dynamic_text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_givenumber, "field 'dynamic_text'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call nulls target, so calling unbind again throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamicImg = null;
    target.dynamicDjtx = null;
    target.dynamic_linear = null;
    target.dynamic_dz = null;
    target.iv_videoplayer = null;
    target.video_linear = null;
    target.dynamic_text = null;

    this.target = null;
  }
}
