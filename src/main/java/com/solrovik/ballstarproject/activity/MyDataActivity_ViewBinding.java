/*
 * Connects MyDataActivity's four bound view fields to the layout. The constructor looks each one
 * up by id in the source view and stores it in the target. unbind sets them to null, which is the
 * null state that handlerMessage checks for.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class MyDataActivity_ViewBinding<T extends MyDataActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.my_data_tab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'my_data_tab'", TabLayout.class);
    target.my_add_role = Utils.findRequiredViewAsType(source, R.id.my_add_role, "field 'my_add_role'", RelativeLayout.class);
    target.my_data_viewpage = Utils.findRequiredViewAsType(source, R.id.my_data_viewpage, "field 'my_data_viewpage'", ViewPager.class);
    target.my_data_load = Utils.findRequiredViewAsType(source, R.id.my_data_load, "field 'my_data_load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.my_data_tab = null;
    target.my_add_role = null;
    target.my_data_viewpage = null;
    target.my_data_load = null;

    this.target = null;
  }
}
