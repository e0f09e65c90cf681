/*
 * Connects the activity's views and clicks: the constructor finds each view by id, fills the
 * activity's fields and hooks click listeners to onButtClick, and unbind undoes all of it. The
 * click listeners on six views all forward to the same handler, which tells them apart by view id.
 * The two lists are built in a fixed id order that sets the indexes the activity relies on.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class FindUmpireActivity_ViewBinding<T extends FindUmpireActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which then clears it.
   */
  protected T target;

  /**
   * Each such field keeps a clicked view so unbind can detach its listener.
   */
  private View view2131298047;

  private View view2131298242;

  private View view2131298244;

  private View view2131298246;

  private View view2131298243;

  private View view2131298248;

  @UiThread
  public FindUmpireActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, with a message naming the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onButtClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131298047 = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    // The save button gets a listener only; it has no field on the activity.
    view = Utils.findRequiredView(source, R.id.zcp_save_text, "method 'onButtClick'");
    view2131298248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zcp_bsdq_btn, "method 'onButtClick'");
    view2131298242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zcp_bssj_btn, "method 'onButtClick'");
    view2131298244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zcp_hdlb_btn, "method 'onButtClick'");
    view2131298246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zcp_bslx_btn, "method 'onButtClick'");
    view2131298243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // This order fixes btn_list indexes 0 to 3 as time, region, category and type.
    target.btn_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.zcp_bssj_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.zcp_bsdq_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.zcp_hdlb_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.zcp_bslx_btn, "field 'btn_list'", TextView.class));
    target.edit_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.zcp_bscd_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.zcp_cpsl_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.zcp_qtsm_btn, "field 'edit_list'", EditText.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.addschedule_text = null;
    target.btn_list = null;
    target.edit_list = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the activity.
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131298248.setOnClickListener(null);
    view2131298248 = null;
    view2131298242.setOnClickListener(null);
    view2131298242 = null;
    view2131298244.setOnClickListener(null);
    view2131298244 = null;
    view2131298246.setOnClickListener(null);
    view2131298246 = null;
    view2131298243.setOnClickListener(null);
    view2131298243 = null;

    this.target = null;
  }
}
