/*
 * Connects InformationXQActivity to its layout. The constructor looks up every bound view in the
 * source view, stores each one in the activity's field, and sends clicks on the five buttons to
 * onButtClick. It also keeps those five views so that unbind can remove their click listeners and
 * then null the activity's fields. unbind may run only once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.DrawableCenterTextView;

public class InformationXQActivity_ViewBinding<T extends InformationXQActivity> implements Unbinder {

    protected T target;

    /**
     * References to the clickable views are kept only so that unbind can detach their listeners.
     */
    private View giveView;
    private View shareView;
    private View scheduleView;
    private View backView;
    private View ssLinearView;

    @UiThread
    public InformationXQActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so a layout without one of
        // these views fails as soon as it is bound, not on first use.
        view = Utils.findRequiredView(source, R.id.info_xq_give, "field 'info_xq_give' and method 'onButtClick'");
        target.info_xq_give = Utils.castView(view, R.id.info_xq_give, "field 'info_xq_give'", ImageView.class);
        giveView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before they reach onButtClick,
        // so one tap does not send a request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onButtClick'");
        target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageButton.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtClick(v);
            }
        });
        target.details_tx_recy = Utils.findRequiredViewAsType(source, R.id.details_tx_recy, "field 'details_tx_recy'", RecyclerView.class);
        target.infor_pl__recy = Utils.findRequiredViewAsType(source, R.id.infor_pl__recy, "field 'infor_pl__recy'", RecyclerView.class);
        target.infor_linear = Utils.findRequiredViewAsType(source, R.id.infor_linear, "field 'infor_linear'", LinearLayout.class);
        target.dynamic_follow = Utils.findRequiredViewAsType(source, R.id.dynamic_follow, "field 'dynamic_follow'", DrawableCenterTextView.class);
        target.informa_webview = Utils.findRequiredViewAsType(source, R.id.informa_webview, "field 'informa_webview'", WebView.class);
        target.dz_lienar = Utils.findRequiredViewAsType(source, R.id.dz_lienar, "field 'dz_lienar'", LinearLayout.class);
        target.infor_text_hide = Utils.findRequiredViewAsType(source, R.id.infor_text_hide, "field 'infor_text_hide'", TextView.class);
        target.infor_sc_image = Utils.findRequiredViewAsType(source, R.id.infor_sc_image, "field 'infor_sc_image'", ImageView.class);
        // add_schedule, informa_back and information_ss_linear are looked up only to attach the
        // click listener; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.add_schedule, "method 'onButtClick'");
        scheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.informa_back, "method 'onButtClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.information_ss_linear, "method 'onButtClick'");
        ssLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtClick(v);
            }
        });
        // The order here sets the list indices the activity depends on: 0 is the title, 1 is the
        // time and 2 is the like count.
        target.text_list = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.infor_title, "field 'text_list'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.infor_time, "field 'text_list'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.dynamic_givenumber, "field 'text_list'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws IllegalStateException, because target is cleared at the end of the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.info_xq_give = null;
        target.iv_share = null;
        target.details_tx_recy = null;
        target.infor_pl__recy = null;
        target.infor_linear = null;
        target.dynamic_follow = null;
        target.informa_webview = null;
        target.dz_lienar = null;
        target.infor_text_hide = null;
        target.infor_sc_image = null;
        target.text_list = null;

        // Removing the listeners lets go of the anonymous listeners, which hold a reference to the
        // activity.
        giveView.setOnClickListener(null);
        giveView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        scheduleView.setOnClickListener(null);
        scheduleView = null;
        backView.setOnClickListener(null);
        backView = null;
        ssLinearView.setOnClickListener(null);
        ssLinearView = null;

        this.target = null;
    }
}
