/*
 * Binds PerEvaluateFragment's seven view fields from its layout and routes clicks on
 * personal_linear to OnButtClick. Each lookup throws with the field or method name if the id is
 * missing or has the wrong type. unbind reverses every step: it nulls the fields, removes the
 * click listener and nulls the target. The fragment binds again on each onCreateView against the
 * same reused rootView, and each new binding's listener replaces the one set before it on
 * personal_linear.
 */
package com.solrovik.ballstarproject.fragment.son_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.helin.loadinglayout.LoadingLayout;

public class PerEvaluateFragment_ViewBinding<T extends PerEvaluateFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View personalLinearView;

  @UiThread
  public PerEvaluateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.player_eval_recy = Utils.findRequiredViewAsType(source, R.id.player_eval_recy, "field 'player_eval_recy'", RecyclerView.class);
    target.pjmx_recy = Utils.findRequiredViewAsType(source, R.id.pjmx_recy, "field 'pjmx_recy'", RecyclerView.class);
    target.zhpj_linear = Utils.findRequiredViewAsType(source, R.id.zhpj_linear, "field 'zhpj_linear'", LinearLayout.class);
    target.ratingbar_personal = Utils.findRequiredViewAsType(source, R.id.ratingbar_personal, "field 'ratingbar_personal'", SeekBar.class);
    target.ratingbar_personal_fz = Utils.findRequiredViewAsType(source, R.id.ratingbar_personal_fz, "field 'ratingbar_personal_fz'", TextView.class);
    target.my_evaluate_load = Utils.findRequiredViewAsType(source, R.id.my_evaluate_load, "field 'my_evaluate_load'", LoadingLayout.class);
    target.person_eval_scroll = Utils.findRequiredViewAsType(source, R.id.person_eval_scroll, "field 'person_eval_scroll'", BottomScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.personal_linear, "method 'OnButtClick'");
    personalLinearView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // is handled, so a fast double tap does not call OnButtClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnButtClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Fails on a repeated unbind, which would otherwise hit a null personalLinearView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.player_eval_recy = null;
    target.pjmx_recy = null;
    target.zhpj_linear = null;
    target.ratingbar_personal = null;
    target.ratingbar_personal_fz = null;
    target.my_evaluate_load = null;
    target.person_eval_scroll = null;

    // Removing the listener stops it from holding the fragment through the captured target after
    // unbinding.
    personalLinearView.setOnClickListener(null);
    personalLinearView = null;

    this.target = null;
  }
}
