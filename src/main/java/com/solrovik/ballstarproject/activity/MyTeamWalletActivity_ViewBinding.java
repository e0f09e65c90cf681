/*
 * Connects MyTeamWalletActivity's annotated fields and its onButtClick handler to views under a
 * root view. The constructor looks up each required view by id, stores it in the target's field,
 * and gives each clickable view a DebouncingOnClickListener that forwards to onButtClick. Each
 * clickable view is also kept in a private field so that unbind can detach its listener. unbind
 * nulls every target field, detaches the listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyTeamWalletActivity_ViewBinding<T extends MyTeamWalletActivity> implements Unbinder {
  protected T target;

  /**
   * These clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131297713;

  private View view2131296869;

  private View view2131296870;

  private View view2131296380;

  private View view2131298072;

  @UiThread
  public MyTeamWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // add_schedule is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.add_schedule, "field 'add_schedule' and method 'onButtClick'");
    target.add_schedule = Utils.castView(view, R.id.add_schedule, "field 'add_schedule'", RelativeLayout.class);
    view2131296380 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.balance_text = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balance_text'", TextView.class);
    target.ye_text = Utils.findRequiredViewAsType(source, R.id.ye_text, "field 'ye_text'", TextView.class);
    // schedule_back has no field, only a listener, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.schedule_back, "method 'onButtClick'");
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feeteam_linear, "method 'onButtClick'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feeteam_two_linear, "method 'onButtClick'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_linear, "method 'onButtClick'");
    view2131298072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // The order of arguments sets the list indexes the activity relies on: feeteam_two_linear at 0
    // and transfer_linear at 1.
    target.linear_feete = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.feeteam_two_linear, "field 'linear_feete'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.transfer_linear, "field 'linear_feete'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.add_schedule = null;
    target.team_text = null;
    target.schedule_text = null;
    target.balance_text = null;
    target.ye_text = null;
    target.linear_feete = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // target.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131298072.setOnClickListener(null);
    view2131298072 = null;

    this.target = null;
  }
}
