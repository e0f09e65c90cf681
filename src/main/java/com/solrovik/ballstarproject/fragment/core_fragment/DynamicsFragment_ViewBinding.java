/*
 * Connects DynamicsFragment to an inflated layout and later disconnects it. The constructor looks
 * up three required views by id and assigns them to the target's fields. It also puts debouncing
 * click listeners on two buttons, and both forward to onButtClick. unbind nulls those fields,
 * removes the listeners and clears the target, so a second call throws.
 */
package com.solrovik.ballstarproject.fragment.core_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class DynamicsFragment_ViewBinding<T extends DynamicsFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listeners from the two button views.
     */
    private View view2131296821;
    private View view2131296822;

    @UiThread
    public DynamicsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error thrown when the id is missing or the
        // view has the wrong type.
        target.dt_swiplayoit = Utils.findRequiredViewAsType(source, R.id.dt_swiplayoit, "field 'dt_swiplayoit'", SwipeRefreshLayout.class);
        target.dynamics_recy = Utils.findRequiredViewAsType(source, R.id.dynamics_recy, "field 'dynamics_recy'", RecyclerView.class);
        target.core_dynamic_load = Utils.findRequiredViewAsType(source, R.id.core_dynamic_load, "field 'core_dynamic_load'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.dynamics_grdt, "method 'onButtClick'");
        view2131296821 = view;
        // Ignores a click that follows closely on another before forwarding it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dynamics_qddt, "method 'onButtClick'");
        view2131296822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dt_swiplayoit = null;
        target.dynamics_recy = null;
        target.core_dynamic_load = null;

        view2131296821.setOnClickListener(null);
        view2131296821 = null;
        view2131296822.setOnClickListener(null);
        view2131296822 = null;

        this.target = null;
    }
}
