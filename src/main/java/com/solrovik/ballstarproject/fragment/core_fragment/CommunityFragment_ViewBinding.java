/*
 * Binds CommunityFragment's layout views to its fields and routes clicks to its single handler, in
 * the ButterKnife binder style. The constructor looks up each required view in the source
 * hierarchy and assigns it to the fragment. Ten views get a debouncing click listener that
 * forwards to target.onButtClick. Those views are also kept in private fields so that unbind can
 * detach the listeners. unbind nulls the fragment's view fields, removes the listeners and then
 * drops the target, so the whole binding is meant to be torn down exactly once.
 */
package com.solrovik.ballstarproject.fragment.core_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.helin.loadinglayout.LoadingLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * The type parameter lets the same binder serve CommunityFragment and any subclass, since it only
 * touches the fields and the onButtClick method declared for CommunityFragment.
 */
public class CommunityFragment_ViewBinding<T extends CommunityFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. Null here is the marker unbind checks to
   * reject a second call.
   */
  protected T target;

  /**
   * Each of these private fields keeps a view whose click listener was set in the constructor.
   * They exist only so unbind can clear that listener. Views bound without a click handler are not
   * retained here.
   */
  private View view2131296998;

  private View view2131297001;

  private View view2131296997;

  private View view2131296992;

  private View view2131297000;

  private View view2131296999;

  private View view2131297002;

  private View view2131296993;

  private View view2131297194;

  private View view2131298288;

  /**
   * Must run on the UI thread. Any missing view id or type mismatch makes the lookup fail with an
   * exception that carries the quoted field description, so the layout must contain every id used
   * below.
   */
  @UiThread
  public CommunityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_dot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'll_dot'", LinearLayout.class);
    // One local is reused for every clickable view: it is looked up untyped, cast for the field,
    // retained for unbind, and then given its listener.
    View view;
    // The lookup and the cast are separate steps here, unlike for ll_dot, because the untyped view
    // is also needed for the retained field and the listener.
    view = Utils.findRequiredView(source, R.id.img_yuezhan, "field 'img_yuezhan' and method 'onButtClick'");
    target.img_yuezhan = Utils.castView(view, R.id.img_yuezhan, "field 'img_yuezhan'", LinearLayout.class);
    view2131296998 = view;
    // The debouncing listener ignores a click that arrives too soon after a previous one. Every
    // clickable view forwards to the same onButtClick, so the fragment must tell the sources apart
    // by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zhaomuqiuyuan, "field 'img_zhaomuqiuyuan' and method 'onButtClick'");
    target.img_zhaomuqiuyuan = Utils.castView(view, R.id.img_zhaomuqiuyuan, "field 'img_zhaomuqiuyuan'", LinearLayout.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xunzhaoqiudui, "field 'img_xunzhaoqiudui' and method 'onButtClick'");
    target.img_xunzhaoqiudui = Utils.castView(view, R.id.img_xunzhaoqiudui, "field 'img_xunzhaoqiudui'", LinearLayout.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jiuhuo, "field 'img_jiuhuo' and method 'onButtClick'");
    target.img_jiuhuo = Utils.castView(view, R.id.img_jiuhuo, "field 'img_jiuhuo'", LinearLayout.class);
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zhaomujiaolian, "field 'img_zhaomujiaolian' and method 'onButtClick'");
    target.img_zhaomujiaolian = Utils.castView(view, R.id.img_zhaomujiaolian, "field 'img_zhaomujiaolian'", LinearLayout.class);
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zhaocaipan, "field 'img_zhaocaipan' and method 'onButtClick'");
    target.img_zhaocaipan = Utils.castView(view, R.id.img_zhaocaipan, "field 'img_zhaocaipan'", LinearLayout.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zhaoshexiang, "field 'img_zhaoshexiang' and method 'onButtClick'");
    target.img_zhaoshexiang = Utils.castView(view, R.id.img_zhaoshexiang, "field 'img_zhaoshexiang'", LinearLayout.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lazanzhu, "field 'img_lazanzhu' and method 'onButtClick'");
    target.img_lazanzhu = Utils.castView(view, R.id.img_lazanzhu, "field 'img_lazanzhu'", LinearLayout.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_santi, "field 'll_santi' and method 'onButtClick'");
    target.ll_santi = Utils.castView(view, R.id.ll_santi, "field 'll_santi'", LinearLayout.class);
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // These six views are bound only as fields, with no click handler, so unbind just nulls them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.comm_viewPager, "field 'viewPager'", ViewPager.class);
    target.community_recy = Utils.findRequiredViewAsType(source, R.id.community_recy, "field 'community_recy'", RecyclerView.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.sq_core_swipe = Utils.findRequiredViewAsType(source, R.id.sq_core_swipe, "field 'sq_core_swipe'", SwipeRefreshLayout.class);
    target.sq_scroll = Utils.findRequiredViewAsType(source, R.id.sq_scroll, "field 'sq_scroll'", BottomScrollView.class);
    target.sq_core_load = Utils.findRequiredViewAsType(source, R.id.sq_core_load, "field 'sq_core_load'", LoadingLayout.class);
    // zxyq_linear is bound only for its click and sets no fragment field. That is why its
    // description names just the method and why it is absent from the field clearing in unbind.
    view = Utils.findRequiredView(source, R.id.zxyq_linear, "method 'onButtClick'");
    view2131298288 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the fragment no longer references views from the torn-down
    // hierarchy. Code in the fragment that runs after unbind will see null for these fields.
    target.ll_dot = null;
    target.img_yuezhan = null;
    target.img_zhaomuqiuyuan = null;
    target.img_xunzhaoqiudui = null;
    target.img_jiuhuo = null;
    target.img_zhaomujiaolian = null;
    target.img_zhaocaipan = null;
    target.img_zhaoshexiang = null;
    target.img_lazanzhu = null;
    target.ll_santi = null;
    target.viewPager = null;
    target.community_recy = null;
    target.mXBanner = null;
    target.sq_core_swipe = null;
    target.sq_scroll = null;
    target.sq_core_load = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captures target. The retained reference is then dropped.
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131298288.setOnClickListener(null);
    view2131298288 = null;

    // Cleared only after all the cleanup steps, so the double-unbind guard above trips only once
    // cleanup has fully completed.
    this.target = null;
  }
}
