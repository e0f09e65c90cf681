/*
 * Connects a MyFollowHodler's rounded image, four TextViews and the clickable RelativeLayout to
 * the views with matching ids in a team item layout, and releases them in unbind. The constructor
 * fills every field from the source view. unbind first checks that the target is still held, then
 * nulls each field and the target, so it can succeed only once per binding.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class MyFollowAdpater$MyFollowHodler_ViewBinding<T extends MyFollowAdpater.MyFollowHodler> implements Unbinder {
  protected T target;

  @UiThread
  public MyFollowAdpater$MyFollowHodler_ViewBinding(T target, View source) {
    this.target = target;

    // The image is looked up as the custom ZQImageViewRoundOval type, so any view with this id
    // that is not of that type fails the lookup.
    target.followImage = Utils.findRequiredViewAsType(source, R.id.follow_image, "field 'followImage'", ZQImageViewRoundOval.class);
    target.followText = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", TextView.class);
    target.followTextTwo = Utils.findRequiredViewAsType(source, R.id.follow_text_two, "field 'followTextTwo'", TextView.class);
    target.followTextSwitch = Utils.findRequiredViewAsType(source, R.id.follow_text_switch, "field 'followTextSwitch'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.team_item_rela = Utils.findRequiredViewAsType(source, R.id.team_item_rela, "field 'team_item_rela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.followImage = null;
    target.followText = null;
    target.followTextTwo = null;
    target.followTextSwitch = null;
    target.textAddress = null;
    target.team_item_rela = null;

    this.target = null;
  }
}
