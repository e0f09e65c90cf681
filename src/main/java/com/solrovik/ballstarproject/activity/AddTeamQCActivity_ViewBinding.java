/*
 * Binds AddTeamQCActivity's three view fields and sends clicks on add_team_address, title_back and
 * addteamqx_xyb to its onButtClick through debounced listeners. The three clicked views are kept
 * here so unbind can remove their listeners after it clears the activity's fields. unbind then
 * nulls target, so a second call throws.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class AddTeamQCActivity_ViewBinding<T extends AddTeamQCActivity> implements Unbinder {
  protected T target;

  private View addTeamAddressView;

  private View titleBackView;

  private View addteamqxXybView;

  /**
   * Runs on the UI thread. If any ID is missing from source, or its view is not the field's type,
   * construction fails with the quoted description in the message.
   */
  @UiThread
  public AddTeamQCActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.add_team_name = Utils.findRequiredViewAsType(source, R.id.add_team_name, "field 'add_team_name'", EditText.class);
    // add_team_address is both a field and a click target, so it is found once and reused for
    // both.
    view = Utils.findRequiredView(source, R.id.add_team_address, "field 'add_team_address' and method 'onButtClick'");
    target.add_team_address = Utils.castView(view, R.id.add_team_address, "field 'add_team_address'", TextView.class);
    addTeamAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // title_back and addteamqx_xyb are only click targets; onButtClick tells them apart by view
    // ID.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addteamqx_xyb, "method 'onButtClick'");
    addteamqxXybView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.add_team_name = null;
    target.add_team_address = null;

    // Removing the listeners releases the anonymous classes that hold target.
    addTeamAddressView.setOnClickListener(null);
    addTeamAddressView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    addteamqxXybView.setOnClickListener(null);
    addteamqxXybView = null;

    this.target = null;
  }
}
