/*
 * Binds a PostedCoachActivity layout to its activity with ButterKnife helpers. The constructor
 * finds each required id, casts it into the target's fields or lists and gives six views a
 * debounced listener that forwards clicks to onButtClick. Those six views are kept in private
 * fields so unbind can remove their listeners. unbind must be called once, and a second call
 * throws because the target has already been cleared.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

/**
 * The type parameter lets the same binding fill PostedCoachActivity or any subclass through
 * members declared on PostedCoachActivity.
 */
public class PostedCoachActivity_ViewBinding<T extends PostedCoachActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as already cleared.
   */
  protected T target;

  /**
   * These fields exist only so unbind can detach the click listeners. The activity reaches the
   * same views through blist or not at all.
   */
  private View titleBackView;

  private View postedTeamView;

  private View postedAddressView;

  private View postedZjnxView;

  private View postedJldjView;

  private View postedSaveView;

  @UiThread
  public PostedCoachActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View found;
    // A missing id fails here with the quoted description in the message instead of leaving the
    // field null.
    found = Utils.findRequiredView(view, R.id.posted_group, "field 'posted_group'");
    target.posted_group = Utils.castView(found, R.id.posted_group, "field 'posted_group'", RadioGroup.class);
    found = Utils.findRequiredView(view, R.id.addschedule_text, "field 'addschedule_text'");
    target.addschedule_text = Utils.castView(found, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    found = Utils.findRequiredView(view, R.id.title_back, "method 'onButtClick'");
    titleBackView = found;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // double tap calls onButtClick once.
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    found = Utils.findRequiredView(view, R.id.posted_team, "method 'onButtClick'");
    postedTeamView = found;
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
    found = Utils.findRequiredView(view, R.id.posted_zjnx, "method 'onButtClick'");
    postedZjnxView = found;
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    found = Utils.findRequiredView(view, R.id.posted_jldj, "method 'onButtClick'");
    postedJldjView = found;
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    found = Utils.findRequiredView(view, R.id.posted_save, "method 'onButtClick'");
    postedSaveView = found;
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // Order sets the indices the activity relies on: 0 posted_team, 1 posted_address, 2
    // posted_zjnx, 3 posted_jldj. Each element must be a TextView.
    target.blist = Utils.listOf(
        Utils.findRequiredViewAsType(view, R.id.posted_team, "field 'blist'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.posted_address, "field 'blist'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.posted_zjnx, "field 'blist'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.posted_jldj, "field 'blist'", TextView.class));
    // Index 0 is posted_number, the head count, and index 1 is posted_jj, the description.
    target.edit_list = Utils.listOf(
        Utils.findRequiredViewAsType(view, R.id.posted_number, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(view, R.id.posted_jj, "field 'edit_list'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it dereferences view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.posted_group = null;
    target.addschedule_text = null;
    target.blist = null;
    target.edit_list = null;

    // Listeners are removed before the references are dropped, so no view keeps a listener that
    // still holds the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    postedTeamView.setOnClickListener(null);
    postedTeamView = null;
    postedAddressView.setOnClickListener(null);
    postedAddressView = null;
    postedZjnxView.setOnClickListener(null);
    postedZjnxView = null;
    postedJldjView.setOnClickListener(null);
    postedJldjView = null;
    postedSaveView.setOnClickListener(null);
    postedSaveView = null;

    // Cleared last, which marks this binding as spent.
    this.target = null;
  }
}
