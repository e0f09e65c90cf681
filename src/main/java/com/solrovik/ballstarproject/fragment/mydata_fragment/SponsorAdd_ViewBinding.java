/*
 * Wires a SponsorAdd target to the views under a given root. The constructor looks up each
 * required view by id, stores typed references in the target's fields, and attaches a debouncing
 * click listener to ten views, every one forwarding to the target's single onViewClicked(View).
 * The eight buttons from sponsor_type to sponsor_match_return are also collected into the target's
 * sponsorType list. unbind() undoes all of this: it nulls the target's fields, detaches each
 * listener and drops this object's references, and it may run only once per instance.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

/**
 * T may be SponsorAdd or any subclass; its fields are assigned directly from here, so they cannot
 * be private to SponsorAdd.
 */
public class SponsorAdd_ViewBinding<T extends SponsorAdd> implements Unbinder {
  /**
   * Holds the bound object until unbind(); a null value here is what marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Each view field below keeps the view a click listener was set on, so unbind() can remove that
   * listener without looking the view up again.
   */
  private View view2131755365;

  private View view2131755562;

  private View view2131755364;

  private View view2131755560;

  private View view2131755557;

  private View view2131755556;

  private View view2131755558;

  private View view2131755559;

  private View view2131755561;

  private View view2131755563;

  /**
   * Must run on the UI thread; a missing id or a view of the wrong class makes the Utils lookups
   * throw, with the field or method name in the message, so the layout must contain every view
   * listed here.
   */
  @UiThread
  public SponsorAdd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sponsor_id = Utils.findRequiredViewAsType(source, R.id.sponsor_id, "field 'sponsor_id'", TextView.class);
    target.companyname = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyname'", EditText.class);
    target.zzPersonal = Utils.findRequiredViewAsType(source, R.id.zz_personal, "field 'zzPersonal'", EditText.class);
    // sponsor_save is found once as a plain View so the same object serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.sponsor_save, "field 'sponsor_save' and method 'onViewClicked'");
    target.sponsor_save = Utils.castView(view, R.id.sponsor_save, "field 'sponsor_save'", TextView.class);
    view2131755365 = view;
    // DebouncingOnClickListener ignores clicks on any bound view until its re-enable, posted to
    // the main thread, has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sponsor_delete, "field 'sponsor_delete' and method 'onViewClicked'");
    target.sponsor_delete = Utils.castView(view, R.id.sponsor_delete, "field 'sponsor_delete'", TextView.class);
    view2131755562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get only a listener and no field of their own; onViewClicked has to
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.sponsor_type, "method 'onViewClicked'");
    view2131755364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sponsor_object, "method 'onViewClicked'");
    view2131755560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sponsor_personal_object, "method 'onViewClicked'");
    view2131755557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sponsor_team_object, "method 'onViewClicked'");
    view2131755556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sponsor_match_object, "method 'onViewClicked'");
    view2131755558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sponsor_price, "method 'onViewClicked'");
    view2131755559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sponsor_team_return, "method 'onViewClicked'");
    view2131755561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sponsor_match_return, "method 'onViewClicked'");
    view2131755563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same eight buttons are looked up a second time to build the list, and list positions 0
    // to 7 follow this order, from sponsor_type to sponsor_match_return.
    target.sponsorType = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sponsor_type, "field 'sponsorType'", Button.class), 
        Utils.<Button>findRequiredViewAsType(source, R.id.sponsor_object, "field 'sponsorType'", Button.class), 
        Utils.<Button>findRequiredViewAsType(source, R.id.sponsor_personal_object, "field 'sponsorType'", Button.class), 
        Utils.<Button>findRequiredViewAsType(source, R.id.sponsor_team_object, "field 'sponsorType'", Button.class), 
        Utils.<Button>findRequiredViewAsType(source, R.id.sponsor_match_object, "field 'sponsorType'", Button.class), 
        Utils.<Button>findRequiredViewAsType(source, R.id.sponsor_price, "field 'sponsorType'", Button.class), 
        Utils.<Button>findRequiredViewAsType(source, R.id.sponsor_team_return, "field 'sponsorType'", Button.class), 
        Utils.<Button>findRequiredViewAsType(source, R.id.sponsor_match_return, "field 'sponsorType'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sponsor_id = null;
    target.companyname = null;
    target.zzPersonal = null;
    target.sponsor_save = null;
    target.sponsor_delete = null;
    target.sponsorType = null;

    // Clearing the listeners removes the path from each view back to the target through the
    // anonymous listener classes.
    view2131755365.setOnClickListener(null);
    view2131755365 = null;
    view2131755562.setOnClickListener(null);
    view2131755562 = null;
    view2131755364.setOnClickListener(null);
    view2131755364 = null;
    view2131755560.setOnClickListener(null);
    view2131755560 = null;
    view2131755557.setOnClickListener(null);
    view2131755557 = null;
    view2131755556.setOnClickListener(null);
    view2131755556 = null;
    view2131755558.setOnClickListener(null);
    view2131755558 = null;
    view2131755559.setOnClickListener(null);
    view2131755559 = null;
    view2131755561.setOnClickListener(null);
    view2131755561 = null;
    view2131755563.setOnClickListener(null);
    view2131755563 = null;

    // Clearing target last is what arms the double-unbind check above.
    this.target = null;
  }
}
