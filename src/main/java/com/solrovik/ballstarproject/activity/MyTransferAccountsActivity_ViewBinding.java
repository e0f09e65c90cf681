/*
 * Connects MyTransferAccountsActivity's three annotated views and its AccountsBack handler to
 * views under a root view. The two input fields and the member label are looked up and cast. The
 * back, submit and member-selection views each get a DebouncingOnClickListener that forwards to
 * AccountsBack, which switches on the view id. unbind clears the fields, detaches those listeners
 * and drops the target, so calling it again throws IllegalStateException.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyTransferAccountsActivity_ViewBinding<T extends MyTransferAccountsActivity> implements Unbinder {
  protected T target;

  /**
   * These clickable views are kept only so that unbind can detach their listeners.
   */
  private View view2131296297;

  private View view2131298296;

  private View view2131298071;

  @UiThread
  public MyTransferAccountsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.dy_zz_text = Utils.findRequiredViewAsType(source, R.id.dy_zz_text, "field 'dy_zz_text'", TextView.class);
    target.zzje_edit = Utils.findRequiredViewAsType(source, R.id.zzje_edit, "field 'zzje_edit'", EditText.class);
    target.zzyt_edit = Utils.findRequiredViewAsType(source, R.id.zzyt_edit, "field 'zzyt_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.accounts_back, "method 'AccountsBack'");
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AccountsBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zz_tj_text, "method 'AccountsBack'");
    view2131298296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AccountsBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_linaer, "method 'AccountsBack'");
    view2131298071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AccountsBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dy_zz_text = null;
    target.zzje_edit = null;
    target.zzyt_edit = null;

    // Detaching the listeners stops later clicks from calling AccountsBack on a target whose
    // fields are now null.
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131298071.setOnClickListener(null);
    view2131298071 = null;

    this.target = null;
  }
}
