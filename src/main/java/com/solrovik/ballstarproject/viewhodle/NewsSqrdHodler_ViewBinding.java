/*
 * Fills the ten public view fields of a NewsSqrdHodler from an item layout and clears them on
 * unbind; ButterKnife.bind in the holder's constructor creates it. Each field is resolved by
 * resource id with an existence and type check. unbind nulls the same fields before releasing the
 * holder, so one instance supports one bind/unbind cycle.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class NewsSqrdHodler_ViewBinding<T extends NewsSqrdHodler> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; null means already unbound.
     */
    protected T target;

    @UiThread
    public NewsSqrdHodler_ViewBinding(T target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming the field from the quoted text, if source lacks the
        // id or the view is not of the listed class. The row layout for this holder must therefore
        // contain all ten ids.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.new_check_box, "field 'mCheckBox'", ImageView.class);
        target.xtxxImage = Utils.findRequiredViewAsType(source, R.id.xtxx_image, "field 'xtxxImage'", ZQImageViewRoundOval.class);
        target.xtxxName = Utils.findRequiredViewAsType(source, R.id.xtxx_name, "field 'xtxxName'", TextView.class);
        target.xtxxTime = Utils.findRequiredViewAsType(source, R.id.xtxx_time, "field 'xtxxTime'", TextView.class);
        target.xtxxDate = Utils.findRequiredViewAsType(source, R.id.xtxx_date, "field 'xtxxDate'", TextView.class);
        target.system_ty_linear = Utils.findRequiredViewAsType(source, R.id.system_ty_linear, "field 'system_ty_linear'", RelativeLayout.class);
        target.system_jj_linear = Utils.findRequiredViewAsType(source, R.id.system_jj_linear, "field 'system_jj_linear'", RelativeLayout.class);
        target.system_yty_text = Utils.findRequiredViewAsType(source, R.id.system_yty_text, "field 'system_yty_text'", TextView.class);
        target.system_yty_linear = Utils.findRequiredViewAsType(source, R.id.system_yty_linear, "field 'system_yty_linear'", RelativeLayout.class);
        target.sysnews_linear = Utils.findRequiredViewAsType(source, R.id.sysnews_linear, "field 'sysnews_linear'", LinearLayout.class);
    }

    /**
     * Overrides must call super so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, which would otherwise pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The field clearing mirrors the bindings above, so a field added to the constructor needs
        // a matching line here.
        target.mCheckBox = null;
        target.xtxxImage = null;
        target.xtxxName = null;
        target.xtxxTime = null;
        target.xtxxDate = null;
        target.system_ty_linear = null;
        target.system_jj_linear = null;
        target.system_yty_text = null;
        target.system_yty_linear = null;
        target.sysnews_linear = null;

        // Set after the fields so that a repeated call hits the guard.
        this.target = null;
    }
}
