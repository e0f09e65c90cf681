/*
 * Connects FolowMyFragment's list, refresh layout and loading layout to the inflated view, and
 * later clears them. Each id is looked up in source as the required type.
 */
package com.solrovik.ballstarproject.fragment.follow_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class FolowMyFragment_ViewBinding<T extends FolowMyFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FolowMyFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.folow_recy = Utils.findRequiredViewAsType(source, R.id.folow_recy, "field 'folow_recy'", RecyclerView.class);
        target.gzgd_team_swip = Utils.findRequiredViewAsType(source, R.id.gzgd_team_swip, "field 'gzgd_team_swip'", SwipeRefreshLayout.class);
        target.follow_my_load = Utils.findRequiredViewAsType(source, R.id.follow_my_load, "field 'follow_my_load'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.folow_recy = null;
        target.gzgd_team_swip = null;
        target.follow_my_load = null;
        // Nulling the fields is what lets the fragment's null check skip late replies.
        this.target = null;
    }
}
