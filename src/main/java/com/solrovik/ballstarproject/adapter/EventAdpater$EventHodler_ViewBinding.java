/*
 * Binds an EventAdpater.EventHodler's two child views from its item view and releases them on
 * unbind. The constructor fills the fields in place. Unbind nulls them and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class EventAdpater$EventHodler_ViewBinding<T extends EventAdpater.EventHodler> implements Unbinder {
  protected T target;

  @UiThread
  public EventAdpater$EventHodler_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view is
    // of another type.
    target.event_admin = Utils.findRequiredViewAsType(source, R.id.event_admin, "field 'event_admin'", TextView.class);
    target.event_recycle = Utils.findRequiredViewAsType(source, R.id.event_recycle, "field 'event_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.event_admin = null;
    target.event_recycle = null;

    this.target = null;
  }
}
