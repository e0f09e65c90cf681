/*
 * Connects StadiumActivity's annotated fields and its click method to views found in a source
 * view, and undoes that link later. The constructor looks up each required view by id and assigns
 * it to the target. It fails if a view is absent or has the wrong type. Clicks on the share and
 * back images are routed to OnImageClick. unbind reverses all of this once; a second call throws.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class StadiumActivity_ViewBinding<T extends StadiumActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the share image; view2131297316 does the same for
   * the back image.
   */
  private View view2131297385;

  private View view2131297316;

  @UiThread
  public StadiumActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.listmain = Utils.findRequiredViewAsType(source, R.id.mainfragment_recy, "field 'listmain'", RecyclerView.class);
    target.role_ZQimage = Utils.findRequiredViewAsType(source, R.id.role_ZQimage, "field 'role_ZQimage'", ZQImageViewRoundOval.class);
    view2131297385 = Utils.findRequiredView(source, R.id.person_fx_image, "method 'OnImageClick'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls OnImageClick only once.
    view2131297385.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnImageClick(p0);
      }
    });
    view2131297316 = Utils.findRequiredView(source, R.id.mytwo_image, "method 'OnImageClick'");
    view2131297316.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnImageClick(p0);
      }
    });
    // The argument order here fixes the role_list indexes that helloEventBus relies on.
    target.role_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.role_name, "field 'role_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.role_occupation, "field 'role_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.role_age, "field 'role_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.role_name_roel, "field 'role_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.role_address, "field 'role_list'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listmain = null;
    target.role_ZQimage = null;
    target.role_list = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;

    this.target = null;
  }
}
