/*
 * Connects MyFollowFragment's tab strip, pager and loading layout to the inflated view and clears
 * them on unbind. Each id is looked up in source as the required type. unbind nulls the three
 * fields and then target, so a second call finds target null and throws IllegalStateException.
 */
package com.solrovik.ballstarproject.fragment.follow_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.helin.loadinglayout.LoadingLayout;

public class MyFollowFragment_ViewBinding<T extends MyFollowFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyFollowFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.my_follow_tab, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_follow_viewpage, "field 'viewPager'", ViewPager.class);
        target.follow_my_fy_load = Utils.findRequiredViewAsType(source, R.id.follow_my_fy_load, "field 'follow_my_fy_load'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tabLayout = null;
        target.viewPager = null;
        target.follow_my_fy_load = null;

        this.target = null;
    }
}
