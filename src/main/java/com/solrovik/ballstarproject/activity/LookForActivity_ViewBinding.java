/*
 * Connects LookForActivity to its layout using ButterKnife. The constructor finds each view by id,
 * assigns it to the matching activity field, and sets a DebouncingOnClickListener on four views
 * that forwards their clicks to onButtClick. Each clickable view is also kept in a private field
 * so that unbind can detach its listener. unbind nulls the activity's fields and the listeners,
 * and works only once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class LookForActivity_ViewBinding<T extends LookForActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  protected T target;

  /**
   * These view fields exist only so unbind can remove the click listener set on each view.
   */
  private View view2131296281;

  private View view2131297720;

  private View view2131296285;

  private View view2131296287;

  @UiThread
  public LookForActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.textloist = Utils.findRequiredViewAsType(source, R.id.role_text_player, "field 'textloist'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.about_drawer, "field 'drawer'", DrawerLayout.class);
    target.about_view = Utils.findRequiredViewAsType(source, R.id.about_view, "field 'about_view'", LinearLayout.class);
    target.about_recy = Utils.findRequiredViewAsType(source, R.id.about_recy, "field 'about_recy'", RecyclerView.class);
    // about_linear is both a bound field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.about_linear, "field 'about_linear' and method 'onButtClick'");
    target.about_linear = Utils.castView(view, R.id.about_linear, "field 'about_linear'", LinearLayout.class);
    view2131296285 = view;
    // The debouncing listener suppresses repeated clicks in quick succession before they reach
    // onButtClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked);
      }
    });
    target.zxyq_swipe = Utils.findRequiredViewAsType(source, R.id.zxyq_swipe, "field 'zxyq_swipe'", SwipeRefreshLayout.class);
    target.search_sq = Utils.findRequiredViewAsType(source, R.id.search_sq, "field 'search_sq'", EditText.class);
    target.about_load = Utils.findRequiredViewAsType(source, R.id.about_load, "field 'about_load'", LoadingLayout.class);
    // about_back, schedule_rela and about_qy_linear have no activity fields; only their listeners
    // are set.
    view = Utils.findRequiredView(source, R.id.about_back, "method 'onButtClick'");
    view2131296281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_rela, "method 'onButtClick'");
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_qy_linear, "method 'onButtClick'");
    view2131296287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.schedule_text = null;
    target.textloist = null;
    target.drawer = null;
    target.about_view = null;
    target.about_recy = null;
    target.about_linear = null;
    target.zxyq_swipe = null;
    target.search_sq = null;
    target.about_load = null;

    // Listeners are removed so the views no longer hold references to target.
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131296281.setOnClickListener(null);
    view2131296281 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131296287.setOnClickListener(null);
    view2131296287 = null;

    this.target = null;
  }
}
