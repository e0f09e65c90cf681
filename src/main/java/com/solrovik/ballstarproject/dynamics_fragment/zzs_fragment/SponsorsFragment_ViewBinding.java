/*
 * Looks up SponsorsFragment's two panels and its eleven-view TextView list in an inflated layout
 * and stores them on the target. No click listeners are attached. unbind sets those fields to null
 * and drops target, so a second call throws IllegalStateException.
 */
package com.solrovik.ballstarproject.dynamics_fragment.zzs_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class SponsorsFragment_ViewBinding<T extends SponsorsFragment> implements Unbinder {
    /**
     * Set to null by unbind and checked there to reject a second call.
     */
    protected T target;

    @UiThread
    public SponsorsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.referee_cp_linear = Utils.findRequiredViewAsType(source, R.id.referee_cp_linear, "field 'referee_cp_linear'", LinearLayout.class);
        target.referree_linear = Utils.findRequiredViewAsType(source, R.id.referree_linear, "field 'referree_linear'", LinearLayout.class);
        // List order matches the fragment's @BindViews order, which fixes the indexes
        // handlerMessage writes.
        target.tlist = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.sponsg_yhm, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sponsg_zzlx, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sponsg_zzmc, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sponsg_zzdx, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sponsg_zzglx, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sponsg_zzgrlx, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sponsg_zzqdlx, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sponsg_zqbslx, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sponsg_zzje, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sponsg_qdhb, "field 'tlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sponsg_bshb, "field 'tlist'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.referee_cp_linear = null;
        target.referree_linear = null;
        target.tlist = null;

        this.target = null;
    }
}
