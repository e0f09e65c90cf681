/*
 * Looks up AddCourtActivity's views under a root view and stores them in the activity's fields,
 * grouping some into lists. Each clickable view gets a debounced listener that forwards to the
 * single target.OnButtClick, which tells clicks apart by view id. The constructor does all the
 * binding at once, and every clickable view is kept in a field of its own here. unbind() later
 * clears the activity's fields and detaches those listeners. It must run after the constructor and
 * can run only once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

/**
 * Holds the bound activity and each view that received a click listener, so unbind() can detach
 * exactly those listeners later.
 */
public class AddCourtActivity_ViewBinding<T extends AddCourtActivity> implements Unbinder {
  /**
   * Becomes null in unbind(), and that null is the only marker that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * This field and the other view fields below each keep one clickable view for unbind(); views
   * bound only as data (text views, groups, lists) are not stored here.
   */
  private View view2131298047;

  private View view2131296704;

  private View view2131296706;

  private View view2131296697;

  private View view2131297086;

  private View view2131297089;

  private View view2131297088;

  private View view2131297082;

  private View view2131297084;

  private View view2131297085;

  private View view2131297087;

  private View view2131297083;

  private View view2131296744;

  private View view2131296748;

  private View view2131296746;

  private View view2131296741;

  private View view2131296750;

  private View view2131296743;

  private View view2131296745;

  private View view2131296740;

  /**
   * source is the root to search and must already contain every id used below. Any id that is
   * missing or has the wrong widget type makes Utils throw an IllegalStateException carrying the
   * quoted description, so a layout without one of these ids fails at bind time, not on first use.
   * Runs on the UI thread.
   */
  @UiThread
  public AddCourtActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a typed field and a listener.
    View view;
    // Finding and casting are split because the same view object is needed afterwards for the
    // listener and the stored field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleback' and method 'OnButtClick'");
    target.titleback = Utils.castView(view, R.id.title_back, "field 'titleback'", ImageView.class);
    view2131298047 = view;
    // Every listener in this constructor calls the same OnButtClick, so adding a clickable id
    // means handling its id there as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    // Views with no click handling are found and type-checked in one call.
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.court_id = Utils.findRequiredViewAsType(source, R.id.court_id, "field 'court_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.court_save, "field 'court_save' and method 'OnButtClick'");
    target.court_save = Utils.castView(view, R.id.court_save, "field 'court_save'", TextView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.court_shsz, "field 'courtShsz' and method 'OnButtClick'");
    target.courtShsz = Utils.castView(view, R.id.court_shsz, "field 'courtShsz'", TextView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    // The three RadioGroups are bound as fields only; no listener is attached to them here.
    target.courtSnwGroup = Utils.findRequiredViewAsType(source, R.id.court_snw_group, "field 'courtSnwGroup'", RadioGroup.class);
    target.courtDgGroup = Utils.findRequiredViewAsType(source, R.id.court_dg_group, "field 'courtDgGroup'", RadioGroup.class);
    target.courtCdGroup = Utils.findRequiredViewAsType(source, R.id.court_cd_group, "field 'courtCdGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.court_delete, "field 'court_delete' and method 'OnButtClick'");
    target.court_delete = Utils.castView(view, R.id.court_delete, "field 'court_delete'", TextView.class);
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    target.open_time_linear = Utils.findRequiredViewAsType(source, R.id.open_time_linear, "field 'open_time_linear'", LinearLayout.class);
    target.court_scroll = Utils.findRequiredViewAsType(source, R.id.court_scroll, "field 'court_scroll'", ScrollView.class);
    // From here the iv_img and delete views get only a listener, with no individual field; the
    // same views are looked up again further down and placed into image_list and delete_img.
    view = Utils.findRequiredView(source, R.id.iv_img_one, "method 'OnButtClick'");
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_two, "method 'OnButtClick'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_switch, "method 'OnButtClick'");
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img__for, "method 'OnButtClick'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_fw, "method 'OnButtClick'");
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_liu, "method 'OnButtClick'");
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_qi, "method 'OnButtClick'");
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_ba, "method 'OnButtClick'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_one_img, "method 'OnButtClick'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_two_img, "method 'OnButtClick'");
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_switch_img, "method 'OnButtClick'");
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_for_img, "method 'OnButtClick'");
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_wu_img, "method 'OnButtClick'");
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_liu_img, "method 'OnButtClick'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_qi_img, "method 'OnButtClick'");
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_ba_img, "method 'OnButtClick'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtClick(p0);
      }
    });
    // The list follows argument order: index 0 is court_cdra_price, 1 is court_cdra_qcjj and 2 is
    // qcsl_edit, so code that indexes btlist relies on this order.
    target.btlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.court_cdra_price, "field 'btlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.court_cdra_qcjj, "field 'btlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.qcsl_edit, "field 'btlist'", EditText.class));
    // The field named courtSnwRadioTwo holds both buttons, court_snwrad_one at index 0 and
    // court_snw_radio_two at index 1; the two lists after it are built the same way.
    target.courtSnwRadioTwo = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.court_snwrad_one, "field 'courtSnwRadioTwo'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.court_snw_radio_two, "field 'courtSnwRadioTwo'", RadioButton.class));
    target.courtDgradioOne = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.court_dgradio_one, "field 'courtDgradioOne'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.court_dgradio_two, "field 'courtDgradioOne'", RadioButton.class));
    target.courtCdraRgc = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.court_cdra_rgc, "field 'courtCdraRgc'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.court_cdra_trc, "field 'courtCdraRgc'", RadioButton.class));
    // Eight image slots in a fixed order that matches delete_img position for position, for
    // example iv_img_qi at index 6 here and delete_qi_img at index 6 there.
    target.image_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_img_one, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img_two, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img_switch, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img__for, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img_fw, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img_liu, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img_qi, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img_ba, "field 'image_list'", ImageView.class));
    // Same eight positions as image_list, so index i of one list pairs with index i of the other.
    target.delete_img = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.delete_one_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_two_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_switch_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_for_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_wu_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_liu_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_qi_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_ba_img, "field 'delete_img'", ImageView.class));
  }

  /**
   * The target field is read into a local and nulled before anything else, so a second call finds
   * null and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity outlive its views without holding them.
    target.titleback = null;
    target.addschedule_text = null;
    target.court_id = null;
    target.court_save = null;
    target.courtShsz = null;
    target.courtSnwGroup = null;
    target.courtDgGroup = null;
    target.courtCdGroup = null;
    target.court_delete = null;
    target.open_time_linear = null;
    target.court_scroll = null;
    target.btlist = null;
    target.courtSnwRadioTwo = null;
    target.courtDgradioOne = null;
    target.courtCdraRgc = null;
    target.image_list = null;
    target.delete_img = null;

    // Detaches each listener set in the constructor, then drops the stored view; the views inside
    // the lists had their listeners set through the individual fields, so they are covered here
    // too.
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
  }
}
