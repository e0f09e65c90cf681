/*
 * Binds the views of one community list item to the fields of its holder, and later releases them.
 * The constructor looks up each view by resource id under the item's root view and stores it in
 * the holder. Several title and text views are grouped into fixed-order lists. unbind nulls every
 * field the constructor set and then drops its own reference to the holder. It works once per
 * binding; a second call throws IllegalStateException.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

/**
 * T is the holder whose package-visible fields are filled. The class implements Unbinder, so the
 * object returned at bind time can later clear those fields through unbind.
 */
public class CommunityAdpater$CommunityHodler_ViewBinding<T extends CommunityAdpater.CommunityHodler> implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. source is the inflated item root, and every id below must exist
   * inside it with a matching view type. Otherwise ButterKnife's lookup throws
   * IllegalStateException, and the string argument names the field in that message.
   */
  @UiThread
  public CommunityAdpater$CommunityHodler_ViewBinding(T target, View source) {
    this.target = target;

    // commImage, commBadge and comm_team_dh_img are looked up as ZQImageViewRoundOval, so the
    // layout must declare those ids with that view class for the cast to succeed.
    target.commImage = Utils.findRequiredViewAsType(source, R.id.comm_qd_image, "field 'commImage'", ZQImageViewRoundOval.class);
    target.commTextname = Utils.findRequiredViewAsType(source, R.id.comm_textname, "field 'commTextname'", TextView.class);
    target.commTime = Utils.findRequiredViewAsType(source, R.id.comm_time, "field 'commTime'", TextView.class);
    target.commBadge = Utils.findRequiredViewAsType(source, R.id.comm_badge, "field 'commBadge'", ZQImageViewRoundOval.class);
    target.commTeam = Utils.findRequiredViewAsType(source, R.id.comm_team, "field 'commTeam'", TextView.class);
    target.commTeamType = Utils.findRequiredViewAsType(source, R.id.comm_team_type, "field 'commTeamType'", TextView.class);
    target.commTeamSystem = Utils.findRequiredViewAsType(source, R.id.comm_team_system, "field 'commTeamSystem'", TextView.class);
    target.commPlayTime = Utils.findRequiredViewAsType(source, R.id.comm_play_time, "field 'commPlayTime'", TextView.class);
    target.commPlayAddress = Utils.findRequiredViewAsType(source, R.id.comm_play_address, "field 'commPlayAddress'", TextView.class);
    target.commPlayCost = Utils.findRequiredViewAsType(source, R.id.comm_play_cost, "field 'commPlayCost'", TextView.class);
    target.llPlayRace = Utils.findRequiredViewAsType(source, R.id.ll_play_sz, "field 'llPlayRace'", LinearLayout.class);
    target.llPlayArea = Utils.findRequiredViewAsType(source, R.id.ll_play_area, "field 'llPlayArea'", LinearLayout.class);
    target.commPlayRaceTitle = Utils.findRequiredViewAsType(source, R.id.comm_title_sz, "field 'commPlayRaceTitle'", TextView.class);
    target.commPlayRace = Utils.findRequiredViewAsType(source, R.id.comm_play_sz, "field 'commPlayRace'", TextView.class);
    target.commPlayArea = Utils.findRequiredViewAsType(source, R.id.comm_play_area, "field 'commPlayArea'", TextView.class);
    target.commPlayInstruction = Utils.findRequiredViewAsType(source, R.id.comm_play_instruction, "field 'commPlayInstruction'", TextView.class);
    target.commYzInstruction = Utils.findRequiredViewAsType(source, R.id.comm_yz_instruction, "field 'commYzInstruction'", TextView.class);
    target.communit_team = Utils.findRequiredViewAsType(source, R.id.communit_team, "field 'communit_team'", LinearLayout.class);
    target.feiyong_ll = Utils.findRequiredViewAsType(source, R.id.feiyong_ll, "field 'feiyong_ll'", LinearLayout.class);
    target.jj_ll = Utils.findRequiredViewAsType(source, R.id.jj_ll, "field 'jj_ll'", LinearLayout.class);
    target.person_jj_linear = Utils.findRequiredViewAsType(source, R.id.person_jj_linear, "field 'person_jj_linear'", LinearLayout.class);
    target.person_jhsz_linear = Utils.findRequiredViewAsType(source, R.id.person_jhsz_linear, "field 'person_jhsz_linear'", LinearLayout.class);
    // The five CheckBox fields from here on are looked up the same way as the others. Their
    // checked state is not touched here and keeps whatever the layout sets.
    target.role_btn_type = Utils.findRequiredViewAsType(source, R.id.role_btn_type, "field 'role_btn_type'", CheckBox.class);
    target.cxfb_check = Utils.findRequiredViewAsType(source, R.id.cxfb_check, "field 'cxfb_check'", CheckBox.class);
    target.ddzf_check = Utils.findRequiredViewAsType(source, R.id.ddzf_check, "field 'ddzf_check'", CheckBox.class);
    target.qxfb_check = Utils.findRequiredViewAsType(source, R.id.qxfb_check, "field 'qxfb_check'", CheckBox.class);
    target.yzcg_check = Utils.findRequiredViewAsType(source, R.id.yzcg_check, "field 'yzcg_check'", CheckBox.class);
    target.yzbtn_relala = Utils.findRequiredViewAsType(source, R.id.yzbtn_relala, "field 'yzbtn_relala'", LinearLayout.class);
    target.community_lt_image = Utils.findRequiredViewAsType(source, R.id.community_lt_image, "field 'community_lt_image'", ImageView.class);
    target.phone_team_image = Utils.findRequiredViewAsType(source, R.id.phone_team_image, "field 'phone_team_image'", ImageView.class);
    target.deletefb_check = Utils.findRequiredViewAsType(source, R.id.deletefb_check, "field 'deletefb_check'", CheckBox.class);
    target.community_linear = Utils.findRequiredViewAsType(source, R.id.community_linear, "field 'community_linear'", LinearLayout.class);
    target.comm_team_dh_img = Utils.findRequiredViewAsType(source, R.id.comm_team_dh_img, "field 'comm_team_dh_img'", ZQImageViewRoundOval.class);
    target.comm_yz_team_linear = Utils.findRequiredViewAsType(source, R.id.comm_yz_team_linear, "field 'comm_yz_team_linear'", LinearLayout.class);
    // comm_team_mc_img is bound as a TextView, so the view with that id must be a TextView or a
    // subclass of it.
    target.comm_team_mc_img = Utils.findRequiredViewAsType(source, R.id.comm_team_mc_img, "field 'comm_team_mc_img'", TextView.class);
    target.dt_gps_image = Utils.findRequiredViewAsType(source, R.id.dt_gps_image, "field 'dt_gps_image'", ImageView.class);
    target.comm_title_area = Utils.findRequiredViewAsType(source, R.id.comm_title_area, "field 'comm_title_area'", TextView.class);
    // The order of arguments fixes the list indexes. Index 0 is comm_jj_title and index 1 is
    // comm_jj_instruction. Reordering them silently changes which view callers reach through
    // get(0) or get(1).
    target.per_list = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.comm_jj_title, "field 'per_list'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.comm_jj_instruction, "field 'per_list'", TextView.class));
    // tlist holds five title views in this order: time, address, cost, play, yz. For example,
    // tlist.get(2) is comm_cost_title.
    target.tlist = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.comm_time_title, "field 'tlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.comm_address_title, "field 'tlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.comm_cost_title, "field 'tlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.comm_play_title, "field 'tlist'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.comm_yz_title, "field 'tlist'", TextView.class));
    // Two views, index 0 comm_jhsz_title and index 1 comm_jhsz_instruction. As with the other
    // lists, each element is looked up as a required view.
    target.zmjl_list_view = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.comm_jhsz_title, "field 'zmjl_list_view'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.comm_jhsz_instruction, "field 'zmjl_list_view'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the null check and the clearing below work on one value.
    T target = this.target;
    // A binding can be released only once. After the first unbind, target is null and every later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the holder drop its references to the item's views once the binding
    // is released.
    target.commImage = null;
    target.commTextname = null;
    target.commTime = null;
    target.commBadge = null;
    target.commTeam = null;
    target.commTeamType = null;
    target.commTeamSystem = null;
    target.commPlayTime = null;
    target.commPlayAddress = null;
    target.commPlayCost = null;
    target.llPlayRace = null;
    target.llPlayArea = null;
    target.commPlayRaceTitle = null;
    target.commPlayRace = null;
    target.commPlayArea = null;
    target.commPlayInstruction = null;
    target.commYzInstruction = null;
    target.communit_team = null;
    target.feiyong_ll = null;
    target.jj_ll = null;
    target.person_jj_linear = null;
    target.person_jhsz_linear = null;
    target.role_btn_type = null;
    target.cxfb_check = null;
    target.ddzf_check = null;
    target.qxfb_check = null;
    target.yzcg_check = null;
    target.yzbtn_relala = null;
    target.community_lt_image = null;
    target.phone_team_image = null;
    target.deletefb_check = null;
    target.community_linear = null;
    target.comm_team_dh_img = null;
    target.comm_yz_team_linear = null;
    target.comm_team_mc_img = null;
    target.dt_gps_image = null;
    target.comm_title_area = null;
    // The three list fields are cleared as whole lists; the TextViews inside them are not touched
    // one by one.
    target.per_list = null;
    target.tlist = null;
    target.zmjl_list_view = null;

    // Set last, so the guard above only trips after every field has been cleared.
    this.target = null;
  }
}
