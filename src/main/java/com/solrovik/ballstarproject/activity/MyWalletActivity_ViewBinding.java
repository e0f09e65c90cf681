/*
 * Binds views from a MyWalletActivity layout to the activity's fields and routes clicks on four
 * views to its onButtClick method, and unbind undoes both. The constructor looks up each view by
 * id in source. It assigns the typed ones to target fields and keeps each clickable view in a
 * private field so unbind can detach its listener. unbind works once per instance: it clears
 * this.target at the end, so a second call throws.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  private View view2131296870;

  private View view2131297713;

  private View view2131296869;

  private View view2131296380;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView; the quoted string only names the field in that error message.
    target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
    target.recharge_text = Utils.findRequiredViewAsType(source, R.id.recharge_text, "field 'recharge_text'", TextView.class);
    target.withdrawals_text = Utils.findRequiredViewAsType(source, R.id.withdrawals_text, "field 'withdrawals_text'", TextView.class);
    target.balance_text = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balance_text'", TextView.class);
    // A single lookup serves both the field and the click handler, so the view is cast for the
    // field and also kept in view2131296870 for unbind.
    view = Utils.findRequiredView(source, R.id.feeteam_two_linear, "field 'feeteam_two_linear' and method 'onButtClick'");
    target.feeteam_two_linear = Utils.castView(view, R.id.feeteam_two_linear, "field 'feeteam_two_linear'", LinearLayout.class);
    view2131296870 = view;
    // A DebouncingOnClickListener ignores a click that follows another too soon, so a quick double
    // tap calls onButtClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // schedule_back has no field on the activity; keeping it in view2131297713 is what lets unbind
    // clear its listener.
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
    view = Utils.findRequiredView(source, R.id.add_schedule, "method 'onButtClick'");
    view2131296380 = view;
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
    // this.target becomes null at the end of unbind, so a second call is rejected here instead of
    // failing on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.team_text = null;
    target.recharge_text = null;
    target.withdrawals_text = null;
    target.balance_text = null;
    target.feeteam_two_linear = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // activity reachable after unbind.
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;

    this.target = null;
  }
}
