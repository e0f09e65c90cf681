/*
 * Connects a FolowMyAdpater.ViewHodler to the views of one person row: the rounded portrait, name,
 * level icon, age, address, the clickable row layout and a button. The constructor resolves every
 * field from the item view by id. Unbind nulls all of them and forgets the target, so the holder
 * must not be used after unbind, and unbind may run only once.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class FolowMyAdpater$ViewHodler_ViewBinding<T extends FolowMyAdpater.ViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public FolowMyAdpater$ViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    // The portrait is looked up as ZQImageViewRoundOval, so the view with id role_image must be
    // that class or the lookup throws.
    target.role_perple_img = Utils.findRequiredViewAsType(source, R.id.role_image, "field 'role_perple_img'", ZQImageViewRoundOval.class);
    target.role_perple_name = Utils.findRequiredViewAsType(source, R.id.role_sai_text, "field 'role_perple_name'", TextView.class);
    target.role_perple_jib = Utils.findRequiredViewAsType(source, R.id.role_img_two, "field 'role_perple_jib'", ImageView.class);
    target.role_perple_age = Utils.findRequiredViewAsType(source, R.id.role_text_two, "field 'role_perple_age'", TextView.class);
    target.role_perple_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'role_perple_address'", TextView.class);
    target.role_linear_one = Utils.findRequiredViewAsType(source, R.id.role_linear_one, "field 'role_linear_one'", LinearLayout.class);
    target.folow_my_check = Utils.findRequiredViewAsType(source, R.id.folow_my_check, "field 'folow_my_check'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.role_perple_img = null;
    target.role_perple_name = null;
    target.role_perple_jib = null;
    target.role_perple_age = null;
    target.role_perple_address = null;
    target.role_linear_one = null;
    target.folow_my_check = null;

    this.target = null;
  }
}
