/*
 * Wires ZCameraActivity's views. The constructor looks up each bound field by id in source,
 * checking its type, and attaches click listeners on four views that all forward to onButtClick.
 * unbind reverses this by nulling the fields and detaching the listeners, and it may run only
 * once. about_linear is both a bound field and a click target, so it is found once and used for
 * both.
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

public class ZCameraActivity_ViewBinding<T extends ZCameraActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131296281;

  private View view2131297720;

  private View view2131296285;

  private View view2131296287;

  @UiThread
  public ZCameraActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so a layout missing one of these ids cannot open the screen.
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.textloist = Utils.findRequiredViewAsType(source, R.id.role_text_player, "field 'textloist'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.about_drawer, "field 'drawer'", DrawerLayout.class);
    target.about_view = Utils.findRequiredViewAsType(source, R.id.about_view, "field 'about_view'", LinearLayout.class);
    target.about_recy = Utils.findRequiredViewAsType(source, R.id.about_recy, "field 'about_recy'", RecyclerView.class);
    target.about_load = Utils.findRequiredViewAsType(source, R.id.about_load, "field 'about_load'", LoadingLayout.class);
    // Found once as a plain View, then cast to LinearLayout for the field, while the same view
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.about_linear, "field 'about_linear' and method 'onButtClick'");
    target.about_linear = Utils.castView(view, R.id.about_linear, "field 'about_linear'", LinearLayout.class);
    view2131296285 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onButtClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.zxyq_swipe = Utils.findRequiredViewAsType(source, R.id.zxyq_swipe, "field 'zxyq_swipe'", SwipeRefreshLayout.class);
    target.search_sq = Utils.findRequiredViewAsType(source, R.id.search_sq, "field 'search_sq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.about_back, "method 'onButtClick'");
    view2131296281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_rela, "method 'onButtClick'");
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_qy_linear, "method 'onButtClick'");
    view2131296287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also marks whether unbind has already run: it is nulled last, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.schedule_text = null;
    target.textloist = null;
    target.drawer = null;
    target.about_view = null;
    target.about_recy = null;
    target.about_load = null;
    target.about_linear = null;
    target.zxyq_swipe = null;
    target.search_sq = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // callbacks into the activity.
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
