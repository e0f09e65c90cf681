/*
 * Connects FindVideographyActivity to its layout. The constructor finds each required view in
 * source, fills the activity's view fields and btn_list, and routes clicks on six buttons to
 * onButtClick. The views that get listeners are kept in fields so unbind can detach them, clear
 * the activity's view fields and mark the binding as finished.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class FindVideographyActivity_ViewBinding<T extends FindVideographyActivity> implements Unbinder {
  /**
   * This becomes null in unbind, and that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each view field holds one click-bound view so unbind can remove its listener.
   */
  private View view2131298277;

  private View view2131298281;

  private View view2131298047;

  private View view2131298276;

  private View view2131298280;

  private View view2131298275;

  @UiThread
  public FindVideographyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout lacks the id or the view is not an EditText. The description
    // string names the field in that failure.
    target.zsx_pssm_edit = Utils.findRequiredViewAsType(source, R.id.zsx_pssm_edit, "field 'zsx_pssm_edit'", EditText.class);
    target.zsx_psdd_edit = Utils.findRequiredViewAsType(source, R.id.zsx_psdd_edit, "field 'zsx_psdd_edit'", EditText.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zsx_psrq_btn, "method 'onButtClick'");
    view2131298276 = view;
    // Rapid repeat clicks are filtered before doClick forwards the view to onButtClick, and
    // onButtClick switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zsx_pssj_btn, "method 'onButtClick'");
    view2131298277 = view;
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
    view = Utils.findRequiredView(source, R.id.zsx_sydq_btn, "method 'onButtClick'");
    view2131298281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zsx_psnr_btn, "method 'onButtClick'");
    view2131298275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zsx_save, "method 'onButtClick'");
    view2131298280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // The order here sets the list indexes that the activity reads: 0 region, 1 content, 2 date, 3
    // time.
    target.btn_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.zsx_sydq_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.zsx_psnr_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.zsx_psrq_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.zsx_pssj_btn, "field 'btn_list'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zsx_pssm_edit = null;
    target.zsx_psdd_edit = null;
    target.addschedule_text = null;
    target.btn_list = null;

    // Removing the listeners stops these views from keeping the activity reachable after it is
    // destroyed.
    view2131298277.setOnClickListener(null);
    view2131298277 = null;
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131298276.setOnClickListener(null);
    view2131298276 = null;
    view2131298280.setOnClickListener(null);
    view2131298280 = null;
    view2131298275.setOnClickListener(null);
    view2131298275 = null;

    this.target = null;
  }
}
