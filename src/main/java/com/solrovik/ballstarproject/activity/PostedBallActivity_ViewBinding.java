/*
 * Wires a PostedBallActivity layout to its activity with ButterKnife helpers: the constructor
 * finds each required id under the root view, casts it and stores it on the target, and attaches a
 * debounced click listener to nine views that forwards to the target's onButtClick. Clickable
 * views are also kept in private fields so that unbind can detach their listeners. Create one
 * binding per bound layout and call unbind once. A second call throws because the target reference
 * has already been cleared.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

/**
 * The type parameter lets the same binding fill the fields of PostedBallActivity or any subclass,
 * since it only touches members declared on PostedBallActivity.
 */
public class PostedBallActivity_ViewBinding<T extends PostedBallActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses null here as its
   * already-cleared marker.
   */
  protected T target;

  /**
   * Each of these private view fields exists only so unbind can remove the click listener set on
   * it. Most of these views are not stored anywhere on the target except inside btn_list.
   */
  private View saveBallFbView;

  private View yzBdspBtnView;

  private View matchAddressEditView;

  private View titleBackView;

  private View choiceTeamView;

  private View hdlbBtnView;

  private View matchTimeEditView;

  private View matchDateBtnView;

  private View postedAddressView;

  @UiThread
  public PostedBallActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View found;
    // findRequiredView fails with the quoted description in its message instead of returning null,
    // so a layout without this id stops binding here.
    found = Utils.findRequiredView(view, R.id.addschedule_text, "field 'addschedule_text'");
    target.addschedule_text = Utils.castView(found, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    // save_ball_fb is both a field and a click source, so the same found view is cast into the
    // field, remembered for unbind and given a listener.
    found = Utils.findRequiredView(view, R.id.save_ball_fb, "field 'save_ball_fb' and method 'onButtClick'");
    target.save_ball_fb = Utils.castView(found, R.id.save_ball_fb, "field 'save_ball_fb'", TextView.class);
    saveBallFbView = found;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onButtClick once.
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    found = Utils.findRequiredView(view, R.id.time_rela, "field 'time_rela'");
    target.time_rela = Utils.castView(found, R.id.time_rela, "field 'time_rela'", RelativeLayout.class);
    // Here the view is looked up only for its click. The typed reference the activity uses comes
    // from a second lookup in btn_list below.
    found = Utils.findRequiredView(view, R.id.yz_bdsp_btn, "method 'onButtClick'");
    yzBdspBtnView = found;
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    found = Utils.findRequiredView(view, R.id.match_address_edit, "method 'onButtClick'");
    matchAddressEditView = found;
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    found = Utils.findRequiredView(view, R.id.title_back, "method 'onButtClick'");
    titleBackView = found;
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    found = Utils.findRequiredView(view, R.id.choice_team, "method 'onButtClick'");
    choiceTeamView = found;
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    found = Utils.findRequiredView(view, R.id.hdlb_btn, "method 'onButtClick'");
    hdlbBtnView = found;
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    found = Utils.findRequiredView(view, R.id.match_time_edit, "method 'onButtClick'");
    matchTimeEditView = found;
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    found = Utils.findRequiredView(view, R.id.match_date_btn, "method 'onButtClick'");
    matchDateBtnView = found;
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    found = Utils.findRequiredView(view, R.id.posted_address, "method 'onButtClick'");
    postedAddressView = found;
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // List order fixes the indices the activity reads: 0 choice_team, 1 hdlb_btn, 2
    // match_time_edit, 3 match_address_edit, 4 yz_bdsp_btn, 5 match_date_btn, 6 posted_address.
    // Each element must be a TextView or the typed lookup fails.
    target.btn_list = Utils.listOf(
        Utils.findRequiredViewAsType(view, R.id.choice_team, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.hdlb_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.match_time_edit, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.match_address_edit, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.yz_bdsp_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.match_date_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.posted_address, "field 'btn_list'", TextView.class));
    // Index 0 is yzsm_edit and index 1 is bzj_edit.
    target.edit_list = Utils.listOf(
        Utils.findRequiredViewAsType(view, R.id.yzsm_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(view, R.id.bzj_edit, "field 'edit_list'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the private view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any access to these fields on the activity sees null, so code running after
    // unbind must not touch them.
    target.addschedule_text = null;
    target.save_ball_fb = null;
    target.time_rela = null;
    target.btn_list = null;
    target.edit_list = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep a
    // listener that still holds the target.
    saveBallFbView.setOnClickListener(null);
    saveBallFbView = null;
    yzBdspBtnView.setOnClickListener(null);
    yzBdspBtnView = null;
    matchAddressEditView.setOnClickListener(null);
    matchAddressEditView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    choiceTeamView.setOnClickListener(null);
    choiceTeamView = null;
    hdlbBtnView.setOnClickListener(null);
    hdlbBtnView = null;
    matchTimeEditView.setOnClickListener(null);
    matchTimeEditView = null;
    matchDateBtnView.setOnClickListener(null);
    matchDateBtnView = null;
    postedAddressView.setOnClickListener(null);
    postedAddressView = null;

    // Cleared last, because the checks above depend on it being set until every field has been
    // released.
    this.target = null;
  }
}
