/*
 * Connects MyFragment's three view fields to views found by id in the inflated layout, and sets
 * them back to null on unbind.
 */
package com.solrovik.ballstarproject.fragment.follow_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or the view has another type, and the message names
   * the field.
   */
  @UiThread
  public MyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.my_recycle = Utils.findRequiredViewAsType(source, R.id.my_recycle, "field 'my_recycle'", RecyclerView.class);
    target.person_gz_swip = Utils.findRequiredViewAsType(source, R.id.person_gz_swip, "field 'person_gz_swip'", SwipeRefreshLayout.class);
    target.my_frag_load = Utils.findRequiredViewAsType(source, R.id.my_frag_load, "field 'my_frag_load'", LoadingLayout.class);
  }

  /**
   * Nulls the three fields and the target; a second call finds the target null and throws
   * IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.my_recycle = null;
    target.person_gz_swip = null;
    target.my_frag_load = null;

    this.target = null;
  }
}
