/*
 * Wires a CoachAdd target to its views. The constructor fills the target's single view fields and
 * the coachBtndj list from a root view, and sends clicks on six views to target.onButtClick.
 * unbind clears those fields, removes the six listeners and forgets the target. A required view
 * that is absent or of the wrong type makes construction throw, with the quoted field or method
 * name in the message. unbind must follow a successful construction and works once; a repeated
 * call throws IllegalStateException.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class CoachAdd_ViewBinding<T extends CoachAdd> implements Unbinder {
  /**
   * Kept so unbind can clear the same object; null marks the binding as already released.
   */
  protected T target;

  /**
   * Each of the six View fields below holds one click-wired view for unbind to detach; only unbind
   * reads them.
   */
  private View view2131493964;

  private View view2131493968;

  private View view2131493967;

  private View view2131493976;

  private View view2131493973;

  private View view2131493975;

  @UiThread
  public CoachAdd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field is named coach_hiddenl while the view is looked up by coach_hidden; the
    // description string uses the field name.
    target.coach_hiddenl = Utils.findRequiredViewAsType(source, R.id.coach_hidden, "field 'coach_hiddenl'", TextView.class);
    // coach_text_image is the only ImageView here; it is both stored and click-wired, so a click
    // on it reaches onButtClick just as the text buttons do.
    view = Utils.findRequiredView(source, R.id.coach_text_image, "field 'coachTextImage' and method 'onButtClick'");
    target.coachTextImage = Utils.castView(view, R.id.coach_text_image, "field 'coachTextImage'", ImageView.class);
    view2131493964 = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread
    // handles its re-enable post, so repeated taps on save or delete within one frame reach
    // onButtClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.coach_edit = Utils.findRequiredViewAsType(source, R.id.coach_edit, "field 'coach_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.coach_save, "field 'coach_save' and method 'onButtClick'");
    target.coach_save = Utils.castView(view, R.id.coach_save, "field 'coach_save'", TextView.class);
    view2131493968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.coach_radio_zy = Utils.findRequiredViewAsType(source, R.id.coach_radio_zy, "field 'coach_radio_zy'", RadioButton.class);
    target.coach_radio_yy = Utils.findRequiredViewAsType(source, R.id.coach_radio_yy, "field 'coach_radio_yy'", RadioButton.class);
    // coach_btnry is typed as EditText; castView inside the lookup throws if the layout holds
    // another type there.
    target.coach_btnry = Utils.findRequiredViewAsType(source, R.id.coach_btnry, "field 'coach_btnry'", EditText.class);
    view = Utils.findRequiredView(source, R.id.coach_delete, "field 'coach_delete' and method 'onButtClick'");
    target.coach_delete = Utils.castView(view, R.id.coach_delete, "field 'coach_delete'", TextView.class);
    view2131493967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.xzjqdmc_rela = Utils.findRequiredViewAsType(source, R.id.xzjqdmc_rela, "field 'xzjqdmc_rela'", RelativeLayout.class);
    target.coach_group_jlsf = Utils.findRequiredViewAsType(source, R.id.coach_group_jlsf, "field 'coach_group_jlsf'", RadioGroup.class);
    // zjnx_btn, coach_btn_qdlx and coach_btndj get listeners but no single fields; the target
    // reaches them only through coachBtndj.
    view = Utils.findRequiredView(source, R.id.zjnx_btn, "method 'onButtClick'");
    view2131493976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coach_btn_qdlx, "method 'onButtClick'");
    view2131493973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coach_btndj, "method 'onButtClick'");
    view2131493975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // Index order is coach_btn_qdlx 0, coach_btndj 1, zjnx_btn 2, which differs from the order the
    // listeners were set above; an index into this list picks the view at that argument position,
    // so 2 gives zjnx_btn.
    target.coachBtndj = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.coach_btn_qdlx, "field 'coachBtndj'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.coach_btndj, "field 'coachBtndj'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.zjnx_btn, "field 'coachBtndj'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all eleven fields set in the constructor, including the coachBtndj list.
    target.coach_hiddenl = null;
    target.coachTextImage = null;
    target.coach_edit = null;
    target.coach_save = null;
    target.coach_radio_zy = null;
    target.coach_radio_yy = null;
    target.coach_btnry = null;
    target.coach_delete = null;
    target.xzjqdmc_rela = null;
    target.coach_group_jlsf = null;
    target.coachBtndj = null;

    view2131493964.setOnClickListener(null);
    view2131493964 = null;
    view2131493968.setOnClickListener(null);
    view2131493968 = null;
    view2131493967.setOnClickListener(null);
    view2131493967 = null;
    view2131493976.setOnClickListener(null);
    view2131493976 = null;
    view2131493973.setOnClickListener(null);
    view2131493973 = null;
    view2131493975.setOnClickListener(null);
    view2131493975 = null;

    // Set last so the guard at the top trips on any further call.
    this.target = null;
  }
}
