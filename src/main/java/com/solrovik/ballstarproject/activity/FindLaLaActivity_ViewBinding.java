/*
 * Connects FindLaLaActivity's fields to views found in source, and sends clicks on four views to
 * onButtClick. unbind undoes this by nulling the fields and detaching the listeners, and it
 * refuses to run twice.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class FindLaLaActivity_ViewBinding<T extends FindLaLaActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can detach their listeners; the target's fields do not
   * cover title_back or zlldy_save.
   */
  private View titleBackView;

  private View zlldySaveView;

  private View zlldySzdqBtnView;

  private View zsxLldyytBtnView;

  @UiThread
  public FindLaLaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.zlldyGroup = Utils.findRequiredViewAsType(source, R.id.zlldy_group, "field 'zlldyGroup'", RadioGroup.class);
    // findRequiredView fails if the id is absent from source, and the description names the method
    // that needs it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    titleBackView = view;
    // The debouncing listener drops rapid repeat clicks before doClick passes the view to
    // onButtClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zlldy_save, "method 'onButtClick'");
    zlldySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zlldy_szdq_btn, "method 'onButtClick'");
    zlldySzdqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zsx_lldyyt_btn, "method 'onButtClick'");
    zsxLldyytBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // The list order sets the indices the activity uses: 0 is the area button and 1 is the purpose
    // button.
    target.btn_list = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.zlldy_szdq_btn, "field 'btn_list'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.zsx_lldyyt_btn, "field 'btn_list'", TextView.class));
    // Index 0 is the count field and index 1 is the description field. SaveInfo relies on this
    // order.
    target.zlldySuEdit = Utils.listOf(
        Utils.<EditText>findRequiredViewAsType(source, R.id.zlldy_su_edit, "field 'zlldySuEdit'", EditText.class), 
        Utils.<EditText>findRequiredViewAsType(source, R.id.zlldy_zmsm_edit, "field 'zlldySuEdit'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.addschedule_text = null;
    target.zlldyGroup = null;
    target.btn_list = null;
    target.zlldySuEdit = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    zlldySaveView.setOnClickListener(null);
    zlldySaveView = null;
    zlldySzdqBtnView.setOnClickListener(null);
    zlldySzdqBtnView = null;
    zsxLldyytBtnView.setOnClickListener(null);
    zsxLldyytBtnView = null;

    // Clearing target makes any later unbind call throw.
    this.target = null;
  }
}
