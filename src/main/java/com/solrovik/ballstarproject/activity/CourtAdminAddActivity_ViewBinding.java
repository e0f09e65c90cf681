/*
 * Connects a CourtAdminAddActivity to its layout. The constructor looks up five views into the
 * activity's fields and sends clicks on three views to the activity's one onButtClick handler,
 * which tells them apart by the clicked view. The three clicked views are kept in private fields
 * so that unbind() can remove their listeners, clear the activity's fields and drop the target.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class CourtAdminAddActivity_ViewBinding<T extends CourtAdminAddActivity> implements Unbinder {
  protected T target;

  private View view2131296536;

  private View view2131296535;

  private View view2131297713;

  @UiThread
  public CourtAdminAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // missing from the layout or the view has a different type, so the layout and the field types
    // must match.
    target.grounds_recy = Utils.findRequiredViewAsType(source, R.id.groundsman_recy, "field 'grounds_recy'", RecyclerView.class);
    target.schedule_text = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'schedule_text'", TextView.class);
    target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
    target.court_linar = Utils.findRequiredViewAsType(source, R.id.court_linar, "field 'court_linar'", LinearLayout.class);
    // carmeraman_delete is both a bound field and a click source, so it is looked up once as a
    // plain View, then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.carmeraman_delete, "field 'carmeraman_delete' and method 'onButtClick'");
    target.carmeraman_delete = Utils.castView(view, R.id.carmeraman_delete, "field 'carmeraman_delete'", TextView.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmeraman_add, "method 'onButtClick'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_back, "method 'onButtClick'");
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of the first unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grounds_recy = null;
    target.schedule_text = null;
    target.team_text = null;
    target.court_linar = null;
    target.carmeraman_delete = null;

    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;

    this.target = null;
  }
}
