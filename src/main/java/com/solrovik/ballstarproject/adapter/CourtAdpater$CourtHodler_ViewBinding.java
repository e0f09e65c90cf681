/*
 * Binds the views of one court list item to its holder and clears them again. The constructor
 * looks up four single views and eight TextViews, which it packs into one ordered list. unbind
 * nulls those fields and marks the binding cleared, and a second call throws
 * IllegalStateException.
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

public class CourtAdpater$CourtHodler_ViewBinding<T extends CourtAdpater.CourtHodler> implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  protected T target;

  @UiThread
  public CourtAdpater$CourtHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.groun_qiuChangTP = Utils.findRequiredViewAsType(source, R.id.groun_qiuChangTP, "field 'groun_qiuChangTP'", ImageView.class);
    target.groundsman_id = Utils.findRequiredViewAsType(source, R.id.groundsman_id, "field 'groundsman_id'", TextView.class);
    target.qc_ground_linear = Utils.findRequiredViewAsType(source, R.id.qc_ground_linear, "field 'qc_ground_linear'", LinearLayout.class);
    target.btn_tyc_delete = Utils.findRequiredViewAsType(source, R.id.btn_tyc_delete, "field 'btn_tyc_delete'", ImageView.class);
    // List order sets the indexes that onBindViewHolder in CourtAdpater relies on. Index 0 is the
    // name, 1 the address, and 2 to 5 are groun_shiHeSZ, groun_shiNeiSW, groun_youWuDG and
    // groun_caoChangLX. Index 6 is the price and 7 the opening time.
    target.testlist = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.groun_qiuChangMC, "field 'testlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.groun_qiuChangDZ, "field 'testlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.groun_shiHeSZ, "field 'testlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.groun_shiNeiSW, "field 'testlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.groun_youWuDG, "field 'testlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.groun_caoChangLX, "field 'testlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.groun_jiaGe, "field 'testlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.groun_kaiFangSJ, "field 'testlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groun_qiuChangTP = null;
    target.groundsman_id = null;
    target.qc_ground_linear = null;
    target.btn_tyc_delete = null;
    target.testlist = null;

    // Marks this binding as released, so any further unbind call throws.
    this.target = null;
  }
}
