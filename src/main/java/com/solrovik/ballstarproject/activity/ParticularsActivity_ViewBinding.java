/*
 * ButterKnife binding for ParticularsActivity. The constructor resolves the plain view fields,
 * then the five clickable views, and gives each clickable view a debounced listener that forwards
 * to onButtClick. title_ren is both a field and a click target, so it is found once and cast with
 * castView. tlist is filled last with three required TextViews in declared order. unbind nulls
 * every field, detaches the five listeners and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class ParticularsActivity_ViewBinding<T extends ParticularsActivity> implements Unbinder {
    protected T target;
    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View view2131298050;
    private View view2131297706;
    private View view2131296835;
    private View view2131298047;
    private View view2131296648;

    @UiThread
    public ParticularsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
        target.particculars_web = Utils.findRequiredViewAsType(source, R.id.particculars_web, "field 'particculars_web'", WebView.class);
        target.parti_text_hide = Utils.findRequiredViewAsType(source, R.id.parti_text_hide, "field 'parti_text_hide'", TextView.class);
        target.select_sc_image = Utils.findRequiredViewAsType(source, R.id.select_sc_image, "field 'select_sc_image'", ImageView.class);
        target.hdpl_text = Utils.findRequiredViewAsType(source, R.id.hdpl_text, "field 'hdpl_text'", TextView.class);
        // The description names both the field and the method; it is what the failure message
        // reports if this view is missing.
        view = Utils.findRequiredView(source, R.id.title_ren, "field 'title_ren' and method 'onButtClick'");
        target.title_ren = Utils.castView(view, R.id.title_ren, "field 'title_ren'", ImageView.class);
        view2131298050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sc_partivu_linear, "method 'onButtClick'");
        view2131297706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enrol_linear, "method 'onButtClick'");
        view2131296835 = view;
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
        view = Utils.findRequiredView(source, R.id.commen_linear, "method 'onButtClick'");
        view2131296648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        // This order gives the indexes 0 to 2 that handlerMessage relies on.
        target.tlist = Utils.listOf(
                Utils.<TextView>findRequiredViewAsType(source, R.id.par_title_text, "field 'tlist'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.par_time_text, "field 'tlist'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.quanetksj_text, "field 'tlist'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.addschedule_text = null;
        target.particculars_web = null;
        target.parti_text_hide = null;
        target.select_sc_image = null;
        target.hdpl_text = null;
        target.title_ren = null;
        target.tlist = null;

        view2131298050.setOnClickListener(null);
        view2131298050 = null;
        view2131297706.setOnClickListener(null);
        view2131297706 = null;
        view2131296835.setOnClickListener(null);
        view2131296835 = null;
        view2131298047.setOnClickListener(null);
        view2131298047 = null;
        view2131296648.setOnClickListener(null);
        view2131296648 = null;

        this.target = null;
    }
}
