/*
 * Binds an InformationPerfect target to the views under a root view. The constructor stores three
 * radio groups, one TextView, one EditText and two buttons in the target's fields, builds five
 * lists of views, and routes clicks on seven views to target.onButtClick. unbind nulls each of
 * those twelve fields, detaches the seven listeners and drops the target. Construction throws if
 * any required view is missing or has an unexpected type, and unbind throws if it is called again
 * after it has already run.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class InformationPerfect_ViewBinding<T extends InformationPerfect> implements Unbinder {
  /**
   * Held for unbind; it is null once released, which the guard in unbind checks.
   */
  protected T target;

  /**
   * Seven View fields keep the click-wired views so that unbind can remove the same listeners the
   * constructor set.
   */
  private View view2131493369;

  private View view2131493361;

  private View view2131493367;

  private View view2131493359;

  private View view2131493366;

  private View view2131493364;

  private View view2131493365;

  /**
   * Must run on the UI thread. Lookups go in the written order and stop at the first failure,
   * leaving the earlier fields set on the target without the later listeners.
   */
  @UiThread
  public InformationPerfect_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.perfect_id = Utils.findRequiredViewAsType(source, R.id.perfect_id, "field 'perfect_id'", TextView.class);
    target.perfectgroup = Utils.findRequiredViewAsType(source, R.id.perfect_group, "field 'perfectgroup'", RadioGroup.class);
    target.ds_group = Utils.findRequiredViewAsType(source, R.id.ds_group, "field 'ds_group'", RadioGroup.class);
    target.gyj_group = Utils.findRequiredViewAsType(source, R.id.gyj_group, "field 'gyj_group'", RadioGroup.class);
    // infor_honor is also placed in editlist at index 3, so the target can reach the same EditText
    // through either path.
    target.infor_honor = Utils.findRequiredViewAsType(source, R.id.infor_honor, "field 'infor_honor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.infor_save, "field 'infosave' and method 'onButtClick'");
    target.infosave = Utils.castView(view, R.id.infor_save, "field 'infosave'", TextView.class);
    view2131493369 = view;
    // Debounced: after one click, further clicks on any debounced view are ignored until the main
    // thread handles the listener's re-enable post, so one tap on save reaches onButtClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infor_delete, "field 'infor_delete' and method 'onButtClick'");
    target.infor_delete = Utils.castView(view, R.id.infor_delete, "field 'infor_delete'", TextView.class);
    view2131493361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // The next five views are wired to onButtClick but get no single fields; btnlist holds them
    // instead.
    view = Utils.findRequiredView(source, R.id.infor_zysq_btn, "method 'onButtClick'");
    view2131493367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infor_occupation, "method 'onButtClick'");
    view2131493359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infor_jerseysize, "method 'onButtClick'");
    view2131493366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infor_scposition, "method 'onButtClick'");
    view2131493364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infor_experience, "method 'onButtClick'");
    view2131493365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // editlist order: infor_height 0, infor_weigth 1, infor_company 2, infor_honor 3,
    // infor_teamage 4, infor_teamjersey 5; an index used on this list picks the view at that
    // argument position.
    target.editlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.infor_height, "field 'editlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.infor_weigth, "field 'editlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.infor_company, "field 'editlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.infor_honor, "field 'editlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.infor_teamage, "field 'editlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.infor_teamjersey, "field 'editlist'", EditText.class));
    // btnlist puts infor_zysq_btn last, at index 4, even though its listener was set first among
    // these five, so listener order and list order are independent.
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.infor_occupation, "field 'btnlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.infor_jerseysize, "field 'btnlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.infor_scposition, "field 'btnlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.infor_experience, "field 'btnlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.infor_zysq_btn, "field 'btnlist'", TextView.class));
    // radiobtn holds gyj_group_zj, gyj_group_yj and gyj_group_sj at indices 0 to 2, apart from the
    // gyj_group field.
    target.radiobtn = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.gyj_group_zj, "field 'radiobtn'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.gyj_group_yj, "field 'radiobtn'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.gyj_group_sj, "field 'radiobtn'", RadioButton.class));
    // ds_group_ds is index 0 and ds_group_fds is index 1.
    target.dsradio = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ds_group_ds, "field 'dsradio'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.ds_group_fds, "field 'dsradio'", RadioButton.class));
    // typeradio orders perfect_radone, perfect_radtwo and perfect_radswit as 0, 1 and 2.
    target.typeradio = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.perfect_radone, "field 'typeradio'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.perfect_radtwo, "field 'typeradio'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.perfect_radswit, "field 'typeradio'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise call setOnClickListener on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.perfect_id = null;
    target.perfectgroup = null;
    target.ds_group = null;
    target.gyj_group = null;
    target.infor_honor = null;
    target.infosave = null;
    target.infor_delete = null;
    // The lists are dropped as whole objects; the views inside them are not touched.
    target.editlist = null;
    target.btnlist = null;
    target.radiobtn = null;
    target.dsradio = null;
    target.typeradio = null;

    // For each view the listener goes first, then the field, since the field is this object's only
    // handle on that view.
    view2131493369.setOnClickListener(null);
    view2131493369 = null;
    view2131493361.setOnClickListener(null);
    view2131493361 = null;
    view2131493367.setOnClickListener(null);
    view2131493367 = null;
    view2131493359.setOnClickListener(null);
    view2131493359 = null;
    view2131493366.setOnClickListener(null);
    view2131493366 = null;
    view2131493364.setOnClickListener(null);
    view2131493364 = null;
    view2131493365.setOnClickListener(null);
    view2131493365 = null;

    // Cleared last so any later unbind hits the guard.
    this.target = null;
  }
}
