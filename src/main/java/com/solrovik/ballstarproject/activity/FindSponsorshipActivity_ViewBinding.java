/*
 * Looks up the activity's views by id, assigns them to its fields and routes clicks on the type,
 * region, back and save controls to onButtClick through listeners that filter rapid repeat clicks.
 * unbind reverses all of it and may run only once.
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

public class FindSponsorshipActivity_ViewBinding<T extends FindSponsorshipActivity> implements Unbinder {
  /**
   * Held until unbind so it can clear the target's fields.
   */
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131298047;

  private View view2131297230;

  private View view2131298297;

  private View view2131297895;

  @UiThread
  public FindSponsorshipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.zz_zzdx_btn, "field 'zzdx_btn' and method 'onButtClick'");
    target.zzdx_btn = Utils.castView(view, R.id.zz_zzdx_btn, "field 'zzdx_btn'", TextView.class);
    view2131298297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.szdq_btn, "field 'szdq_btn' and method 'onButtClick'");
    target.szdq_btn = Utils.castView(view, R.id.szdq_btn, "field 'szdq_btn'", TextView.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // Views that need no click handler are only looked up and checked against the expected type.
    target.zzZzsmBtn = Utils.findRequiredViewAsType(source, R.id.zz_zzsm_btn, "field 'zzZzsmBtn'", EditText.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lzz_save, "method 'onButtClick'");
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // This order fixes the indexes SaveInfo reads: amount, purpose, target name.
    target.edit_list = Utils.listOf(
        Utils.<EditText>findRequiredViewAsType(source, R.id.zz_zzfy_btn, "field 'edit_list'", EditText.class), 
        Utils.<EditText>findRequiredViewAsType(source, R.id.zz_zzyt_btn, "field 'edit_list'", EditText.class), 
        Utils.<EditText>findRequiredViewAsType(source, R.id.zzdx_edit, "field 'edit_list'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zzdx_btn = null;
    target.szdq_btn = null;
    target.zzZzsmBtn = null;
    target.addschedule_text = null;
    target.edit_list = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    view2131298297.setOnClickListener(null);
    view2131298297 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;

    this.target = null;
  }
}
