/*
 * Assigns BallStarFragment's view fields from views looked up by id in a source view, and sends
 * clicks on fab_fblt to onButtClick through a DebouncingOnClickListener. unbind nulls those fields
 * and removes the click listener. It works once only: a second call throws IllegalStateException.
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

public class BallStarFragment_ViewBinding<T extends BallStarFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable view so unbind can remove its listener after the target's field has been
   * cleared.
   */
  private View fabFbltView;

  @UiThread
  public BallStarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a missing id fails with a message that names the field, and
    // here the method, instead of leaving a null.
    view = Utils.findRequiredView(source, R.id.fab_fblt, "field 'fab_fblt' and method 'onButtClick'");
    target.fab_fblt = Utils.castView(view, R.id.fab_fblt, "field 'fab_fblt'", FloatingActionButton.class);
    fabFbltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fab_fblt = null;
    target.institut_recy = null;
    target.qblt_swipe = null;
    target.qdlt_lt_load = null;

    // Removing the listener drops the anonymous listener's reference to target.
    fabFbltView.setOnClickListener(null);
    fabFbltView = null;

    this.target = null;
  }
}
