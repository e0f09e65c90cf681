/*
 * Binds a StadiumAddFragment to the views under a root. add_groundsman is stored in addGroundsman
 * and gets a debouncing listener that forwards to onViewClicked. The RecyclerView, the text and
 * the placeholder layout are only assigned to their fields. A missing id or a wrong view class
 * makes the lookup throw. unbind() nulls those four fields, removes the one listener and clears
 * target, so a second call throws.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class StadiumAddFragment_ViewBinding<T extends StadiumAddFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the listener it set, without a second lookup.
   */
  private View view2131755566;

  @UiThread
  public StadiumAddFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View so the typed field and the listener share the same object.
    view = Utils.findRequiredView(source, R.id.add_groundsman, "field 'addGroundsman' and method 'onViewClicked'");
    target.addGroundsman = Utils.castView(view, R.id.add_groundsman, "field 'addGroundsman'", LinearLayout.class);
    view2131755566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.grounds_recy = Utils.findRequiredViewAsType(source, R.id.groundsman_recy, "field 'grounds_recy'", RecyclerView.class);
    target.addtext = Utils.findRequiredViewAsType(source, R.id.addtext, "field 'addtext'", TextView.class);
    target.court_linar = Utils.findRequiredViewAsType(source, R.id.court_linar, "field 'court_linar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addGroundsman = null;
    target.grounds_recy = null;
    target.addtext = null;
    target.court_linar = null;

    view2131755566.setOnClickListener(null);
    view2131755566 = null;

    this.target = null;
  }
}
