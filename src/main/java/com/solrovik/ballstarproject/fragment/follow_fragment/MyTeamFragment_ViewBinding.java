/*
 * Fills MyTeamFragment's three view fields from the layout by id when constructed, and sets them
 * back to null on unbind.
 */
package com.solrovik.ballstarproject.fragment.follow_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class MyTeamFragment_ViewBinding<T extends MyTeamFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, with a message naming the field, if its id is missing or the view has
   * another type.
   */
  @UiThread
  public MyTeamFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.my_recycle = Utils.findRequiredViewAsType(source, R.id.myteam_recycle, "field 'my_recycle'", RecyclerView.class);
    target.team_gz_swip = Utils.findRequiredViewAsType(source, R.id.team_gz_swip, "field 'team_gz_swip'", SwipeRefreshLayout.class);
    target.myteam_frag_load = Utils.findRequiredViewAsType(source, R.id.myteam_frag_load, "field 'myteam_frag_load'", LoadingLayout.class);
  }

  /**
   * Clearing the fields makes MyTeamFragment.handlerMessage return early; the target is dropped
   * too, so a second call throws IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.my_recycle = null;
    target.team_gz_swip = null;
    target.myteam_frag_load = null;

    this.target = null;
  }
}
