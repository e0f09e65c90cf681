/*
 * Holds the view lookups for one CollectionAdpater.CollectionHodler. The constructor finds each of
 * the seven child views in the row by id, casts it to its widget type and stores it in the
 * matching holder field. unbind later sets all those fields and the stored target back to null.
 * One instance serves one holder, and unbind is meant to be called at most once per binding.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class CollectionAdpater$CollectionHodler_ViewBinding<T extends CollectionAdpater.CollectionHodler>
        implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value here is how unbind tells that the
     * bindings are already cleared.
     */
    protected T target;

    @UiThread
    public CollectionAdpater$CollectionHodler_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches source by resource id and casts the result to the given class. The
        // quoted field name is passed along to label any error about that view.
        target.colleImage = Utils.findRequiredViewAsType(source, R.id.colle_image, "field 'colleImage'", ImageView.class);
        target.colleTitle = Utils.findRequiredViewAsType(source, R.id.colle_title, "field 'colleTitle'", TextView.class);
        target.colleData = Utils.findRequiredViewAsType(source, R.id.colle_data, "field 'colleData'", TextView.class);
        target.colleTime = Utils.findRequiredViewAsType(source, R.id.colle_time, "field 'colleTime'", TextView.class);
        target.collection_rela = Utils.findRequiredViewAsType(source, R.id.collection_rela, "field 'collection_rela'", RelativeLayout.class);
        target.qxbm_check = Utils.findRequiredViewAsType(source, R.id.qxbm_check, "field 'qxbm_check'", CheckBox.class);
        target.qxbm_linear = Utils.findRequiredViewAsType(source, R.id.qxbm_linear, "field 'qxbm_linear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so the null check and the clearing below use the
        // same reference. A second call finds null and throws instead of clearing twice.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.colleImage = null;
        target.colleTitle = null;
        target.colleData = null;
        target.colleTime = null;
        target.collection_rela = null;
        target.qxbm_check = null;
        target.qxbm_linear = null;

        this.target = null;
    }
}
