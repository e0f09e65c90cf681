/*
 * Binds AddBankActivity's title, bank button and two text fields from its layout, and sends clicks
 * on the bank button, back and save views to onButtClick through debouncing listeners. unbind
 * works once: it clears the fields, detaches the three listeners and throws on any later call.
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

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views only so that unbind can detach their listeners.
   */
  private View view2131296444;

  private View view2131298047;

  private View view2131298214;

  @UiThread
  public AddBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    // The bank button is looked up once as a View, cast for the field and reused as a click
    // source.
    view = Utils.findRequiredView(source, R.id.bank_sfzh_btn, "field 'bank_sfzh_btn' and method 'onButtClick'");
    target.bank_sfzh_btn = Utils.castView(view, R.id.bank_sfzh_btn, "field 'bank_sfzh_btn'", Button.class);
    view2131296444 = view;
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
    view = Utils.findRequiredView(source, R.id.yh_save_text, "method 'onButtClick'");
    view2131298214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // The order of the ids sets yh_list's order: bank_kh_name becomes index 0 (holder name) and
    // bank_khname index 1 (card number), which onButtClick relies on.
    target.yh_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.bank_kh_name, "field 'yh_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.bank_khname, "field 'yh_list'", EditText.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.bank_sfzh_btn = null;
    target.yh_list = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // finished activity.
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131298214.setOnClickListener(null);
    view2131298214 = null;

    this.target = null;
  }
}
