/*
 * Connects CameramanAdd's annotated fields to views looked up by id in the inflated layout, and
 * sends clicks on the delete, save, content and region views to onButtClick. The constructor
 * assigns every field and keeps each clickable view in a private field, so unbind can later detach
 * its listener and release every reference.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

/**
 * T may be CameramanAdd or a subclass; the target field is set to null by unbind, which marks the
 * binding as cleared.
 */
public class CameramanAdd_ViewBinding<T extends CameramanAdd> implements Unbinder {
  protected T target;

  private View view2131296536;

  private View view2131296537;

  private View view2131296520;

  private View view2131296522;

  /**
   * Every lookup is required, so if any id is missing from the layout, a view lookup fails with an
   * exception naming the field or method it was meant for.
   */
  @UiThread
  public CameramanAdd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cameraman_group = Utils.findRequiredViewAsType(source, R.id.cameraman_group, "field 'cameraman_group'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.carmeraman_delete, "field 'carmeraman_delete' and method 'onButtClick'");
    target.carmeraman_delete = Utils.castView(view, R.id.carmeraman_delete, "field 'carmeraman_delete'", TextView.class);
    view2131296536 = view;
    // The debouncing wrapper drops clicks that come too close together before they reach
    // onButtClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.gs_rela = Utils.findRequiredViewAsType(source, R.id.gs_rela, "field 'gs_rela'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.carmeraman_save, "field 'carmeramansave' and method 'onButtClick'");
    target.carmeramansave = Utils.castView(view, R.id.carmeraman_save, "field 'carmeramansave'", TextView.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camer_psfwjnr, "method 'onButtClick'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camer_sydq, "method 'onButtClick'");
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // List order follows the ids here, so index 0 is the first radio, the company name box and the
    // region view in the lists the fragment reads.
    target.cameraman_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.cameraman_radio_zy, "field 'cameraman_list'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.cameraman_radio_yu, "field 'cameraman_list'", RadioButton.class));
    target.edit_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.cameraman_gsmc_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.camer_sbsm, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.came_psjwsm, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.came_psjgsm, "field 'edit_list'", EditText.class));
    target.btn_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.camer_sydq, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.camer_psfwjnr, "field 'btn_list'", TextView.class));
    target.lj_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.psanlj_one_edit, "field 'lj_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.psanlj_two_edit, "field 'lj_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.psanlj_switch_edit, "field 'lj_list'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cameraman_group = null;
    target.carmeraman_delete = null;
    target.gs_rela = null;
    target.carmeramansave = null;
    target.cameraman_list = null;
    target.edit_list = null;
    target.btn_list = null;
    target.lj_list = null;

    // Each listener is removed so that the views no longer hold a reference back to the fragment.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;

    this.target = null;
  }
}
