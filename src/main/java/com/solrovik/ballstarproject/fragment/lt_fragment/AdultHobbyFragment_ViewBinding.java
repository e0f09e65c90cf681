/*
 * Connects the fragment's four view fields to the views with matching ids in source and sends
 * clicks on the floating button to onButtClick through a DebouncingOnClickListener. unbind then
 * clears those fields and the click listener, and a second unbind throws.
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

public class AdultHobbyFragment_ViewBinding<T extends AdultHobbyFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the button view so that unbind can remove its click listener.
   */
  private View view2131296859;

  @UiThread
  public AdultHobbyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the message names both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.fab_fblt, "field 'fab_fblt' and method 'onButtClick'");
    target.fab_fblt = Utils.castView(view, R.id.fab_fblt, "field 'fab_fblt'", FloatingActionButton.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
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
    // A null target means unbind already ran, so a repeat call fails here.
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
