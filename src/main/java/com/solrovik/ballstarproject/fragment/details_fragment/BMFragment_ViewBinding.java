/*
 * Assigns BMFragment's bm_tb and bm_vp fields from the views with those ids in the given root, and
 * unbind() later sets both back to null. findRequiredViewAsType fails when a view is missing or of
 * another type, and the quoted field name appears in its message.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.flyco.tablayout.SlidingTabLayout;

public class BMFragment_ViewBinding<T extends BMFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BMFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.bm_tb = Utils.findRequiredViewAsType(source, R.id.bm_tb, "field 'bm_tb'", SlidingTabLayout.class);
    target.bm_vp = Utils.findRequiredViewAsType(source, R.id.bm_vp, "field 'bm_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bm_tb = null;
    target.bm_vp = null;

    this.target = null;
  }
}
