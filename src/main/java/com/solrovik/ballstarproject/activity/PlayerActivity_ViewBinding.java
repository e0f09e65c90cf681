/*
 * Connects a PlayerActivity-typed target to the views inside a source view, and later disconnects
 * them. The constructor looks up each required view by id and stores it in one of the target's
 * fields or in one of three lists. It also routes clicks from seven views to the target's
 * onButtClick, and keeps those seven views in its own fields so unbind can detach their listeners.
 * unbind may run at most once after construction: it nulls every target field it set, removes the
 * listeners and drops the target reference, and a second call throws.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.CustomViewPager;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.flyco.tablayout.SlidingTabLayout;

public class PlayerActivity_ViewBinding<T extends PlayerActivity> implements Unbinder {
  /**
   * Held until unbind runs; a null value means the bindings are already cleared and makes any
   * later unbind call fail.
   */
  protected T target;

  /**
   * Each of the seven View fields keeps one view that received a click listener, only so unbind
   * can reach it again and set that listener to null.
   */
  private View view2131297442;

  private View view2131298293;

  private View view2131297385;

  private View view2131297316;

  private View view2131297465;

  private View view2131296261;

  private View view2131296936;

  @UiThread
  public PlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.role_img_two = Utils.findRequiredViewAsType(source, R.id.role_img_two, "field 'role_img_two'", ImageView.class);
    target.player_viewpage = Utils.findRequiredViewAsType(source, R.id.player_viewpage, "field 'player_viewpage'", CustomViewPager.class);
    target.player_date_table = Utils.findRequiredViewAsType(source, R.id.player_date_table, "field 'player_date_table'", SlidingTabLayout.class);
    target.role_ZQimage = Utils.findRequiredViewAsType(source, R.id.role_ZQimage, "field 'role_ZQimage'", ZQImageViewRoundOval.class);
    target.gz_image = Utils.findRequiredViewAsType(source, R.id.gz_image, "field 'gz_image'", ImageView.class);
    target.hidden_text = Utils.findRequiredViewAsType(source, R.id.hidden_text, "field 'hidden_text'", TextView.class);
    target.mainfragment_recy = Utils.findRequiredViewAsType(source, R.id.mainfragment_recy, "field 'mainfragment_recy'", RecyclerView.class);
    target.role_qy_linear = Utils.findRequiredViewAsType(source, R.id.role_qy_linear, "field 'role_qy_linear'", LinearLayout.class);
    target.role_name_roel = Utils.findRequiredViewAsType(source, R.id.role_name_roel, "field 'role_name_roel'", TextView.class);
    target.zz_text = Utils.findRequiredViewAsType(source, R.id.zz_text, "field 'zz_text'", TextView.class);
    // All seven clickable views call the same onButtClick, which has to tell them apart by the
    // view it receives; the debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.player_bott_img, "method 'onButtClick'");
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zz_linear, "method 'onButtClick'");
    view2131298293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_fx_image, "method 'onButtClick'");
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mytwo_image, "method 'onButtClick'");
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_yqrd, "method 'onButtClick'");
    view2131297465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Contacthim_linear, "method 'onButtClick'");
    view2131296261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gzgr_linear, "method 'onButtClick'");
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // role_name_roel is looked up a second time here, so the same TextView is both its own field
    // and the fourth entry of role_list; the order from role_name to my_jf_text is the index order
    // the target sees.
    target.role_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.role_name, "field 'role_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.role_occupation, "field 'role_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.role_age, "field 'role_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.role_name_roel, "field 'role_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.role_address, "field 'role_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.my_fs_text, "field 'role_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.my_gzl_text, "field 'role_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.my_jf_text, "field 'role_list'", TextView.class));
    // These four views are also given click listeners above, so each one is both an entry of
    // line_list and a view that calls onButtClick.
    target.line_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.player_yqrd, "field 'line_list'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.Contacthim_linear, "field 'line_list'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.gzgr_linear, "field 'line_list'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.zz_linear, "field 'line_list'", LinearLayout.class));
    // Three containers in a fixed order: qt_role_linear at index 0, then qc_linear, then
    // zwjsxx_linear.
    target.qt_role_linear = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.qt_role_linear, "field 'qt_role_linear'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.qc_linear, "field 'qt_role_linear'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.zwjsxx_linear, "field 'qt_role_linear'", LinearLayout.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.role_img_two = null;
    target.player_viewpage = null;
    target.player_date_table = null;
    target.role_ZQimage = null;
    target.gz_image = null;
    target.hidden_text = null;
    target.mainfragment_recy = null;
    target.role_qy_linear = null;
    target.role_name_roel = null;
    target.zz_text = null;
    target.role_list = null;
    target.line_list = null;
    target.qt_role_linear = null;

    // Each listener is removed before its view is dropped, because every anonymous listener holds
    // the target.
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131298293.setOnClickListener(null);
    view2131298293 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
    view2131297465.setOnClickListener(null);
    view2131297465 = null;
    view2131296261.setOnClickListener(null);
    view2131296261 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
