/*
 * Connects the team list and title text of SelectTeamActivity to its fields. It attaches debounced
 * click listeners to select_team_sage and title_back, and both call onButtClick, which tells them
 * apart by view id. unbind nulls the two fields, removes both listeners and clears the target.
 * Calling it a second time throws.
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

public class SelectTeamActivity_ViewBinding<T extends SelectTeamActivity> implements Unbinder {
  protected T target;

  /**
   * Neither clickable view has a field on the activity, so these references exist only to detach
   * the listeners in unbind.
   */
  private View select_team_sage;

  private View title_back;

  @UiThread
  public SelectTeamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.select_team_recy = Utils.findRequiredViewAsType(source, R.id.select_team_recy, "field 'select_team_recy'", RecyclerView.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    // The error description names only the method because no field depends on this id.
    view = Utils.findRequiredView(source, R.id.select_team_sage, "method 'onButtClick'");
    select_team_sage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    title_back = view;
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
    // The guard makes a repeated unbind fail loudly instead of hitting already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.select_team_recy = null;
    target.addschedule_text = null;

    select_team_sage.setOnClickListener(null);
    select_team_sage = null;
    title_back.setOnClickListener(null);
    title_back = null;

    this.target = null;
  }
}
