/*
 * Connects PostedInforActivity to its layout: four views are found by id and stored in the
 * target's fields, and clicks on three of them go to onButtClick. Each click goes through a
 * DebouncingOnClickListener. unbind undoes all of this once, clearing the fields and the
 * listeners.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class PostedInforActivity_ViewBinding<T extends PostedInforActivity> implements Unbinder {
    protected T target;

    /**
     * The three click views are kept here so unbind can detach their listeners.
     */
    private View view2131298047;

    private View view2131297997;

    private View view2131297488;

    @UiThread
    public PostedInforActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
        target.spzwpj_edit = Utils.findRequiredViewAsType(source, R.id.spzwpj_edit, "field 'spzwpj_edit'", EditText.class);
        target.team_grjj = Utils.findRequiredViewAsType(source, R.id.team_grjj, "field 'team_grjj'", EditText.class);
        // team_xwqdhdlb is both a field and a click source, so it is looked up once and cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.team_xwqdhdlb, "field 'team_xwqdhdlb' and method 'onButtClick'");
        target.team_xwqdhdlb = Utils.castView(view, R.id.team_xwqdhdlb, "field 'team_xwqdhdlb'", TextView.class);
        view2131297997 = view;
        // A debouncing listener ignores a click that arrives while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
        view2131298047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.posted_save, "method 'onButtClick'");
        view2131297488 = view;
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
        // The target is nulled at the end, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.addschedule_text = null;
        target.spzwpj_edit = null;
        target.team_grjj = null;
        target.team_xwqdhdlb = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view2131297997.setOnClickListener(null);
        view2131297997 = null;
        view2131298047.setOnClickListener(null);
        view2131298047 = null;
        view2131297488.setOnClickListener(null);
        view2131297488 = null;

        this.target = null;
    }
}
