/*
 * Wires the activity's annotated fields to views in the inflated layout and routes the confirm and
 * back clicks to Determine. The constructor looks up every required view and stores the two
 * clickable ones. unbind later uses those stored views to detach the listeners and null the
 * activity's fields. An instance must be unbound at most once.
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

public class LableRoleActivity_ViewBinding<T extends LableRoleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners it installs.
   */
  private View view2131297713;

  private View view2131296380;

  @UiThread
  public LableRoleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has a different type,
    // so layout mismatches fail at bind time rather than later.
    target.addrole_recycle = Utils.findRequiredViewAsType(source, R.id.addro_recycle, "field 'addrole_recycle'", RecyclerView.class);
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'textView'", TextView.class);
    target.addrole_linear_no = Utils.findRequiredViewAsType(source, R.id.addrole_linear_no, "field 'addrole_linear_no'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_schedule, "field 'add_schedule' and method 'Determine'");
    target.add_schedule = Utils.castView(view, R.id.add_schedule, "field 'add_schedule'", RelativeLayout.class);
    view2131296380 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not send the roles twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Determine(p0);
      }
    });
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
    // The binding is one-shot; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addrole_recycle = null;
    target.schedule_text = null;
    target.textView = null;
    target.addrole_linear_no = null;
    target.add_schedule = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture
    // target, so the activity is not kept reachable through them.
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;

    this.target = null;
  }
}
