/*
 * Connects ContacthimActivity's fields to views in the given source view and routes clicks on the
 * send button and the back arrow to its onButtClick through debounced listeners. unbind nulls
 * those fields, detaches both listeners and clears the target, so it can run only once.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.DropDownListView;

public class ContacthimActivity_ViewBinding<T extends ContacthimActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the send button and the back arrow so unbind can remove their click listeners.
   */
  private View view2131297332;

  private View view2131298047;

  @UiThread
  public ContacthimActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given type, naming
    // the field in the message.
    target.news_message = Utils.findRequiredViewAsType(source, R.id.news_message, "field 'news_message'", EditText.class);
    target.addschedule_textl = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_textl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_send, "field 'news_send' and method 'onButtClick'");
    target.news_send = Utils.castView(view, R.id.news_send, "field 'news_send'", Button.class);
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    target.btn_title_ren = Utils.findRequiredViewAsType(source, R.id.title_ren, "field 'btn_title_ren'", ImageView.class);
    target.lvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", DropDownListView.class);
    target.rootViewContacthim = Utils.findRequiredViewAsType(source, R.id.activity_contacthim, "field 'rootViewContacthim'", RelativeLayout.class);
    // The back arrow is not stored in an activity field, only kept here for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.news_message = null;
    target.addschedule_textl = null;
    target.news_send = null;
    target.btn_title_ren = null;
    target.lvChat = null;
    target.rootViewContacthim = null;

    view2131297332.setOnClickListener(null);
    view2131297332 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;

    this.target = null;
  }
}
