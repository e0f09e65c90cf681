/*
 * Connects CoachFragment's annotated fields to the views in a given root view and wires the
 * button's click to onButtClick; unbind undoes both. The constructor must run before the fragment
 * touches those fields, and unbind may run only once.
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

public class CoachFragment_ViewBinding<T extends CoachFragment> implements Unbinder {
  protected T target;

  private View fabFbltView;

  @UiThread
  public CoachFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a missing view
    // is reported when binding rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.fab_fblt, "field 'fab_fblt' and method 'onButtClick'");
    target.fab_fblt = Utils.castView(view, R.id.fab_fblt, "field 'fab_fblt'", FloatingActionButton.class);
    fabFbltView = view;
    // DebouncingOnClickListener passes the click on to onButtClick only through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked);
      }
    });
    target.textual_recy = Utils.findRequiredViewAsType(source, R.id.qblt_recy, "field 'textual_recy'", RecyclerView.class);
    target.qblt_swipe = Utils.findRequiredViewAsType(source, R.id.qblt_swipe, "field 'qblt_swipe'", SwipeRefreshLayout.class);
    target.qdlt_lt_load = Utils.findRequiredViewAsType(source, R.id.qdlt_lt_load, "field 'qdlt_lt_load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fab_fblt = null;
    target.textual_recy = null;
    target.qblt_swipe = null;
    target.qdlt_lt_load = null;

    // The listener is removed from the kept view as well, because nulling the fragment's field
    // alone would leave the button still holding the listener and, through it, the fragment.
    fabFbltView.setOnClickListener(null);
    fabFbltView = null;

    this.target = null;
  }
}
