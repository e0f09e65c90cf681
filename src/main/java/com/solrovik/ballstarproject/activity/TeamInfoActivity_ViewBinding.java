/*
 * Fills TeamInfoActivity's fields from its layout: each required view is found and cast, the
 * follow layout serves as both a field and a click target, and five text views are gathered into
 * tlist. Both the back button and the follow layout send taps to onButtClick. unbind clears the
 * fields and listeners, then the target, so it works once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.CustomViewPager;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

/**
 * Binds the views and click handlers of TeamInfoActivity's layout into the target's fields.
 */
public class TeamInfoActivity_ViewBinding<T extends TeamInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View viewTeaminfoBack;

  /**
   * Kept separately from the activity's field so its listener can be removed after that field is
   * cleared.
   */
  private View viewTeaminfoGzLinear;

  @UiThread
  public TeamInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.teaminfo_ZQimage = Utils.findRequiredViewAsType(source, R.id.teaminfo_ZQimage, "field 'teaminfo_ZQimage'", ZQImageViewRoundOval.class);
    // One lookup serves the field and the click, so the layout needs this id only once.
    view = Utils.findRequiredView(source, R.id.teaminfo_gz_linear, "field 'teaminfo_gz_linear' and method 'onButtClick'");
    // Throws if the view with this id is not a LinearLayout.
    target.teaminfo_gz_linear = Utils.castView(view, R.id.teaminfo_gz_linear, "field 'teaminfo_gz_linear'", LinearLayout.class);
    viewTeaminfoGzLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.teaminfo_gz_text = Utils.findRequiredViewAsType(source, R.id.teaminfo_gz_text, "field 'teaminfo_gz_text'", TextView.class);
    target.teaminfo_table = Utils.findRequiredViewAsType(source, R.id.teaminfo_table, "field 'teaminfo_table'", SlidingTabLayout.class);
    target.teaminfo_viewpage = Utils.findRequiredViewAsType(source, R.id.teaminfo_viewpage, "field 'teaminfo_viewpage'", CustomViewPager.class);
    // Back and follow share onButtClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.teaminfo_back, "method 'onButtClick'");
    viewTeaminfoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // The order here fixes the tlist indexes: name, age, size, address, follower count.
    target.tlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.teaminfo_name, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teaminfo_age, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teaminfo_num, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teaminfo_address, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teaminfo_gzsl, "field 'tlist'", TextView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second unbind because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.teaminfo_ZQimage = null;
    target.teaminfo_gz_linear = null;
    target.teaminfo_gz_text = null;
    target.teaminfo_table = null;
    target.teaminfo_viewpage = null;
    target.tlist = null;

    viewTeaminfoGzLinear.setOnClickListener(null);
    viewTeaminfoGzLinear = null;
    viewTeaminfoBack.setOnClickListener(null);
    viewTeaminfoBack = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
