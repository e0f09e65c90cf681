/*
 * Binds the game-details screen's views and two click handlers onto a MyTeamGameDetailsActivity,
 * then undoes it on unbind. The constructor looks up each required view in source, casts it and
 * stores it in the target's fields. It also keeps the two clickable views in private fields so
 * that unbind can detach their listeners. unbind must run at most once per binding. It nulls every
 * field it set, so the activity no longer holds views after teardown.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.flyco.tablayout.SlidingTabLayout;
import com.helin.loadinglayout.LoadingLayout;

/**
 * T lets a subclass of the activity reuse this binding, and target is the instance whose fields
 * are filled and cleared.
 */
public class MyTeamGameDetailsActivity_ViewBinding<T extends MyTeamGameDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the add_schedule view only so unbind can remove its click listener; the activity's own
   * field is nulled separately.
   */
  private View view2131296380;

  private View view2131296758;

  @UiThread
  public MyTeamGameDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not the given class, so a layout change fails here at bind time instead of later.
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.detauls_tb = Utils.findRequiredViewAsType(source, R.id.detauls_tb, "field 'detauls_tb'", SlidingTabLayout.class);
    target.detauls_vp = Utils.findRequiredViewAsType(source, R.id.detauls_vp, "field 'detauls_vp'", ViewPager.class);
    target.schedule_linear = Utils.findRequiredViewAsType(source, R.id.schedule_linear, "field 'schedule_linear'", LinearLayout.class);
    // schedule_bookdh is looked up here and again for img_list, so the single field and the first
    // list entry refer to the same view.
    target.schedule_bookdh = Utils.findRequiredViewAsType(source, R.id.schedule_bookdh, "field 'schedule_bookdh'", ZQImageViewRoundOval.class);
    target.fbyq_linear = Utils.findRequiredViewAsType(source, R.id.fbyq_linear, "field 'fbyq_linear'", LinearLayout.class);
    target.schedule_load = Utils.findRequiredViewAsType(source, R.id.schedule_load, "field 'schedule_load'", LoadingLayout.class);
    // add_schedule is both a field and a click target: one lookup feeds the cast field, the stored
    // listener view and the listener.
    view = Utils.findRequiredView(source, R.id.add_schedule, "field 'add_schedule' and method 'startIntent'");
    target.add_schedule = Utils.castView(view, R.id.add_schedule, "field 'add_schedule'", RelativeLayout.class);
    view2131296380 = view;
    // Butter Knife's DebouncingOnClickListener ignores repeat clicks that arrive before its
    // re-enable post runs, so startIntent is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startIntent();
      }
    });
    // details_back is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.details_back, "method 'DetailsBack'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailsBack();
      }
    });
    // List order is fixed by this call, so the activity's index-based use of buttonList depends on
    // it, e.g. index 0 is schedule_April and index 7 is schedule_Nature.
    target.buttonList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.schedule_April, "field 'buttonList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'buttonList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.schedule_Several, "field 'buttonList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.schedule_vsbookteam, "field 'buttonList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.schedule_bookteam, "field 'buttonList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.schedule_field, "field 'buttonList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.schedule_vs, "field 'buttonList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.schedule_Nature, "field 'buttonList'", TextView.class));
    target.img_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.schedule_bookdh, "field 'img_list'", ZQImageViewRoundOval.class), 
        Utils.findRequiredViewAsType(source, R.id.schedule_vsbookdh, "field 'img_list'", ZQImageViewRoundOval.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.schedule_text = null;
    target.detauls_tb = null;
    target.detauls_vp = null;
    target.schedule_linear = null;
    target.schedule_bookdh = null;
    target.fbyq_linear = null;
    target.schedule_load = null;
    target.add_schedule = null;
    target.buttonList = null;
    target.img_list = null;

    // Listeners are cleared before the references are dropped, so the views stop calling back into
    // the activity.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;

    this.target = null;
  }
}
