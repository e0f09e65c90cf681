/*
 * Wires IntegralBillActivity's list, loading layout and swipe-refresh views from a source view
 * into the activity's fields. It also sends clicks on the back view to onButtClick through a
 * debouncing listener. unbind undoes all of this and then clears the target, so it can run only
 * once.
 */
package com.solrovik.ballstarproject.activity;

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

public class IntegralBillActivity_ViewBinding<T extends IntegralBillActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so that unbind can detach the click listener it installed.
     */
    private View jfBillBackView;

    @UiThread
    public IntegralBillActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.jf_bill_recycle = Utils.findRequiredViewAsType(source, R.id.jf_bill_recycle, "field 'jf_bill_recycle'", RecyclerView.class);
        target.integral_bill_load = Utils.findRequiredViewAsType(source, R.id.integral_bill_load, "field 'integral_bill_load'", LoadingLayout.class);
        target.integral_bill_swip = Utils.findRequiredViewAsType(source, R.id.integral_bill_swip, "field 'integral_bill_swip'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.jf_bill_back, "method 'onButtClick'");
        jfBillBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call fails with this exception
        // instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.jf_bill_recycle = null;
        target.integral_bill_load = null;
        target.integral_bill_swip = null;

        jfBillBackView.setOnClickListener(null);
        jfBillBackView = null;

        this.target = null;
    }
}
