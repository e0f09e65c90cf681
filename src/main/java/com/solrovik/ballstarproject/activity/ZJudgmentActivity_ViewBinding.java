/*
 * Connects ZJudgmentActivity's annotated fields to views found by id in source, and points four
 * views' clicks at onButtClick. Each click listener is kept in a field so that unbind can clear
 * it. unbind sets every bound field and listener to null and may run only once.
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

public class ZJudgmentActivity_ViewBinding<T extends ZJudgmentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener; likewise for the three fields below.
   */
  private View view2131296281;

  private View view2131297720;

  private View view2131296285;

  private View view2131296287;

  @UiThread
  public ZJudgmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout without one
    // of these views fails while binding.
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.textloist = Utils.findRequiredViewAsType(source, R.id.role_text_player, "field 'textloist'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.about_drawer, "field 'drawer'", DrawerLayout.class);
    target.about_view = Utils.findRequiredViewAsType(source, R.id.about_view, "field 'about_view'", LinearLayout.class);
    target.about_recy = Utils.findRequiredViewAsType(source, R.id.about_recy, "field 'about_recy'", RecyclerView.class);
    target.about_load = Utils.findRequiredViewAsType(source, R.id.about_load, "field 'about_load'", LoadingLayout.class);
    // about_linear is both a bound field and a click target, so it is found once, cast, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.about_linear, "field 'about_linear' and method 'onButtClick'");
    target.about_linear = Utils.castView(view, R.id.about_linear, "field 'about_linear'", LinearLayout.class);
    view2131296285 = view;
    // Debounced listener: a repeated click arriving before the previous one has been handled is
    // dropped, so onButtClick is not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.zxyq_swipe = Utils.findRequiredViewAsType(source, R.id.zxyq_swipe, "field 'zxyq_swipe'", SwipeRefreshLayout.class);
    target.search_sq = Utils.findRequiredViewAsType(source, R.id.search_sq, "field 'search_sq'", EditText.class);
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.schedule_text = null;
    target.textloist = null;
    target.drawer = null;
    target.about_view = null;
    target.about_recy = null;
    target.about_load = null;
    target.about_linear = null;
    target.zxyq_swipe = null;
    target.search_sq = null;

    // Removing the listeners stops the views from referring to the target after unbinding.
    view2131296281.setOnClickListener(null);
    view2131296281 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131296287.setOnClickListener(null);
    view2131296287 = null;

    this.target = null;
  }
}
