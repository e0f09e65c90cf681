/*
 * Copies eleven views from an item view into the public fields of a NewsYqrdHodler and sets them
 * back to null on unbind. The constructor does every lookup at once, so the holder's fields are
 * usable as soon as it returns. unbind is the only way to clear them, and it may run just once per
 * instance.
 */
package com.solrovik.ballstarproject.viewhodle;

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

public class NewsYqrdHodler_ViewBinding<T extends NewsYqrdHodler> implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public NewsYqrdHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source lacks the id or its view
    // is not of the given class, so the layout and the field types must agree.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.new_check_box, "field 'mCheckBox'", ImageView.class);
    target.xtxxImage = Utils.findRequiredViewAsType(source, R.id.xtxx_image, "field 'xtxxImage'", ZQImageViewRoundOval.class);
    target.xtxxName = Utils.findRequiredViewAsType(source, R.id.xtxx_name, "field 'xtxxName'", TextView.class);
    target.xtxxTime = Utils.findRequiredViewAsType(source, R.id.xtxx_time, "field 'xtxxTime'", TextView.class);
    target.xtxxDate = Utils.findRequiredViewAsType(source, R.id.xtxx_date, "field 'xtxxDate'", TextView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
    target.sysnews_linear = Utils.findRequiredViewAsType(source, R.id.sysnews_linear, "field 'sysnews_linear'", LinearLayout.class);
    target.yzrxs_linear = Utils.findRequiredViewAsType(source, R.id.yzrxs_linear, "field 'yzrxs_linear'", LinearLayout.class);
    target.yhtx_image = Utils.findRequiredViewAsType(source, R.id.yhtx_image, "field 'yhtx_image'", ZQImageViewRoundOval.class);
    target.yhtx_name = Utils.findRequiredViewAsType(source, R.id.yhtx_name, "field 'yhtx_name'", TextView.class);
    target.yzr_text = Utils.findRequiredViewAsType(source, R.id.yzr_text, "field 'yzr_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckBox = null;
    target.xtxxImage = null;
    target.xtxxName = null;
    target.xtxxTime = null;
    target.xtxxDate = null;
    target.item_layout = null;
    target.sysnews_linear = null;
    target.yzrxs_linear = null;
    target.yhtx_image = null;
    target.yhtx_name = null;
    target.yzr_text = null;

    this.target = null;
  }
}
