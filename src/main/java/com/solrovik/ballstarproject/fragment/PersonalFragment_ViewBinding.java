/*
 * Binds views from the inflated layout into a PersonalFragment's fields and sends clicks on nine
 * views to the fragment's onButtClick through ButterKnife's debouncing click listener. The
 * constructor needs the root of the already inflated layout as source, and it fails at once if any
 * required id is missing or has the wrong view type. The clickable views are kept here so that
 * unbind can detach their listeners. unbind clears every bound field, detaches each listener and
 * drops the target, so a second call throws.
 */
package com.solrovik.ballstarproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.solrovik.ballstarproject.view.MyRecycleView;
import com.helin.loadinglayout.LoadingLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Generic over T so that a subclass of PersonalFragment can use the same binding and still reach
 * the fields declared on PersonalFragment.
 */
public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared as the last step of unbind; null here is the marker that
   * the bindings are already gone.
   */
  protected T target;

  /**
   * The *_View fields hold every view that got a click listener, including the ones with no field
   * on the target, so unbind can remove their listeners after the target's fields are nulled.
   */
  private View search_frame_View;

  private View select_city_linear_View;

  private View ckgd_linear_View;

  private View personal_qm_View;

  private View personal_qy_View;

  private View personal_jl_View;

  private View personal_cp_View;

  private View personal_qcyy_View;

  private View personal_sys_View;

  @UiThread
  public PersonalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // search_frame is both a field and a click source, so one lookup feeds the cast, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.search_frame, "field 'search_frame' and method 'onButtClick'");
    target.search_frame = Utils.castView(view, R.id.search_frame, "field 'search_frame'", LinearLayout.class);
    search_frame_View = view;
    // The debouncing listener drops a second click that arrives before its posted re-enable has
    // run, so fast double taps reach onButtClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step and throws if the view is missing or
    // of another class.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.rqtj_xbanner, "field 'mXBanner'", XBanner.class);
    // The field and the layout id can have different names, as here: personal_recycle is filled
    // from personal_recycle_two.
    target.personal_recycle = Utils.findRequiredViewAsType(source, R.id.personal_recycle_two, "field 'personal_recycle'", MyRecycleView.class);
    target.persoanal_linear = Utils.findRequiredViewAsType(source, R.id.persoanal_linear, "field 'persoanal_linear'", LinearLayout.class);
    target.person_load = Utils.findRequiredViewAsType(source, R.id.person_load, "field 'person_load'", LoadingLayout.class);
    target.personal_linear = Utils.findRequiredViewAsType(source, R.id.personal_linear, "field 'personal_linear'", RelativeLayout.class);
    // The view with id select_city_linear ends up in the target field named linear, and its clicks
    // also go to onButtClick.
    view = Utils.findRequiredView(source, R.id.select_city_linear, "field 'linear' and method 'onButtClick'");
    target.linear = Utils.castView(view, R.id.select_city_linear, "field 'linear'", LinearLayout.class);
    select_city_linear_View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.zwsj_text = Utils.findRequiredViewAsType(source, R.id.zwsj_text, "field 'zwsj_text'", TextView.class);
    target.person_scrol = Utils.findRequiredViewAsType(source, R.id.person_scrol, "field 'person_scrol'", BottomScrollView.class);
    target.person_swipe = Utils.findRequiredViewAsType(source, R.id.person_swipe, "field 'person_swipe'", SwipeRefreshLayout.class);
    // mGrayLayout is kept as a plain View, so no cast is made.
    target.mGrayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'mGrayLayout'");
    target.sprin_img = Utils.findRequiredViewAsType(source, R.id.sprin_img, "field 'sprin_img'", ImageView.class);
    // This view, and the six personal_* views below, have click handling only: this class holds
    // the only reference to them, and onButtClick must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ckgd_linear, "method 'onButtClick'");
    ckgd_linear_View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_qm, "method 'onButtClick'");
    personal_qm_View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_qy, "method 'onButtClick'");
    personal_qy_View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_jl, "method 'onButtClick'");
    personal_jl_View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_cp, "method 'onButtClick'");
    personal_cp_View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_qcyy, "method 'onButtClick'");
    personal_qcyy_View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_sys, "method 'onButtClick'");
    personal_sys_View = view;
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
    // The local copy plus the null check makes unbind usable once; a second call finds target null
    // and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search_frame = null;
    target.mXBanner = null;
    target.personal_recycle = null;
    target.persoanal_linear = null;
    target.person_load = null;
    target.personal_linear = null;
    target.linear = null;
    target.zwsj_text = null;
    target.person_scrol = null;
    target.person_swipe = null;
    target.mGrayLayout = null;
    target.sprin_img = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back to the fragment.
    search_frame_View.setOnClickListener(null);
    search_frame_View = null;
    select_city_linear_View.setOnClickListener(null);
    select_city_linear_View = null;
    ckgd_linear_View.setOnClickListener(null);
    ckgd_linear_View = null;
    personal_qm_View.setOnClickListener(null);
    personal_qm_View = null;
    personal_qy_View.setOnClickListener(null);
    personal_qy_View = null;
    personal_jl_View.setOnClickListener(null);
    personal_jl_View = null;
    personal_cp_View.setOnClickListener(null);
    personal_cp_View = null;
    personal_qcyy_View.setOnClickListener(null);
    personal_qcyy_View = null;
    personal_sys_View.setOnClickListener(null);
    personal_sys_View = null;

    // Clearing target last means the check at the top of unbind fails on any later call.
    this.target = null;
  }
}
