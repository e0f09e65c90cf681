/*
 * Connects PlayerDateFragment's annotated fields to views found in a given root view, and clears
 * them again. The constructor looks up each id as a required view of the expected type, and builds
 * player_list in the same id order as the fragment's annotation, so index positions agree. unbind
 * sets those fields to null and forgets the target, so each binding can be cleared only once.
 */
package com.solrovik.ballstarproject.fragment.son_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class PlayerDateFragment_ViewBinding<T extends PlayerDateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerDateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup that finds no view, or a view of another type, fails here, and the quoted field
    // name appears in the error.
    target.player_data_linear = Utils.findRequiredViewAsType(source, R.id.player_data_linear, "field 'player_data_linear'", LinearLayout.class);
    target.player_date_scroll = Utils.findRequiredViewAsType(source, R.id.player_date_scroll, "field 'player_date_scroll'", ScrollView.class);
    target.ssqd_recy = Utils.findRequiredViewAsType(source, R.id.ssqd_recy, "field 'ssqd_recy'", RecyclerView.class);
    target.ssqd_data_player = Utils.findRequiredViewAsType(source, R.id.ssqd_data_player, "field 'ssqd_data_player'", TextView.class);
    // The thirteen views go into a single list, and their order decides which index handlerMessage
    // writes to.
    target.player_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.player_sg, "field 'player_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.player_tz, "field 'player_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.player_qylb, "field 'player_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.player_zy, "field 'player_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.player_dwxx, "field 'player_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.player_dsqk, "field 'player_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.player_ql, "field 'player_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.player_qycc, "field 'player_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.player_gyj, "field 'player_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.player_szqd, "field 'player_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.player_scwz, "field 'player_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.player_zyry, "field 'player_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.player_zysq, "field 'player_list'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.player_data_linear = null;
    target.player_date_scroll = null;
    target.ssqd_recy = null;
    target.ssqd_data_player = null;
    // Only the fields are cleared; the views stay inside the fragment's cached rootView.
    target.player_list = null;

    // Dropping the target both marks the binding as cleared and releases the fragment reference.
    this.target = null;
  }
}
