/*
 * Fills and clears the fields of a NewsHodler. The constructor, reached through ButterKnife.bind,
 * resolves the icon and counter views and builds textlist from three ids. unbind nulls them and
 * target, so it can run only once.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class NewsHodler_ViewBinding<T extends NewsHodler> implements Unbinder {
  protected T target;

  @UiThread
  public NewsHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.msg_item_head_icon = Utils.findRequiredViewAsType(source, R.id.msg_item_head_icon, "field 'msg_item_head_icon'", ImageView.class);
    target.new_group_msg_number = Utils.findRequiredViewAsType(source, R.id.new_group_msg_number, "field 'new_group_msg_number'", TextView.class);
    // The three lookups run in the order given, which fixes textlist's indexes. All report
    // 'textlist' on failure because they share one field.
    target.textlist = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.conv_item_name, "field 'textlist'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.msg_item_date, "field 'textlist'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.msg_item_content, "field 'textlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msg_item_head_icon = null;
    target.new_group_msg_number = null;
    // Only the list reference is dropped; the three TextViews it held are not touched
    // individually.
    target.textlist = null;

    this.target = null;
  }
}
