/*
 * Connects RecoveryAdd's annotated fields and click method to the inflated layout. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it. It also gives
 * the five clickable views listeners that forward to onViewClicked, and unbind reverses all of
 * this. The fragment receives an instance of this type from ButterKnife.bind in onCreateView.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class RecoveryAdd_ViewBinding<T extends RecoveryAdd> implements Unbinder {
  /**
   * Set to null by unbind, which then refuses a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View recoverySaveView;

  private View recoveryKfddView;

  private View recoveryDeleteView;

  private View recoverySclyView;

  private View recoverySfmsView;

  @UiThread
  public RecoveryAdd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view
    // has another type, so a layout mismatch surfaces at bind time.
    target.revocery_id = Utils.findRequiredViewAsType(source, R.id.revocery_id, "field 'revocery_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recovery_save, "field 'recovery_save' and method 'onViewClicked'");
    target.recovery_save = Utils.castView(view, R.id.recovery_save, "field 'recovery_save'", TextView.class);
    recoverySaveView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap on
    // save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recovery_kfdd, "field 'recoveryKfdd' and method 'onViewClicked'");
    target.recoveryKfdd = Utils.castView(view, R.id.recovery_kfdd, "field 'recoveryKfdd'", Button.class);
    recoveryKfddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recoverySf = Utils.findRequiredViewAsType(source, R.id.recovery_sf, "field 'recoverySf'", RadioButton.class);
    target.recoveryFou = Utils.findRequiredViewAsType(source, R.id.recovery_fou, "field 'recoveryFou'", RadioButton.class);
    target.recoveryKfsjl = Utils.findRequiredViewAsType(source, R.id.recovery_kfsjl, "field 'recoveryKfsjl'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.recovery_delete, "field 'recovery_delete' and method 'onViewClicked'");
    target.recovery_delete = Utils.castView(view, R.id.recovery_delete, "field 'recovery_delete'", TextView.class);
    recoveryDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two option buttons get only listeners here. They reach the fragment as fields through
    // the list built at the end.
    view = Utils.findRequiredView(source, R.id.recovery_scly, "method 'onViewClicked'");
    recoverySclyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recovery_sfms, "method 'onViewClicked'");
    recoverySfmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list order, expertise then charging mode, is what the fragment's get(0) and get(1) rely
    // on.
    target.recoveryScly = Utils.listOf(
        Utils.<Button>findRequiredViewAsType(source, R.id.recovery_scly, "field 'recoveryScly'", Button.class), 
        Utils.<Button>findRequiredViewAsType(source, R.id.recovery_sfms, "field 'recoveryScly'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.revocery_id = null;
    target.recovery_save = null;
    target.recoveryKfdd = null;
    target.recoverySf = null;
    target.recoveryFou = null;
    target.recoveryKfsjl = null;
    target.recovery_delete = null;
    target.recoveryScly = null;

    // Removing the listeners keeps clicks on the retained view from reaching the fragment after
    // unbinding.
    recoverySaveView.setOnClickListener(null);
    recoverySaveView = null;
    recoveryKfddView.setOnClickListener(null);
    recoveryKfddView = null;
    recoveryDeleteView.setOnClickListener(null);
    recoveryDeleteView = null;
    recoverySclyView.setOnClickListener(null);
    recoverySclyView = null;
    recoverySfmsView.setOnClickListener(null);
    recoverySfmsView = null;

    this.target = null;
  }
}
