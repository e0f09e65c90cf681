/*
 * Binds CifaFragment's button, list, swipe layout and loading layout from the given view into its
 * fields, and routes button clicks to onButtClick. unbind reverses this by clearing the fields and
 * the click listener, and it may be called only once.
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

public class CifaFragment_ViewBinding<T extends CifaFragment> implements Unbinder {
  protected T target;

  private View fabButtonView;

  @UiThread
  public CifaFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string is used in that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.fab_fblt, "field 'fab_fblt' and method 'onButtClick'");
    target.fab_fblt = Utils.castView(view, R.id.fab_fblt, "field 'fab_fblt'", FloatingActionButton.class);
    fabButtonView = view;
    // Debounced, so rapid repeated taps do not each call onButtClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtClick(v);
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fab_fblt = null;
    target.institut_recy = null;
    target.qblt_swipe = null;
    target.qdlt_lt_load = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    fabButtonView.setOnClickListener(null);
    fabButtonView = null;

    this.target = null;
  }
}
