/*
 * Fills the seventeen public view fields of a StsteMNewHodler from its row view and clears them on
 * unbind. ButterKnife.bind in the holder's constructor creates this binding, so these lookups
 * finish before that constructor continues. After unbind the holder's fields are null and this
 * binding refuses a second unbind.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class StsteMNewHodler_ViewBinding<T extends StsteMNewHodler> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; a null value marks a finished unbind.
   */
  protected T target;

  @UiThread
  public StsteMNewHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup throws, naming the quoted field, if source lacks the id or holds a view of
    // another class, so each requested class here must match both the layout and the field's
    // declared type.
    target.xtxxImage = Utils.findRequiredViewAsType(source, R.id.xtxx_image, "field 'xtxxImage'", ZQImageViewRoundOval.class);
    target.xtxxName = Utils.findRequiredViewAsType(source, R.id.xtxx_name, "field 'xtxxName'", TextView.class);
    target.xtxxTime = Utils.findRequiredViewAsType(source, R.id.xtxx_time, "field 'xtxxTime'", TextView.class);
    target.xtxxDate = Utils.findRequiredViewAsType(source, R.id.xtxx_date, "field 'xtxxDate'", TextView.class);
    target.system_ty_linear = Utils.findRequiredViewAsType(source, R.id.system_ty_linear, "field 'system_ty_linear'", RelativeLayout.class);
    target.system_yty_linear = Utils.findRequiredViewAsType(source, R.id.system_yty_linear, "field 'system_yty_linear'", RelativeLayout.class);
    target.system_yty_text = Utils.findRequiredViewAsType(source, R.id.system_yty_text, "field 'system_yty_text'", TextView.class);
    target.system_jj_linear = Utils.findRequiredViewAsType(source, R.id.system_jj_linear, "field 'system_jj_linear'", RelativeLayout.class);
    target.system_bm_linear = Utils.findRequiredViewAsType(source, R.id.system_bm_linear, "field 'system_bm_linear'", RelativeLayout.class);
    target.system_bmbcy_linear = Utils.findRequiredViewAsType(source, R.id.system_bmbcy_linear, "field 'system_bmbcy_linear'", RelativeLayout.class);
    target.yzrxs_linear = Utils.findRequiredViewAsType(source, R.id.yzrxs_linear, "field 'yzrxs_linear'", LinearLayout.class);
    target.yhtx_image = Utils.findRequiredViewAsType(source, R.id.yhtx_image, "field 'yhtx_image'", ZQImageViewRoundOval.class);
    target.yhtx_name = Utils.findRequiredViewAsType(source, R.id.yhtx_name, "field 'yhtx_name'", TextView.class);
    target.yzr_text = Utils.findRequiredViewAsType(source, R.id.yzr_text, "field 'yzr_text'", TextView.class);
    // item_layout is requested as a RelativeLayout here, while NewsYqrdHodler_ViewBinding requests
    // the same id as a LinearLayout, so each holder needs a row layout where that view has its own
    // class.
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", RelativeLayout.class);
    target.sysnews_linear = Utils.findRequiredViewAsType(source, R.id.sysnews_linear, "field 'sysnews_linear'", LinearLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.new_check_box, "field 'mCheckBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the check and the nulling below act on one reference; the state
    // check makes a second unbind throw.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xtxxImage = null;
    target.xtxxName = null;
    target.xtxxTime = null;
    target.xtxxDate = null;
    target.system_ty_linear = null;
    target.system_yty_linear = null;
    target.system_yty_text = null;
    target.system_jj_linear = null;
    target.system_bm_linear = null;
    target.system_bmbcy_linear = null;
    target.yzrxs_linear = null;
    target.yhtx_image = null;
    target.yhtx_name = null;
    target.yzr_text = null;
    target.item_layout = null;
    target.sysnews_linear = null;
    target.mCheckBox = null;

    // Cleared after the fields so that the next unbind call sees null and throws.
    this.target = null;
  }
}
