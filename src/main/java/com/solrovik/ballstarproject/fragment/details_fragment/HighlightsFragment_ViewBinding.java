/*
 * Assigns HighlightsFragment's highlights_recy RecyclerView and personal_linear_no LinearLayout
 * from the views with those ids in the given root. Either lookup fails if the id is missing or has
 * another type. unbind() sets both fields and its own target to null, so a second unbind throws
 * IllegalStateException. HighlightsFragment's handler reads both fields when it handles a message.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class HighlightsFragment_ViewBinding<T extends HighlightsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HighlightsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.highlights_recy = Utils.findRequiredViewAsType(source, R.id.highlights_recy, "field 'highlights_recy'", RecyclerView.class);
    target.personal_linear_no = Utils.findRequiredViewAsType(source, R.id.personal_linear_no, "field 'personal_linear_no'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.highlights_recy = null;
    target.personal_linear_no = null;

    this.target = null;
  }
}
