/*
 * Binds AddRoleActivity's five view fields from a root view and routes debounced clicks on
 * add_schedule to Determine. A missing or wrongly typed id throws when binding. unbind() clears
 * the fields and the listener and throws if called a second time.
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

public class AddRoleActivity_ViewBinding<T extends AddRoleActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps add_schedule so unbind() can remove its listener.
   */
  private View view2131296380;

  @UiThread
  public AddRoleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addrole_recycle = Utils.findRequiredViewAsType(source, R.id.addro_recycle, "field 'addrole_recycle'", RecyclerView.class);
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'textView'", TextView.class);
    target.addrole_linear_no = Utils.findRequiredViewAsType(source, R.id.addrole_linear_no, "field 'addrole_linear_no'", LinearLayout.class);
    // Found once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.add_schedule, "field 'add_schedule' and method 'Determine'");
    target.add_schedule = Utils.castView(view, R.id.add_schedule, "field 'add_schedule'", RelativeLayout.class);
    view2131296380 = view;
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
    // Null here means unbind() already ran, so a repeated call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addrole_recycle = null;
    target.schedule_text = null;
    target.textView = null;
    target.addrole_linear_no = null;
    target.add_schedule = null;

    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
