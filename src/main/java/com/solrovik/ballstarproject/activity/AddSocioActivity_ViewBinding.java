/*
 * Binds an AddSocioActivity's views to its fields and its click handler, and undoes that binding.
 * The constructor looks up each view by ID in source and stores typed references on target. It
 * gives eleven views a debounced listener that passes the clicked view to target.onBuffClick, so
 * that one method must tell them apart by ID. Each clicked view is also kept here, because unbind
 * needs these references to detach the listeners after the target's fields are cleared. unbind may
 * run once; a second call throws.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class AddSocioActivity_ViewBinding<T extends AddSocioActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and unbind uses that to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Each private View here is kept only so unbind can remove the listener set on it. Eight of them
   * have no single-view field on the target and are reachable there only through btnlist.
   */
  private View titleBackView;

  private View socioBadgeView;

  private View addAboutSaveView;

  private View teamSqBtnView;

  private View aboutTeamModeView;

  private View aboutActiTypeView;

  private View aboutActiLevelView;

  private View aboutActiTimeView;

  private View aboutSzAddressView;

  private View aboutTeamZjtimeView;

  private View aboutActiPitchView;

  /**
   * Must run on the UI thread. Each lookup fails, with the quoted description in its message, if
   * the ID is missing from source's hierarchy or the view is not of the requested type. A layout
   * change that drops or retypes one of these IDs therefore breaks binding as soon as the activity
   * binds.
   */
  @UiThread
  public AddSocioActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.qytp_hidden_tv = Utils.findRequiredViewAsType(source, R.id.qytp_hidden_tv, "field 'qytp_hidden_tv'", TextView.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, then
    // reused for the listener. Its description names both uses, so a lookup error points at either
    // one.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onBuffClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap does not run onBuffClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_tiam_badge, "field 'socioBadge' and method 'onBuffClick'");
    target.socioBadge = Utils.castView(view, R.id.about_tiam_badge, "field 'socioBadge'", ImageView.class);
    socioBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_about_save, "field 'add_about_save' and method 'onBuffClick'");
    target.add_about_save = Utils.castView(view, R.id.add_about_save, "field 'add_about_save'", TextView.class);
    addAboutSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    target.week_tv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'week_tv'", TextView.class);
    target.Timeslot_tv = Utils.findRequiredViewAsType(source, R.id.Timeslot_tv, "field 'Timeslot_tv'", TextView.class);
    // From here on, views only get a listener. Their typed references reach the target later,
    // through btnlist.
    view = Utils.findRequiredView(source, R.id.team_sq_btn, "method 'onBuffClick'");
    teamSqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_team_mode, "method 'onBuffClick'");
    aboutTeamModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_acti_type, "method 'onBuffClick'");
    aboutActiTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_acti_level, "method 'onBuffClick'");
    aboutActiLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_acti_time, "method 'onBuffClick'");
    aboutActiTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_sz_address, "method 'onBuffClick'");
    aboutSzAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_team_zjtime, "method 'onBuffClick'");
    aboutTeamZjtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_acti_pitch, "method 'onBuffClick'");
    aboutActiPitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    // The order of this call fixes the list indexes: index 0 is about_team_name and index 3 is
    // about_cj_play. Code that reads rditlist by position depends on that order.
    target.rditlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.about_team_name, "field 'rditlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.about_jerseys_color, "field 'rditlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.about_acti_tenet, "field 'rditlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.about_cj_play, "field 'rditlist'", EditText.class));
    // Looks up again the eight views that already got listeners above and casts each one to
    // Button, so those IDs must be Buttons in the layout. The order runs from about_team_zjtime
    // first to team_sq_btn last, which differs from the order the listeners were set.
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.about_team_zjtime, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.about_team_mode, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.about_sz_address, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.about_acti_time, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.about_acti_type, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.about_acti_level, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.about_acti_pitch, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.team_sq_btn, "field 'btnlist'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy and null check make a second unbind throw IllegalStateException instead of
    // touching views that are already cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view reference held on the activity, including both lists.
    target.qytp_hidden_tv = null;
    target.addschedule_text = null;
    target.titleBack = null;
    target.socioBadge = null;
    target.add_about_save = null;
    target.week_tv = null;
    target.Timeslot_tv = null;
    target.rditlist = null;
    target.btnlist = null;

    // Detaching each listener drops the anonymous class that captured target, so a view that
    // outlives this binding no longer reaches the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    socioBadgeView.setOnClickListener(null);
    socioBadgeView = null;
    addAboutSaveView.setOnClickListener(null);
    addAboutSaveView = null;
    teamSqBtnView.setOnClickListener(null);
    teamSqBtnView = null;
    aboutTeamModeView.setOnClickListener(null);
    aboutTeamModeView = null;
    aboutActiTypeView.setOnClickListener(null);
    aboutActiTypeView = null;
    aboutActiLevelView.setOnClickListener(null);
    aboutActiLevelView = null;
    aboutActiTimeView.setOnClickListener(null);
    aboutActiTimeView = null;
    aboutSzAddressView.setOnClickListener(null);
    aboutSzAddressView = null;
    aboutTeamZjtimeView.setOnClickListener(null);
    aboutTeamZjtimeView = null;
    aboutActiPitchView.setOnClickListener(null);
    aboutActiPitchView = null;

    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
