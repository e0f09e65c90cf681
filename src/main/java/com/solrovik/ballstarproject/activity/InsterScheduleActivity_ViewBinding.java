/*
 * Connects InsterScheduleActivity to its layout. It looks up the title text, the remark field and
 * four form buttons by id, and routes six clickable views to OnButtClick through debouncing
 * listeners. unbind detaches those listeners and nulls the fields, and may run only once.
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

public class InsterScheduleActivity_ViewBinding<T extends InsterScheduleActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields keeps a clicked view so unbind can remove its listener later.
   */
  private View view2131297052;

  private View view2131297048;

  private View view2131298047;

  private View view2131297054;

  private View view2131297053;

  private View view2131297055;

  @UiThread
  public InsterScheduleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.introduce_bscd, "method 'OnButtClick'");
    view2131297052 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // runs OnButtClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insert_sched_save, "method 'OnButtClick'");
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'OnButtClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduce_bssj, "method 'OnButtClick'");
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduce_bslb, "method 'OnButtClick'");
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduce_bstime, "method 'OnButtClick'");
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    target.tlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.introduce_cdfsm, "field 'tlist'", EditText.class));
    // The list order here sets the indices the activity relies on: date, category, venue, time.
    target.but_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.introduce_bssj, "field 'but_list'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.introduce_bslb, "field 'but_list'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.introduce_bscd, "field 'but_list'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.introduce_bstime, "field 'but_list'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.tlist = null;
    target.but_list = null;

    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;

    this.target = null;
  }
}
