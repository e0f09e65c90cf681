/*
 * Connects MyReleaseActivity to its layout. The constructor stores the grid RecyclerView and the
 * title TextView in the activity, and makes title_back forward its clicks to onButtClick. It keeps
 * title_back in view2131299047 so unbind can detach that listener. unbind clears both fields and
 * the listener, and throws if called again.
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

public class MyReleaseActivity_ViewBinding<T extends MyReleaseActivity> implements Unbinder {
  protected T target;

  private View view2131299047;

  @UiThread
  public MyReleaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wdfb_recy = Utils.findRequiredViewAsType(source, R.id.wdfb_recy, "field 'wdfb_recy'", RecyclerView.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    // The activity has no field for title_back, so view2131299047 holds the only reference to it,
    // which unbind uses.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    view2131299047 = view;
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
    this.target = null;

    target.wdfb_recy = null;
    target.addschedule_text = null;

    view2131299047.setOnClickListener(null);
    view2131299047 = null;
  }
}
