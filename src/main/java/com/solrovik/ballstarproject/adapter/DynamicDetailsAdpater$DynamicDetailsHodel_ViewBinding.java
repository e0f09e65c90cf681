/*
 * Connects a DynamicDetailsAdpater.DynamicDetailsHodel to the two image views of an inflated
 * details item, looked up by id and stored in the holder's fields. unbind nulls both fields and
 * drops the holder, and a repeated call throws IllegalStateException.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class DynamicDetailsAdpater$DynamicDetailsHodel_ViewBinding<T extends DynamicDetailsAdpater.DynamicDetailsHodel> implements Unbinder {
    protected T target;

    @UiThread
    public DynamicDetailsAdpater$DynamicDetailsHodel_ViewBinding(T target, View source) {
        this.target = target;

        // The id details_item_img goes to the field named zqImageViewRoundOval. Both lookups throw
        // if the view is missing or is not an ImageView.
        target.zqImageViewRoundOval = Utils.findRequiredViewAsType(source, R.id.details_item_img, "field 'zqImageViewRoundOval'", ImageView.class);
        target.details_item_zqimage = Utils.findRequiredViewAsType(source, R.id.details_item_zqimage, "field 'details_item_zqimage'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.zqImageViewRoundOval = null;
        target.details_item_zqimage = null;

        this.target = null;
    }
}
