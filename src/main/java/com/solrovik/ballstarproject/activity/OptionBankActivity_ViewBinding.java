/*
 * ButterKnife binding for OptionBankActivity. The constructor resolves the four view fields by id;
 * findRequiredViewAsType fails if a view is missing or of another type. It then attaches debounced
 * click listeners to the back and add views, and both listeners call onBackClick, which tells them
 * apart by view id. The two clicked views are kept so unbind can detach their listeners before it
 * nulls the fields and the target.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class OptionBankActivity_ViewBinding<T extends OptionBankActivity> implements Unbinder {
    protected T target;
    /**
     * The numeric field names hold the clicked views and are read back only in unbind.
     */
    private View view2131297713;
    private View view2131296380;

    @UiThread
    public OptionBankActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.optionbank_recy, "field 'recyclerView'", RecyclerView.class);
        target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
        target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
        target.hidden_bank = Utils.findRequiredViewAsType(source, R.id.hidden_bank, "field 'hidden_bank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.schedule_back, "method 'onBackClick'");
        view2131297713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_schedule, "method 'onBackClick'");
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind has already run, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.schedule_text = null;
        target.team_text = null;
        target.hidden_bank = null;

        view2131297713.setOnClickListener(null);
        view2131297713 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;

        this.target = null;
    }
}
