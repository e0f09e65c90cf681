/*
 * Connects TeamDynamicActivity to its layout: four views are looked up and stored in the
 * activity's fields, and the back image and search button both send their taps to OnButtClick.
 * Note the recycler field is filled from the view id qd_recy, not an id of the same name. unbind
 * reverses each step and can be called only once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

/**
 * Wires the annotated fields and the two click targets of TeamDynamicActivity; unbind undoes all
 * of it.
 */
public class TeamDynamicActivity_ViewBinding<T extends TeamDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the back image.
   */
  private View viewSearchBackImg;

  private View viewSearchBtn;

  @UiThread
  public TeamDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.team_dyna_recy = Utils.findRequiredViewAsType(source, R.id.qd_recy, "field 'team_dyna_recy'", RecyclerView.class);
    target.dt_swiplayoit = Utils.findRequiredViewAsType(source, R.id.dt_swiplayoit, "field 'dt_swiplayoit'", SwipeRefreshLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.person_dt_loading = Utils.findRequiredViewAsType(source, R.id.person_dt_loading, "field 'person_dt_loading'", LoadingLayout.class);
    // The same handler serves both views, so OnButtClick must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.search_back_img, "method 'OnButtClick'");
    viewSearchBackImg = view;
    // A debouncing listener, so a burst of taps is not delivered as several calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'OnButtClick'");
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any repeat call.
    this.target = null;

    target.team_dyna_recy = null;
    target.dt_swiplayoit = null;
    target.search_edit = null;
    target.person_dt_loading = null;

    viewSearchBackImg.setOnClickListener(null);
    viewSearchBackImg = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
