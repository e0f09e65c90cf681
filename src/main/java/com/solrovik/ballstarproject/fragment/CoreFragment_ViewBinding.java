/*
 * Wires the views of CoreFragment when ButterKnife.bind runs: it looks up the tab strip, the
 * publish image and the relative layout in the source view and stores them in the target's fields.
 * It also routes clicks on the image to onButtClick. unbind later clears the fields and the click
 * listener.
 */
package com.solrovik.ballstarproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CoreFragment_ViewBinding<T extends CoreFragment> implements Unbinder {
  protected T target;

  private View view2131296862;

  @UiThread
  public CoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a SlidingTabLayout. The
    // quoted text names the field in that error message.
    target.core_table = Utils.findRequiredViewAsType(source, R.id.core_table, "field 'core_table'", SlidingTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fb_lt_image, "field 'fb_lt_image' and method 'onButtClick'");
    target.fb_lt_image = Utils.castView(view, R.id.fb_lt_image, "field 'fb_lt_image'", ImageView.class);
    // The view is kept so that unbind can remove the listener set on it.
    view2131296862 = view;
    // The debouncing listener drops extra clicks that arrive right after one has been handled, so
    // fast repeated taps call onButtClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtClick(clickedView);
      }
    });
    target.core_rela = Utils.findRequiredViewAsType(source, R.id.core_rela, "field 'core_rela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind fail here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.core_table = null;
    target.fb_lt_image = null;
    target.core_rela = null;

    view2131296862.setOnClickListener(null);
    view2131296862 = null;

    this.target = null;
  }
}
