/*
 * Binds the fourteen public view fields of a NewsYZHodler to views in an item layout and clears
 * them on unbind. The constructor resolves each id with an existence and type check and writes the
 * result into the holder. unbind nulls the same fields in the same order and then releases the
 * holder, after which the instance cannot be unbound again.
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

public class NewsYZHodler_ViewBinding<T extends NewsYZHodler> implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards serves as the already-cleared marker.
     */
    protected T target;

    /**
     * Annotated for the main thread, as it walks the view tree under source.
     */
    @UiThread
    public NewsYZHodler_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, citing the quoted field name, when the id is
        // not found under source or the view found is not of the listed class. A layout lacking,
        // for example, yzr_text therefore fails when the holder is created, not on first use.
        target.xtxxImage = Utils.findRequiredViewAsType(source, R.id.xtxx_image, "field 'xtxxImage'", ZQImageViewRoundOval.class);
        target.xtxxName = Utils.findRequiredViewAsType(source, R.id.xtxx_name, "field 'xtxxName'", TextView.class);
        target.xtxxTime = Utils.findRequiredViewAsType(source, R.id.xtxx_time, "field 'xtxxTime'", TextView.class);
        target.xtxxDate = Utils.findRequiredViewAsType(source, R.id.xtxx_date, "field 'xtxxDate'", TextView.class);
        target.system_ty_linear = Utils.findRequiredViewAsType(source, R.id.system_ty_linear, "field 'system_ty_linear'", RelativeLayout.class);
        target.system_yty_linear = Utils.findRequiredViewAsType(source, R.id.system_yty_linear, "field 'system_yty_linear'", RelativeLayout.class);
        target.system_yty_text = Utils.findRequiredViewAsType(source, R.id.system_yty_text, "field 'system_yty_text'", TextView.class);
        target.system_jj_linear = Utils.findRequiredViewAsType(source, R.id.system_jj_linear, "field 'system_jj_linear'", RelativeLayout.class);
        target.yzrxs_linear = Utils.findRequiredViewAsType(source, R.id.yzrxs_linear, "field 'yzrxs_linear'", LinearLayout.class);
        target.yhtx_image = Utils.findRequiredViewAsType(source, R.id.yhtx_image, "field 'yhtx_image'", ZQImageViewRoundOval.class);
        target.yhtx_name = Utils.findRequiredViewAsType(source, R.id.yhtx_name, "field 'yhtx_name'", TextView.class);
        target.yzr_text = Utils.findRequiredViewAsType(source, R.id.yzr_text, "field 'yzr_text'", TextView.class);
        target.sysnews_linear = Utils.findRequiredViewAsType(source, R.id.sysnews_linear, "field 'sysnews_linear'", LinearLayout.class);
        // mCheckBox is bound last here, but each lookup is independent, so the order has no effect
        // on the result.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.new_check_box, "field 'mCheckBox'", ImageView.class);
    }

    /**
     * Subclasses must call super.unbind() so the fields below are nulled.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind rather than ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling releases the holder's references to the row views; any field added above needs a
        // matching line here.
        target.xtxxImage = null;
        target.xtxxName = null;
        target.xtxxTime = null;
        target.xtxxDate = null;
        target.system_ty_linear = null;
        target.system_yty_linear = null;
        target.system_yty_text = null;
        target.system_jj_linear = null;
        target.yzrxs_linear = null;
        target.yhtx_image = null;
        target.yhtx_name = null;
        target.yzr_text = null;
        target.sysnews_linear = null;
        target.mCheckBox = null;

        // Cleared after the fields so that a later call reaches the guard and throws.
        this.target = null;
    }
}
