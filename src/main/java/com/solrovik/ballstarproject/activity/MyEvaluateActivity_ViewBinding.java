/*
 * Connects MyEvaluateActivity's fields to views in an inflated layout and sends clicks on the back
 * view to TitleBack. The constructor looks up each required view by id, casts it and stores it in
 * the target. unbind reverses this and may run only once, after which the target holds no views.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.hedgehog.ratingbar.RatingBar;

public class MyEvaluateActivity_ViewBinding<T extends MyEvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View view2131298047;

  @UiThread
  public MyEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // class, so the layout must contain all of these views.
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.ability_recy = Utils.findRequiredViewAsType(source, R.id.ability_recy, "field 'ability_recy'", RecyclerView.class);
    target.js_recycle = Utils.findRequiredViewAsType(source, R.id.js_recycle, "field 'js_recycle'", RecyclerView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'TitleBack'");
    view2131298047 = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a rapid double tap calls TitleBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TitleBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.ability_recy = null;
    target.js_recycle = null;
    target.mRatingBar = null;

    // Clearing the listener drops the anonymous class's reference to the target held by the view.
    view2131298047.setOnClickListener(null);
    view2131298047 = null;

    this.target = null;
  }
}
