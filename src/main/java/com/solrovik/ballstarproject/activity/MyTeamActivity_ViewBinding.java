/*
 * Binds MyTeamActivity's list view, its empty-state panel and its back button by id. The
 * constructor looks each view up in source and fails when one is absent. unbind clears the same
 * fields and the click listener and then releases the target, so a second unbind throws
 * IllegalStateException.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyTeamActivity_ViewBinding<T extends MyTeamActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  private View view2131231000;

  @UiThread
  public MyTeamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.my_team_recy = Utils.findRequiredViewAsType(source, R.id.my_team_recy, "field 'my_team_recy'", RecyclerView.class);
    target.my_team_linear_no = Utils.findRequiredViewAsType(source, R.id.my_team_linear_no, "field 'my_team_linear_no'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_team_back, "method 'OnBack'");
    view2131231000 = view;
    // The debouncing listener ignores a repeated tap that arrives before the first one is handled,
    // so OnBack does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.my_team_recy = null;
    target.my_team_linear_no = null;

    view2131231000.setOnClickListener(null);
    view2131231000 = null;

    this.target = null;
  }
}
