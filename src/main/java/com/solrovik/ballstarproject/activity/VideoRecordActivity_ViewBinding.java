/*
 * Binds VideoRecordActivity's views and clicks. The constructor looks up six views in source,
 * stores them in the target's fields, and attaches listeners to four of them that forward clicks
 * to onButtClick. unbind reverses this by nulling the fields and detaching the listeners. It may
 * be called only once, after which target is null.
 */
package com.solrovik.ballstarproject.activity;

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

public class VideoRecordActivity_ViewBinding<T extends VideoRecordActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the four clickable views, only so that unbind can remove their listeners.
   */
  private View view2131298144;

  private View view2131296749;

  private View view2131298047;

  private View view2131296817;

  @UiThread
  public VideoRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'video_btn' and method 'onButtClick'");
    target.video_btn = Utils.castView(view, R.id.video_btn, "field 'video_btn'", ImageView.class);
    view2131298144 = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_video_image, "field 'delete_video_image' and method 'onButtClick'");
    target.delete_video_image = Utils.castView(view, R.id.delete_video_image, "field 'delete_video_image'", ImageView.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // These two views get no listener, so they are only assigned.
    target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
    target.dt_content_edit = Utils.findRequiredViewAsType(source, R.id.dt_content_edit, "field 'dt_content_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic_save, "method 'onButtClick'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.video_btn = null;
    target.delete_video_image = null;
    target.addschedule_text = null;
    target.dt_content_edit = null;

    view2131298144.setOnClickListener(null);
    view2131298144 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;

    this.target = null;
  }
}
