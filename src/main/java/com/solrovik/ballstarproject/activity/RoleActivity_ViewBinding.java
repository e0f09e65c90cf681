/*
 * Connects a RoleActivity to views inside a root view. The constructor looks up each required view
 * and stores it in a field of the target. It also attaches debounced click listeners to six views,
 * and each listener forwards the clicked view to target.onButtOnClick. The private view fields
 * keep those six clickable views so unbind can detach their listeners. unbind clears the target's
 * fields, removes every listener and drops the target, so a second call throws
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class RoleActivity_ViewBinding<T extends RoleActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind; null afterwards is what marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Each of these view fields holds one click source only so unbind can remove its listener later;
   * the target never sees them.
   */
  private View view2131297473;

  private View view2131297740;

  private View view2131297474;

  private View view2131297669;

  private View view2131297671;

  private View view2131297100;

  @UiThread
  public RoleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a click listener.
    View view;
    // Butterknife's required lookups throw when the id is missing or the view has the wrong type,
    // and the quoted description names the field in that error.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.mGrayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'mGrayLayout'");
    target.sear_edit_ecllpse = Utils.findRequiredViewAsType(source, R.id.sear_edit_ecllpse, "field 'sear_edit_ecllpse'", EditText.class);
    target.recycle_role = Utils.findRequiredViewAsType(source, R.id.recycle_role, "field 'recycle_role'", RecyclerView.class);
    target.popularity_text = Utils.findRequiredViewAsType(source, R.id.popularity_text, "field 'popularity_text'", TextView.class);
    target.popularity_texts = Utils.findRequiredViewAsType(source, R.id.popularity_texts, "field 'popularity_texts'", TextView.class);
    target.role_text_player = Utils.findRequiredViewAsType(source, R.id.role_text_player, "field 'role_text_player'", TextView.class);
    target.screen_text = Utils.findRequiredViewAsType(source, R.id.screen_text, "field 'screen_text'", TextView.class);
    target.activity_role_linear = Utils.findRequiredViewAsType(source, R.id.activity_role_linear, "field 'activity_role_linear'", LinearLayout.class);
    // popularity_linear is both a field and a click source, so it is fetched once as a plain View,
    // cast for the target field, and kept in its own field for listener removal.
    view = Utils.findRequiredView(source, R.id.popularity_linear, "field 'popularity_linear' and method 'onButtOnClick'");
    target.popularity_linear = Utils.castView(view, R.id.popularity_linear, "field 'popularity_linear'", LinearLayout.class);
    view2131297473 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so
    // quick double taps reach onButtOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtOnClick(p0);
      }
    });
    target.role_swipe = Utils.findRequiredViewAsType(source, R.id.role_swipe, "field 'role_swipe'", SwipeRefreshLayout.class);
    target.role_load = Utils.findRequiredViewAsType(source, R.id.role_load, "field 'role_load'", LoadingLayout.class);
    target.role_dropmenu = Utils.findRequiredViewAsType(source, R.id.role_dropmenu, "field 'role_dropmenu'", ImageView.class);
    target.sax_view = Utils.findRequiredView(source, R.id.sax_view, "field 'sax_view'");
    // From here on the views have no field in the target; only their clicks are bound, all to the
    // same onButtOnClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onButtOnClick'");
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popularity_linears, "method 'onButtOnClick'");
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.role_linear, "method 'onButtOnClick'");
    view2131297669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.role_linear_switch, "method 'onButtOnClick'");
    view2131297671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivm, "method 'onButtOnClick'");
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against a second unbind, since this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawer = null;
    target.mGrayLayout = null;
    target.sear_edit_ecllpse = null;
    target.recycle_role = null;
    target.popularity_text = null;
    target.popularity_texts = null;
    target.role_text_player = null;
    target.screen_text = null;
    target.activity_role_linear = null;
    target.popularity_linear = null;
    target.role_swipe = null;
    target.role_load = null;
    target.role_dropmenu = null;
    target.sax_view = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131297669.setOnClickListener(null);
    view2131297669 = null;
    view2131297671.setOnClickListener(null);
    view2131297671 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;

    // Dropping the target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
