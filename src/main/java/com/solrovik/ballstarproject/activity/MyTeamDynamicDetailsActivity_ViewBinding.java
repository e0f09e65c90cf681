/*
 * Binds the detail screen's views to the activity's fields and wires its click handlers. The
 * constructor looks up every view in the given source view and stores it on the target. Five of
 * those views also get a debouncing click listener that forwards to the target's OnButtClick.
 * Those five are kept in this object's own fields so that unbind can detach their listeners later.
 * unbind reverses the constructor by clearing the target's fields, the listeners and the target
 * reference, and it may be called only once per binding.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.CustomJzvd.MyJzvdStd;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

/**
 * @描述 ${我的动态详情}
 */
public class MyTeamDynamicDetailsActivity_ViewBinding<T extends MyTeamDynamicDetailsActivity> implements Unbinder {
  /**
   * The activity that receives the bound views; unbind sets it to null and uses that null as its
   * already-unbound marker.
   */
  protected T target;

  /**
   * This field and the four below hold the views that got click listeners. Two of them have no
   * field on the target, so unbind needs all five kept here to remove the listeners.
   */
  private View view2131296812;

  private View view2131296809;

  private View view2131296811;

  private View view2131296388;

  private View view2131296764;

  /**
   * Must run on the UI thread. Each lookup throws if the id is absent from source or the view has
   * a different type, so a layout change that drops or retypes one of these ids breaks
   * construction instead of leaving a null field.
   */
  @UiThread
  public MyTeamDynamicDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dynamic_recycle = Utils.findRequiredViewAsType(source, R.id.dynamic_recycle, "field 'dynamic_recycle'", RecyclerView.class);
    target.details_recy = Utils.findRequiredViewAsType(source, R.id.details_recy, "field 'details_recy'", RecyclerView.class);
    target.details_pl_recy = Utils.findRequiredViewAsType(source, R.id.details_pl_recy, "field 'details_pl_recy'", RecyclerView.class);
    // A view that has both a field and a click handler is found once as a plain View and then cast
    // for the field, so the stored instance is the same one that receives the listener.
    view = Utils.findRequiredView(source, R.id.dynamic_img, "field 'dynamic_img' and method 'OnButtClick'");
    target.dynamic_img = Utils.castView(view, R.id.dynamic_img, "field 'dynamic_img'", ZQImageViewRoundOval.class);
    view2131296812 = view;
    // The debouncing listener drops clicks that arrive too soon after an earlier one, so rapid
    // taps reach OnButtClick once; the clicked view is passed so the target can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnButtClick(clicked);
      }
    });
    target.dynamic_webview = Utils.findRequiredViewAsType(source, R.id.dynamic_webview, "field 'dynamic_webview'", WebView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", MyJzvdStd.class);
    target.video_linear = Utils.findRequiredViewAsType(source, R.id.video_linear, "field 'video_linear'", LinearLayout.class);
    target.dynamic_djtx = Utils.findRequiredViewAsType(source, R.id.dynamic_djtx, "field 'dynamic_djtx'", ImageView.class);
    target.dz_lienar = Utils.findRequiredViewAsType(source, R.id.dz_lienar, "field 'dz_lienar'", LinearLayout.class);
    target.linear_details = Utils.findRequiredViewAsType(source, R.id.linear_details, "field 'linear_details'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.dynamic_fx_img, "field 'dynamic_fx_img' and method 'OnButtClick'");
    target.dynamic_fx_img = Utils.castView(view, R.id.dynamic_fx_img, "field 'dynamic_fx_img'", ImageView.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnButtClick(clicked);
      }
    });
    target.dynamic_givenumber = Utils.findRequiredViewAsType(source, R.id.dynamic_givenumber, "field 'dynamic_givenumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dynamic_givenumberswtich, "field 'dynamic_givenumberswtich' and method 'OnButtClick'");
    target.dynamic_givenumberswtich = Utils.castView(view, R.id.dynamic_givenumberswtich, "field 'dynamic_givenumberswtich'", ImageView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnButtClick(clicked);
      }
    });
    // This view and the next one only get the click listener; the target has no field for either
    // of them.
    view = Utils.findRequiredView(source, R.id.addrole_back, "method 'OnButtClick'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnButtClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_ss_linear, "method 'OnButtClick'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnButtClick(clicked);
      }
    });
    // Seven text views are gathered into one list in this order. dynamic_givenumber is the same
    // view already stored in its own field above, so both references point to it.
    target.dynamic_text_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.dynamic_name, "field 'dynamic_text_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_time, "field 'dynamic_text_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_name_age, "field 'dynamic_text_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_data, "field 'dynamic_text_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_address, "field 'dynamic_text_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_givenumber, "field 'dynamic_text_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_follow, "field 'dynamic_text_list'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call, or one made after the target was cleared, throws here instead of
    // failing on the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamic_recycle = null;
    target.details_recy = null;
    target.details_pl_recy = null;
    target.dynamic_img = null;
    target.dynamic_webview = null;
    target.videoplayer = null;
    target.video_linear = null;
    target.dynamic_djtx = null;
    target.dz_lienar = null;
    target.linear_details = null;
    target.scroll = null;
    target.progressBar1 = null;
    target.dynamic_fx_img = null;
    target.dynamic_givenumber = null;
    target.dynamic_givenumberswtich = null;
    target.dynamic_text_list = null;

    // Each anonymous listener captures target, so a view that outlives the activity would keep the
    // activity reachable unless the listener is removed.
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;

    // Cleared last, after every field it was used to reach; this null is what the check at the top
    // of unbind detects.
    this.target = null;
  }
}
