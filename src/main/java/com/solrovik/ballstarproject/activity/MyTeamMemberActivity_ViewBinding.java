/*
 * Binds the member screen's list, label row and placeholder onto a MyTeamMemberActivity, along
 * with two debounced click handlers. The private fields keep the clickable views only so unbind
 * can detach their listeners, and unbind may run once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyTeamMemberActivity_ViewBinding<T extends MyTeamMemberActivity> implements Unbinder {
  protected T target;

  private View view2131297296;

  private View view2131297248;

  @UiThread
  public MyTeamMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.team_menmber_recycle, "field 'recyclerView'", RecyclerView.class);
    // my_member_label is both a field and the click source passed to IntentLabel, whose id check
    // matches it.
    view = Utils.findRequiredView(source, R.id.my_member_label, "field 'my_member_label' and method 'IntentLabel'");
    target.my_member_label = Utils.castView(view, R.id.my_member_label, "field 'my_member_label'", RelativeLayout.class);
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.IntentLabel(p0);
      }
    });
    // member_hide_line is found between the two listener bindings but gets no listener itself.
    target.member_hide_line = Utils.findRequiredViewAsType(source, R.id.member_hide_line, "field 'member_hide_line'", LinearLayout.class);
    // member_back has no activity field; its click just calls IntentMember.
    view = Utils.findRequiredView(source, R.id.member_back, "method 'IntentMember'");
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.IntentMember();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.my_member_label = null;
    target.member_hide_line = null;

    // Listeners are cleared so the detached views no longer refer back to the destroyed activity.
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;

    this.target = null;
  }
}
