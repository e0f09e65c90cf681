package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

/**
 * ClassName: TeamReleaseNotice_ViewBinding  </p>
 * 发布队群通知
 */

public class TeamReleaseNotice_ViewBinding<T extends TeamReleaseNotice> implements Unbinder {
  /**
   * Set to null by unbind(), so a later call throws.
   */
  protected T target;
  
  private View view2131297339;
  
  private View view2131296864;
  
  /**
   * Both click ids and tznr_edit must be in the layout or binding throws. The back view is kept
   * only so its listener can be cleared.
   */
  @UiThread
  public TeamReleaseNotice_ViewBinding(final T target, View source) {
    this.target = target;
    
    View view;
    target.tznr_edit = Utils.findRequiredViewAsType(source, R.id.tznr_edit, "field 'tznr_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.notice_back, "method 'NoticeBack'");
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.NoticeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.fbtz_text, "method 'onButtClick'");
    view2131296864 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tznr_edit = null;
    
    // Detaching the listeners stops the views from reaching the activity through the anonymous
    // classes.
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;

    this.target = null;
  }
}
