/*
 * Wires the team-info screen's views and click handlers onto a MyTeamInfoActivity, and releases
 * them again in unbind. Each of the twelve clickable views is found, stored in its own private
 * field and given a debounced listener. Every listener except addrole_back's calls only
 * onBuffClick with the clicked view, so that one method has to tell the sources apart by view.
 * Several clickable views are also collected into text_list or btnlist, so the same view can be
 * reached through a single field, a list and a listener. unbind clears the fields, detaches every
 * listener and may run only once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyTeamInfoActivity_ViewBinding<T extends MyTeamInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each viewNNN field keeps one clickable view alive until unbind, solely so its listener can be
   * set back to null.
   */
  private View view2131297944;

  private View view2131296293;

  private View view2131296388;

  private View view2131297941;

  private View view2131297034;

  private View view2131297946;

  private View view2131297939;

  private View view2131297942;

  private View view2131297945;

  private View view2131297937;

  private View view2131297947;

  private View view2131296378;

  @UiThread
  public MyTeamInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Where the description names both a field and a method, a single lookup serves the cast field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.team_info_tchdqc, "field 'team_info_tchdqc' and method 'onBuffClick'");
    target.team_info_tchdqc = Utils.castView(view, R.id.team_info_tchdqc, "field 'team_info_tchdqc'", TextView.class);
    view2131297944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which is how the shared onBuffClick can branch between its many
        // sources.
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_tiam_badge, "field 'about_tiam_badge' and method 'onBuffClick'");
    target.about_tiam_badge = Utils.castView(view, R.id.about_tiam_badge, "field 'about_tiam_badge'", ImageView.class);
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    // These plain fields have no listener, so unbind only nulls them and keeps no private
    // reference.
    target.bc_team_rela = Utils.findRequiredViewAsType(source, R.id.bc_team_rela, "field 'bc_team_rela'", RelativeLayout.class);
    target.qdzl_linear = Utils.findRequiredViewAsType(source, R.id.qdzl_linear, "field 'qdzl_linear'", LinearLayout.class);
    target.week_tv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'week_tv'", TextView.class);
    target.Timeslot_tv = Utils.findRequiredViewAsType(source, R.id.Timeslot_tv, "field 'Timeslot_tv'", TextView.class);
    target.tv_szdq = Utils.findRequiredViewAsType(source, R.id.tv_szdq, "field 'tv_szdq'", TextView.class);
    // addrole_back is not stored on the activity, only in view2131296388 for unbind.
    view = Utils.findRequiredView(source, R.id.addrole_back, "method 'Jump' and method 'onBuffClick'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Jump runs before onBuffClick on the same click, so any effect of Jump is already in
        // place when onBuffClick sees this view.
        target.Jump();
        target.onBuffClick(p0);
      }
    });
    // team_info_name gets a listener here and is also the first EditText in text_list, so tapping
    // the name field reaches onBuffClick as well.
    view = Utils.findRequiredView(source, R.id.team_info_name, "method 'onBuffClick'");
    view2131297941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    // infor_teamsq_btn, like the team_info_* views below, is both clickable here and an entry in
    // btnlist.
    view = Utils.findRequiredView(source, R.id.infor_teamsq_btn, "method 'onBuffClick'");
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_info_zjfs, "method 'onBuffClick'");
    view2131297946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_info_hdlb, "method 'onBuffClick'");
    view2131297939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_info_qdsp, "method 'onBuffClick'");
    view2131297942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_info_tchdsj, "method 'onBuffClick'");
    view2131297945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_info_address, "method 'onBuffClick'");
    view2131297937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_info_zjsj, "method 'onBuffClick'");
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    // add_about_save is bound only for its click and appears in neither list.
    view = Utils.findRequiredView(source, R.id.add_about_save, "method 'onBuffClick'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    // text_list order, name, qyys, hdzz, cjbs, is set here, and code indexing the list relies on
    // it; a wrong class throws at bind time.
    target.text_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.team_info_name, "field 'text_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.team_info_qyys, "field 'text_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.team_info_hdzz, "field 'text_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.team_info_cjbs, "field 'text_list'", EditText.class));
    // btnlist holds seven TextViews, every one of which also has its own debounced listener above,
    // in the order zjsj, zjfs, address, tchdsj, hdlb, qdsp, teamsq_btn.
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.team_info_zjsj, "field 'btnlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.team_info_zjfs, "field 'btnlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.team_info_address, "field 'btnlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.team_info_tchdsj, "field 'btnlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.team_info_hdlb, "field 'btnlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.team_info_qdsp, "field 'btnlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.infor_teamsq_btn, "field 'btnlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.team_info_tchdqc = null;
    target.about_tiam_badge = null;
    target.bc_team_rela = null;
    target.qdzl_linear = null;
    target.week_tv = null;
    target.Timeslot_tv = null;
    target.tv_szdq = null;
    target.text_list = null;
    target.btnlist = null;

    // All twelve listeners are removed before their references are dropped, so no click can reach
    // the activity after unbind.
    view2131297944.setOnClickListener(null);
    view2131297944 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131297941.setOnClickListener(null);
    view2131297941 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297946.setOnClickListener(null);
    view2131297946 = null;
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131297942.setOnClickListener(null);
    view2131297942 = null;
    view2131297945.setOnClickListener(null);
    view2131297945 = null;
    view2131297937.setOnClickListener(null);
    view2131297937 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;

    this.target = null;
  }
}
