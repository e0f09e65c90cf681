/*
 * Connects the activity to its layout: the constructor finds each needed view in source, casts it
 * and stores it in the target's fields, and hooks eight ids to onButtClick. unbind undoes this,
 * clearing the fields and click listeners once and throwing on a second call.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

/**
 * Each view field keeps a clicked view so that unbind can detach its listener.
 */
public class PostedPutFireActivity_ViewBinding<T extends PostedPutFireActivity> implements Unbinder {
  protected T target;

  private View view2131296486;

  private View view2131298047;

  private View view2131297106;

  private View view2131297107;

  private View view2131297105;

  private View view2131296940;

  private View view2131297245;

  private View view2131297244;

  @UiThread
  public PostedPutFireActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source, naming the field and method in the
    // message; castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onButtClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131298047 = view;
    // Each listener forwards to onButtClick, which switches on the view id;
    // DebouncingOnClickListener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_field, "field 'bs_field' and method 'onButtClick'");
    target.bs_field = Utils.castView(view, R.id.bs_field, "field 'bs_field'", TextView.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // These two views are only stored, with no click listener.
    target.jhwzrs_text = Utils.findRequiredViewAsType(source, R.id.jhwzrs_text, "field 'jhwzrs_text'", TextView.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jh_save, "method 'onButtClick'");
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jh_team, "method 'onButtClick'");
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jh_position, "method 'onButtClick'");
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hd_type_btn, "method 'onButtClick'");
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_time_edit, "method 'onButtClick'");
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_date_btn, "method 'onButtClick'");
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // The order here sets the activity's indexes: date, team, positions, activity type, time.
    // Three of these views were also given click listeners above.
    target.jhTeam = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.match_time_edit, "field 'jhTeam'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.jh_team, "field 'jhTeam'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.jh_position, "field 'jhTeam'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.hd_type_btn, "field 'jhTeam'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.match_date_btn, "field 'jhTeam'", TextView.class));
    // Index order is count, fee note, second note, as SaveInfo expects.
    target.edit_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.jh_number, "field 'edit_list'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.fysm_edit, "field 'edit_list'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.jhsm_edit, "field 'edit_list'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the activity calls this from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.bs_field = null;
    target.jhwzrs_text = null;
    target.addschedule_text = null;
    target.jhTeam = null;
    target.edit_list = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // the target.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;

    this.target = null;
  }
}
