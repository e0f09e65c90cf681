/*
 * Connects ZCoachesActivity's annotated view fields and its click handler to the inflated layout.
 * The constructor looks up each view by id in source, casts it into the matching field, and
 * attaches debouncing listeners to about_linear, about_back, schedule_rela and about_qy_linear
 * that all call onButtClick. unbind reverses this: it nulls every bound field, detaches and
 * forgets the four listener views, and clears target, so a second call throws.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class ZCoachesActivity_ViewBinding<T extends ZCoachesActivity> implements Unbinder {
    protected T target;
    /**
     * Views holding click listeners, kept so unbind can detach them.
     */
    private View aboutLinearView;
    private View aboutBackView;
    private View scheduleRelaView;
    private View aboutQyLinearView;

    @UiThread
    public ZCoachesActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // Each required lookup fails with an exception naming the field if the layout lacks the id
        // or the view has another type.
        target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
        target.textloist = Utils.findRequiredViewAsType(source, R.id.role_text_player, "field 'textloist'", TextView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.about_drawer, "field 'drawer'", DrawerLayout.class);
        target.about_view = Utils.findRequiredViewAsType(source, R.id.about_view, "field 'about_view'",
                LinearLayout.class);
        target.about_recy = Utils.findRequiredViewAsType(source, R.id.about_recy, "field 'about_recy'",
                RecyclerView.class);
        target.about_load = Utils.findRequiredViewAsType(source, R.id.about_load, "field 'about_load'", LoadingLayout.class);
        // about_linear is both a field and a click target, so it is found once, cast into the
        // field and given the listener.
        view = Utils.findRequiredView(source, R.id.about_linear, "field 'about_linear' and method 'onButtClick'");
        target.about_linear = Utils.castView(view, R.id.about_linear, "field 'about_linear'", LinearLayout.class);
        aboutLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        target.zxyq_swipe = Utils.findRequiredViewAsType(source, R.id.zxyq_swipe, "field 'zxyq_swipe'", SwipeRefreshLayout.class);
        target.search_sq = Utils.findRequiredViewAsType(source, R.id.search_sq, "field 'search_sq'", EditText.class);
        // about_back, schedule_rela and about_qy_linear are click targets only and are not stored
        // in the activity's fields.
        view = Utils.findRequiredView(source, R.id.about_back, "method 'onButtClick'");
        aboutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.schedule_rela, "method 'onButtClick'");
        scheduleRelaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_qy_linear, "method 'onButtClick'");
        aboutQyLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.schedule_text = null;
        target.textloist = null;
        target.drawer = null;
        target.about_view = null;
        target.about_recy = null;
        target.about_load = null;
        target.about_linear = null;
        target.zxyq_swipe = null;
        target.search_sq = null;

       // Listeners are detached so these views no longer call back into the activity.
       aboutLinearView.setOnClickListener(null);
        aboutLinearView = null;
        aboutBackView.setOnClickListener(null);
        aboutBackView = null;
        scheduleRelaView.setOnClickListener(null);
        scheduleRelaView = null;
        aboutQyLinearView.setOnClickListener(null);
        aboutQyLinearView = null;

        this.target = null;
    }
}
