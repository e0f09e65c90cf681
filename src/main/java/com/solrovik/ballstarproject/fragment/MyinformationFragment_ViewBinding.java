/*
 * Connects MyinformationFragment's annotated fields and onClick method to the views in its
 * inflated layout. The constructor looks up each required view in source, assigns field views to
 * the target and attaches debounced listeners that forward to target.onClick. Of the 16 clickable
 * views, 3 are also stored in fields. The other 13 are kept only in this class so unbind can
 * remove their listeners. unbind nulls the target's fields, detaches every listener and clears
 * target, and it works once per binding.
 */
package com.solrovik.ballstarproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

/**
 * T lets the same binding serve MyinformationFragment or a subclass of it.
 */
public class MyinformationFragment_ViewBinding<T extends MyinformationFragment> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as spent.
   */
  protected T target;

  /**
   * This field and the ones below hold the clickable views only so unbind can remove their
   * listeners later.
   */
  private View myInfoRightLinearView;

  private View myTeamLinearView;

  private View roleImageView;

  private View huodongLinearView;

  private View myFsLinearView;

  private View myGzLinearView;

  private View ckzyInfoLinearView;

  private View myRoleLinearView;

  private View myFollowLinearView;

  private View collectionLinearView;

  private View walletLinearView;

  private View setupLinearView;

  private View myDynamicLinearView;

  private View evaluateLinearView;

  private View perLineswitchView;

  private View myFbLinearView;

  @UiThread
  public MyinformationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view fills a fragment field and also takes clicks, so it is both cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.my_info_right_linear, "field 'my_info_right_linear' and method 'onClick'");
    target.my_info_right_linear = Utils.castView(view, R.id.my_info_right_linear, "field 'my_info_right_linear'", LinearLayout.class);
    myInfoRightLinearView = view;
    // The debouncing listener ignores a repeat tap until the main thread resets it, so a quick
    // double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_team_linear, "field 'my_team_linear' and method 'onClick'");
    target.my_team_linear = Utils.castView(view, R.id.my_team_linear, "field 'my_team_linear'", LinearLayout.class);
    myTeamLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id role_ZQimage feeds the field role_ZQimagel; the two names differ.
    view = Utils.findRequiredView(source, R.id.role_ZQimage, "field 'role_ZQimagel' and method 'onClick'");
    target.role_ZQimagel = Utils.castView(view, R.id.role_ZQimage, "field 'role_ZQimagel'", ZQImageViewRoundOval.class);
    roleImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are display-only: they are assigned to fields and get no listener.
    target.user_tx_image = Utils.findRequiredViewAsType(source, R.id.user_tx_image, "field 'user_tx_image'", ImageView.class);
    target.addres_linear = Utils.findRequiredViewAsType(source, R.id.addres_linear, "field 'addres_linear'", LinearLayout.class);
    target.info_xn_linear = Utils.findRequiredViewAsType(source, R.id.info_xn_linear, "field 'info_xn_linear'", LinearLayout.class);
    target.personal_rela = Utils.findRequiredViewAsType(source, R.id.personal_rela, "field 'personal_rela'", RelativeLayout.class);
    // From here the views have no fragment field; only the local reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.huodong_linear, "method 'onClick'");
    huodongLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fs_linear, "method 'onClick'");
    myFsLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_gz_linear, "method 'onClick'");
    myGzLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckzy_info_linear, "method 'onClick'");
    ckzyInfoLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_role_linear, "method 'onClick'");
    myRoleLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_follow_linear, "method 'onClick'");
    myFollowLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_linear, "method 'onClick'");
    collectionLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_linear, "method 'onClick'");
    walletLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_linear, "method 'onClick'");
    setupLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dynamic_linear, "method 'onClick'");
    myDynamicLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_linear, "method 'onClick'");
    evaluateLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_lineswitch, "method 'onClick'");
    perLineswitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyFb_linear, "method 'onClick'");
    myFbLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order fixes the indices handlerMessage uses, from 0 for role_text through 5 for
    // user_address_text.
    target.role_text = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.role_text, "field 'role_text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.infor_gz_text, "field 'role_text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.infor_jf_text, "field 'role_text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.infor_fs_text, "field 'role_text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_age_text, "field 'role_text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_address_text, "field 'role_text'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding views after its view is destroyed.
    target.my_info_right_linear = null;
    target.my_team_linear = null;
    target.role_ZQimagel = null;
    target.user_tx_image = null;
    target.addres_linear = null;
    target.info_xn_linear = null;
    target.personal_rela = null;
    target.role_text = null;

    // Removing the listener drops the anonymous object that captures target, so the views no
    // longer reference the fragment.
    myInfoRightLinearView.setOnClickListener(null);
    myInfoRightLinearView = null;
    myTeamLinearView.setOnClickListener(null);
    myTeamLinearView = null;
    roleImageView.setOnClickListener(null);
    roleImageView = null;
    huodongLinearView.setOnClickListener(null);
    huodongLinearView = null;
    myFsLinearView.setOnClickListener(null);
    myFsLinearView = null;
    myGzLinearView.setOnClickListener(null);
    myGzLinearView = null;
    ckzyInfoLinearView.setOnClickListener(null);
    ckzyInfoLinearView = null;
    myRoleLinearView.setOnClickListener(null);
    myRoleLinearView = null;
    myFollowLinearView.setOnClickListener(null);
    myFollowLinearView = null;
    collectionLinearView.setOnClickListener(null);
    collectionLinearView = null;
    walletLinearView.setOnClickListener(null);
    walletLinearView = null;
    setupLinearView.setOnClickListener(null);
    setupLinearView = null;
    myDynamicLinearView.setOnClickListener(null);
    myDynamicLinearView = null;
    evaluateLinearView.setOnClickListener(null);
    evaluateLinearView = null;
    perLineswitchView.setOnClickListener(null);
    perLineswitchView = null;
    myFbLinearView.setOnClickListener(null);
    myFbLinearView = null;

    // Cleared last, after all cleanup that still reads target.
    this.target = null;
  }
}
