/*
 * Binds ActivityCommentaries' list and title views from its layout and sends clicks on the back
 * and details views to onButtClick through debouncing listeners. unbind reverses this once: it
 * clears the fields, removes both listeners and throws if it is called again.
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

public class ActivityCommentaries_ViewBinding<T extends ActivityCommentaries> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the clickable views only so that unbind can detach their listeners.
   */
  private View view2131298047;

  private View view2131296764;

  @UiThread
  public ActivityCommentaries_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an exception here, at bind time.
    target.commentar_recy = Utils.findRequiredViewAsType(source, R.id.commentar_recy, "field 'commentar_recy'", RecyclerView.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_ss_linear, "method 'onButtClick'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentar_recy = null;
    target.addschedule_text = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // finished activity.
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;

    this.target = null;
  }
}
