/*
 * Connects RecruitingActivity's annotated fields to views found by id in the source view and
 * routes clicks from four views to its onButtClick. The constructor finds each view with
 * Utils.findRequiredView or findRequiredViewAsType, which throw if a view is missing or has the
 * wrong type. It keeps the clicked views so that unbind can detach their listeners.
 * ButterKnife.bind in onCreate returns this object as the Unbinder that onDestroy calls.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class RecruitingActivity_ViewBinding<T extends RecruitingActivity> implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Held only so that unbind can remove the click listeners set on these four views.
   */
  private View view2131296285;

  private View view2131296281;

  private View view2131297720;

  private View view2131296287;

  @UiThread
  public RecruitingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.drawer = Utils.findRequiredViewAsType(source, R.id.activity_drawer, "field 'drawer'", DrawerLayout.class);
    target.about_view = Utils.findRequiredViewAsType(source, R.id.activity_view, "field 'about_view'", LinearLayout.class);
    target.about_recy = Utils.findRequiredViewAsType(source, R.id.about_recy, "field 'about_recy'", RecyclerView.class);
    target.about_load = Utils.findRequiredViewAsType(source, R.id.about_load, "field 'about_load'", LoadingLayout.class);
    target.zxyq_swipe = Utils.findRequiredViewAsType(source, R.id.zxyq_swipe, "field 'zxyq_swipe'", SwipeRefreshLayout.class);
    target.search_sq = Utils.findRequiredViewAsType(source, R.id.search_sq, "field 'search_sq'", EditText.class);
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.textloist = Utils.findRequiredViewAsType(source, R.id.role_text_player, "field 'textloist'", TextView.class);
    // about_linear is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.about_linear, "field 'about_linear' and method 'onButtClick'");
    target.about_linear = Utils.castView(view, R.id.about_linear, "field 'about_linear'", LinearLayout.class);
    view2131296285 = view;
    // DebouncingOnClickListener ignores a click that quickly follows another debounced click,
    // before clicks are enabled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_back, "method 'onButtClick'");
    view2131296281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_rela, "method 'onButtClick'");
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_qy_linear, "method 'onButtClick'");
    view2131296287 = view;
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
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so activity code that reads them later sees
    // null.
    target.drawer = null;
    target.about_view = null;
    target.about_recy = null;
    target.about_load = null;
    target.zxyq_swipe = null;
    target.search_sq = null;
    target.schedule_text = null;
    target.textloist = null;
    target.about_linear = null;

    // Removing the listeners keeps these views from holding references back to the activity.
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131296281.setOnClickListener(null);
    view2131296281 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131296287.setOnClickListener(null);
    view2131296287 = null;

    this.target = null;
  }
}
