/*
 * Binds TeamDataFragment's view fields to the inflated layout and routes clicks on
 * year_select_linear to onButtClick; unbind sets those fields back to null and detaches the
 * listener.
 */
package com.solrovik.ballstarproject.fragment.team_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class TeamDataFragment_ViewBinding<T extends TeamDataFragment> implements Unbinder {
    protected T target;
    private View view2131298208;

    @UiThread
    public TeamDataFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.data_recy = Utils.findRequiredViewAsType(source, R.id.data_recy, "field 'data_recy'", RecyclerView.class);
        target.year_text = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'year_text'", TextView.class);
        // year_select_linear is looked up once and used both as the bound field, through castView,
        // and as the click source.
        view2131298208 = Utils.findRequiredView(source, R.id.year_select_linear, "field 'year_select_linear' and method 'onButtClick'");
        target.year_select_linear = Utils.castView(view2131298208, R.id.year_select_linear, "field 'year_select_linear'", LinearLayout.class);
        // The debouncing listener lets a rapid double tap call onButtClick only once, so one
        // gesture does not open the year dialog twice.
        view2131298208.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        target.team_data_load = Utils.findRequiredViewAsType(source, R.id.team_data_load, "field 'team_data_load'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.data_recy = null;
        target.year_text = null;
        target.year_select_linear = null;
        target.team_data_load = null;

        // Detaching the listener stops the view from calling into a fragment whose view fields are
        // now null.
        view2131298208.setOnClickListener(null);
        view2131298208 = null;

        this.target = null;
    }
}
