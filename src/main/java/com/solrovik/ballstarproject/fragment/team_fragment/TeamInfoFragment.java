/*
 * Shows a team's profile in a list of text views and lets the user open the creator's player page
 * or a map of the usual home court. onCreateView binds the views and requests the team record with
 * CourtOkHttp.QueryTeamDate. The reply arrives in handlerMessage as what 6, which fills the texts
 * and keeps the creator id and court coordinates. A tap on the creator view starts a role query
 * whose reply, as what 9, opens PlayerActivity; a tap on the GPS area shows the kept coordinates
 * in MyMapDialog. onDestroyView drops the handler's pending work.
 */
package com.solrovik.ballstarproject.fragment.team_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.map.MyMapDialog;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import java.util.List;

/**
 * The context and team code are passed through the constructor rather than through arguments, so
 * the no-argument-constructor lint check is suppressed. The empty constructor, which re-creation
 * uses, leaves qddm 0 and context to onCreateView, which takes the host activity.
 */
@SuppressLint("ValidFragment")
public class TeamInfoFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Fourteen text views in the listed id order. handlerMessage addresses them by index, so index
     * 0 is team_name and 6 is team_tongChangHDQC, and the list order and those indexes must change
     * together.
     */
    @BindViews({R.id.team_name, R.id.team_zjsj, R.id.team_address, R.id.team_cjr,
            R.id.tean_qiuYiYS, R.id.team_tongChangHDSJ, R.id.team_tongChangHDQC, R.id.team_huoDongLBMC,
            R.id.team_qiuDuiSPMC, R.id.tean_qiuDuiHDZZ, R.id.team_canJiaGBS, R.id.team_sq_text,
            R.id.team_zdfs, R.id.team_qdsq})
    List<TextView> teamName;

    @BindView(R.id.teaminfo_gps_image)
    ImageView teaminfo_gps_image;

    public Context context;
    public View rootView;
    /**
     * Team code for QueryTeamDate; 0 after the empty constructor.
     */
    public int qddm;
    Unbinder unbinder;
    ToastUtils toastUtils;
    public List<TeamEntity> tlist;
    /**
     * Creator's user id from the last team record. It is 0 until a record arrives and is what the
     * creator click queries.
     */
    int yhid;
    MyMapDialog myMapDialog;
    public double tchdqd_jd = 0, tchdqd_wd = 0;//常用活动球场的经纬度，用于地图显示
    /**
     * Court name shown as the map label. It stays empty until a record with a court name arrives.
     */
    public String tchdqc_mc = "";
    WeakReferenceHandler.HandlerHolder handler;

    public TeamInfoFragment() {
    }

    public TeamInfoFragment(Context context, int qddm) {
        this.context = context;
        this.qddm = qddm;
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // obj is a TeamEntity or null, and null only shows a no-data toast. Blank fields get a
            // fixed placeholder text instead of their value.
            case 6:
                TeamEntity teamEntity = (TeamEntity) msg.obj;
                if (teamEntity != null) {
                    teamName.get(0).setText(teamEntity.getTeam_name());
                    // The founding value is shown with a year suffix appended.
                    teamName.get(1).setText(teamEntity.getTeam_zjsj() + "年");
                    teamName.get(2).setText(teamEntity.getTeam_address());
                    teamName.get(3).setText(teamEntity.getTeam_cjr());
                    teamName.get(9).setText(!StringUtil.isEmpty(teamEntity.getTean_qiuDuiHDZZ()) ? teamEntity.getTean_qiuDuiHDZZ() : "暂未完善");
                    yhid = teamEntity.getTeam_cjr_id();
                    if (teamEntity.getScsz() == null) {
                        teamName.get(7).setText("暂未完善");
                    } else teamName.get(7).setText(teamEntity.getScsz());

                    // These equals("") checks call methods on the values, so they expect non-null
                    // strings; the getScsz, getQdsq and getTeamtype branches test for null
                    // instead.
                    if (!teamEntity.getTean_qiuYiYS().equals(""))
                        teamName.get(4).setText(teamEntity.getTean_qiuYiYS());
                    else teamName.get(4).setText("暂未完善");

                    if (!teamEntity.getTeam_tongChangHDSJ().equals(""))
                        teamName.get(5).setText(teamEntity.getTeam_tongChangHDSJ());
                    else teamName.get(5).setText("暂未完善");

                    // Only a non-empty court name stores the coordinates and name and reveals the
                    // GPS image. Otherwise the previous values stay, 0, 0 and "" at first.
                    if (!teamEntity.getTeam_tongChangHDQC().equals("")) {
                        tchdqd_jd = teamEntity.getTongChangHDQCJD();
                        tchdqd_wd = teamEntity.getTongChangHDQCWD();
                        teaminfo_gps_image.setVisibility(View.VISIBLE);
                        tchdqc_mc = teamEntity.getTeam_tongChangHDQC();
                        teamName.get(6).setText(teamEntity.getTeam_tongChangHDQC());
                    } else teamName.get(6).setText("暂未完善");

                    if (!teamEntity.getTeam_qiuDuiSPMC().equals(""))
                        teamName.get(8).setText(teamEntity.getTeam_qiuDuiSPMC());
                    else teamName.get(8).setText("暂未完善");

                    if (!teamEntity.getTeam_canJiaGBS().equals(""))
                        teamName.get(10).setText(teamEntity.getTeam_canJiaGBS());
                    else teamName.get(10).setText("暂未完善");

                    if (teamEntity.getQdsq() != null)
                        teamName.get(11).setText(teamEntity.getQdsq());
                    else teamName.get(11).setText("暂未完善");


                    if (teamEntity.getTeamtype() != null)
                        teamName.get(12).setText(teamEntity.getTeamtype() + "");
                    else teamName.get(12).setText("暂未完善");

                    if (teamEntity.getQdsq() != null)
                        teamName.get(13).setText(teamEntity.getQdsq());
                    else teamName.get(13).setText("暂未完善");

                } else Toast.makeText(context, "无数据", Toast.LENGTH_SHORT).show();
                break;
            // Reply to the creator's role query. A non-null RoleEntity opens PlayerActivity with
            // its typeid and yhid as extras; null does nothing.
            case 9:
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                if (roleEntity != null) {
                    Intent intent = new Intent(getContext(), PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid", roleEntity.getYhid());
                    startActivity(intent);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) context = getActivity();
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.teaminfo, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }


        // The handler must exist before QueryTeamDate below, which is given it to deliver the
        // reply.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);

        // One map dialog per view creation, reused by every GPS tap.
        myMapDialog = new MyMapDialog(context);

        // The team record is requested on every view creation, not on visibility as in the
        // schedule and dynamics tabs.
        CourtOkHttp.QueryTeamDate(qddm, context, handler, toastUtils);

        return rootView;
    }

    @OnClick({R.id.team_cjr, R.id.team_gps_linear})
    public void onButtClick(View view) {
        // The creator tap queries by yhid, which is still 0 if the team record has not arrived.
        // The GPS tap passes tchdqd_wd before tchdqd_jd, plus the court name.
        switch (view.getId()) {
            case R.id.team_cjr://发起人
                QueryRoleInfo.QueryByIdReyjs(yhid, "", context, toastUtils, handler);
                break;
            case R.id.team_gps_linear://GPS
                myMapDialog.showMap(tchdqd_wd, tchdqd_jd, tchdqc_mc);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending replies so a late team or role message cannot update a destroyed view or
        // start an activity.
        handler.removeCallbacksAndMessages(null);
    }
}
