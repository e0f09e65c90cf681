/*
 * Binds the views of a referee form into the fields of a RefereeAdd target, and routes clicks on
 * five of those views to the target's onButtClick. The constructor looks up each view by id in the
 * source view and stores it on the target. Each of the five clicked views is also kept here, so
 * that unbind can later detach its listener. Unbind clears the target's fields and the listeners,
 * and only one unbind is allowed.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.MyScrollView;

public class RefereeAdd_ViewBinding<T extends RefereeAdd> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These five view fields exist only so unbind can remove the click listeners. Two of them belong
   * to views that the target has no single field for.
   */
  private View view2131297616;

  private View view2131297613;

  private View view2131297608;

  private View view2131297603;

  private View view2131297609;

  @UiThread
  public RefereeAdd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView-style lookups throw when the id is absent from source, and the quoted
    // description names the field or method in that error.
    target.hidden_referid = Utils.findRequiredViewAsType(source, R.id.hidden_refer_id, "field 'hidden_referid'", TextView.class);
    target.twZs = Utils.findRequiredViewAsType(source, R.id.tw_zs, "field 'twZs'", TextView.class);
    // The raw view is fetched once and used twice: cast into the target's field, and kept as the
    // holder of the click listener.
    view = Utils.findRequiredView(source, R.id.referee_zsz, "field 'refereeZsz' and method 'onButtClick'");
    target.refereeZsz = Utils.castView(view, R.id.referee_zsz, "field 'refereeZsz'", ImageView.class);
    view2131297616 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the clicked view to
    // onButtClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.delete_imageview = Utils.findRequiredViewAsType(source, R.id.delete_image_view, "field 'delete_imageview'", ImageView.class);
    target.refereeHonor = Utils.findRequiredViewAsType(source, R.id.referee_honor, "field 'refereeHonor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.referee_save, "field 'refereeSave' and method 'onButtClick'");
    target.refereeSave = Utils.castView(view, R.id.referee_save, "field 'refereeSave'", TextView.class);
    view2131297613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.referee_charge = Utils.findRequiredViewAsType(source, R.id.referee_charge, "field 'referee_charge'", EditText.class);
    target.activityMyInformationPerfect = Utils.findRequiredViewAsType(source, R.id.activity_my_information_perfect, "field 'activityMyInformationPerfect'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.referee_delete, "field 'referee_delete' and method 'onButtClick'");
    target.referee_delete = Utils.castView(view, R.id.referee_delete, "field 'referee_delete'", TextView.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // This button and referee_grade get only listeners here. Their fields come from the list built
    // at the end.
    view = Utils.findRequiredView(source, R.id.refere_zjnx_btn, "method 'onButtClick'");
    view2131297603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.referee_grade, "method 'onButtClick'");
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // The same two ids are looked up again, so the list holds referee_grade first and
    // refere_zjnx_btn second.
    target.referebtnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.referee_grade, "field 'referebtnlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.refere_zjnx_btn, "field 'referebtnlist'", TextView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already nulled by the first and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hidden_referid = null;
    target.twZs = null;
    target.refereeZsz = null;
    target.delete_imageview = null;
    target.refereeHonor = null;
    target.refereeSave = null;
    target.referee_charge = null;
    target.activityMyInformationPerfect = null;
    target.referee_delete = null;
    target.referebtnlist = null;

    // Removing each listener drops the anonymous listener, which keeps a reference to target.
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131297613.setOnClickListener(null);
    view2131297613 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131297603.setOnClickListener(null);
    view2131297603 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    this.target = null;
  }
}
