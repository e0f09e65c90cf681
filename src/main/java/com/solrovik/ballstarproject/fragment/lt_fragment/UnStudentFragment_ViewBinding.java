/*
 * Binds the fragment's four view fields from a source view and routes clicks on fab_fblt to
 * onButtClick through a DebouncingOnClickListener. unbind sets those fields to null and removes
 * the click listener. The target field marks whether binding is active, so calling unbind a second
 * time throws.
 */
package com.solrovik.ballstarproject.fragment.lt_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class UnStudentFragment_ViewBinding<T extends UnStudentFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View view2131296859;

    @UiThread
    public UnStudentFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the source view. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.fab_fblt, "field 'fab_fblt' and method 'onButtClick'");
        target.fab_fblt = Utils.castView(view, R.id.fab_fblt, "field 'fab_fblt'", FloatingActionButton.class);
        view2131296859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtClick(clicked);
            }
        });
        target.textual_recy = Utils.findRequiredViewAsType(source, R.id.qblt_recy, "field 'textual_recy'", RecyclerView.class);
        target.qblt_swipe = Utils.findRequiredViewAsType(source, R.id.qblt_swipe, "field 'qblt_swipe'", SwipeRefreshLayout.class);
        target.qdlt_lt_load = Utils.findRequiredViewAsType(source, R.id.qdlt_lt_load, "field 'qdlt_lt_load'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end, so a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fab_fblt = null;
        target.textual_recy = null;
        target.qblt_swipe = null;
        target.qdlt_lt_load = null;

        view2131296859.setOnClickListener(null);
        view2131296859 = null;

        this.target = null;
    }
}
