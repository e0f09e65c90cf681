/*
 * Binds MyFeeTeamActivity's amount fields, pay button, payment-option rows and check boxes to the
 * layout. Clicks from five views all go to FeeBack, which receives the clicked view so it can tell
 * them apart by id. The constructor does every lookup at once, and unbind reverses them in one
 * pass and may run only once. The two payment rows are both click sources and members of
 * rela_list, so the same view objects are reached from two places.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class MyFeeTeamActivity_ViewBinding<T extends MyFeeTeamActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the clicked views so unbind can remove their listeners; the target
   * never sees them.
   */
  private View view2131298250;

  private View view2131297282;

  private View view2131296866;

  private View view2131298182;

  private View view2131298251;

  @UiThread
  public MyFeeTeamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.czje_edit = Utils.findRequiredViewAsType(source, R.id.czje_edit, "field 'czje_edit'", EditText.class);
    target.jndf_text = Utils.findRequiredViewAsType(source, R.id.jndf_text, "field 'jndf_text'", TextView.class);
    target.zzje_text = Utils.findRequiredViewAsType(source, R.id.zzje_text, "field 'zzje_text'", TextView.class);
    target.bzj_Rela = Utils.findRequiredViewAsType(source, R.id.bzj_Rela, "field 'bzj_Rela'", RelativeLayout.class);
    target.kyje_text = Utils.findRequiredViewAsType(source, R.id.kyje_text, "field 'kyje_text'", TextView.class);
    // zf_text is first found as a plain View because it is also a click source. castView then
    // checks that it is a Button and throws with the quoted description if not.
    view = Utils.findRequiredView(source, R.id.zf_text, "field 'zf_text' and method 'FeeBack'");
    target.zf_text = Utils.castView(view, R.id.zf_text, "field 'zf_text'", Button.class);
    view2131298250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FeeBack(p0);
      }
    });
    // This view and fee_back are bound only for clicks; the target gets no field for them.
    view = Utils.findRequiredView(source, R.id.my_fee_team_line, "method 'FeeBack'");
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FeeBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fee_back, "method 'FeeBack'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FeeBack(p0);
      }
    });
    // wxzf_rela is registered here for clicks and again below inside rela_list. Both refer to the
    // same view object, so a change made through one is seen through the other.
    view = Utils.findRequiredView(source, R.id.wxzf_rela, "method 'FeeBack'");
    view2131298182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FeeBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_rela, "method 'FeeBack'");
    view2131298251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FeeBack(p0);
      }
    });
    // List order follows argument order: index 0 is check_wx and index 1 is check_zfb. In
    // rela_list, index 0 is wxzf_rela and index 1 is zfb_rela, so the two lists line up by index.
    target.check_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'check_list'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.check_zfb, "field 'check_list'", CheckBox.class));
    target.rela_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.wxzf_rela, "field 'rela_list'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.zfb_rela, "field 'rela_list'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.czje_edit = null;
    target.jndf_text = null;
    target.zzje_text = null;
    target.bzj_Rela = null;
    target.kyje_text = null;
    target.zf_text = null;
    // Nulling the lists releases only the target's references; the views remain in the layout.
    target.check_list = null;
    target.rela_list = null;

    // Listeners are cleared for exactly the five stored views; views bound only as fields never
    // received a listener here.
    view2131298250.setOnClickListener(null);
    view2131298250 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131298182.setOnClickListener(null);
    view2131298182 = null;
    view2131298251.setOnClickListener(null);
    view2131298251 = null;

    this.target = null;
  }
}
