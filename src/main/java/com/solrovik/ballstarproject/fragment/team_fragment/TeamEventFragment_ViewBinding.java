/*
 * Binds TeamEventFragment's RecyclerView and LoadingLayout fields by id from the root view, and
 * nulls them on unbind. A missing id or a view of another type makes the lookup throw an exception
 * that names the field.
 */
package com.solrovik.ballstarproject.fragment.team_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class TeamEventFragment_ViewBinding<T extends TeamEventFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TeamEventFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.event_recy = Utils.findRequiredViewAsType(source, R.id.event_recy, "field 'event_recy'", RecyclerView.class);
        target.team_event_load = Utils.findRequiredViewAsType(source, R.id.team_event_load, "field 'team_event_load'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.event_recy = null;
        target.team_event_load = null;

        this.target = null;
    }
}
