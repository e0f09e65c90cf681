/*
 * Wires SystemNewsActivity to its layout with ButterKnife. The constructor looks up each required
 * view in source and stores it in the activity's fields. It also attaches debouncing click
 * listeners that forward delete, select-all, add-schedule and back taps to onButtClick. unbind
 * reverses this by nulling the activity's fields and detaching the four listeners, and it may run
 * only once per binding.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

/**
 * Keeps the target and the clickable views so unbind can clear exactly what the constructor set;
 * the type parameter lets a subclass of SystemNewsActivity use the same binding.
 */
public class SystemNewsActivity_ViewBinding<T extends SystemNewsActivity> implements Unbinder {
  protected T target;

  private View mBtnDeleteView;

  private View mSelectAllView;

  private View mAddScheduleView;

  /**
   * schedule_back gets a listener but no activity field, so this reference is the only handle
   * unbind has for detaching it.
   */
  private View mScheduleBackView;

  /**
   * Runs after the layout containing source is inflated; each findRequired call throws if its id
   * is absent, and the quoted description names the field or method in that error.
   */
  @UiThread
  public SystemNewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field addschedule_text is filled from the view with id team_text, not from an id
    // matching its name.
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'addschedule_text'", TextView.class);
    target.system_recy = Utils.findRequiredViewAsType(source, R.id.system_recy, "field 'system_recy'", RecyclerView.class);
    target.news_system_linear = Utils.findRequiredViewAsType(source, R.id.news_system_linear, "field 'news_system_linear'", LinearLayout.class);
    target.news_relevant_swip = Utils.findRequiredViewAsType(source, R.id.news_relevant_swip, "field 'news_relevant_swip'", SwipeRefreshLayout.class);
    target.news_relevant_load = Utils.findRequiredViewAsType(source, R.id.news_relevant_load, "field 'news_relevant_load'", LoadingLayout.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    // Clickable views are fetched once as a plain View, cast for the field, and also kept in a
    // private field so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onButtClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    mBtnDeleteView = view;
    // DebouncingOnClickListener collapses taps that land in quick succession, so onButtClick sees
    // one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onButtClick'");
    target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", TextView.class);
    mSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // mBtnEditor is the TextView with id schedule_text; it gets no listener in this binding.
    target.mBtnEditor = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'mBtnEditor'", TextView.class);
    target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_schedule, "field 'add_schedule' and method 'onButtClick'");
    target.add_schedule = Utils.castView(view, R.id.add_schedule, "field 'add_schedule'", RelativeLayout.class);
    mAddScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_back, "method 'onButtClick'");
    mScheduleBackView = view;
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
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.system_recy = null;
    target.news_system_linear = null;
    target.news_relevant_swip = null;
    target.news_relevant_load = null;
    target.mTvSelectNum = null;
    target.mBtnDelete = null;
    target.mSelectAll = null;
    target.mBtnEditor = null;
    target.mLlMycollectionBottomDialog = null;
    target.add_schedule = null;

    // Clearing each listener drops the anonymous class that captures target, so the view no longer
    // reaches the activity after unbinding.
    mBtnDeleteView.setOnClickListener(null);
    mBtnDeleteView = null;
    mSelectAllView.setOnClickListener(null);
    mSelectAllView = null;
    mAddScheduleView.setOnClickListener(null);
    mAddScheduleView = null;
    mScheduleBackView.setOnClickListener(null);
    mScheduleBackView = null;

    // Nulling target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
