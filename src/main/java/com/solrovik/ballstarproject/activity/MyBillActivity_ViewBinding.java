/*
 * Connects MyBillActivity to its layout: the constructor looks up the recycler and the empty-text
 * view, and routes clicks on bill_back to BillBack through a debouncing listener. unbind undoes
 * all of this and clears the target.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyBillActivity_ViewBinding<T extends MyBillActivity> implements Unbinder {
  protected T target;

  private View view2131296471;

  @UiThread
  public MyBillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.team_bill_recycle = Utils.findRequiredViewAsType(source, R.id.team_bill_recycle, "field 'team_bill_recycle'", RecyclerView.class);
    target.team_zwmx_text = Utils.findRequiredViewAsType(source, R.id.team_zwmx_text, "field 'team_zwmx_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bill_back, "method 'BillBack'");
    // The back view is kept in a field so that unbind can remove its click listener.
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BillBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.team_bill_recycle = null;
    target.team_zwmx_text = null;

    view2131296471.setOnClickListener(null);
    view2131296471 = null;

    this.target = null;
  }
}
