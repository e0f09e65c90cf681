/*
 * Binds PublicationActivity's views, the tlist pair and two click targets to views found under
 * source, and undoes this in unbind. add_schedule and schedule_back each serve as a field and as a
 * DebouncingOnClickListener target forwarding to OnBuffClick, which switches on the view id. tlist
 * is built from two lookups in a fixed order. unbind clears every field and both listeners and can
 * succeed only once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class PublicationActivity_ViewBinding<T extends PublicationActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the add_schedule view so unbind can detach its listener.
   */
  private View view2131296380;

  /**
   * Keeps the schedule_back view for the same reason.
   */
  private View view2131297713;

  @UiThread
  public PublicationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks the view up once, then casts it, so the same instance fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.add_schedule, "field 'add_schedule' and method 'OnBuffClick'");
    target.add_schedule = Utils.castView(view, R.id.add_schedule, "field 'add_schedule'", RelativeLayout.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so OnBuffClick can tell the two targets apart by id.
        target.OnBuffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_back, "field 'schedule_back' and method 'OnBuffClick'");
    target.schedule_back = Utils.castView(view, R.id.schedule_back, "field 'schedule_back'", ImageView.class);
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBuffClick(p0);
      }
    });
    target.bqlb_recy = Utils.findRequiredViewAsType(source, R.id.bqlb_recy, "field 'bqlb_recy'", RecyclerView.class);
    target.publication_edit = Utils.findRequiredViewAsType(source, R.id.publication_edit, "field 'publication_edit'", EditText.class);
    // The order sets tlist indices: team_text is 0 and schedule_text is 1, which initView relies
    // on.
    target.tlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.team_text, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'tlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.add_schedule = null;
    target.schedule_back = null;
    target.bqlb_recy = null;
    target.publication_edit = null;
    target.tlist = null;

    // Both listeners are removed so neither view calls OnBuffClick after unbinding.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;

    this.target = null;
  }
}
