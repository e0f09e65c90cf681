/*
 * Connects an UpdateCourtActivity to the views of an inflated layout and later disconnects it. The
 * constructor looks up each required view under a root view. It stores single views and ordered
 * lists of views into the activity's fields. It also attaches a click listener to twenty views,
 * and every one of those listeners forwards to the activity's OnButtClick. Each view that gets a
 * listener is also kept in a private field, because unbind needs it to remove that listener again.
 * unbind works once per instance; a second call throws.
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
 * The type parameter lets the same binding fill the fields of any subclass of UpdateCourtActivity,
 * since all writes go through the target's fields.
 */
public class UpdateCourtActivity_ViewBinding<T extends UpdateCourtActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of the twenty private View fields holds one view that received a click listener, so
   * unbind can detach that exact listener later; the digits in the names are used as they stand.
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

  private View view2131296741;

  private View view2131296750;

  private View view2131296743;

  private View view2131296745;

  private View view2131296740;

  private View view2131296746;

  @UiThread
  public UpdateCourtActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so the same object can be cast into a field, remembered for
    // unbind and given a listener.
    View view;
    // The description string only feeds the exception message when the id is absent, naming both
    // the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleback' and method 'OnButtClick'");
    // castView checks the found view against ImageView and throws with the given description if
    // the type differs.
    target.titleback = Utils.castView(view, R.id.title_back, "field 'titleback'", ImageView.class);
    view2131298047 = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind removes the listener. DebouncingOnClickListener shares one enabled flag across all
    // its instances, so a second click on any bound view is dropped until that flag is re-enabled
    // on a later main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same OnButtClick with the clicked view,
        // so the activity must tell the sources apart by the view it receives.
        target.OnButtClick(p0);
      }
    });
    // Views that only need a field, with no click handler, are found and type-checked in one call.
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
    // These three radio groups are bound as fields only; any checked-change handling must be set
    // up by the activity itself.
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
    // This image is looked up here only to attach the click handler; the same id is looked up
    // again when image_list is built, so it gets no field of its own.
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
    // The eight delete images follow the same pattern as the eight iv_img views: a click handler
    // here and list membership in delete_img further down.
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
    // This view's field is declared last among the fields but is filled here, third among the
    // delete images, so the field order does not match the binding order.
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
    // The list keeps the argument order, so index 0 is court_cdra_price, index 1 is
    // court_cdra_qcjj and index 2 is qcsl_edit.
    target.btlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.court_cdra_price, "field 'btlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.court_cdra_qcjj, "field 'btlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.qcsl_edit, "field 'btlist'", EditText.class));
    // Despite the field name, this list holds both buttons: index 0 is court_snwrad_one and index
    // 1 is court_snw_radio_two.
    target.courtSnwRadioTwo = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.court_snwrad_one, "field 'courtSnwRadioTwo'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.court_snw_radio_two, "field 'courtSnwRadioTwo'", RadioButton.class));
    target.courtDgradioOne = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.court_dgradio_one, "field 'courtDgradioOne'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.court_dgradio_two, "field 'courtDgradioOne'", RadioButton.class));
    // The eight images are listed in a fixed order that matches delete_img slot for slot. For
    // example, index 2 is iv_img_switch here and delete_switch_img there, so code can pair an
    // image with its delete icon by a shared index.
    target.image_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_img_one, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img_two, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img_switch, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img__for, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img_fw, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img_liu, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img_qi, "field 'image_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img_ba, "field 'image_list'", ImageView.class));
    target.delete_img = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.delete_one_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_two_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_switch_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_for_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_wu_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_liu_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_qi_img, "field 'delete_img'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_ba_img, "field 'delete_img'", ImageView.class));
    // Index 0 is court_cdra_rgc and index 1 is court_cdra_trc, the same two-slot pattern as the
    // other radio button lists.
    target.courtCdraRgc = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.court_cdra_rgc, "field 'courtCdraRgc'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.court_cdra_trc, "field 'courtCdraRgc'", RadioButton.class));
  }

  /**
   * Overriders must call this implementation so the field and listener cleanup still runs.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Checked before any clearing, so a repeated call fails fast instead of dereferencing the
    // private view fields, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity's references to the views lets the views be released with the
    // activity; after this, any use of these fields in the activity sees null.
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
    target.image_list = null;
    target.delete_img = null;
    target.courtCdraRgc = null;

    // Removing each listener breaks the link from the view back to target that the anonymous
    // listener created; the private field is nulled only after its listener is cleared.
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

    // Done last so that a later unbind call hits the null check above and throws.
    this.target = null;
  }
}
