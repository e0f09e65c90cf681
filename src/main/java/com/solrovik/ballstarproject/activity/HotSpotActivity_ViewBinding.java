/*
 * Binds HotSpotActivity's pager, tab bar and title text by id and routes title_back clicks to
 * OnButtClick. unbind nulls those fields, removes the click listener and drops the target, so a
 * binding can be cleared only once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.NonSwipeableViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class HotSpotActivity_ViewBinding<T extends HotSpotActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so that unbind can remove the click listener it was given.
   */
  private View view2131298047;

  @UiThread
  public HotSpotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.hotspot_pager = Utils.findRequiredViewAsType(source, R.id.hotspot_pager, "field 'hotspot_pager'", NonSwipeableViewPager.class);
    target.hotspot_table = Utils.findRequiredViewAsType(source, R.id.hotspot_table, "field 'hotspot_table'", SlidingTabLayout.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'OnButtClick'");
    view2131298047 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnButtClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotspot_pager = null;
    target.hotspot_table = null;
    target.addschedule_text = null;

    view2131298047.setOnClickListener(null);
    view2131298047 = null;

    this.target = null;
  }
}
