/*
 * Binds views from a NewsAffairActivity layout to eleven fields of the activity and sends clicks
 * on four views to its onButtClick method. The constructor finds every view in source by id, casts
 * the ones stored in fields, and keeps each clickable view in a private field. unbind nulls the
 * eleven fields, detaches the four listeners and clears target, so it can run only once per
 * binding.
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

public class NewsAffairActivity_ViewBinding<T extends NewsAffairActivity> implements Unbinder {
  protected T target;

  private View view2131296380;

  private View view2131297713;

  private View view2131296500;

  private View view2131297758;

  @UiThread
  public NewsAffairActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.system_recy = Utils.findRequiredViewAsType(source, R.id.system_recy, "field 'system_recy'", RecyclerView.class);
    target.news_affair_swip = Utils.findRequiredViewAsType(source, R.id.news_affair_swip, "field 'news_affair_swip'", SwipeRefreshLayout.class);
    // The view with this id must be a LoadingLayout, or the lookup throws with the field name in
    // its message.
    target.news_affair_load = Utils.findRequiredViewAsType(source, R.id.news_affair_load, "field 'news_affair_load'", LoadingLayout.class);
    // The field is fab_fbqdgg but the id is fab_qdgg; the lookup goes by the id, and the string
    // only names the field in the error.
    target.fab_fbqdgg = Utils.findRequiredViewAsType(source, R.id.fab_qdgg, "field 'fab_fbqdgg'", FloatingActionButton.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    // btn_delete is bound twice: as the mBtnDelete Button field and as a click source kept in
    // view2131296500.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onButtClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // select_all becomes the mSelectAll TextView field and also routes its clicks to onButtClick.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onButtClick'");
    target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", TextView.class);
    view2131297758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // This panel has no click binding, so unbind only nulls its field.
    target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
    // add_schedule is stored as a RelativeLayout; the cast throws if the layout uses another view
    // type under this id.
    view = Utils.findRequiredView(source, R.id.add_schedule, "field 'add_schedule' and method 'onButtClick'");
    target.add_schedule = Utils.castView(view, R.id.add_schedule, "field 'add_schedule'", RelativeLayout.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // schedule_back is found only for its click handler and has no activity field.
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
    // this.target is cleared only at the end of unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.team_text = null;
    target.schedule_text = null;
    target.system_recy = null;
    target.news_affair_swip = null;
    target.news_affair_load = null;
    target.fab_fbqdgg = null;
    target.mTvSelectNum = null;
    target.mBtnDelete = null;
    target.mSelectAll = null;
    target.mLlMycollectionBottomDialog = null;
    target.add_schedule = null;

    // Each clickable view loses its listener before its reference is dropped, since every listener
    // holds target.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;

    this.target = null;
  }
}
