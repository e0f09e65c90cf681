/*
 * Connects the activity's annotated view fields to the views of its layout and disconnects them
 * again. The constructor looks up each view by id in the given source view, checks its type and
 * assigns it to the matching field. unbind sets every one of those fields back to null and then
 * drops the target.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

/**
 * Returned from ButterKnife.bind in onCreate and released through unbind in onDestroy.
 */
public class PostedScatterActivity_ViewBinding<T extends PostedScatterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PostedScatterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.tv_bsdq = Utils.findRequiredViewAsType(source, R.id.tv_zcp_bsdq, "field 'tv_bsdq'", TextView.class);
    target.tv_field = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tv_field'", TextView.class);
    target.tv_sz = Utils.findRequiredViewAsType(source, R.id.tv_hd_type, "field 'tv_sz'", TextView.class);
    target.tv_tf = Utils.findRequiredViewAsType(source, R.id.tf_position, "field 'tv_tf'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tv_time'", TextView.class);
    target.et_bm_number = Utils.findRequiredViewAsType(source, R.id.et_bm_number, "field 'et_bm_number'", EditText.class);
    target.tv_fy_select = Utils.findRequiredViewAsType(source, R.id.tv_fy_select, "field 'tv_fy_select'", TextView.class);
    target.et_fy = Utils.findRequiredViewAsType(source, R.id.et_fy, "field 'et_fy'", EditText.class);
    target.et_other = Utils.findRequiredViewAsType(source, R.id.qtsm_edit, "field 'et_other'", EditText.class);
    target.st_save = Utils.findRequiredViewAsType(source, R.id.st_save, "field 'st_save'", TextView.class);
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.tv_bsdq = null;
    target.tv_field = null;
    target.tv_sz = null;
    target.tv_tf = null;
    target.tv_time = null;
    target.et_bm_number = null;
    target.tv_fy_select = null;
    target.et_fy = null;
    target.et_other = null;
    target.st_save = null;
    target.addschedule_text = null;

    // Dropping the target reference is what makes a repeated unbind fail.
    this.target = null;
  }
}
