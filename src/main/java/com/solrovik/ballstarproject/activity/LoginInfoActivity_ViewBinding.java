/*
 * Binds three views of LoginInfoActivity for ButterKnife. The constructor finds login_qq_image,
 * login_weixin_image and login_back in the source view, keeps each one in a field, and gives each
 * a DebouncingOnClickListener that forwards to onButtClick. unbind clears those listeners and the
 * target.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class LoginInfoActivity_ViewBinding<T extends LoginInfoActivity> implements Unbinder {
    protected T target;

    private View view2131297214;
    private View view2131297216;
    private View view2131297213;

    @UiThread
    public LoginInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.login_qq_image, "method 'onButtClick'");
        view2131297214 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so one double tap does not start
        // two authorizations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_weixin_image, "method 'onButtClick'");
        view2131297216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_back, "method 'onButtClick'");
        view2131297213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is set to null at the end of unbind, so a second call throws here.
        // LoginInfoActivity calls unbind once, in onDestroy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131297214.setOnClickListener(null);
        view2131297214 = null;
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131297213.setOnClickListener(null);
        view2131297213 = null;

        this.target = null;
    }
}
