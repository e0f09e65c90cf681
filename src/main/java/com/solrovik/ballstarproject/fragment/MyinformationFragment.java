/*
 * Shows the user's profile summary and opens other screens when its rows are tapped. onCreateView
 * inflates the layout, binds views, applies the top padding, creates a weak-reference handler and
 * registers on EventBus. A user query (CourtOkHttp.QueryYHXX) starts when the fragment is shown
 * again or when an "xgcg" string event arrives. Its result returns as message 1, which fills the
 * text views and stores yhid and first_go for later click intents. The ckzy row starts a role
 * query whose message 9 opens PlayerActivity, and onDestroyView undoes the handler, EventBus and
 * binding setup.
 */
package com.solrovik.ballstarproject.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.EnrollmentActivity;
import com.solrovik.ballstarproject.activity.MyCollectionActivity;
import com.solrovik.ballstarproject.activity.MyDataActivity;
import com.solrovik.ballstarproject.activity.MyEvaluateActivity;
import com.solrovik.ballstarproject.activity.MyFollowActivity;
import com.solrovik.ballstarproject.activity.MyIntegralActivity;
import com.solrovik.ballstarproject.activity.MyReleaseActivity;
import com.solrovik.ballstarproject.activity.MyRoleInfoActivity;
import com.solrovik.ballstarproject.activity.MySetUpActivity;
import com.solrovik.ballstarproject.activity.MyTeamActivity;
import com.solrovik.ballstarproject.activity.MyTeamDynamicActivity;
import com.solrovik.ballstarproject.activity.MyWalletActivity;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.entity.InformationEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * Silences the lint warning about the two-argument constructor; a fragment the system recreates
 * gets the no-argument one, leaving context null and gd at 0.
 */
@SuppressLint("ValidFragment")
public class MyinformationFragment extends Fragment implements View.OnClickListener,WeakReferenceHandler.OnReceiveMessageListener{
    public ToastUtils toastUtils;
    public Context context;
    /**
     * Top padding in pixels that init applies to personal_rela.
     */
    public int gd;
    @BindView(R.id.my_team_linear)
    LinearLayout my_team_linear;
    @BindView(R.id.my_info_right_linear)
    LinearLayout my_info_right_linear;
    @BindView(R.id.role_ZQimage)
    ZQImageViewRoundOval role_ZQimagel;
    @BindView(R.id.user_tx_image)
    ImageView user_tx_image;
    /**
     * Index order follows the id list: 0 nickname, 1 follow count, 2 points, 3 fan count, 4 age, 5
     * address, and handlerMessage writes by these indices.
     */
    @BindViews({R.id.role_text,R.id.infor_gz_text,R.id.infor_jf_text,R.id.infor_fs_text,R.id.user_age_text,R.id.user_address_text})
    List<TextView> role_text;
    @BindView(R.id.addres_linear)
    LinearLayout addres_linear;
    @BindView(R.id.info_xn_linear)
    LinearLayout info_xn_linear;
    @BindView(R.id.personal_rela)
    RelativeLayout personal_rela;
    /**
     * Passed to every network query so results come back through handlerMessage; it is created in
     * onCreateView and cleared in onDestroyView.
     */
    WeakReferenceHandler.HandlerHolder handler;
    SharedPreferences spToken;
    SharedPreferences.Editor edToken;
    /**
     * Stays 0 until the first message 1 arrives, so taps made before that pass 0 in their intents.
     */
    int yhid;
    /**
     * True when the avatar, birth date or gender came back empty; it is forwarded to
     * MyDataActivity and MyRoleInfoActivity.
     */
    boolean first_go;
    Unbinder unbinder;
    public MyinformationFragment(){}

    public MyinformationFragment(Activity context, int gd){
        this.context = context;
        this.gd = gd;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Covers the no-argument constructor path, where context was never set.
        if (context == null) context = getActivity();
        // Inflating with a null parent means the root's layout parameters from XML are not
        // applied.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.personal_infor, null);
        // Binding must come before init, which reads personal_rela.
        unbinder = ButterKnife.bind(this, rootView);
        init();
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        EventBus.getDefault().register(this);
        // Sets the avatar view's shape type and radius before any image is loaded into it.
        role_ZQimagel.setType(1);
        role_ZQimagel.setRoundRadius(25);
        return rootView;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {// 隐藏
            System.out.println("不可见");
        } else {// 显示
            CourtOkHttp.QueryYHXX(context,toastUtils,handler);
            System.out.println("当前可见");
        }
    }
    public void init(){
        personal_rela.setPadding(0,gd,0,0);
    }
    @Override
    public void handlerMessage(Message msg) {
        // A reply that arrives after the views are gone is dropped here, because every branch
        // touches bound views or starts an activity.
        if (getView() == null) return;
        switch (msg.what){
            case 1: // user info loaded
                InformationEntity informationEntitys = (InformationEntity) msg.obj;
                // For example, a record with an avatar and gender but an empty birth date gives
                // first_go = true.
                if(StringUtil.isEmpty(informationEntitys.getTouXiang()) ||StringUtil.isEmpty(informationEntitys.getChuShengRQ()) || StringUtil.isEmpty(informationEntitys.getXingBie()))
                    first_go = true;
                else
                    first_go = false;
                yhid = informationEntitys.getJiBenZLDM();
                role_text.get(0).setText(informationEntitys.getNickname());
                // Appending an empty string turns the count into text, so setText shows the
                // number; a plain int would pick the resource-id overload.
                role_text.get(1).setText(informationEntitys.getGuanZhuSL()+"");
                role_text.get(2).setText(informationEntitys.getJiFen()+"");
                role_text.get(3).setText(informationEntitys.getFenSiSL()+"");
                // The nickname is written under the key "token" in the "token" preferences file;
                // commit writes to disk synchronously on this thread.
                spToken = getActivity().getSharedPreferences("token", Context.MODE_PRIVATE);
                edToken = spToken.edit();
                edToken.putString("token", informationEntitys.getNickname());
                edToken.commit();
                // An empty avatar path shows the bundled placeholder; otherwise the path is
                // appended to the image host and loaded as a circle.
                if (!informationEntitys.getTouXiang().equals("")) {
                    GlideImgUtils.loadCircleImage(context,"http://www.court-images.example"+informationEntitys.getTouXiang(),role_ZQimagel);
                } else {
                    role_ZQimagel.setBackgroundResource(R.mipmap.qxll);
                }
                // Both gender and birth date must be non-empty to show the age and address rows;
                // INVISIBLE keeps their space in the layout.
                if(!informationEntitys.getXingBie().equals("") && !informationEntitys.getChuShengRQ().equals("")) {
                    info_xn_linear.setVisibility(View.VISIBLE);
                    addres_linear.setVisibility(View.VISIBLE);
                    // Any gender value other than the exact literal tested here gets the red icon.
                    if (informationEntitys.getXingBie().equals("男"))
                        user_tx_image.setImageResource(R.mipmap.grade_white);
                    else
                        user_tx_image.setImageResource(R.mipmap.grade_red);
                    // The birth-date field is shown as received, with an age suffix added.
                    role_text.get(4).setText(informationEntitys.getChuShengRQ()+"岁");
                    role_text.get(5).setText("所在地:\t"+informationEntitys.getSuoZaiDQ());
                }else {
                    info_xn_linear.setVisibility(View.INVISIBLE);
                    addres_linear.setVisibility(View.INVISIBLE);
                }
                break;
            case 9: // role info loaded
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                // A null role result does nothing, so no screen opens.
                if (roleEntity != null) {
                    Intent intent = new Intent(getContext(),PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid",roleEntity.getYhid());
                    startActivity(intent);
                }

                break;
        }
    }
    /**
     * Every id listed here reaches this method through the binding's debounced listeners.
     */
    @OnClick({R.id.per_lineswitch,R.id.my_role_linear,R.id.ckzy_info_linear,
              R.id.collection_linear,R.id.huodong_linear,R.id.my_team_linear,
              R.id.my_dynamic_linear,R.id.my_info_right_linear,R.id.My_gz_linear,
              R.id.my_fs_linear,R.id.setup_linear,R.id.MyFb_linear,
              R.id.my_follow_linear,R.id.role_ZQimage,R.id.wallet_linear,
              R.id.evaluate_linear})
    @Override
    public void onClick(View v) {
        // Shared by the branches that need extras; the others build their intent inline.
        Intent intent = null;
        switch (v.getId()){
            // Every branch except setup_linear checks the network first and shows a short toast
            // instead when offline.
            case R.id.per_lineswitch:
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    startActivity(new Intent(getActivity(),MyIntegralActivity.class));
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            case R.id.role_ZQimage:
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    startActivity(new Intent(getActivity(),MyRoleInfoActivity.class));
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            case R.id.MyFb_linear: //我的发布
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    startActivity(new Intent(getActivity(),MyReleaseActivity.class));
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            // Settings opens even without a network.
            case R.id.setup_linear:
                startActivity(new Intent(getActivity(),MySetUpActivity.class));
                break;
            case R.id.my_dynamic_linear:  //我的动态
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    // Sends the stored yhid with typeid 2.
                    intent = new Intent(getActivity(),MyTeamDynamicActivity.class);
                    intent.putExtra("yhid", yhid);
                    intent.putExtra("typeid",2);
                    startActivity(intent);
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            case R.id.ckzy_info_linear:
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    // Sends yhid with an empty second argument; the result comes back through
                    // handler as message 9.
                    QueryRoleInfo.QueryByIdReyjs(yhid,"",getActivity(),toastUtils,handler);
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            case R.id.my_role_linear:
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    intent = new Intent(getActivity(),MyDataActivity.class);
                    intent.putExtra("first_go",first_go);
                    startActivity(intent);
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            case R.id.collection_linear:
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    startActivity(new Intent(getActivity(),MyCollectionActivity.class));
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            // One activity serves three rows: fans sends typeid 1, follows (My_gz_linear) sends
            // typeid 2, and my_follow_linear sends no typeid.
            case R.id.my_fs_linear: //我的粉丝
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    intent = new Intent(getActivity(),MyFollowActivity.class);
                    intent.putExtra("typeid",1);
                    startActivity(intent);
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            case R.id.My_gz_linear:
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    intent = new Intent(getActivity(),MyFollowActivity.class);
                    intent.putExtra("typeid",2);
                    startActivity(intent);
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            case R.id.my_follow_linear: // 我的关注
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    startActivity(new Intent(getActivity(),MyFollowActivity.class));
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            case R.id.huodong_linear:// 我的活动
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    startActivity(new Intent(getActivity(),EnrollmentActivity.class));
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            case R.id.my_team_linear: // 我的球队
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    // Uses the yhid from the last message 1, or 0 if none has arrived.
                    intent = new Intent(getActivity(),MyTeamActivity.class);
                    intent.putExtra("yhid",yhid);
                    startActivity(intent);
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            case R.id.my_info_right_linear:
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    intent = new Intent(getActivity(),MyRoleInfoActivity.class);
                    intent.putExtra("first_go",first_go);
                    startActivity(intent);
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            case R.id.wallet_linear:
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    intent = new Intent(getActivity(),MyWalletActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
            case R.id.evaluate_linear: //我的评价
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    startActivity(new Intent(getActivity(),MyEvaluateActivity.class));
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
        }
    }
    /**
     * Delivered on the main thread. Only the string "xgcg" triggers a fresh user query; other
     * strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
        if (message.equals("xgcg")) {
            // Makes sure a handler and toast helper exist before the query uses them.
            if (handler == null){
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null){
                toastUtils = new ToastUtils(context);
            }
            CourtOkHttp.QueryYHXX(context,toastUtils,handler);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending messages are dropped and the subscription removed. A query result that arrives
        // after the views are gone is skipped by handlerMessage.
        handler.removeCallbacksAndMessages(null);
        // Matches the register call in onCreateView, so each view creation registers once.
        EventBus.getDefault().unregister(this);
        // Unbinding nulls the bound view fields, so no code may touch them after this point.
        unbinder.unbind();
    }
}
