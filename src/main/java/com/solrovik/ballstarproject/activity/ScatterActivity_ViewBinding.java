/*
 * Connects ScatterActivity's layout views to the activity's fields and sends clicks from four of
 * those views to its onButtClick method. The constructor looks up each view by id in the source
 * view. A missing view, or one of the wrong type, fails at once with the quoted field description.
 * It keeps its own reference to each clickable view. unbind must run once, after binding: it nulls
 * the activity's fields, detaches the four click listeners and drops the target, so a second call
 * throws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class ScatterActivity_ViewBinding<T extends ScatterActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener, since the activity's own field is nulled
   * separately; the same holds for the three view references below.
   */
  private View schedule_rela;

  private View about_back;

  private View about_qy_linear;

  private View about_linear;

  @UiThread
  public ScatterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.schedule_rela, "field 'schedule_rela' and method 'onButtClick'");
    // castView checks that the found view is a RelativeLayout before the activity field is
    // assigned.
    target.schedule_rela = Utils.castView(view, R.id.schedule_rela, "field 'schedule_rela'", RelativeLayout.class);
    schedule_rela = view;
    // The debouncing listener lets a quick burst of taps reach onButtClick only once; the activity
    // tells the clicked views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_back, "field 'about_back' and method 'onButtClick'");
    target.about_back = Utils.castView(view, R.id.about_back, "field 'about_back'", ImageView.class);
    about_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // Field and id names differ here: drawer comes from about_drawer, and textloist below comes
    // from role_text_player.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.about_drawer, "field 'drawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.about_qy_linear, "field 'about_qy_linear' and method 'onButtClick'");
    target.about_qy_linear = Utils.castView(view, R.id.about_qy_linear, "field 'about_qy_linear'", LinearLayout.class);
    about_qy_linear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.textloist = Utils.findRequiredViewAsType(source, R.id.role_text_player, "field 'textloist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_linear, "field 'about_linear' and method 'onButtClick'");
    target.about_linear = Utils.castView(view, R.id.about_linear, "field 'about_linear'", LinearLayout.class);
    about_linear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.about_view = Utils.findRequiredViewAsType(source, R.id.about_view, "field 'about_view'", LinearLayout.class);
    target.about_recy = Utils.findRequiredViewAsType(source, R.id.about_recy, "field 'about_recy'", RecyclerView.class);
    target.about_load = Utils.findRequiredViewAsType(source, R.id.about_load, "field 'about_load'", LoadingLayout.class);
    target.zxyq_swipe = Utils.findRequiredViewAsType(source, R.id.zxyq_swipe, "field 'zxyq_swipe'", SwipeRefreshLayout.class);
    target.search_sq = Utils.findRequiredViewAsType(source, R.id.search_sq, "field 'search_sq'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, or an unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.schedule_rela = null;
    target.schedule_text = null;
    target.about_back = null;
    target.drawer = null;
    target.about_qy_linear = null;
    target.textloist = null;
    target.about_linear = null;
    target.about_view = null;
    target.about_recy = null;
    target.about_load = null;
    target.zxyq_swipe = null;
    target.search_sq = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    schedule_rela.setOnClickListener(null);
    schedule_rela = null;
    about_back.setOnClickListener(null);
    about_back = null;
    about_qy_linear.setOnClickListener(null);
    about_qy_linear = null;
    about_linear.setOnClickListener(null);
    about_linear = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
