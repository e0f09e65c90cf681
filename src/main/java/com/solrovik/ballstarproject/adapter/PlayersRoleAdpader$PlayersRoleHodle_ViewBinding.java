/*
 * Connects the four views of one role row to the holder's fields and clears them again. The
 * constructor finds each view by id in the row's view, and fails if a view is missing or has
 * another type. unbind sets those fields to null and drops the target.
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

public class PlayersRoleAdpader$PlayersRoleHodle_ViewBinding<T extends PlayersRoleAdpader.PlayersRoleHodle> implements Unbinder {
  protected T target;

  @UiThread
  public PlayersRoleAdpader$PlayersRoleHodle_ViewBinding(T target, View source) {
    this.target = target;

    target.additem_check = Utils.findRequiredViewAsType(source, R.id.additem_check, "field 'additem_check'", CheckBox.class);
    target.select_check = Utils.findRequiredViewAsType(source, R.id.select_check, "field 'select_check'", CheckBox.class);
    target.addrole_image = Utils.findRequiredViewAsType(source, R.id.addrole_image, "field 'addrole_image'", ZQImageViewRoundOval.class);
    target.addrole_rela = Utils.findRequiredViewAsType(source, R.id.addrole_rela, "field 'addrole_rela'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.additem_check = null;
    target.select_check = null;
    target.addrole_image = null;
    target.addrole_rela = null;

    this.target = null;
  }
}
