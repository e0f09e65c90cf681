/*
 * Connects a TeamFragment to its inflated layout. The constructor looks up seven views by id and
 * stores them in the fragment's fields. It then finds seven more views and gives each a click
 * listener that forwards to the fragment's onBuffClick. unbind undoes both steps, so it needs the
 * constructor to have run and may be called only once per binding.
 */
package com.solrovik.ballstarproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.helin.loadinglayout.LoadingLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * target holds the fragment from construction until unbind clears it; being generic over T lets
 * any TeamFragment subtype be bound with the same code.
 */
public class TeamFragment_ViewBinding<T extends TeamFragment> implements Unbinder {
  protected T target;

  /**
   * Each of the seven View fields keeps one clickable view only so that unbind can later remove
   * its listener.
   */
  private View view2131297981;

  private View view2131296827;

  private View view2131297519;

  private View view2131296395;

  private View view2131297409;

  private View view2131296796;

  private View view2131297541;

  /**
   * Each findRequiredViewAsType call fails right away if source has no view with that id or the
   * view has another class, so a layout that drops or retypes one of these views breaks binding
   * instead of leaving a null field.
   */
  @UiThread
  public TeamFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.team_recycle = Utils.findRequiredViewAsType(source, R.id.team_recycle, "field 'team_recycle'", RecyclerView.class);
    target.team_rela = Utils.findRequiredViewAsType(source, R.id.team_rela, "field 'team_rela'", RelativeLayout.class);
    target.city_qb_text = Utils.findRequiredViewAsType(source, R.id.city_qb_text, "field 'city_qb_text'", TextView.class);
    // The field and the id differ here: mXBanner is filled from rqtj_personal.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.rqtj_personal, "field 'mXBanner'", XBanner.class);
    target.team_swip = Utils.findRequiredViewAsType(source, R.id.team_swip, "field 'team_swip'", SwipeRefreshLayout.class);
    target.team_scroll = Utils.findRequiredViewAsType(source, R.id.team_scroll, "field 'team_scroll'", BottomScrollView.class);
    target.team_load = Utils.findRequiredViewAsType(source, R.id.team_load, "field 'team_load'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.team_select_city_linear, "method 'onBuffClick'");
    view2131297981 = view;
    // DebouncingOnClickListener lets rapid repeat clicks through as one call to doClick; all seven
    // listeners call the same onBuffClick, so the clicked view passed in is the only thing that
    // tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_ecllpse, "method 'onBuffClick'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qd_rqtj_linear, "method 'onBuffClick'");
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addteam_rela, "method 'onBuffClick'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_team, "method 'onBuffClick'");
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dxs_team, "method 'onBuffClick'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qsn_team, "method 'onBuffClick'");
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuffClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.team_recycle = null;
    target.team_rela = null;
    target.city_qb_text = null;
    target.mXBanner = null;
    target.team_swip = null;
    target.team_scroll = null;
    target.team_load = null;

    view2131297981.setOnClickListener(null);
    view2131297981 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;

    // Clearing target last is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
