/*
 * Connects MainActivity's view fields and click handling to the views under source, and undoes
 * both in unbind. The constructor looks up each view by id, stores single views and two ordered
 * lists in target's fields, and gives five views a debouncing listener that forwards every click
 * to target.onClick with the clicked view. The view2131… fields keep those five views so unbind
 * can remove their listeners. unbind must run at most once, after the constructor, and clears
 * target's fields as well as its own.
 */
package com.solrovik.ballstarproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.view.RedDotLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, so a second unbind call sees null and throws.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View view2131297389;

  private View view2131297951;

  private View view2131297850;

  private View view2131297327;

  private View view2131297295;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.main_content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", RelativeLayout.class);
    target.relist = Utils.findRequiredViewAsType(source, R.id.redDot_news, "field 'relist'", RedDotLayout.class);
    view = Utils.findRequiredView(source, R.id.person_linear, "method 'onClick'");
    view2131297389 = view;
    // DebouncingOnClickListener drops clicks that repeat too quickly and then calls doClick. All
    // five views share target.onClick, which tells them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_linear, "method 'onClick'");
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_linear, "method 'onClick'");
    view2131297850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_linear, "method 'onClick'");
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_linear, "method 'onClick'");
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order is person, team, sq, news, my, so index 0 is the person image and index 4 is my.
    target.image_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.image_person, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_team, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_sq, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_news, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_my, "field 'image_list'", ImageView.class));
    // This list has four entries and no sq text: person, team, news, my. From index 2 on, its
    // indexes do not match image_list.
    target.tlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_person, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_team, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_news, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_my, "field 'tlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be released together with the layout.
    target.main_content = null;
    target.relist = null;
    target.image_list = null;
    target.tlist = null;

    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;

    this.target = null;
  }
}
