/*
 * Connects PersonDynamicActivity's layout to its fields and its click method. The constructor
 * finds the four required views by id and stores them on the target, then routes clicks on the
 * back image and the search button to OnButtClick through DebouncingOnClickListener. unbind undoes
 * this once by nulling the fields and listeners, and throws if it is called again.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class PersonDynamicActivity_ViewBinding<T extends PersonDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View view2131297737;

  private View view2131297740;

  @UiThread
  public PersonDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and the
    // quoted text names the field in the error.
    target.qd_recy = Utils.findRequiredViewAsType(source, R.id.qd_recy, "field 'qd_recy'", RecyclerView.class);
    target.dt_swiplayoit = Utils.findRequiredViewAsType(source, R.id.dt_swiplayoit, "field 'dt_swiplayoit'", SwipeRefreshLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.person_dt_loading = Utils.findRequiredViewAsType(source, R.id.person_dt_loading, "field 'person_dt_loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.search_back_img, "method 'OnButtClick'");
    view2131297737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'OnButtClick'");
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled just below, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qd_recy = null;
    target.dt_swiplayoit = null;
    target.search_edit = null;
    target.person_dt_loading = null;

    view2131297737.setOnClickListener(null);
    view2131297737 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
  }
}
