/*
 * Binds the views of MyCollectionActivity through ButterKnife. The constructor looks up the four
 * views by ID, stores them in the activity's fields, and fails if any of them is missing. It also
 * wires title_back to CollectionBack through a debouncing click listener. unbind reverses each
 * step.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.DeleteRecyclerView;
import com.helin.loadinglayout.LoadingLayout;

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view2131298047;

  @UiThread
  public MyCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.collection_recy = Utils.findRequiredViewAsType(source, R.id.collection_recy, "field 'collection_recy'", DeleteRecyclerView.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.my_colle_swip = Utils.findRequiredViewAsType(source, R.id.my_colle_swip, "field 'my_colle_swip'", SwipeRefreshLayout.class);
    target.my_collection_load = Utils.findRequiredViewAsType(source, R.id.my_collection_load, "field 'my_collection_load'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'CollectionBack'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.CollectionBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of the first unbind makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collection_recy = null;
    target.addschedule_text = null;
    target.my_colle_swip = null;
    target.my_collection_load = null;

    view2131298047.setOnClickListener(null);
    view2131298047 = null;

    this.target = null;
  }
}
