/*
 * Looks up each view of a forum post row inside the given root view and stores it in the matching
 * field of a BbsAdpater.BbsHodler, then clears those fields again on unbind. The constructor fills
 * every field at once, and findRequiredViewAsType throws if an id is absent from the row or its
 * view has another type, naming the quoted field in the message. unbind may run only once per
 * binding, because the first call clears target and a second call then throws.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class BbsAdpater$BbsHodler_ViewBinding<T extends BbsAdpater.BbsHodler> implements Unbinder {
  /**
   * Kept so that unbind can null the same holder's fields; it is null once unbind has run.
   */
  protected T target;

  @UiThread
  public BbsAdpater$BbsHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.bbs_tx = Utils.findRequiredViewAsType(source, R.id.bbs_tx, "field 'bbs_tx'", ZQImageViewRoundOval.class);
    // The same TextView is bound again below as element 5 of bbs_list_text, so both references
    // point at one view.
    target.dynamic_givenumber = Utils.findRequiredViewAsType(source, R.id.dynamic_givenumber, "field 'dynamic_givenumber'", TextView.class);
    target.bbs_tp_recy = Utils.findRequiredViewAsType(source, R.id.bbs_tp_recy, "field 'bbs_tp_recy'", RecyclerView.class);
    target.dynamic_linear = Utils.findRequiredViewAsType(source, R.id.dynamic_linear, "field 'dynamic_linear'", LinearLayout.class);
    target.bbs_ds = Utils.findRequiredViewAsType(source, R.id.bbs_ds, "field 'bbs_ds'", LinearLayout.class);
    target.bbs_dz = Utils.findRequiredViewAsType(source, R.id.bbs_dz, "field 'bbs_dz'", LinearLayout.class);
    target.bbs_pl = Utils.findRequiredViewAsType(source, R.id.bbs_pl, "field 'bbs_pl'", LinearLayout.class);
    target.deletefb_check = Utils.findRequiredViewAsType(source, R.id.deletefb_check, "field 'deletefb_check'", CheckBox.class);
    // The order here is name, time, type, title, data, given number, follow; the adapter writes
    // texts by index 0 to 6, so reordering this list changes which text lands in which view.
    target.bbs_list_text = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.bbs_name, "field 'bbs_list_text'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.bbs_time, "field 'bbs_list_text'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.bbs_type, "field 'bbs_list_text'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.bbs_title, "field 'bbs_list_text'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.bbs_data, "field 'bbs_list_text'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.dynamic_givenumber, "field 'bbs_list_text'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.dynamic_follow, "field 'bbs_list_text'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on a holder whose fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bbs_tx = null;
    target.dynamic_givenumber = null;
    target.bbs_tp_recy = null;
    target.dynamic_linear = null;
    target.bbs_ds = null;
    target.bbs_dz = null;
    target.bbs_pl = null;
    target.deletefb_check = null;
    target.bbs_list_text = null;

    // Cleared last, so a later unbind hits the guard above.
    this.target = null;
  }
}
