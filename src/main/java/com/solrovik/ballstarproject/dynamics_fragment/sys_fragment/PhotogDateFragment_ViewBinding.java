/*
 * Connects PhotogDateFragment's annotated fields and click handler to the views of an inflated
 * layout. The constructor looks up each required id in source, stores the two panels and both
 * TextView lists on the target, and attaches click listeners that forward to onButtClick. unbind
 * clears those fields and listeners and drops target, so a second call throws
 * IllegalStateException. The fragment keeps this object as its Unbinder and calls unbind from
 * onDestroyView.
 */
package com.solrovik.ballstarproject.dynamics_fragment.sys_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class PhotogDateFragment_ViewBinding<T extends PhotogDateFragment> implements Unbinder {
    /**
     * Set to null by unbind; that null is the guard against a second unbind.
     */
    protected T target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View view2131296426;
    private View view2131296428;
    private View view2131296427;

    @UiThread
    public PhotogDateFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes this lookup fail, and the quoted field name
        // goes into the error message.
        target.referee_cp_linear = Utils.findRequiredViewAsType(source, R.id.referee_cp_linear, "field 'referee_cp_linear'", LinearLayout.class);
        target.referree_linear = Utils.findRequiredViewAsType(source, R.id.referree_linear, "field 'referree_linear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.an_one_text, "method 'onButtClick'");
        view2131296426 = view;
        // The debouncing listener drops a repeat click that arrives in quick succession, so a
        // double tap starts the activity at most once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.an_two_text, "method 'onButtClick'");
        view2131296428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.an_switch_text, "method 'onButtClick'");
        view2131296427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        // List order equals the @BindViews order, which gives handlerMessage its row indexes 0 to
        // 7.
        target.tlist = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.photog_syssf, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.photog_psfw, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.photog_sysb, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.photog_sydq, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.photog_sysj, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.photog_sfbz, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.photog_jgfwsm, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.photog_psan, "field 'tlist'", TextView.class));
        // The three link views are bound twice: as click targets above and as list entries here.
        target.textViewList = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.an_one_text, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.an_two_text, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.an_switch_text, "field 'textViewList'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here rather than clearing an unbound fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.referee_cp_linear = null;
        target.referree_linear = null;
        target.tlist = null;
        target.textViewList = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // classes.
        view2131296426.setOnClickListener(null);
        view2131296426 = null;
        view2131296428.setOnClickListener(null);
        view2131296428 = null;
        view2131296427.setOnClickListener(null);
        view2131296427 = null;

        this.target = null;
    }
}
