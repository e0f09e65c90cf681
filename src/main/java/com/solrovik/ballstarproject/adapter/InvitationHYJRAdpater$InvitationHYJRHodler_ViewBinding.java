/*
 * Binds the three child views of an invitation row holder by resource id, assigning them straight
 * into the holder's fields. unbind clears those fields and the target so the views can be
 * released, and it may run only once per binding.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class InvitationHYJRAdpater$InvitationHYJRHodler_ViewBinding<T extends InvitationHYJRAdpater.InvitationHYJRHodler> implements Unbinder {
  protected T target;

  @UiThread
  public InvitationHYJRAdpater$InvitationHYJRHodler_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source; the quoted text names the
    // field in that error.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.invit_check, "field 'checkBox'", CheckBox.class);
    target.posted_image = Utils.findRequiredViewAsType(source, R.id.invitation_image, "field 'posted_image'", ImageView.class);
    target.invitation_text = Utils.findRequiredViewAsType(source, R.id.invitation_text, "field 'invitation_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkBox = null;
    target.posted_image = null;
    target.invitation_text = null;

    this.target = null;
  }
}
