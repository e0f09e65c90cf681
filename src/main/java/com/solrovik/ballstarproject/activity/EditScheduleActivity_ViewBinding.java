/*
 * Connects EditScheduleActivity's annotated fields and click handler to views found in a source
 * view, and removes those connections again on unbind. The constructor looks up each view by id,
 * fills the single-view fields, wires seven views to onButtClick through debouncing listeners, and
 * builds the two view lists in the order the activity indexes them. Each clickable view is kept in
 * its own field so its listener can be removed later. unbind nulls the activity's fields and the
 * target, and a second call throws.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class EditScheduleActivity_ViewBinding<T extends EditScheduleActivity> implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a repeated call.
   */
  protected T target;

  /**
   * Each of these holds one clickable view so unbind can detach its listener.
   */
  private View view2131298052;

  private View view2131296487;

  private View view2131298047;

  private View view2131296941;

  private View view2131297313;

  private View view2131296489;

  private View view2131296490;

  @UiThread
  public EditScheduleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.saerch_team = Utils.findRequiredViewAsType(source, R.id.saerch_team, "field 'saerch_team'", ImageView.class);
    target.rjrc_ds_rela = Utils.findRequiredViewAsType(source, R.id.rjrc_ds_rela, "field 'rjrc_ds_rela'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tjrc_hdlx, "method 'onButtClick'");
    view2131298052 = view;
    // A debouncing listener suppresses rapid repeated taps before calling onButtClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bscd_edit, "method 'onButtClick'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hdlb_btn, "method 'onButtClick'");
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mydata_linear, "method 'onButtClick'");
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bssj_edit, "method 'onButtClick'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bstime_edit, "method 'onButtClick'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // The order of ids here fixes list positions, which the activity reads by index.
    target.edlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.dfqdmc_edit, "field 'edlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.qtsm_edit, "field 'edlist'", EditText.class));
    target.btn_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.hdlb_btn, "field 'btn_list'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.bssj_edit, "field 'btn_list'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.bscd_edit, "field 'btn_list'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.tjrc_hdlx, "field 'btn_list'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.bstime_edit, "field 'btn_list'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing the target last means a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.saerch_team = null;
    target.rjrc_ds_rela = null;
    target.edlist = null;
    target.btn_list = null;

    // Listeners are removed so the views no longer call into the activity.
    view2131298052.setOnClickListener(null);
    view2131298052 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;

    this.target = null;
  }
}
