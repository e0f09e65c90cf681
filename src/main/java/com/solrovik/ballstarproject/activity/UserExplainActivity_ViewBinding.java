/*
 * Connects a UserExplainActivity to its title text view and WebView, and routes clicks on
 * title_back to the activity's TitleBack. The constructor fills the two fields and keeps the
 * clickable view so unbind can remove its listener. unbind clears the fields, the listener and the
 * target, and throws if it is called a second time.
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

public class UserExplainActivity_ViewBinding<T extends UserExplainActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the title_back view so unbind can detach the listener set on it.
   */
  private View view2131298047;

  @UiThread
  public UserExplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.informa_webview = Utils.findRequiredViewAsType(source, R.id.informa_webview, "field 'informa_webview'", WebView.class);
    // This view is looked up only for its click handler and is not stored in any activity field; a
    // layout without this id throws here.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'TitleBack'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TitleBack();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here before touching the
    // cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.addschedule_text = null;
    target.informa_webview = null;

    // Clearing the listener drops the anonymous listener's captured reference to the activity.
    view2131298047.setOnClickListener(null);
    view2131298047 = null;

    this.target = null;
  }
}
