/*
 * Connects an ActivityFragment to its layout. The constructor fills five view fields from source
 * and sends clicks on core_linear to onButtClick, and unbind, allowed only once, clears both.
 */
package com.solrovik.ballstarproject.fragment.core_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.solrovik.ballstarproject.view.MyRecycleView;
import com.helin.loadinglayout.LoadingLayout;
import com.stx.xhb.xbanner.XBanner;

public class ActivityFragment_ViewBinding<T extends ActivityFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from core_linear.
   */
  private View view2131296680;

  /**
   * Each lookup fails at once if the id is missing from source or the view has another class, so a
   * successful bind leaves none of the five fields null.
   */
  @UiThread
  public ActivityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.activity_cyle, "field 'mXBanner'", XBanner.class);
    target.hd_swiplayoit = Utils.findRequiredViewAsType(source, R.id.hd_swiplayoit, "field 'hd_swiplayoit'", SwipeRefreshLayout.class);
    target.activity_recy = Utils.findRequiredViewAsType(source, R.id.activity_recy, "field 'activity_recy'", MyRecycleView.class);
    target.hd_scroll = Utils.findRequiredViewAsType(source, R.id.hd_scroll, "field 'hd_scroll'", BottomScrollView.class);
    target.core_actiity_load = Utils.findRequiredViewAsType(source, R.id.core_actiity_load, "field 'core_actiity_load'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.core_linear, "method 'onButtClick'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXBanner = null;
    target.hd_swiplayoit = null;
    target.activity_recy = null;
    target.hd_scroll = null;
    target.core_actiity_load = null;

    view2131296680.setOnClickListener(null);
    view2131296680 = null;

    this.target = null;
  }
}
