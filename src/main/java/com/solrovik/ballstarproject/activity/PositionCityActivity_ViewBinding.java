/*
 * Connects a PositionCityActivity-typed target to five views found in a source view, and sends
 * clicks on title_back and quan_city_text to its onButtClick. The two clicked views are kept so
 * unbind can remove their listeners; unbind then nulls the five fields and the target, and a
 * second call throws IllegalStateException.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ClearEditText;

public class PositionCityActivity_ViewBinding<T extends PositionCityActivity> implements Unbinder {
  protected T target;

  private View view2131298047;

  private View view2131297544;

  @UiThread
  public PositionCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.city_recy = Utils.findRequiredViewAsType(source, R.id.city_recy, "field 'city_recy'", RecyclerView.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.position_city_text = Utils.findRequiredViewAsType(source, R.id.position_city_text, "field 'position_city_text'", TextView.class);
    target.shi_edit = Utils.findRequiredViewAsType(source, R.id.shi_edit, "field 'shi_edit'", ClearEditText.class);
    target.zjfwcs_linear = Utils.findRequiredViewAsType(source, R.id.zjfwcs_linear, "field 'zjfwcs_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    view2131298047 = view;
    // Both listeners call the same method, which switches on the view id; the debouncing listener
    // drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quan_city_text, "method 'onButtClick'");
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.city_recy = null;
    target.addschedule_text = null;
    target.position_city_text = null;
    target.shi_edit = null;
    target.zjfwcs_linear = null;

    // Listeners are removed before the views are dropped, because each anonymous listener holds
    // the target.
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;

    this.target = null;
  }
}
