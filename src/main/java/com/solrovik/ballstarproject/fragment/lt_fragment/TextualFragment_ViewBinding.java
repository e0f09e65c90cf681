/*
 * Wires TextualFragment's fields from an inflated layout when ButterKnife.bind runs in
 * onCreateView. The constructor looks up each required view by id, casts it into its field and
 * gives the floating button a debounced listener that calls onButtClick. unbind nulls those
 * fields, removes the listener and works once per binding.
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

public class TextualFragment_ViewBinding<T extends TextualFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the button so unbind can remove its click listener.
   */
  private View view2131296859;

  @UiThread
  public TextualFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.fab_fblt, "field 'fab_fblt' and method 'onButtClick'");
    target.fab_fblt = Utils.castView(view, R.id.fab_fblt, "field 'fab_fblt'", FloatingActionButton.class);
    view2131296859 = view;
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
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fab_fblt = null;
    target.textual_recy = null;
    target.qblt_swipe = null;
    target.qdlt_lt_load = null;

    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
