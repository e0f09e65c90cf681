/*
 * Butter Knife binding for MemberAdpater.MemberHodler: the constructor finds three required child
 * views of the item by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MemberAdpater$MemberHodler_ViewBinding<T extends MemberAdpater.MemberHodler> implements Unbinder {
  protected T target;

  @UiThread
  public MemberAdpater$MemberHodler_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is only used in that error message.
    target.memberAdmin = Utils.findRequiredViewAsType(source, R.id.member_admin, "field 'memberAdmin'", TextView.class);
    target.member_recycle = Utils.findRequiredViewAsType(source, R.id.member_recycle, "field 'member_recycle'", RecyclerView.class);
    target.team_member_linearTwo = Utils.findRequiredViewAsType(source, R.id.team_member_linearTwo, "field 'team_member_linearTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target before clearing the fields, so a second call fails here
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberAdmin = null;
    target.member_recycle = null;
    target.team_member_linearTwo = null;
  }
}
