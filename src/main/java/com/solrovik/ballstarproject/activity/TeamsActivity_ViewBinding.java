/*
 * Binds views from a TeamsActivity layout to the activity's fields and sends clicks to its
 * handlers, then undoes both on unbind. The constructor finds each view by id in the source view
 * and assigns it to a target field. For each clickable view it keeps the view in a private field
 * and attaches a debouncing listener that calls OnButtClick or OnBuffClick. unbind nulls the
 * target's fields, detaches every stored listener and drops the target, and a second call throws
 * IllegalStateException.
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

/**
 * T lets a subclass of TeamsActivity use this binding; target stays set until unbind and doubles
 * as the not-yet-unbound flag.
 */
public class TeamsActivity_ViewBinding<T extends TeamsActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these private view fields holds a view that got a click listener, so unbind can detach
   * it; they are written only in the constructor and cleared only in unbind.
   */
  private View view2131297963;

  private View view2131297980;

  private View view2131297994;

  private View view2131297966;

  private View view2131297977;

  private View view2131297100;

  @UiThread
  public TeamsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: an absent id or a view of the wrong class makes the library throw,
    // with the quoted description in the message, so the layout must contain all of these ids.
    target.recycle_team = Utils.findRequiredViewAsType(source, R.id.recycle_team, "field 'recycle_team'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.team_nav_view, "field 'navigationView'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.team_drawer, "field 'drawer'", DrawerLayout.class);
    target.team_fragment = Utils.findRequiredViewAsType(source, R.id.team_fragment, "field 'team_fragment'", FrameLayout.class);
    target.team_sear_edit = Utils.findRequiredViewAsType(source, R.id.team_sear_edit, "field 'team_sear_edit'", EditText.class);
    target.team_sy_swip = Utils.findRequiredViewAsType(source, R.id.team_sy_swip, "field 'team_sy_swip'", SwipeRefreshLayout.class);
    target.team_role_load = Utils.findRequiredViewAsType(source, R.id.team_role_load, "field 'team_role_load'", LoadingLayout.class);
    // team_popularity is both a field and a click target, so it is looked up once, cast to
    // LinearLayout, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.team_popularity, "field 'team_popularity' and method 'OnButtClick'");
    target.team_popularity = Utils.castView(view, R.id.team_popularity, "field 'team_popularity'", LinearLayout.class);
    view2131297963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    target.team_popularity_text = Utils.findRequiredViewAsType(source, R.id.team_popularity_text, "field 'team_popularity_text'", TextView.class);
    target.team_popularity_texts = Utils.findRequiredViewAsType(source, R.id.team_popularity_texts, "field 'team_popularity_texts'", TextView.class);
    target.mGrayLayout = Utils.findRequiredView(source, R.id.team_gray_view, "field 'mGrayLayout'");
    // These four ids have no field and are found only to attach a listener; all four share
    // OnButtClick, which must tell them apart by the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.team_search_btn, "method 'OnButtClick'");
    view2131297980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_type, "method 'OnButtClick'");
    view2131297994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_popularitys, "method 'OnButtClick'");
    view2131297966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_screening, "method 'OnButtClick'");
    view2131297977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    // ivm is the only view routed to OnBuffClick instead of OnButtClick.
    view = Utils.findRequiredView(source, R.id.ivm, "method 'OnBuffClick'");
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBuffClick(p0);
      }
    });
    // The team_player list reuses team_popularity_text and team_popularity_texts, so those two
    // TextViews are reachable through their own fields and through this four-item list.
    target.team_player = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.team_player, "field 'team_player'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.team_popularity_text, "field 'team_player'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.team_popularity_texts, "field 'team_player'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.screen_text, "field 'team_player'", TextView.class));
    // llist holds the same four LinearLayouts that got OnButtClick listeners above, in the order
    // team_type, team_popularity, team_popularitys, team_screening.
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
    // A null target means unbind already ran, and calling it again is an error rather than a
    // no-op.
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
    target.team_player = null;
    target.llist = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
    view2131297980.setOnClickListener(null);
    view2131297980 = null;
    view2131297994.setOnClickListener(null);
    view2131297994 = null;
    view2131297966.setOnClickListener(null);
    view2131297966 = null;
    view2131297977.setOnClickListener(null);
    view2131297977 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;

    // Cleared last so that a repeat call trips the null check above.
    this.target = null;
  }
}
