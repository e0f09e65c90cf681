/*
 * Connects WithdrawalsActivity to its layout. The constructor fills the title, bank text, bank
 * image and amount fields, builds check_list from the check_wx checkbox, and gives the back,
 * bank-choice, WeChat row and withdraw views a debouncing listener that calls target.OptionClick.
 * The clicked views are kept here so that unbind can detach their listeners after it clears the
 * target's fields; a second unbind throws.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

/**
 * target holds the activity from construction until unbind, and a null value means the binding has
 * been released.
 */
public class WithdrawalsActivity_ViewBinding<T extends WithdrawalsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its listener; the next three fields do the same for
   * the bank-choice, WeChat row and withdraw views.
   */
  private View view2131298047;

  private View view2131297346;

  private View view2131298182;

  private View view2131298172;

  @UiThread
  public WithdrawalsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Field-only bindings: each required view is found and cast, and no listener or local
    // reference is kept.
    target.texttitle = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'texttitle'", TextView.class);
    target.bank_yx_text = Utils.findRequiredViewAsType(source, R.id.bank_yx_text, "field 'bank_yx_text'", TextView.class);
    target.bank_yh_img = Utils.findRequiredViewAsType(source, R.id.bank_yh_img, "field 'bank_yh_img'", ImageView.class);
    target.tx_money_edit = Utils.findRequiredViewAsType(source, R.id.tx_money_edit, "field 'tx_money_edit'", EditText.class);
    // The four click views all route to the single OptionClick method, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'OptionClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.optionbank_linear, "method 'OptionClick'");
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxzf_rela, "method 'OptionClick'");
    view2131298182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_text, "method 'OptionClick'");
    view2131298172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OptionClick(p0);
      }
    });
    // check_list is a one-element list, so the activity's get(0) calls always refer to check_wx.
    target.check_list = Utils.listOf(
        Utils.<CheckBox>findRequiredViewAsType(source, R.id.check_wx, "field 'check_list'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.texttitle = null;
    target.bank_yx_text = null;
    target.bank_yh_img = null;
    target.tx_money_edit = null;
    // The target's fields are nulled first, then each click view loses its listener before its
    // reference is dropped.
    target.check_list = null;

    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131298182.setOnClickListener(null);
    view2131298182 = null;
    view2131298172.setOnClickListener(null);
    view2131298172 = null;

    this.target = null;
  }
}
