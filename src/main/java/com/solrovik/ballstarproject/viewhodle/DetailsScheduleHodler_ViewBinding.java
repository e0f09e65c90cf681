/*
 * Assigns and clears the twelve annotated fields of a DetailsScheduleHodler. Its constructor,
 * which ButterKnife.bind runs from the holder's constructor, resolves each id in the row, checks
 * the view's class and stores it in the matching public field. unbind sets all twelve back to null
 * and then drops target, so the binding works once and a repeat call throws.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class DetailsScheduleHodler_ViewBinding<T extends DetailsScheduleHodler> implements Unbinder {
  /**
   * Typed as T so subclasses of the holder can be bound; it is null after unbind.
   */
  protected T target;

  @UiThread
  public DetailsScheduleHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.scheduleApril = Utils.findRequiredViewAsType(source, R.id.schedule_April, "field 'scheduleApril'", TextView.class);
    target.scheduleTime = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'scheduleTime'", TextView.class);
    target.scheduleNature = Utils.findRequiredViewAsType(source, R.id.schedule_Nature, "field 'scheduleNature'", TextView.class);
    target.scheduleSeveral = Utils.findRequiredViewAsType(source, R.id.schedule_Several, "field 'scheduleSeveral'", TextView.class);
    // Both ZQImageViewRoundOval fields require that class or a subclass at these ids, and a plain
    // ImageView there would make this lookup throw.
    target.scheduleBookdh = Utils.findRequiredViewAsType(source, R.id.schedule_bookdh, "field 'scheduleBookdh'", ZQImageViewRoundOval.class);
    target.scheduleBookteam = Utils.findRequiredViewAsType(source, R.id.schedule_bookteam, "field 'scheduleBookteam'", TextView.class);
    target.scheduleField = Utils.findRequiredViewAsType(source, R.id.schedule_field, "field 'scheduleField'", TextView.class);
    target.scheduleVsbookdh = Utils.findRequiredViewAsType(source, R.id.schedule_vsbookdh, "field 'scheduleVsbookdh'", ZQImageViewRoundOval.class);
    target.scheduleVsbookteam = Utils.findRequiredViewAsType(source, R.id.schedule_vsbookteam, "field 'scheduleVsbookteam'", TextView.class);
    target.shedule_linear = Utils.findRequiredViewAsType(source, R.id.shedule_linear, "field 'shedule_linear'", LinearLayout.class);
    target.schedule_vs = Utils.findRequiredViewAsType(source, R.id.schedule_vs, "field 'schedule_vs'", TextView.class);
    target.qdrcyq_btn = Utils.findRequiredViewAsType(source, R.id.qdrcyq_btn, "field 'qdrcyq_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is null only after an earlier call finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scheduleApril = null;
    target.scheduleTime = null;
    target.scheduleNature = null;
    target.scheduleSeveral = null;
    target.scheduleBookdh = null;
    target.scheduleBookteam = null;
    target.scheduleField = null;
    target.scheduleVsbookdh = null;
    target.scheduleVsbookteam = null;
    target.shedule_linear = null;
    target.schedule_vs = null;
    target.qdrcyq_btn = null;

    // Cleared last, after the fields, so the guard above trips on any later call.
    this.target = null;
  }
}
