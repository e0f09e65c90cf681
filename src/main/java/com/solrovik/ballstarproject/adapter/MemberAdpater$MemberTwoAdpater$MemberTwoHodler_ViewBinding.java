/*
 * Butter Knife binding for MemberTwoHodler, the inner grid cell: the constructor looks up five
 * required views by id and stores them in the holder, and unbind nulls them in the same set.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class MemberAdpater$MemberTwoAdpater$MemberTwoHodler_ViewBinding<T extends MemberAdpater.MemberTwoAdpater.MemberTwoHodler> implements Unbinder {
  protected T target;

  @UiThread
  public MemberAdpater$MemberTwoAdpater$MemberTwoHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.memberTx = Utils.findRequiredViewAsType(source, R.id.member_tx, "field 'memberTx'", ZQImageViewRoundOval.class);
    target.memberName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'memberName'", TextView.class);
    target.memberPost = Utils.findRequiredViewAsType(source, R.id.member_post, "field 'memberPost'", TextView.class);
    // This view is bound as a plain View, so no type check is made.
    target.member_hidden_view = Utils.findRequiredView(source, R.id.member_hidden_view, "field 'member_hidden_view'");
    // The field dysj_rela is filled from the member_relative id, so the field name and the id
    // differ; this is the view MemberTwoAdpater puts the click listener on.
    target.dysj_rela = Utils.findRequiredViewAsType(source, R.id.member_relative, "field 'dysj_rela'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled before the fields are cleared, so calling unbind twice throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberTx = null;
    target.memberName = null;
    target.memberPost = null;
    target.member_hidden_view = null;
    target.dysj_rela = null;
  }
}
