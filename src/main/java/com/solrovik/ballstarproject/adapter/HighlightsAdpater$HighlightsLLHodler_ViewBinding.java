/*
 * Wires the views of one link-style highlight row into a HighlightsLLHodler and releases them
 * again. The constructor looks up each view by id in the row's root view and stores it in the
 * holder, and unbind nulls the same fields and then the target. Because of that, a binding can be
 * unbound only once.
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

public class HighlightsAdpater$HighlightsLLHodler_ViewBinding<T extends HighlightsAdpater.HighlightsLLHodler> implements Unbinder {
  /**
   * Holder being filled; unbind clears it, and a null value marks the binding as already released.
   */
  protected T target;

  @UiThread
  public HighlightsAdpater$HighlightsLLHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.dynamicImg = Utils.findRequiredViewAsType(source, R.id.dynamic_img, "field 'dynamicImg'", ZQImageViewRoundOval.class);
    target.dynamicDjtx = Utils.findRequiredViewAsType(source, R.id.dynamic_djtx, "field 'dynamicDjtx'", ImageView.class);
    // dynamic_data1 is looked up only for this row kind; the adapter writes the item text into it
    // while index 3 of dynamic_text shows the link.
    target.dynamic_data1 = Utils.findRequiredViewAsType(source, R.id.dynamic_data1, "field 'dynamic_data1'", TextView.class);
    target.dynamic_linear = Utils.findRequiredViewAsType(source, R.id.dynamic_linear, "field 'dynamic_linear'", LinearLayout.class);
    target.dynamic_dz = Utils.findRequiredViewAsType(source, R.id.dynamic_givenumberswtich, "field 'dynamic_dz'", ImageView.class);
    target.dynamic_webview = Utils.findRequiredViewAsType(source, R.id.dynamic_webview, "field 'dynamic_webview'", LinearLayout.class);
    // The lookup order fixes the indexes the adapter uses, from 0 for dynamic_name to 6 for
    // dynamic_givenumber. Any view missing from the layout makes construction throw.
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
    // A repeated unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamicImg = null;
    target.dynamicDjtx = null;
    target.dynamic_data1 = null;
    target.dynamic_linear = null;
    target.dynamic_dz = null;
    target.dynamic_webview = null;
    target.dynamic_text = null;

    this.target = null;
  }
}
