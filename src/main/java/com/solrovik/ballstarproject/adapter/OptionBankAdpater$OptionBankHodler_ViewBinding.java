/*
 * Connects each OptionBankHodler field to its view in a row layout and clears them again. The
 * constructor looks up the four views by id in the given source view and stores them on the target
 * holder. unbind() nulls those fields and drops the target, so a binding can be released only
 * once.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class OptionBankAdpater$OptionBankHodler_ViewBinding<T extends OptionBankAdpater.OptionBankHodler> implements Unbinder {
  protected T target;

  @UiThread
  public OptionBankAdpater$OptionBankHodler_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, if the id is
    // missing from source or the view is of another class, so the row layout must keep these ids.
    target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bankIcon'", ZQImageViewRoundOval.class);
    target.bankType = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bankType'", TextView.class);
    target.select_bank_check = Utils.findRequiredViewAsType(source, R.id.select_bank_check, "field 'select_bank_check'", CheckBox.class);
    target.yh_rela = Utils.findRequiredViewAsType(source, R.id.yh_rela, "field 'yh_rela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankIcon = null;
    target.bankType = null;
    target.select_bank_check = null;
    target.yh_rela = null;

    this.target = null;
  }
}
