/*
 * Generated ButterKnife binding for LTReleaseActivity. The constructor looks up five views into
 * the activity's fields and wires debounced click listeners on three ids to onButtClick, and
 * unbind reverses all of it. ButterKnife.bind in onCreate produces it, and onDestroy calls the
 * returned Unbinder; a second unbind throws because target is already null.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class LTReleaseActivity_ViewBinding<T extends LTReleaseActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Click views are kept only so that unbind can detach their listeners.
   */
  private View ltBqBtnView;

  private View titleBackView;

  private View dynamicSaveView;

  @UiThread
  public LTReleaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.ltrele_recy = Utils.findRequiredViewAsType(source, R.id.ltrele_recy, "field 'ltrele_recy'", RecyclerView.class);
    target.lt_title_edit = Utils.findRequiredViewAsType(source, R.id.lt_title_edit, "field 'lt_title_edit'", EditText.class);
    target.lt_data_edit = Utils.findRequiredViewAsType(source, R.id.lt_data_edit, "field 'lt_data_edit'", EditText.class);
    View view;
    // lt_bq_btn is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.lt_bq_btn, "field 'lt_bq_btn' and method 'onButtClick'");
    target.lt_bq_btn = Utils.castView(view, R.id.lt_bq_btn, "field 'lt_bq_btn'", Button.class);
    ltBqBtnView = view;
    // The debouncing listener ignores a tap that arrives before the previous one's debounce
    // resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // title_back and dynamic_save are click-only, so no field holds them.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic_save, "method 'onButtClick'");
    dynamicSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.ltrele_recy = null;
    target.lt_title_edit = null;
    target.lt_data_edit = null;
    target.lt_bq_btn = null;

    // Removing the listeners stops these views from keeping references to the target.
    ltBqBtnView.setOnClickListener(null);
    ltBqBtnView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    dynamicSaveView.setOnClickListener(null);
    dynamicSaveView = null;

    this.target = null;
  }
}
