/*
 * Connects four views of SelectCityMapActivity's layout to its fields and sends clicks on
 * title_back to its onButtClick method through a debounced listener. unbind reverses this once: it
 * nulls the four fields, removes the listener and clears the target.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class SelectCityMapActivity_ViewBinding<T extends SelectCityMapActivity> implements Unbinder {
  protected T target;

  private View title_back;

  @UiThread
  public SelectCityMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.resultList = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'resultList'", ListView.class);
    target.sh = Utils.findRequiredViewAsType(source, R.id.shi_edit, "field 'sh'", EditText.class);
    target.tv_noresult = Utils.findRequiredViewAsType(source, R.id.tv_noresult, "field 'tv_noresult'", TextView.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    // title_back has no field on the activity, and only the click method depends on it, so the
    // view is held here solely to detach its listener later.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    title_back = view;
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
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultList = null;
    target.sh = null;
    target.tv_noresult = null;
    target.addschedule_text = null;

    title_back.setOnClickListener(null);
    title_back = null;

    this.target = null;
  }
}
