/*
 * Connects the activity's annotated views and click handler to a given root view. It fills the two
 * view fields and the two-element btn_list, and wires four views to onButtClick through debouncing
 * listeners. unbind reverses this once by nulling the fields and detaching each listener, and
 * throws on a second call.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class InvitationTeamActivity_ViewBinding<T extends InvitationTeamActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are held only so that unbind can remove their listeners.
   */
  private View view2131298047;

  private View view2131297059;

  private View view2131297058;

  private View view2131297061;

  @UiThread
  public InvitationTeamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout must contain every bound id.
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.team_rela = Utils.findRequiredViewAsType(source, R.id.team_rela, "field 'team_rela'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    view2131298047 = view;
    // Butter Knife's debouncing listener drops a click that comes right after another, so a double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.invitaion_team, "method 'onButtClick'");
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.invitaion_cylb, "method 'onButtClick'");
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_save, "method 'onButtClick'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked
        );
      }
    });
    // The order sets the indexes the activity relies on: 0 is the team button and 1 is the
    // member-category button. These same views also carry click listeners.
    target.btn_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.invitaion_team, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.invitaion_cylb, "field 'btn_list'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.addschedule_text = null;
    target.team_rela = null;
    target.btn_list = null;

    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;

    // Clearing the target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
