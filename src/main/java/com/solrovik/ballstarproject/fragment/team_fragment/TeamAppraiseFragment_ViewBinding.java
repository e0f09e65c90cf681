/*
 * Connects TeamAppraiseFragment's annotated fields to views in the inflated layout and routes
 * clicks on personal_linear to OnButtClick. The constructor does every lookup at bind time, and
 * unbind undoes the same set, leaving the target's view fields null.
 */
package com.solrovik.ballstarproject.fragment.team_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.helin.loadinglayout.LoadingLayout;

public class TeamAppraiseFragment_ViewBinding <T extends TeamAppraiseFragment> implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View view2131297397;

    @UiThread
    public TeamAppraiseFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with the id or the view is not of
        // the given class, so a layout missing one of these views fails at bind time.
        target.appraise_recy = Utils.findRequiredViewAsType(source, R.id.appraise_recy, "field 'appraise_recy'", RecyclerView.class);
        target.pjmx_recy = Utils.findRequiredViewAsType(source, R.id.pjmx_recy, "field 'pjmx_recy'", RecyclerView.class);
        target.zhpj_linear = Utils.findRequiredViewAsType(source, R.id.zhpj_linear, "field 'zhpj_linear'", LinearLayout.class);
        target.ratingbar_personal = Utils.findRequiredViewAsType(source, R.id.ratingbar_personal, "field 'ratingbar_personal'", SeekBar.class);
        target.ratingbar_personal_fz = Utils.findRequiredViewAsType(source, R.id.ratingbar_personal_fz, "field 'ratingbar_personal_fz'", TextView.class);
        target.team_appraise_load = Utils.findRequiredViewAsType(source, R.id.team_appraise_load, "field 'team_appraise_load'", LoadingLayout.class);
        target.my_eval_scroll = Utils.findRequiredViewAsType(source, R.id.my_eval_scroll, "field 'my_eval_scroll'", BottomScrollView.class);
        view2131297397 = Utils.findRequiredView(source, R.id.personal_linear, "method 'OnButtClick'");
        // The debouncing listener ignores a click that arrives while a previous one is still being
        // dispatched, so a rapid double tap calls OnButtClick once.
        view2131297397.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnButtClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.appraise_recy = null;
        target.pjmx_recy = null;
        target.zhpj_linear = null;
        target.ratingbar_personal = null;
        target.ratingbar_personal_fz = null;
        target.team_appraise_load = null;
        target.my_eval_scroll = null;

        view2131297397.setOnClickListener(null);
        view2131297397 = null;

        // Clearing target is what lets the check above catch repeated calls.
        this.target = null;
    }
}
