/*
 * Connects MyLabelActivity's fields and back button to the inflated layout. The constructor looks
 * up the required SlidingTabLayout and ViewPager, stores them on the target, and attaches a
 * debounced click listener to the back view that calls target.back. unbind reverses this once and
 * clears the target, so a second call throws.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyLabelActivity_ViewBinding<T extends MyLabelActivity> implements Unbinder {

    protected T target;

    /**
     * Kept so unbind can detach the listener that the constructor set.
     */
    private View labelBackView;

    @UiThread
    public MyLabelActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.myLableTable = Utils.findRequiredViewAsType(source, R.id.my_lable_table, "field 'myLableTable'", SlidingTabLayout.class);
        target.myLableViewpage = Utils.findRequiredViewAsType(source, R.id.my_lable_viewpage, "field 'myLableViewpage'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.label_back, "method 'back'");
        labelBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards the click with the clicked view to the activity's back method.
                target.back(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; failing loudly stops a second teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myLableTable = null;
        target.myLableViewpage = null;

        labelBackView.setOnClickListener(null);
        labelBackView = null;

        this.target = null;
    }
}
