/*
 * Binds InvitationHYJRActivity's views from a source view: five fields are looked up by id and
 * cast to their types. The two check boxes are gathered into check_list, and five views get
 * debouncing click listeners that all call onButtClick. unbind clears every field and listener and
 * then the target, so it can run only once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ClearEditText;

public class InvitationHYJRActivity_ViewBinding<T extends InvitationHYJRActivity> implements Unbinder {
    protected T target;

    /**
     * One reference per clicked view, held so that unbind can remove each listener.
     */
    private View scheduleBackView;
    private View invitationYhSsView;
    private View appCheckboxView;
    private View txlCheckboxView;
    private View addScheduleView;


    @UiThread
    public InvitationHYJRActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
        target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
        target.yqhyjr_recy = Utils.findRequiredViewAsType(source, R.id.yqhyjr_recy, "field 'yqhyjr_recy'", RecyclerView.class);
        target.invitationr_edit = Utils.findRequiredViewAsType(source, R.id.invitationr_edit, "field 'invitationr_edit'", ClearEditText.class);
        target.srmv_linear = Utils.findRequiredViewAsType(source, R.id.srmv_text, "field 'srmv_linear'", TextView.class);
        View view;
        // One lookup serves both the add_schedule field and its click listener. The found view is
        // cast to RelativeLayout for the field.
        view = Utils.findRequiredView(source, R.id.add_schedule, "field 'add_schedule' and method 'onButtClick'");
        target.add_schedule = Utils.castView(view, R.id.add_schedule, "field 'add_schedule'", RelativeLayout.class);
        addScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.schedule_back, "method 'onButtClick'");
        scheduleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invitation_yh_ss, "method 'onButtClick'");
        invitationYhSsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_checkbox, "method 'onButtClick'");
        appCheckboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txl_checkbox, "method 'onButtClick'");
        txlCheckboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        // The order here fixes the indexes the activity relies on: 0 is the app box and 1 the
        // contacts box. These views are looked up again here even though they already received
        // listeners above.
        target.check_list = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.app_checkbox, "field 'check_list'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.txl_checkbox, "field 'check_list'", CheckBox.class));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared. Throwing stops a second call from
        // using the listener references that were nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.team_text = null;
        target.schedule_text = null;
        target.yqhyjr_recy = null;
        target.invitationr_edit = null;
        target.srmv_linear = null;
        target.add_schedule = null;
        target.check_list = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that call into the target.
        addScheduleView.setOnClickListener(null);
        addScheduleView = null;

        scheduleBackView.setOnClickListener(null);
        scheduleBackView = null;

        invitationYhSsView.setOnClickListener(null);
        invitationYhSsView = null;

        appCheckboxView.setOnClickListener(null);
        appCheckboxView = null;

        txlCheckboxView.setOnClickListener(null);
        txlCheckboxView = null;

        this.target = null;
    }
}
