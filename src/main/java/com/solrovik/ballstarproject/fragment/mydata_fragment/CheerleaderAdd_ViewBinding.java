/*
 * Connects a CheerleaderAdd target to the views inside a given root view. The constructor looks up
 * each required view, stores some of them in the target's fields and lists, and routes clicks on
 * nine views to target.onViewClicked. unbind reverses that work: it nulls the target's fields,
 * removes each click listener and drops the target reference. The constructor must run first, on
 * the UI thread, and unbind works once; a second call throws IllegalStateException. A missing
 * view, or one of the wrong type, makes the constructor throw, and the quoted description string
 * names the field or method in that error.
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

public class CheerleaderAdd_ViewBinding<T extends CheerleaderAdd> implements Unbinder {
  /**
   * Held until unbind so it can clear the same object's fields; it is null afterwards, which is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of the nine private View fields keeps one click-wired view so that unbind can remove
   * exactly the listeners set here; each is set once in the constructor and nulled in unbind.
   */
  private View view2131493996;

  private View view2131493992;

  private View view2131493993;

  private View view2131493997;

  private View view2131493998;

  private View view2131493999;

  private View view2131494000;

  private View view2131494001;

  private View view2131493995;

  /**
   * Lookups run in the order written, so the first absent or mistyped view stops construction with
   * an exception, leaves the target partly filled and sets no listeners after that point.
   */
  @UiThread
  public CheerleaderAdd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null, so the cast and setOnClickListener below
    // never see a null view.
    view = Utils.findRequiredView(source, R.id.cheerleader_save, "field 'cheerleader_save' and method 'onViewClicked'");
    target.cheerleader_save = Utils.castView(view, R.id.cheerleader_save, "field 'cheerleader_save'", TextView.class);
    view2131493996 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // handles its re-enable post, so a double tap on save reaches onViewClicked once; every button
    // shares one handler, which tells them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cheerSingle = Utils.findRequiredViewAsType(source, R.id.cheer_single, "field 'cheerSingle'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cheerleader_delete, "field 'cheerleader_delete' and method 'onViewClicked'");
    target.cheerleader_delete = Utils.castView(view, R.id.cheerleader_delete, "field 'cheerleader_delete'", TextView.class);
    view2131493992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the buttons are only click-wired and not stored in single fields; the target
    // reaches them through btn_list below.
    view = Utils.findRequiredView(source, R.id.kqsj_btn, "method 'onViewClicked'");
    view2131493997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cherleader_zy, "method 'onViewClicked'");
    view2131493993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xhkdbs_btn, "method 'onViewClicked'");
    view2131493998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfxqp_btn, "method 'onViewClicked'");
    view2131493999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfmzc_btn, "method 'onViewClicked'");
    view2131494000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfqxckq_btn, "method 'onViewClicked'");
    view2131494001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zysq_btn, "method 'onViewClicked'");
    view2131493995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_list looks up the same seven views that received listeners above, now as TextView. Its
    // indices follow the argument order, with cherleader_zy at 0 and zysq_btn at 6, so reordering
    // the arguments changes which view each index gives.
    target.btn_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.cherleader_zy, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.kqsj_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.xhkdbs_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sfxqp_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sfmzc_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sfqxckq_btn, "field 'btn_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.zysq_btn, "field 'btn_list'", TextView.class));
    // Six EditText views, from dwxx_edit at index 0 through gwxhqx_edit at index 5; none of them
    // gets a listener here.
    target.edit_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.dwxx_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.xhgjd_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.gwjlb_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.gnjlb_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.xhqx_edit, "field 'edit_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.gwxhqx_edit, "field 'edit_list'", EditText.class));
    // radio_single sits at index 0 and radio_not_single at index 1, apart from the cheerSingle
    // group field looked up earlier.
    target.radioSinglelist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.radio_single, "field 'radioSinglelist'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radio_not_single, "field 'radioSinglelist'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here keeps a second call from dereferencing
    // the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to these views, and any later use of them
    // fails fast with a NullPointerException.
    target.cheerleader_save = null;
    target.cheerSingle = null;
    target.cheerleader_delete = null;
    target.btn_list = null;
    target.edit_list = null;
    target.radioSinglelist = null;

    // Each listener is removed before its field is cleared, since the field is the only handle
    // this object keeps on that view.
    view2131493996.setOnClickListener(null);
    view2131493996 = null;
    view2131493992.setOnClickListener(null);
    view2131493992 = null;
    view2131493997.setOnClickListener(null);
    view2131493997 = null;
    view2131493993.setOnClickListener(null);
    view2131493993 = null;
    view2131493998.setOnClickListener(null);
    view2131493998 = null;
    view2131493999.setOnClickListener(null);
    view2131493999 = null;
    view2131494000.setOnClickListener(null);
    view2131494000 = null;
    view2131494001.setOnClickListener(null);
    view2131494001 = null;
    view2131493995.setOnClickListener(null);
    view2131493995 = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
