/*
 * Finds the fragment's views in the inflated layout, assigns them to its fields, and wires three
 * clickable rows to onButtClick through debouncing listeners. The row views are kept so that
 * unbind can detach their listeners. unbind then nulls every field it set, and the target, so a
 * second call throws.
 */
package com.solrovik.ballstarproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.DeleteRecyclerView;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this row's click listener.
   */
  private View view2131297523;

  private View view2131298223;

  private View view2131298197;

  @UiThread
  public NewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is absent from source or has a
    // different view type.
    target.zjlx_recy = Utils.findRequiredViewAsType(source, R.id.zjlx_recy, "field 'zjlx_recy'", DeleteRecyclerView.class);
    target.null_conversation = Utils.findRequiredViewAsType(source, R.id.null_conversation, "field 'null_conversation'", TextView.class);
    target.news_linear = Utils.findRequiredViewAsType(source, R.id.news_linear, "field 'news_linear'", LinearLayout.class);
    // view is reused for each of the three rows, and each gets its own listener. onButtClick tells
    // the rows apart by id.
    view = Utils.findRequiredView(source, R.id.qdsw_linear, "method 'onButtClick'");
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ywxg_linear, "method 'onButtClick'");
    view2131298223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtxx_linear, "method 'onButtClick'");
    view2131298197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClick(p0);
      }
    });
    // The order of these six lookups fixes tlist indices 0 to 5, which handlerMessage depends on.
    target.tlist = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.ywxg_data_text, "field 'tlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.ywxg_time_text, "field 'tlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.qdsw_data_text, "field 'tlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.qdsw_time_text, "field 'tlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.xt_data_text, "field 'tlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.xt_time_text, "field 'tlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zjlx_recy = null;
    target.null_conversation = null;
    target.news_linear = null;
    target.tlist = null;

    // Listeners are detached before the references are dropped, so clicks no longer reach the
    // fragment.
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131298223.setOnClickListener(null);
    view2131298223 = null;
    view2131298197.setOnClickListener(null);
    view2131298197 = null;

    this.target = null;
  }
}
