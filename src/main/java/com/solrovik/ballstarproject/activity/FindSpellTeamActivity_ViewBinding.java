/*
 * Binds the spell-team screen's views into its activity's fields and routes clicks on seven views
 * to onButtClick. The constructor looks up each required view, assigns the single fields and the
 * two lists, and keeps every clicked view so it can detach its listener later. unbind reverses
 * this, nulling the activity's fields and listeners, and may run only once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class FindSpellTeamActivity_ViewBinding<T extends FindSpellTeamActivity> implements Unbinder {
  /**
   * Cleared by unbind; a second unbind call finds it null and throws.
   */
  protected T target;

  /**
   * Clicked views are kept so unbind can remove their listeners; spell_hdqc_edit is both a field
   * and a click target.
   */
  private View spellHdqcEditView;

  private View titleBackView;

  private View spellSaveView;

  private View spellQdBtnView;

  private View spellHddqBtnView;

  private View spellHdlbBtnView;

  private View spellTqpcBtnView;

  @UiThread
  public FindSpellTeamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.spell_hdqc_edit, "field 'spell_hdqc_edit' and method 'onButtClick'");
    target.spell_hdqc_edit = Utils.castView(view, R.id.spell_hdqc_edit, "field 'spell_hdqc_edit'", Button.class);
    spellHdqcEditView = view;
    // Repeat clicks arriving too quickly are suppressed before onButtClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // Title view is only assigned, with no listener.
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spell_save, "method 'onButtClick'");
    spellSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spell_qd_btn, "method 'onButtClick'");
    spellQdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spell_hddq_btn, "method 'onButtClick'");
    spellHddqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spell_hdlb_btn, "method 'onButtClick'");
    spellHdlbBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spell_tqpc_btn, "method 'onButtClick'");
    spellTqpcBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // List order follows the id order given, which fixes the indexes 0 to 3 the activity uses.
    target.btn_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.spell_qd_btn, "field 'btn_list'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.spell_hddq_btn, "field 'btn_list'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.spell_hdlb_btn, "field 'btn_list'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.spell_tqpc_btn, "field 'btn_list'", Button.class));
    // Three edits, indexes 0 to 2, in the same fixed order.
    target.edit_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.spell_qdrs_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.spell_pjnl_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.spell_pdsm_edit, "field 'edit_list'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled first; listeners are then removed so views no longer call
    // back into it.
    target.spell_hdqc_edit = null;
    target.addschedule_text = null;
    target.btn_list = null;
    target.edit_list = null;

    spellHdqcEditView.setOnClickListener(null);
    spellHdqcEditView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    spellSaveView.setOnClickListener(null);
    spellSaveView = null;
    spellQdBtnView.setOnClickListener(null);
    spellQdBtnView = null;
    spellHddqBtnView.setOnClickListener(null);
    spellHddqBtnView = null;
    spellHdlbBtnView.setOnClickListener(null);
    spellHdlbBtnView = null;
    spellTqpcBtnView.setOnClickListener(null);
    spellTqpcBtnView = null;

    // Clearing target marks this binding as spent.
    this.target = null;
  }
}
