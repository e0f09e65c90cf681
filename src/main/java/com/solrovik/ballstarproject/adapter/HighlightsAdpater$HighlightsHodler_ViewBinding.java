/*
 * Wires the views of one image-style highlight row into a HighlightsHodler and releases them
 * again. The constructor runs when the holder calls ButterKnife.bind. It looks up each view by id
 * in the row's root view and stores it in the holder's fields. unbind later nulls those same
 * fields and the stored target, so it can run only once for each binding.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.CustomJzvd.MyJzvdStd;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class HighlightsAdpater$HighlightsHodler_ViewBinding<T extends HighlightsAdpater.HighlightsHodler> implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public HighlightsAdpater$HighlightsHodler_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if source lacks the id or the view
    // is not of the given class, so the inflated layout must contain every id below.
    target.dynamicImg = Utils.findRequiredViewAsType(source, R.id.dynamic_img, "field 'dynamicImg'", ZQImageViewRoundOval.class);
    target.dynamicDjtx = Utils.findRequiredViewAsType(source, R.id.dynamic_djtx, "field 'dynamicDjtx'", ImageView.class);
    target.dynamicRecycle = Utils.findRequiredViewAsType(source, R.id.dynamic_recycle, "field 'dynamicRecycle'", RecyclerView.class);
    target.dynamic_linear = Utils.findRequiredViewAsType(source, R.id.dynamic_linear, "field 'dynamic_linear'", LinearLayout.class);
    target.dynamic_dz = Utils.findRequiredViewAsType(source, R.id.dynamic_givenumberswtich, "field 'dynamic_dz'", ImageView.class);
    target.dynamic_webview = Utils.findRequiredViewAsType(source, R.id.dynamic_webview, "field 'dynamic_webview'", LinearLayout.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", MyJzvdStd.class);
    // The seven TextViews are collected in a fixed order, and the adapter reads them by index (0
    // is the name lookup, 6 the givenumber lookup). Reordering these lookups changes which text
    // lands in which view.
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
    // The first call nulls target, so any later call throws here instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamicImg = null;
    target.dynamicDjtx = null;
    target.dynamicRecycle = null;
    target.dynamic_linear = null;
    target.dynamic_dz = null;
    target.dynamic_webview = null;
    target.videoplayer = null;
    target.dynamic_text = null;

    this.target = null;
  }
}
