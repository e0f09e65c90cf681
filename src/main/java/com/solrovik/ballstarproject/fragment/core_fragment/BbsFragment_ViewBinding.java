/*
 * Binds BbsFragment's annotated views with ButterKnife. The constructor finds each view in the
 * inflated layout, assigns it to the fragment's field, and routes fab_fblt clicks to onButtClick.
 * unbind reverses this, nulling the fields and removing the listener. The Utils lookups fail with
 * an exception when a required id is absent from the layout.
 */
package com.solrovik.ballstarproject.fragment.core_fragment;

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
import com.solrovik.ballstarproject.view.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.helin.loadinglayout.LoadingLayout;

public class BbsFragment_ViewBinding<T extends BbsFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the fab_fblt view so that unbind can detach the click listener set on it.
   */
  private View view2131296859;

  @UiThread
  public BbsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.core_bbs_table = Utils.findRequiredViewAsType(source, R.id.core_bbs_table, "field 'core_bbs_table'", SlidingTabLayout.class);
    target.core_bbs_viewpage = Utils.findRequiredViewAsType(source, R.id.core_bbs_viewpage, "field 'core_bbs_viewpage'", CustomViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_gridView, "field 'recyclerView'", RecyclerView.class);
    view2131296859 = Utils.findRequiredView(source, R.id.fab_fblt, "field 'fab_fblt' and method 'onButtClick'");
    target.fab_fblt = Utils.castView(view2131296859, R.id.fab_fblt, "field 'fab_fblt'", FloatingActionButton.class);
    ((View) view2131296859).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.bbs_recy = Utils.findRequiredViewAsType(source, R.id.qblt_recy, "field 'bbs_recy'", RecyclerView.class);
    target.qblt_swipe = Utils.findRequiredViewAsType(source, R.id.qblt_swipe, "field 'qblt_swipe'", SwipeRefreshLayout.class);
    target.qdlt_lt_load = Utils.findRequiredViewAsType(source, R.id.qdlt_lt_load, "field 'qdlt_lt_load'", LoadingLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.core_bbs_table = null;
    target.core_bbs_viewpage = null;
    target.recyclerView = null;
    target.fab_fblt = null;
    target.bbs_recy = null;
    target.qblt_swipe = null;
    target.qdlt_lt_load = null;

    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
