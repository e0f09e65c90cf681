/*
 * Connects RecruitPlayersActivity's annotated fields and its click method to views found in the
 * given source view. The constructor looks up each required view, assigns the activity's fields,
 * and attaches listeners to four views that all forward to onButtClick. unbind reverses this by
 * nulling the activity's fields, detaching the listeners and dropping its own references. The four
 * view fields exist so that unbind can reach the views it attached listeners to.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class RecruitPlayersActivity_ViewBinding<T extends RecruitPlayersActivity> implements Unbinder {
  /**
   * This field is null once unbind has run, and a second unbind call then throws.
   */
  protected T target;

  private View view2131297703;

  private View view2131298047;

  private View view2131297586;

  private View view2131297584;

  @UiThread
  public RecruitPlayersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    // The publish view is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.save_recruit_fb, "field 'saveRecruitFb' and method 'onButtClick'");
    target.saveRecruitFb = Utils.castView(view, R.id.save_recruit_fb, "field 'saveRecruitFb'", TextView.class);
    view2131297703 = view;
    // The listener is a DebouncingOnClickListener that forwards to onButtClick. onButtClick still
    // applies its own fast-click check before publishing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recruit_team, "method 'onButtClick'");
    view2131297586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recruit_qywz, "method 'onButtClick'");
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // The list order follows the ids, so index 0 is the team button and index 1 the position
    // button, as the activity assumes.
    target.btn_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.recruit_team, "field 'btn_list'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.recruit_qywz, "field 'btn_list'", Button.class));
    // The activity reads these by index in SaveInfo, so this order is relied on.
    target.edit_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.recruit_age_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.recruit_sp_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.recruit_zmsm_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.cqyq_edit, "field 'edit_list'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.saveRecruitFb = null;
    target.btn_list = null;
    target.edit_list = null;

    // Detaching the listeners stops these views from holding the anonymous listeners that
    // reference the activity.
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;

    this.target = null;
  }
}
