/*
 * Connects the title text and RecyclerView of SelectTeamTypeActivity to its fields and sends
 * clicks on title_back to OnBuffClick through a debounced listener. unbind must be called only
 * once: it nulls both fields, detaches the listener and clears the target, and any later call
 * throws.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class SelectTeamTypeActivity_ViewBinding<T extends SelectTeamTypeActivity> implements Unbinder {
  protected T target;

  private View title_back;

  @UiThread
  public SelectTeamTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.select_recy = Utils.findRequiredViewAsType(source, R.id.select_recy, "field 'select_recy'", RecyclerView.class);
    // title_back has no activity field, so the view is held here only to remove its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'OnBuffClick'");
    title_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBuffClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the call fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.select_recy = null;

    title_back.setOnClickListener(null);
    title_back = null;

    this.target = null;
  }
}
