/*
 * Connects QbLtFragment to its layout. It finds the button, list, swipe layout and loading layout
 * by id, assigns them to the fragment's fields, and routes button clicks to onButtClick. unbind
 * reverses this and throws if called twice.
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

public class QbLtFragment_ViewBinding<T extends QbLtFragment> implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View fabFbltView;

    @UiThread
    public QbLtFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent, and the description names the field and
        // method in the error.
        view = Utils.findRequiredView(source, R.id.fab_fblt, "field 'fab_fblt' and method 'onButtClick'");
        target.fab_fblt = Utils.castView(view, R.id.fab_fblt, "field 'fab_fblt'", FloatingActionButton.class);
        fabFbltView = view;
        // The debouncing listener filters rapid repeated clicks before calling onButtClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtClick(clicked);
            }
        });
        target.bbs_recy = Utils.findRequiredViewAsType(source, R.id.qblt_recy, "field 'bbs_recy'", RecyclerView.class);
        target.qblt_swipe = Utils.findRequiredViewAsType(source, R.id.qblt_swipe, "field 'qblt_swipe'", SwipeRefreshLayout.class);
        target.qdlt_lt_load = Utils.findRequiredViewAsType(source, R.id.qdlt_lt_load, "field 'qdlt_lt_load'", LoadingLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind again after clearing raises this exception instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.fab_fblt = null;
        target.bbs_recy = null;
        target.qblt_swipe = null;
        target.qdlt_lt_load = null;

        fabFbltView.setOnClickListener(null);
        fabFbltView = null;

        this.target = null;
    }
}
