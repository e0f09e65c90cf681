/*
 * Binds PrivacyWebViewActivity's title and WebView fields and its title_back click to views found
 * under source, and undoes this in unbind. The constructor looks up each view by id and type and
 * routes the back click through a DebouncingOnClickListener to TitleBack, which takes no view
 * argument.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class PrivacyWebViewActivity_ViewBinding<T extends PrivacyWebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the title_back view so unbind can remove its listener.
   */
  private View view2131298047;

  @UiThread
  public PrivacyWebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type.
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'TitleBack'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because TitleBack takes no parameter.
        target.TitleBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails when the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addschedule_text = null;
    target.webview = null;

    // Detaching the listener stops later clicks from reaching the activity.
    view2131298047.setOnClickListener(null);
    view2131298047 = null;

    this.target = null;
  }
}
