/*
 * Binds views from a PerDateFragment layout into the fragment's two list fields, and clears them
 * on unbind. The constructor fills tlist with five TextViews and kfs with two LinearLayouts, and
 * throws if any id is missing or has the wrong type. unbind nulls both lists and then the target.
 */
package com.solrovik.ballstarproject.fragment.son_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class PerDateFragment_ViewBinding<T extends PerDateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PerDateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each list keeps its argument order, so tlist.get(0) is the personal_yhname view and
    // tlist.get(4) is the personal_sfms view.
    target.tlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.personal_yhname, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.personal_scly, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.personal_kfdd, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.personal_kfsjy, "field 'tlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.personal_sfms, "field 'tlist'", TextView.class));
    target.kfs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.referee_kfs_linear, "field 'kfs'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.kfs_linear, "field 'kfs'", LinearLayout.class));
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second unbind fails here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlist = null;
    target.kfs = null;

    this.target = null;
  }
}
