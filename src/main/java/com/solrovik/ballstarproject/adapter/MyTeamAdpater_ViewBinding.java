/*
 * Sends taps on the my_team_lineartwo view inside source to MyTeamAdpater.OnClick, and unbind
 * removes that listener again. The view is kept in a field so that unbind can reach it. The
 * DebouncingOnClickListener ignores further clicks until a runnable it posts to the view has run.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyTeamAdpater_ViewBinding<T extends MyTeamAdpater> implements Unbinder {
  protected T target;

  private View view2131297304;

  @UiThread
  public MyTeamAdpater_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_team_lineartwo, "method 'OnClick'");
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131297304.setOnClickListener(null);
    view2131297304 = null;

    this.target = null;
  }
}
