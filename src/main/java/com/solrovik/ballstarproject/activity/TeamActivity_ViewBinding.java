/*
 * Binds TeamActivity's views with ButterKnife by filling single-view fields, two view lists and
 * click listeners, then undoes all of it in unbind. Five clickable views forward taps to
 * OnButtClick, and the one with id ivm forwards them to OnBuffClick, each through a debouncing
 * listener. Several ids are looked up more than once, so the same view can sit in a single field,
 * a list and a listener at the same time. The constructor must finish before the activity uses
 * these fields, and unbind may be called only once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class TeamActivity_ViewBinding<T extends TeamActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these View fields keeps a clickable view only so unbind can remove its listener;
   * team_popularity is the only one that also has a target field.
   */
  private View mTeamPopularityView;

  private View mTeamSearchBtnView;

  private View mTeamTypeView;

  private View mTeamPopularitysView;

  private View mTeamScreeningView;

  private View mIvmView;

  /**
   * Every lookup is required: a missing id throws during construction, and the quoted string, such
   * as "field 'drawer'", names the field or method in the error message.
   */
  @UiThread
  public TeamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycle_team = Utils.findRequiredViewAsType(source, R.id.recycle_team, "field 'recycle_team'", RecyclerView.class);
    // team_nav_view is cast to LinearLayout, so a layout with any other view type under that id
    // fails the type check here.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.team_nav_view, "field 'navigationView'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.team_drawer, "field 'drawer'", DrawerLayout.class);
    target.team_fragment = Utils.findRequiredViewAsType(source, R.id.team_fragment, "field 'team_fragment'", FrameLayout.class);
    target.team_sear_edit = Utils.findRequiredViewAsType(source, R.id.team_sear_edit, "field 'team_sear_edit'", EditText.class);
    target.team_sy_swip = Utils.findRequiredViewAsType(source, R.id.team_sy_swip, "field 'team_sy_swip'", SwipeRefreshLayout.class);
    target.team_role_load = Utils.findRequiredViewAsType(source, R.id.team_role_load, "field 'team_role_load'", LoadingLayout.class);
    // team_popularity is both a field and a click target, so it is fetched as a View, cast, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.team_popularity, "field 'team_popularity' and method 'OnButtClick'");
    target.team_popularity = Utils.castView(view, R.id.team_popularity, "field 'team_popularity'", LinearLayout.class);
    mTeamPopularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    target.team_popularity_text = Utils.findRequiredViewAsType(source, R.id.team_popularity_text, "field 'team_popularity_text'", TextView.class);
    target.team_popularity_texts = Utils.findRequiredViewAsType(source, R.id.team_popularity_texts, "field 'team_popularity_texts'", TextView.class);
    // mGrayLayout is taken as a plain View with no cast, so any view type under team_gray_view is
    // accepted.
    target.mGrayLayout = Utils.findRequiredView(source, R.id.team_gray_view, "field 'mGrayLayout'");
    view = Utils.findRequiredView(source, R.id.team_search_btn, "method 'OnButtClick'");
    mTeamSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_type, "method 'OnButtClick'");
    mTeamTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_popularitys, "method 'OnButtClick'");
    mTeamPopularitysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_screening, "method 'OnButtClick'");
    mTeamScreeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    // Only ivm is routed to OnBuffClick; every other listener in this binding calls OnButtClick.
    view = Utils.findRequiredView(source, R.id.ivm, "method 'OnBuffClick'");
    mIvmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBuffClick(p0);
      }
    });
    // team_player groups four TextViews in this fixed order. team_popularity_text and
    // team_popularity_texts are the same views already stored in their own fields above, so a
    // change made through either path affects both.
    target.team_player = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.team_player, "field 'team_player'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.team_popularity_text, "field 'team_player'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.team_popularity_texts, "field 'team_player'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.screen_text, "field 'team_player'", TextView.class));
    // llist holds the four filter containers in the order type, popularity, popularitys,
    // screening, which differs from the order their listeners were set; these are the same views
    // that carry the OnButtClick listeners.
    target.llist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.team_type, "field 'llist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.team_popularity, "field 'llist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.team_popularitys, "field 'llist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.team_screening, "field 'llist'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycle_team = null;
    target.navigationView = null;
    target.drawer = null;
    target.team_fragment = null;
    target.team_sear_edit = null;
    target.team_sy_swip = null;
    target.team_role_load = null;
    target.team_popularity = null;
    target.team_popularity_text = null;
    target.team_popularity_texts = null;
    target.mGrayLayout = null;
    // The two lists are dropped whole; their elements include the views already nulled
    // individually above.
    target.team_player = null;
    target.llist = null;

    // Detaching each listener breaks the link from the view back to target that the anonymous
    // listener holds.
    mTeamPopularityView.setOnClickListener(null);
    mTeamPopularityView = null;
    mTeamSearchBtnView.setOnClickListener(null);
    mTeamSearchBtnView = null;
    mTeamTypeView.setOnClickListener(null);
    mTeamTypeView = null;
    mTeamPopularitysView.setOnClickListener(null);
    mTeamPopularitysView = null;
    mTeamScreeningView.setOnClickListener(null);
    mTeamScreeningView = null;
    mIvmView.setOnClickListener(null);
    mIvmView = null;

    this.target = null;
  }
}
