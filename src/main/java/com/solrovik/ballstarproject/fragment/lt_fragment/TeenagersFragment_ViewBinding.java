/*
 * Binds TeenagersFragment's annotated fields to views found by id in a source view, and routes
 * clicks on the floating button to onButtClick. unbind reverses this: it nulls the target's fields
 * and removes the click listener, and it may be called only once.
 */
package com.solrovik.ballstarproject.fragment.lt_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class TeenagersFragment_ViewBinding<T extends TeenagersFragment> implements Unbinder {
  protected T target;

  /**
   * The button view is kept so unbind can remove its click listener.
   */
  private View view2131296859;

  @UiThread
  public TeenagersFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.fab_fblt, "field 'fab_fblt' and method 'onButtClick'");
    target.fab_fblt = Utils.castView(view, R.id.fab_fblt, "field 'fab_fblt'", FloatingActionButton.class);
    view2131296859 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.institut_recy = Utils.findRequiredViewAsType(source, R.id.qblt_recy, "field 'institut_recy'", RecyclerView.class);
    target.qblt_swipe = Utils.findRequiredViewAsType(source, R.id.qblt_swipe, "field 'qblt_swipe'", SwipeRefreshLayout.class);
    target.qdlt_lt_load = Utils.findRequiredViewAsType(source, R.id.qdlt_lt_load, "field 'qdlt_lt_load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared first, so a second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab_fblt = null;
    target.institut_recy = null;
    target.qblt_swipe = null;
    target.qdlt_lt_load = null;

    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
