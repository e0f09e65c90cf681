/*
 * Binds five views of a role-selection row, two checkboxes, a round image and two layouts, into
 * the holder's fields by resource id, and nulls them all on unbind.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class SetRoleAdpader$SetRoleHodle_ViewBinding<T extends SetRoleAdpader.SetRoleHodle> implements Unbinder {
  protected T target;

  @UiThread
  public SetRoleAdpader$SetRoleHodle_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, when the holder is created.
    target.additem_check = Utils.findRequiredViewAsType(source, R.id.additem_check, "field 'additem_check'", CheckBox.class);
    target.select_check = Utils.findRequiredViewAsType(source, R.id.select_check, "field 'select_check'", CheckBox.class);
    target.addrole_image = Utils.findRequiredViewAsType(source, R.id.addrole_image, "field 'addrole_image'", ZQImageViewRoundOval.class);
    target.addrole_rela = Utils.findRequiredViewAsType(source, R.id.addrole_rela, "field 'addrole_rela'", RelativeLayout.class);
    target.addrole_item_rela = Utils.findRequiredViewAsType(source, R.id.addrole_item_rela, "field 'addrole_item_rela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is one-shot: the first call nulls target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.additem_check = null;
    target.select_check = null;
    target.addrole_image = null;
    target.addrole_rela = null;
    target.addrole_item_rela = null;

    this.target = null;
  }
}
