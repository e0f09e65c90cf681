/*
 * Connects FifaFragment's annotated fields and click handler to the views under a given root, and
 * undoes that in unbind. The constructor looks up each required view, stores it in the target and
 * routes button clicks to onButtClick.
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

public class FifaFragment_ViewBinding<T extends FifaFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View fabView;

  @UiThread
  public FifaFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.fab_fblt, "field 'fab_fblt' and method 'onButtClick'");
    target.fab_fblt = Utils.castView(view, R.id.fab_fblt, "field 'fab_fblt'", FloatingActionButton.class);
    fabView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onButtClick once.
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
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fab_fblt = null;
    target.institut_recy = null;
    target.qblt_swipe = null;
    target.qdlt_lt_load = null;

    fabView.setOnClickListener(null);
    fabView = null;

    this.target = null;
  }
}
