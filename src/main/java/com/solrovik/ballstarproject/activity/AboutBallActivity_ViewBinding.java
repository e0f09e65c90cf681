/*
 * Connects an AboutBallActivity to the views in its layout and later undoes that link. The
 * constructor looks up each required view by id inside the source view and stores it in the
 * activity's fields after a type check. It also sends clicks on four views to the activity's
 * onButtClick through debouncing listeners. unbind clears those fields, detaches the four
 * listeners and drops the target, so it can run only once per binding.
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

public class AboutBallActivity_ViewBinding<T extends AboutBallActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds a clickable view only so that unbind can remove its listener;
   * they are set in the constructor and nulled in unbind.
   */
  private View view2131296285;

  private View view2131296281;

  private View view2131297720;

  private View view2131296287;

  @UiThread
  public AboutBallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time rather than as a later
    // null.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.about_drawer, "field 'drawer'", DrawerLayout.class);
    target.about_recy = Utils.findRequiredViewAsType(source, R.id.about_recy, "field 'about_recy'", RecyclerView.class);
    target.about_load = Utils.findRequiredViewAsType(source, R.id.about_load, "field 'about_load'", LoadingLayout.class);
    target.zxyq_swipe = Utils.findRequiredViewAsType(source, R.id.zxyq_swipe, "field 'zxyq_swipe'", SwipeRefreshLayout.class);
    target.search_sq = Utils.findRequiredViewAsType(source, R.id.search_sq, "field 'search_sq'", EditText.class);
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.textloist = Utils.findRequiredViewAsType(source, R.id.role_text_player, "field 'textloist'", TextView.class);
    // about_linear is both a field and a click source, so it is looked up once as a plain View,
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.about_linear, "field 'about_linear' and method 'onButtClick'");
    target.about_linear = Utils.castView(view, R.id.about_linear, "field 'about_linear'", LinearLayout.class);
    view2131296285 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap reaches onButtClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.about_view = Utils.findRequiredViewAsType(source, R.id.about_view, "field 'about_view'", LinearLayout.class);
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call ends here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawer = null;
    target.about_recy = null;
    target.about_load = null;
    target.zxyq_swipe = null;
    target.search_sq = null;
    target.schedule_text = null;
    target.textloist = null;
    target.about_linear = null;
    target.about_view = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // back into the released activity.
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
