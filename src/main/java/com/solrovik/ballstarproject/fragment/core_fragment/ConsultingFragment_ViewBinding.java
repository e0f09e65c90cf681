/*
 * Binds ConsultingFragment's list, banner, refresh layout, scroll view and loading layout to its
 * fields, in the ButterKnife binder style. No listeners are attached. unbind nulls those five
 * fields and then drops the target, so a second unbind throws.
 */
package com.solrovik.ballstarproject.fragment.core_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.solrovik.ballstarproject.view.MyRecycleView;
import com.helin.loadinglayout.LoadingLayout;
import com.stx.xhb.xbanner.XBanner;

public class ConsultingFragment_ViewBinding<T extends ConsultingFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws with the quoted field description if the id is
   * missing or the view has another type.
   */
  @UiThread
  public ConsultingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.consu_listv = Utils.findRequiredViewAsType(source, R.id.consu_recy, "field 'consu_listv'", MyRecycleView.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.icv_xbanner, "field 'mXBanner'", XBanner.class);
    target.zx_swip = Utils.findRequiredViewAsType(source, R.id.zx_swip, "field 'zx_swip'", SwipeRefreshLayout.class);
    target.zx_scroll = Utils.findRequiredViewAsType(source, R.id.zx_scroll, "field 'zx_scroll'", BottomScrollView.class);
    target.core_cosu_load = Utils.findRequiredViewAsType(source, R.id.core_cosu_load, "field 'core_cosu_load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard relies on target being cleared last, after the field clearing, so only a repeated
    // call trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.consu_listv = null;
    target.mXBanner = null;
    target.zx_swip = null;
    target.zx_scroll = null;
    target.core_cosu_load = null;

    this.target = null;
  }
}
