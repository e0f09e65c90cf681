/*
 * Binds TeamDynamicsFragment's RecyclerView and LoadingLayout fields by id from the given root
 * view, and clears them again on unbind. Each lookup throws an exception that names the field if
 * the id is missing or the view has another type.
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

public class TeamDynamicsFragment_ViewBinding<T extends TeamDynamicsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TeamDynamicsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.dynamics_recy = Utils.findRequiredViewAsType(source, R.id.dynamics_recy, "field 'dynamics_recy'", RecyclerView.class);
        target.team_dynamic_load = Utils.findRequiredViewAsType(source, R.id.team_dynamic_load, "field 'team_dynamic_load'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once per binding; a second call throws because target was already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dynamics_recy = null;
        target.team_dynamic_load = null;

        this.target = null;
    }
}
