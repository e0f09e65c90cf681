/*
 * Wires the views of a TeamNotifyActivity layout into the activity and sends their clicks back to
 * it. The constructor finds each view by id under the given root view and stores eleven of them in
 * the activity's fields. It gives five views debounced click listeners, and each listener calls
 * onButtClick with the clicked view. Those five views are also kept in private fields so that
 * unbind can detach their listeners later. unbind may run only once, and afterwards the binding
 * holds no reference to the activity or its views.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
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
 * ClassName: TeamNotifyActivity_ViewBinding  </p>
 * 队群通知
 */

public class TeamNotifyActivity_ViewBinding<T extends TeamNotifyActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;
  
  /**
   * Holds the floating action button only so that unbind can remove its click listener.
   */
  private View view2131296860;
  
  /**
   * Holds the delete button so its listener can be removed on unbind.
   */
  private View view2131296500;
  
  /**
   * Holds the select-all text so its listener can be removed on unbind.
   */
  private View view2131297758;
  
  /**
   * Holds the add_schedule layout so its listener can be removed on unbind.
   */
  private View view2131296380;
  
  /**
   * Holds the back view, which has no activity field, so its listener can still be removed on
   * unbind.
   */
  private View view2131297713;
  
  /**
   * Must run on the UI thread. Every lookup is a required one, so a layout that lacks any of these
   * ids fails here instead of leaving a field null.
   */
  @UiThread
  public TeamNotifyActivity_ViewBinding(final T target, View source) {
    this.target = target;
    
    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.fab_qdgg, "field 'fab_fbqdgg' and method 'onButtClick'");
    target.fab_fbqdgg = Utils.castView(view, R.id.fab_qdgg, "field 'fab_fbqdgg'", FloatingActionButton.class);
    view2131296860 = view;
    // The debounced listener filters rapid repeat taps before they reach onButtClick. The activity
    // then tells the five clicked views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // These views are only assigned to fields and get no listener, so unbind just clears the
    // fields.
    target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.system_recy = Utils.findRequiredViewAsType(source, R.id.system_recy, "field 'system_recy'", RecyclerView.class);
    target.news_affair_swip = Utils.findRequiredViewAsType(source, R.id.news_affair_swip, "field 'news_affair_swip'", SwipeRefreshLayout.class);
    target.news_affair_load = Utils.findRequiredViewAsType(source, R.id.news_affair_load, "field 'news_affair_load'", LoadingLayout.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onButtClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onButtClick'");
    target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", TextView.class);
    view2131297758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_schedule, "field 'add_schedule' and method 'onButtClick'");
    target.add_schedule = Utils.castView(view, R.id.add_schedule, "field 'add_schedule'", RelativeLayout.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // The back view only gets a listener and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.schedule_back, "method 'onButtClick'");
    view2131297713 = view;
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
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.fab_fbqdgg = null;
    target.team_text = null;
    target.schedule_text = null;
    target.system_recy = null;
    target.news_affair_swip = null;
    target.news_affair_load = null;
    target.mTvSelectNum = null;
    target.mBtnDelete = null;
    target.mSelectAll = null;
    target.mLlMycollectionBottomDialog = null;
    target.add_schedule = null;
    
    // Listeners are detached before the view references are dropped. Each anonymous listener
    // captured target, so a listener left attached would keep the activity reachable through its
    // view.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;

    // Clearing target last means any later unbind call hits the check above.
    this.target = null;
  }
}
