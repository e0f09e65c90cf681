/*
 * Binds the activity's views from a root view, wires its click targets, and later releases them.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target. Six views also get a DebouncingOnClickListener that forwards to onButtClick, and
 * each of these is kept in a field so unbind can detach its listener. unbind nulls every bound
 * field and listener and then the target, so a second call throws IllegalStateException.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class BBSConsultingActivity_ViewBinding<T extends BBSConsultingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the guard in unbind depends on this.
   */
  protected T target;

  /**
   * Each of these view fields is kept only so unbind can remove that view's click listener.
   */
  private View view2131296802;

  private View view2131296461;

  private View view2131296380;

  private View view2131297041;

  private View view2131297044;

  private View view2131297640;

  @UiThread
  public BBSConsultingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a layout without one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.dynamic_bbs_dz, "field 'dynamic_bbs_dz' and method 'onButtClick'");
    target.dynamic_bbs_dz = Utils.castView(view, R.id.dynamic_bbs_dz, "field 'dynamic_bbs_dz'", ImageView.class);
    view2131296802 = view;
    // ButterKnife's debouncing listener ignores a further click until the current one has been
    // handled, then calls onButtClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.details_tx_recy = Utils.findRequiredViewAsType(source, R.id.details_tx_recy, "field 'details_tx_recy'", RecyclerView.class);
    target.infor_pl__recy = Utils.findRequiredViewAsType(source, R.id.infor_pl__recy, "field 'infor_pl__recy'", RecyclerView.class);
    target.dynamic_bbs_dzsl = Utils.findRequiredViewAsType(source, R.id.dynamic_bbs_dzsl, "field 'dynamic_bbs_dzsl'", TextView.class);
    target.infor_linear = Utils.findRequiredViewAsType(source, R.id.infor_linear, "field 'infor_linear'", LinearLayout.class);
    target.sc_text_hide = Utils.findRequiredViewAsType(source, R.id.sc_text_hide, "field 'sc_text_hide'", TextView.class);
    target.informa_webview = Utils.findRequiredViewAsType(source, R.id.informa_webview, "field 'informa_webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.bbsc_img, "field 'bbsc_img' and method 'onButtClick'");
    target.bbsc_img = Utils.castView(view, R.id.bbsc_img, "field 'bbsc_img'", ZQImageViewRoundOval.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.dz_lienar = Utils.findRequiredViewAsType(source, R.id.dz_lienar, "field 'dz_lienar'", LinearLayout.class);
    target.collection_image = Utils.findRequiredViewAsType(source, R.id.collection_image, "field 'collection_image'", ImageView.class);
    // This view and the next three get only a click listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.reward_image, "method 'onButtClick'");
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_schedule, "method 'onButtClick'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.informa_back, "method 'onButtClick'");
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_ss_linear, "method 'onButtClick'");
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // List order fixes the indexes the activity reads. dynamic_bbs_dzsl is looked up again here,
    // so it is both its own field and element 3.
    target.text_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.bbsc_name, "field 'text_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.bbsc_type, "field 'text_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.bbsc_time, "field 'text_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_bbs_dzsl, "field 'text_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.bbscon_title, "field 'text_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dynamic_follow, "field 'text_list'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target has already been nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's view references, so code that runs after unbind sees
    // null fields.
    target.dynamic_bbs_dz = null;
    target.details_tx_recy = null;
    target.infor_pl__recy = null;
    target.dynamic_bbs_dzsl = null;
    target.infor_linear = null;
    target.sc_text_hide = null;
    target.informa_webview = null;
    target.bbsc_img = null;
    target.dz_lienar = null;
    target.collection_image = null;
    target.text_list = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the activity.
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;

    this.target = null;
  }
}
