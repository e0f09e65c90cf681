/*
 * Connects MyFollowActivity's tab strip and pager fields to the layout and sends clicks on the
 * back view to FollowBack. unbind clears both fields and the listener, and may be called only
 * once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyFollowActivity_ViewBinding<T extends MyFollowActivity> implements Unbinder {
  protected T target;

  /**
   * Stored only so unbind can remove its click listener.
   */
  private View view2131296886;

  @UiThread
  public MyFollowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws at once, naming the field given in the quoted
    // text.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.follow_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.follow_viewpage, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.follow_back, "method 'FollowBack'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FollowBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throwing here makes a repeated unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    view2131296886.setOnClickListener(null);
    view2131296886 = null;

    this.target = null;
  }
}
