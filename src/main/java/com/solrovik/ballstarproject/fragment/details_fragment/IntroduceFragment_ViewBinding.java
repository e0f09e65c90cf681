/*
 * Connects an IntroduceFragment to its inflated layout. The constructor looks up four required
 * text views into target.tlist and routes clicks on introduce_bscd to onButtClick through a
 * debouncing listener. unbind undoes both, then clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class IntroduceFragment_ViewBinding<T extends IntroduceFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the clickable view so unbind can remove its listener.
     */
    private View view2131297052;

    @UiThread
    public IntroduceFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id. The string names the binding in
        // that error message.
        view = Utils.findRequiredView(source, R.id.introduce_bscd, "method 'onButtClick'");
        view2131297052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtClick(p0);
            }
        });
        // The list order fixes the tlist indices used by handlerMessage. introduce_bscd serves
        // both as the click source and as index 1.
        target.tlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.introduce_bssj, "field 'tlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.introduce_bscd, "field 'tlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.introduce_bslb, "field 'tlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.introduce_cdfsm, "field 'tlist'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // handlerMessage checks tlist for null, so clearing it here makes late replies do nothing.
        target.tlist = null;

        view2131297052.setOnClickListener(null);
        view2131297052 = null;

        this.target = null;
    }
}
