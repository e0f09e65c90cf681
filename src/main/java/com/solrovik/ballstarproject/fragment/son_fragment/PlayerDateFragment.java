/*
 * Shows one player's profile and the list of teams that player belongs to, both fetched for the
 * user code yhdm. onCreateView reuses or inflates the root view, binds the views, creates the
 * handler holder hand, then starts two requests: initDate for the profile and
 * CourtOkHttp.QuerySSTeamQDCY for the teams. Both receive hand, and replies come back on it to
 * handlerMessage, which fills the profile text views or builds the team grid. The handler must
 * exist before either request is sent, and onDestroyView drops replies still queued on it.
 */
package com.solrovik.ballstarproject.fragment.son_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.TeamInfoActivity;
import com.solrovik.ballstarproject.adapter.PalyerSSTeamAdpater;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.PlayerEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint is silenced because of the argument constructor. When Android re-creates this fragment it
 * uses the empty constructor, so context and yhdm come from the activity and the saved state.
 */
@SuppressLint("ValidFragment")
public class PlayerDateFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Set by ButterKnife.bind in onCreateView and is the handle for releasing those bindings.
     */
    public Unbinder unbinder;
    /**
     * Kept across view re-creation so a returning fragment reuses the same inflated layout instead
     * of inflating again.
     */
    View rootView;
    public ToastUtils toastUtils;
    /**
     * Null when the empty constructor is used; onCreateView then falls back to the hosting
     * activity.
     */
    public Context context;
    /**
     * Used as the filter value in initDate and as the argument to the team query; kept in saved
     * state under "yhdm".
     */
    public int yhdm;
    /**
     * The list follows this id order, and handlerMessage writes by index: 0 height, 1 weight, 2
     * player type, 3 job, 4 work unit or school, 5 single status, and so on up to 12 main request.
     */
    @BindViews({R.id.player_sg, R.id.player_tz, R.id.player_qylb, R.id.player_zy, R.id.player_dwxx,
            R.id.player_dsqk, R.id.player_ql, R.id.player_qycc, R.id.player_gyj, R.id.player_szqd,
            R.id.player_scwz, R.id.player_zyry, R.id.player_zysq})
    List<TextView> player_list;
    /**
     * Shown instead of the scroll view when the profile reply carries no entity.
     */
    @BindView(R.id.player_data_linear)
    LinearLayout player_data_linear;

    @BindView(R.id.player_date_scroll)
    ScrollView player_date_scroll;

    @BindView(R.id.ssqd_recy)
    RecyclerView ssqd_recy;
    @BindView(R.id.ssqd_data_player)
    TextView ssqd_data_player;
    //创建WeakReferenceHandler
    WeakReferenceHandler.HandlerHolder hand;

    public PlayerDateFragment() {
    }

    public PlayerDateFragment(Context context, int yhdm) {
        this.context = context;
        this.yhdm = yhdm;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreateView, or the restored fragment queries
        // with yhdm 0.
        outState.putInt("yhdm", yhdm);
    }

    @Override
    public void handlerMessage(Message msg) {
        // What 1 carries the player profile and what 2 the team lists; any other value is ignored.
        switch (msg.what) {
            case 1:
                PlayerEntity playerEntity = (PlayerEntity) msg.obj;
                if (playerEntity != null) {
                    player_data_linear.setVisibility(View.GONE);
                    player_date_scroll.setVisibility(View.VISIBLE);
                    // Height is a string, so both an empty value and "0" count as not filled in,
                    // for example "0" shows the placeholder and "178" shows "178 cm".
                    if (StringUtil.isEmpty(playerEntity.getShenGao()) || "0".equals(playerEntity.getShenGao())) {
                        player_list.get(0).setText("身高:\t\t暂未完善");
                    } else {
                        player_list.get(0).setText("身高:\t\t" + playerEntity.getShenGao() + "\tcm");
                    }
//                    体重
                    if (playerEntity.getTiZhong() == 0) {
                        player_list.get(1).setText("体重:\t\t暂未完善");
                    } else {
                        player_list.get(1).setText("体重:\t\t" + playerEntity.getTiZhong() + "\tkg");
                    }
//                  player_qylb 球员类别
                    if (!StringUtil.isEmpty(playerEntity.getQiuYuanLB())) {
                        player_list.get(2).setText("球员类别:\t\t" + playerEntity.getQiuYuanLB());
                    } else {
                        player_list.get(2).setText("球员类别:\t\t暂未完善");
                    }
//                    player_zy // 职业
                    if (!StringUtil.isEmpty(playerEntity.getZhiYe())) {
                        player_list.get(3).setText("职业:\t\t" + playerEntity.getZhiYe());
                    } else {
                        player_list.get(3).setText("职业:\t\t暂未完善");
                    }
                    // Only null gives the placeholder here, so an empty string shows the label
                    // followed by nothing.
                    if (playerEntity.getDanShenQK() != null) {
                        player_list.get(5).setText("单身情况:\t\t" + playerEntity.getDanShenQK());
                    } else {
                        player_list.get(5).setText("单身情况:\t\t暂未完善");
                    }
                    if (!playerEntity.getDanWei().equals("")) {
                        player_list.get(4).setText("单位/学校:\t\t" + playerEntity.getDanWei());
                    } else {
                        player_list.get(4).setText("单位/学校:\t\t暂未完善");
                    }
//                    球龄 player_ql
                    if (playerEntity.getQiuLing() > 0) {
                        player_list.get(6).setText("球龄:\t\t" + playerEntity.getQiuLing());
                    } else {
                        player_list.get(6).setText("球龄:\t\t暂未完善");
                    }
                    if (!StringUtil.isEmpty(playerEntity.getQiuYiCC())) {
                        player_list.get(7).setText("球衣尺寸:\t\t" + playerEntity.getQiuYiCC());
                    } else {
                        player_list.get(7).setText("球衣尺寸:\t\t暂未完善");
                    }
                    if (!StringUtil.isEmpty(playerEntity.getGuanYongJ())) {
                        player_list.get(8).setText("惯用脚:\t\t" + playerEntity.getGuanYongJ());
                    } else {
                        player_list.get(8).setText("惯用脚:\t\t暂未完善");
                    }
                    if (!playerEntity.getZuiXiHQYHM().equals("")) {
                        player_list.get(9).setText("最喜欢球衣号码:\t\t" + playerEntity.getZuiXiHQYHM() + "号");
                    } else {
                        player_list.get(9).setText("最喜欢球衣号码:\t\t暂未完善");
                    }
                    if (!StringUtil.isEmpty(playerEntity.getQiuYuanTQWZ())) {
                        player_list.get(10).setText("擅长位置:\t\t" + playerEntity.getQiuYuanTQWZ());
                    } else {
                        player_list.get(10).setText("擅长位置:\t\t暂未完善");
                    }
                    if (!playerEntity.getZhuYaoRY().equals("")) {
                        // Unlike the other fields, this text has no label prefix.
                        player_list.get(11).setText(playerEntity.getZhuYaoRY());
                    } else {
                        player_list.get(11).setText("暂未完善");
                    }
                    if (playerEntity.getQiuyuansuName() != null) {
                        player_list.get(12).setText("主要诉求:\t\t" + playerEntity.getQiuyuansuName());
                    } else {
                        player_list.get(12).setText("主要诉求:\t\t暂未完善");
                    }
                } else {
                    player_data_linear.setVisibility(View.VISIBLE);
                    player_date_scroll.setVisibility(View.GONE);
                }

                break;
            case 2:
                PlayerEntity playerEntity1 = (PlayerEntity) msg.obj;
                if (playerEntity1 != null) {
                    // Four columns per row, filled top to bottom.
                    GridLayoutManager manager = new GridLayoutManager(context, 4);
                    manager.setOrientation(GridLayoutManager.VERTICAL);
                    ssqd_recy.setLayoutManager(manager);
                    // The adapter takes three separate lists, names, ids and badges, which are
                    // expected to line up by position.
                    PalyerSSTeamAdpater palyerSSTeamAdpater = new PalyerSSTeamAdpater(context, playerEntity1.getSs_tean_name(), playerEntity1.getSs_team_id(), playerEntity1.getSs_tean_duihui());
                    ssqd_recy.setAdapter(palyerSSTeamAdpater);
                    palyerSSTeamAdpater.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int teamdm, String teamdui) {
                            // The team page is opened only while a network is available; otherwise
                            // a short toast is shown and nothing starts.
                            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                Intent intent = new Intent(context, TeamInfoActivity.class);
                                intent.putExtra("teamdm", teamdm);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort(context, "无网络连接");
                            }
                        }
                    });
                } else {
                    // A missing entity leaves the grid empty and puts the not-joined message in
                    // the header text.
                    ssqd_data_player.setText("所属球队:\t\t暂未加入球队");
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Covers re-creation through the empty constructor, where no context was passed in.
        if (context == null) context = getActivity();
        // Falls back to the current yhdm when the bundle lacks the key.
        if (savedInstanceState != null) yhdm = savedInstanceState.getInt("yhdm", yhdm);
        if (rootView == null) {
            // Inflated without a parent; the parent check below detaches a cached view before it
            // is returned again.
            rootView = LayoutInflater.from(context).inflate(R.layout.player_date_layout, null);
        }
        // A new holder is made on each view creation so replies are delivered to this fragment's
        // listener method.
        hand = new WeakReferenceHandler.HandlerHolder(this);
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Both requests are sent every time the view is created, including when the cached
        // rootView is reused.
        initDate();
        CourtOkHttp.QuerySSTeamQDCY(yhdm, context, toastUtils, hand);
        return rootView;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Only logs visibility changes and loads nothing.
            Log.i("----ateFragment111", "可见" + isVisibleToUser);
        } else {
            Log.i("---Pragment111", "不可见" + isVisibleToUser);
        }
    }

    public void initDate() {
        //获取球员信息
        try {
            // For yhdm 42 the query string becomes
            // [{"property":"suoYouZhe.yongHuDM","operator":"=","value":42}].
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("property", "suoYouZhe.yongHuDM");
            jsonObject1.put("operator", "=");
            // Filters records on suoYouZhe.yongHuDM equal to yhdm.
            jsonObject1.put("value", yhdm);
            jsonArray.put(0, jsonObject1);
            OkhttpHttpClient.initQuery(context, "", jsonArray.toString(), toastUtils, hand, 2);

        } catch (JSONException e) {
            // If building the JSON fails, the error is printed and no profile request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback and message, so a reply that arrives late is
        // not handled after the view is gone.
        hand.removeCallbacksAndMessages(null);
    }


}
