/*
 * Looks up twelve views in a MyRoleInfoActivity layout and stores each one, cast to its class, in
 * the activity field of the same name; unbind sets all twelve back to null. No click handlers are
 * attached, so this class keeps no view references of its own.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyRoleInfoActivity_ViewBinding<T extends MyRoleInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyRoleInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.tv_szdq = Utils.findRequiredViewAsType(source, R.id.tv_szdq, "field 'tv_szdq'", TextView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", EditText.class);
    target.infor_id = Utils.findRequiredViewAsType(source, R.id.infor_id, "field 'infor_id'", TextView.class);
    // info_region is cast to Button, unlike the TextView and EditText fields around it, so the
    // layout must use a Button or subclass for this id.
    target.info_region = Utils.findRequiredViewAsType(source, R.id.info_region, "field 'info_region'", Button.class);
    target.info_birth = Utils.findRequiredViewAsType(source, R.id.info_birth, "field 'info_birth'", TextView.class);
    target.info_name = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'info_name'", EditText.class);
    target.info_id_number = Utils.findRequiredViewAsType(source, R.id.info_id_number, "field 'info_id_number'", EditText.class);
    // male_btn and female_btn are bound as their own fields next to radio_group, so the activity
    // can check each button directly or ask the group.
    target.male_btn = Utils.findRequiredViewAsType(source, R.id.male_btn, "field 'male_btn'", RadioButton.class);
    target.female_btn = Utils.findRequiredViewAsType(source, R.id.female_btn, "field 'female_btn'", RadioButton.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the check above and throw instead of clearing
    // the fields again.
    this.target = null;

    target.team_text = null;
    target.schedule_text = null;
    target.tv_szdq = null;
    target.nick_name = null;
    target.infor_id = null;
    target.info_region = null;
    target.info_birth = null;
    target.info_name = null;
    target.info_id_number = null;
    target.male_btn = null;
    target.female_btn = null;
    target.radio_group = null;
  }
}
