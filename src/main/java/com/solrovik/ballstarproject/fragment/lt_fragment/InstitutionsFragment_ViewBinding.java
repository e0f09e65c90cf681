/*
 * Connects InstitutionsFragment's four view fields to views found in source by id and routes
 * clicks on the floating action button to onButtClick through a debouncing listener. unbind
 * reverses this by nulling the fields and removing the click listener. After one unbind, target is
 * null, so a second call throws.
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

public class InstitutionsFragment_ViewBinding<T extends InstitutionsFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the button itself so unbind can clear its click listener.
   */
  private View view2131296859;

  @UiThread
  public InstitutionsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab_fblt, "field 'fab_fblt' and method 'onButtClick'");
    target.fab_fblt = Utils.castView(view, R.id.fab_fblt, "field 'fab_fblt'", FloatingActionButton.class);
    view2131296859 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type.
    target.institut_recy = Utils.findRequiredViewAsType(source, R.id.qblt_recy, "field 'institut_recy'", RecyclerView.class);
    target.qblt_swipe = Utils.findRequiredViewAsType(source, R.id.qblt_swipe, "field 'qblt_swipe'", SwipeRefreshLayout.class);
    target.qdlt_lt_load = Utils.findRequiredViewAsType(source, R.id.qdlt_lt_load, "field 'qdlt_lt_load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes this check reject any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fab_fblt = null;
    target.institut_recy = null;
    target.qblt_swipe = null;
    target.qdlt_lt_load = null;

    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
