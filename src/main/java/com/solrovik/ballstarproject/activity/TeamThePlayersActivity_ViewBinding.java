/*
 * Binds the team-member screen. Four views are stored in the activity's fields. The back and
 * confirm views get debounced listeners that both call onButtClick, which tells them apart by id.
 * Those two clicked views are kept so that unbind can remove their listeners.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

/**
 * ClassName: TeamThePlayersActivity_ViewBinding  </p>
 * 队群队员
 */

public class TeamThePlayersActivity_ViewBinding<T extends TeamThePlayersActivity> implements Unbinder {
  /**
   * The bound activity. It is cleared at the end of unbind, which marks the binding as released.
   */
  protected T target;
  
  private View view2131297713;
  
  private View view2131296380;
  
  /**
   * Must run on the UI thread, and every id must exist in the inflated layout or binding fails.
   */
  @UiThread
  public TeamThePlayersActivity_ViewBinding(final T target, View source) {
    this.target = target;
    
    View view;
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
    target.addrole_linear_no = Utils.findRequiredViewAsType(source, R.id.addrole_linear_no, "field 'addrole_linear_no'", LinearLayout.class);
    // The layout id addro_recycle is bound to the field named addrole_recycle.
    target.addrole_recycle = Utils.findRequiredViewAsType(source, R.id.addro_recycle, "field 'addrole_recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.schedule_back, "method 'onButtClick'");
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // The confirm view is not stored in the activity and is held here only so its listener can be
    // detached.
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
    // Unbinding twice throws, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.schedule_text = null;
    target.team_text = null;
    target.addrole_linear_no = null;
    target.addrole_recycle = null;
    
    // Removing the listeners matters because each one holds the activity through the captured
    // target.
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;

    // Dropping the activity last makes any repeated unbind call fail at the check above.
    this.target = null;
  }
}
