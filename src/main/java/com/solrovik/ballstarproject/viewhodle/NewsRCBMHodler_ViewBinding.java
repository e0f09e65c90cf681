/*
 * Fills the public view fields of a NewsRCBMHodler from an inflated item layout and clears them
 * again on unbind. The constructor looks up fourteen views by resource id, checks that each exists
 * and has the declared type, and writes it straight into the holder. unbind nulls the same fields
 * and then drops the holder reference, so one instance serves one bind/unbind cycle.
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

/**
 * The type parameter T lets a subclass of the holder reuse this binder; only fields declared on
 * NewsRCBMHodler are touched.
 */
public class NewsRCBMHodler_ViewBinding<T extends NewsRCBMHodler> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as already
     * cleared.
     */
    protected T target;

    /**
     * Annotated for the main thread because it walks the view tree; source is the inflated item
     * root searched for every id.
     */
    @UiThread
    public NewsRCBMHodler_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
        // text, if the id is absent under source or the view is not of the given class. A layout
        // missing any of these ids therefore fails here rather than on first use.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.new_check_box, "field 'mCheckBox'", ImageView.class);
        target.xtxxImage = Utils.findRequiredViewAsType(source, R.id.xtxx_image, "field 'xtxxImage'", ZQImageViewRoundOval.class);
        target.xtxxName = Utils.findRequiredViewAsType(source, R.id.xtxx_name, "field 'xtxxName'", TextView.class);
        target.xtxxTime = Utils.findRequiredViewAsType(source, R.id.xtxx_time, "field 'xtxxTime'", TextView.class);
        target.xtxxDate = Utils.findRequiredViewAsType(source, R.id.xtxx_date, "field 'xtxxDate'", TextView.class);
        // Both containers are checked as RelativeLayout, so the layout must declare them with that
        // class or a subclass.
        target.system_bm_linear = Utils.findRequiredViewAsType(source, R.id.system_bm_linear, "field 'system_bm_linear'", RelativeLayout.class);
        target.system_bmbcy_linear = Utils.findRequiredViewAsType(source, R.id.system_bmbcy_linear, "field 'system_bmbcy_linear'", RelativeLayout.class);
        target.yzr_text = Utils.findRequiredViewAsType(source, R.id.yzr_text, "field 'yzr_text'", TextView.class);
        target.yhtx_image = Utils.findRequiredViewAsType(source, R.id.yhtx_image, "field 'yhtx_image'", ZQImageViewRoundOval.class);
        target.yhtx_name = Utils.findRequiredViewAsType(source, R.id.yhtx_name, "field 'yhtx_name'", TextView.class);
        target.yzrxs_linear = Utils.findRequiredViewAsType(source, R.id.yzrxs_linear, "field 'yzrxs_linear'", LinearLayout.class);
        target.sysnews_linear = Utils.findRequiredViewAsType(source, R.id.sysnews_linear, "field 'sysnews_linear'", LinearLayout.class);
        target.system_yty_linear = Utils.findRequiredViewAsType(source, R.id.system_yty_linear, "field 'system_yty_linear'", RelativeLayout.class);
        target.system_yty_text = Utils.findRequiredViewAsType(source, R.id.system_yty_text, "field 'system_yty_text'", TextView.class);
    }

    /**
     * Subclasses that override this must call super.unbind() so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field releases the holder's references to the item views; code that reads
        // these fields after unbind gets null.
        target.mCheckBox = null;
        target.xtxxImage = null;
        target.xtxxName = null;
        target.xtxxTime = null;
        target.xtxxDate = null;
        target.system_bm_linear = null;
        target.system_bmbcy_linear = null;
        target.yzr_text = null;
        target.yhtx_image = null;
        target.yhtx_name = null;
        target.yzrxs_linear = null;
        target.sysnews_linear = null;
        target.system_yty_linear = null;
        target.system_yty_text = null;

        // Cleared last so that the guard above rejects any later call.
        this.target = null;
    }
}
