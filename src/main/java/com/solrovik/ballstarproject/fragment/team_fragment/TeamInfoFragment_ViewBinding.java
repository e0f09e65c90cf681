/*
 * Binds TeamInfoFragment's views from a root view: the GPS image field, click listeners on the
 * creator text and the GPS area, and the fourteen-item teamName list. Both listeners forward the
 * clicked view to onButtClick, which tells them apart by id. unbind clears the fields, removes
 * both listeners and may run only once.
 */
package com.solrovik.ballstarproject.fragment.team_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class TeamInfoFragment_ViewBinding<T extends TeamInfoFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the clicked views so unbind can detach their listeners after the fragment's fields are
     * cleared.
     */
    private View view2131297909;
    private View view2131297929;

    @UiThread
    public TeamInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.teaminfo_gps_image = Utils.findRequiredViewAsType(source, R.id.teaminfo_gps_image, "field 'teaminfo_gps_image'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.team_cjr, "method 'onButtClick'");
        view2131297909 = view;
        // The debouncing listener drops repeated rapid clicks, so one tap on the creator view
        // leads to a single role query.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_gps_linear, "method 'onButtClick'");
        view2131297929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtClick(clicked);
            }
        });

        // Built in the same id order as the fragment's BindViews list, which the indexes in
        // handlerMessage depend on. team_cjr appears both here and as a click target.
        target.teamName = Utils.listOf(
                Utils.<TextView>findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.team_zjsj, "field 'teamName'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.team_address, "field 'teamName'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.team_cjr, "field 'teamName'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.tean_qiuYiYS, "field 'teamName'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.team_tongChangHDSJ, "field 'teamName'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.team_tongChangHDQC, "field 'teamName'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.team_huoDongLBMC, "field 'teamName'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.team_qiuDuiSPMC, "field 'teamName'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.tean_qiuDuiHDZZ, "field 'teamName'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.team_canJiaGBS, "field 'teamName'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.team_sq_text, "field 'teamName'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.team_zdfs, "field 'teamName'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.team_qdsq, "field 'teamName'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.teaminfo_gps_image = null;
        target.teamName = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back at the fragment.
        view2131297909.setOnClickListener(null);
        view2131297909 = null;
        view2131297929.setOnClickListener(null);
        view2131297929 = null;

        this.target = null;
    }
}
