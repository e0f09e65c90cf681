/*
 * Binds the activity's view fields by id from the source view, casting each one to its field type.
 * It attaches click listeners to four views, and each listener calls onButtClick on the target.
 * The clicked views are kept in fields so unbind can detach their listeners. unbind also nulls
 * every bound field on the target and may run only once. The activity keeps this Unbinder and
 * calls unbind in onDestroy.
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

public class NewsRelevantActivity_ViewBinding<T extends NewsRelevantActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps a clicked view so unbind can remove its listener.
   */
  private View view2131296500;

  private View view2131297758;

  private View view2131296380;

  private View view2131297713;

  @UiThread
  public NewsRelevantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'addschedule_text'", TextView.class);
    target.releveant_recy = Utils.findRequiredViewAsType(source, R.id.affair_recy, "field 'releveant_recy'", RecyclerView.class);
    target.news_relevant_swip = Utils.findRequiredViewAsType(source, R.id.news_relevant_swip, "field 'news_relevant_swip'", SwipeRefreshLayout.class);
    target.news_relevant_load = Utils.findRequiredViewAsType(source, R.id.news_relevant_load, "field 'news_relevant_load'", LoadingLayout.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    // The delete button is both a field and a click source, so it is found once, cast, and stored
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onButtClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        // Passes the clicked view on so onButtClick can switch on its id.
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onButtClick'");
    target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", TextView.class);
    view2131297758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onButtClick(p0);
      }
    });
    target.mBtnEditor = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'mBtnEditor'", TextView.class);
    target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_schedule, "field 'add_schedule' and method 'onButtClick'");
    target.add_schedule = Utils.castView(view, R.id.add_schedule, "field 'add_schedule'", RelativeLayout.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onButtClick(p0);
      }
    });
    // The back view has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.schedule_back, "method 'onButtClick'");
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onButtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.releveant_recy = null;
    target.news_relevant_swip = null;
    target.news_relevant_load = null;
    target.mTvSelectNum = null;
    target.mBtnDelete = null;
    target.mSelectAll = null;
    target.mBtnEditor = null;
    target.mLlMycollectionBottomDialog = null;
    target.add_schedule = null;

    // Detach the listeners so these views no longer call into the activity.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
