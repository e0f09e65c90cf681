/*
 * Connects a DynamicCommentAdpater.CommentHodler to the views inside one inflated comment row. The
 * constructor looks up each view by id in source, checks its type and stores it in the matching
 * holder field. unbind sets those fields back to null and drops the holder. One instance serves
 * one holder, and a second unbind is rejected.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class DynamicCommentAdpater$CommentHodler_ViewBinding<T extends DynamicCommentAdpater.CommentHodler> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a repeated
     * call.
     */
    protected T target;

    @UiThread
    public DynamicCommentAdpater$CommentHodler_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
        // another type, so a layout lacking any of these ids cannot be bound.
        target.commentImg = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'commentImg'", ZQImageViewRoundOval.class);
        target.commentname = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'commentname'", TextView.class);
        target.commenttime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commenttime'", TextView.class);
        target.comment_data = Utils.findRequiredViewAsType(source, R.id.comment_data, "field 'comment_data'", TextView.class);
        target.details_rela = Utils.findRequiredViewAsType(source, R.id.details_rela, "field 'details_rela'", RelativeLayout.class);
        target.hf_text = Utils.findRequiredViewAsType(source, R.id.hf_text, "field 'hf_text'", TextView.class);
        target.hfr_name = Utils.findRequiredViewAsType(source, R.id.hfr_name, "field 'hfr_name'", TextView.class);
        target.hf_plr_name = Utils.findRequiredViewAsType(source, R.id.hf_plr_name, "field 'hf_plr_name'", TextView.class);
        target.hf_linear = Utils.findRequiredViewAsType(source, R.id.hf_linear, "field 'hf_linear'", LinearLayout.class);
        target.plrnr_text = Utils.findRequiredViewAsType(source, R.id.plrnr_text, "field 'plrnr_text'", TextView.class);
        target.plr_linear = Utils.findRequiredViewAsType(source, R.id.plr_linear, "field 'plr_linear'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call after the bindings are cleared fails here instead of touching the holder
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commentImg = null;
        target.commentname = null;
        target.commenttime = null;
        target.comment_data = null;
        target.details_rela = null;
        target.hf_text = null;
        target.hfr_name = null;
        target.hf_plr_name = null;
        target.hf_linear = null;
        target.plrnr_text = null;
        target.plr_linear = null;

        // Clearing target last is what makes any later unbind call throw.
        this.target = null;
    }
}
