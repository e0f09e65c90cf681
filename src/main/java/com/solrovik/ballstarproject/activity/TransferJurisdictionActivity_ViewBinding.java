/*
 * Binds TransferJurisdictionActivity's views to its fields and sends clicks on add_schedule and
 * schedule_back to Determine, then reverses both in unbind. Each lookup is required, so the layout
 * must contain every id. The two clicked views are kept in private fields so unbind can detach
 * their debouncing listeners, and a second unbind throws IllegalStateException.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class TransferJurisdictionActivity_ViewBinding<T extends TransferJurisdictionActivity> implements Unbinder {
  protected T target;

  private View view2131296380;

  private View view2131297713;

  @UiThread
  public TransferJurisdictionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addrole_recycle = Utils.findRequiredViewAsType(source, R.id.addro_recycle, "field 'addrole_recycle'", RecyclerView.class);
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'textView'", TextView.class);
    target.addrole_linear_no = Utils.findRequiredViewAsType(source, R.id.addrole_linear_no, "field 'addrole_linear_no'", LinearLayout.class);
    // add_schedule is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.add_schedule, "field 'add_schedule' and method 'Determine'");
    target.add_schedule = Utils.castView(view, R.id.add_schedule, "field 'add_schedule'", RelativeLayout.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Determine(p0);
      }
    });
    // schedule_back has no field and is found only to attach its listener; Determine tells the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.schedule_back, "method 'Determine'");
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Determine(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addrole_recycle = null;
    target.schedule_text = null;
    target.textView = null;
    target.addrole_linear_no = null;
    target.add_schedule = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // reachable.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;

    this.target = null;
  }
}
