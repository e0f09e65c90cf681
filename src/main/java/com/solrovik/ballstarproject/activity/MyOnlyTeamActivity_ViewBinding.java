/*
 * Connects MyOnlyTeamActivity's views to the activity. The constructor looks up each required view
 * in source and stores the typed ones in the activity's fields. It also gives twelve views a
 * debouncing click listener that forwards to OnButtClick, and keeps each of those views in a
 * private field so unbind can detach its listener later. unbind clears the activity's fields and
 * every stored listener. It may run only once per instance, because it nulls target first.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class MyOnlyTeamActivity_ViewBinding<T extends MyOnlyTeamActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Holds a view that got a click listener in the constructor so unbind can remove it; each of the
   * view fields below plays the same role for one view.
   */
  private View view2131297616;

  private View view2131298110;

  private View view2131298104;

  private View view2131297422;

  private View view2131297420;

  private View view2131298108;

  private View view2131297419;

  private View view2131298106;

  private View view2131298107;

  private View view2131297224;

  private View view2131298103;

  private View view2131298105;

  @UiThread
  public MyOnlyTeamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // role_ZQimage both fills a field and gets a click handler, so the plain View is looked up
    // first and then cast to ZQImageViewRoundOval for the field.
    view = Utils.findRequiredView(source, R.id.role_ZQimage, "field 'role_ZQimage' and method 'OnButtClick'");
    target.role_ZQimage = Utils.castView(view, R.id.role_ZQimage, "field 'role_ZQimage'", ZQImageViewRoundOval.class);
    view2131297616 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls OnButtClick once. Each listener passes the clicked
    // view, so OnButtClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_fx_image, "field 'team_fx_image' and method 'OnButtClick'");
    target.team_fx_image = Utils.castView(view, R.id.team_fx_image, "field 'team_fx_image'", ImageView.class);
    view2131298110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    // team_text gets no listener, so it is fetched already typed and needs no private field here.
    target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
    // From here on the views serve only as click sources: the activity has no field for them, so
    // this binding holds the only reference to each.
    view = Utils.findRequiredView(source, R.id.yqhyjr_linaer, "method 'OnButtClick'");
    view2131298104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckzy_team_linear, "method 'OnButtClick'");
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlytam_linar, "method 'OnButtClick'");
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic_linear, "method 'OnButtClick'");
    view2131298108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_member_linear, "method 'OnButtClick'");
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_team_linear, "method 'OnButtClick'");
    view2131298106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_details_linear, "method 'OnButtClick'");
    view2131298107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_linear, "method 'OnButtClick'");
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_only_back, "method 'OnButtClick'");
    view2131298103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qdgg_linear, "method 'OnButtClick'");
    view2131298105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    // tlist holds five TextViews in this fixed order: role_text, role_average_age, role_team_num,
    // team_address, team_gz_text; for example, tlist.get(3) is team_address.
    target.tlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.role_text, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.role_average_age, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.role_team_num, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.team_address, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.team_gz_text, "field 'tlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the rest of the method still
    // reach the activity after this binding has let go of it.
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.role_ZQimage = null;
    target.team_fx_image = null;
    target.team_text = null;
    target.tlist = null;

    // Removing each listener cuts the path from the views to the anonymous listeners, which hold
    // the activity; each view field is then cleared too.
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131298110.setOnClickListener(null);
    view2131298110 = null;
    view2131298104.setOnClickListener(null);
    view2131298104 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131298108.setOnClickListener(null);
    view2131298108 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131298106.setOnClickListener(null);
    view2131298106 = null;
    view2131298107.setOnClickListener(null);
    view2131298107 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131298103.setOnClickListener(null);
    view2131298103 = null;
    view2131298105.setOnClickListener(null);
    view2131298105 = null;
  }
}
