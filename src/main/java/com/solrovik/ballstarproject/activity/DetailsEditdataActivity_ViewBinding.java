/*
 * Binds DetailsEditdataActivity's views: the row list, two layouts, an eight-item TextView list
 * and a two-item logo list. It also puts one click listener each on editdata_back and
 * details_add_linear, both forwarding to EditDataBack, which tells them apart by view id. Every
 * lookup is required, so a missing id or wrong type throws during construction. unbind sets the
 * fields to null, detaches both listeners and refuses a second call.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.DeleteRecyclerView;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class DetailsEditdataActivity_ViewBinding<T extends DetailsEditdataActivity> implements Unbinder {
  protected T target;

  private View view2131296829;

  private View view2131296757;

  @UiThread
  public DetailsEditdataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editdata_recy = Utils.findRequiredViewAsType(source, R.id.editdata_recy, "field 'editdata_recy'", DeleteRecyclerView.class);
    target.schedule_linear = Utils.findRequiredViewAsType(source, R.id.schedule_linear, "field 'schedule_linear'", LinearLayout.class);
    target.fbyq_linear = Utils.findRequiredViewAsType(source, R.id.fbyq_linear, "field 'fbyq_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editdata_back, "method 'EditDataBack'");
    view2131296829 = view;
    // The debouncing base class lets one click through and ignores further ones until the main
    // thread has handled it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.EditDataBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_add_linear, "method 'EditDataBack'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.EditDataBack(clicked);
      }
    });
    // listOf keeps this order, so buttonList indexes 0 to 7 match the activity's positional reads,
    // from schedule_April at 0 to schedule_vs at 7.
    target.buttonList = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.schedule_April, "field 'buttonList'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.schedule_time, "field 'buttonList'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.schedule_Nature, "field 'buttonList'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.schedule_Several, "field 'buttonList'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.schedule_vsbookteam, "field 'buttonList'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.schedule_bookteam, "field 'buttonList'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.schedule_field, "field 'buttonList'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.schedule_vs, "field 'buttonList'", TextView.class));
    // Index 0 is schedule_bookdh and index 1 is schedule_vsbookdh, matching the logo handling in
    // handlerMessage.
    target.image_list = Utils.listOf(
        Utils.<ZQImageViewRoundOval>findRequiredViewAsType(source, R.id.schedule_bookdh, "field 'image_list'", ZQImageViewRoundOval.class), 
        Utils.<ZQImageViewRoundOval>findRequiredViewAsType(source, R.id.schedule_vsbookdh, "field 'image_list'", ZQImageViewRoundOval.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.editdata_recy = null;
    target.schedule_linear = null;
    target.fbyq_linear = null;
    target.buttonList = null;
    target.image_list = null;

    // The views were kept in fields so their listeners can be detached here; otherwise the
    // anonymous listeners would keep holding the activity through target.
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;

    this.target = null;
  }
}
