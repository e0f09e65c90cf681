/*
 * Shows one team: onCreate reads the team code, builds five tab fragments for it, then asks for
 * the header data and, for a signed-in user, the follow state. Replies arrive on the UI thread
 * through handlerMessage as messages 1 to 3. The follow button toggles: gzid decides whether a
 * delete or a save is sent, and a tag on the button tells a save's reply apart from the initial
 * state query. gzsl is the follower count shown, adjusted locally by one on each change instead of
 * being refetched.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.PersonaAdapter;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.fragment.team_fragment.TeamAppraiseFragment;
import com.solrovik.ballstarproject.fragment.team_fragment.TeamDataFragment;
import com.solrovik.ballstarproject.fragment.team_fragment.TeamDynamicsFragment;
import com.solrovik.ballstarproject.fragment.team_fragment.TeamEventFragment;
import com.solrovik.ballstarproject.fragment.team_fragment.TeamInfoFragment;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.CustomViewPager;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A team's page, opened from any team row or badge with the team code in the int extra "teamdm".
 * The header (badge, name, age, size, region, followers, follow button) comes from QueryByIdTeam
 * as message 1; the five tabs are the team's info, posts, fixtures, statistics and reviews.
 * Messages 2 and 3 are the follow state (followed with its record id / unfollowed).
 */
public class TeamInfoActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    Unbinder unbinder;
    /**
     * Order matters: handlerMessage writes index 0 name, 1 age, 2 size, 3 region and 4 the
     * follower count.
     */
    @BindViews({R.id.teaminfo_name,
            R.id.teaminfo_age,
            R.id.teaminfo_num,
            R.id.teaminfo_address,
            R.id.teaminfo_gzsl})
    List<TextView> tlist;
    @BindView(R.id.teaminfo_ZQimage)
    ZQImageViewRoundOval teaminfo_ZQimage;
    @BindView(R.id.teaminfo_gz_linear)
    LinearLayout teaminfo_gz_linear;
    @BindView(R.id.teaminfo_gz_text)
    TextView teaminfo_gz_text;
    @BindView(R.id.teaminfo_table)
    SlidingTabLayout teaminfo_table;
    @BindView(R.id.teaminfo_viewpage)
    CustomViewPager teaminfo_viewpage;

    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;
    /**
     * Stays 0 when the opening intent carries no "teamdm" extra.
     */
    public int teamdm = 0;
    /** The follow record's id while the user follows this team, 0 otherwise. */
    public int gzid = 0;
    /**
     * Starts from the header data and then moves by one per follow or unfollow.
     */
    int gzsl = 0;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1://球队基本信息
                TeamEntity entity = (TeamEntity) msg.obj;
                tlist.get(0).setText(entity.getTeam_name());
                tlist.get(1).setText("平均年龄:\t" + entity.getTeam_age());
                tlist.get(2).setText("球队人数:\t" + entity.getTeam_qc_num());
                tlist.get(3).setText("所在地:\t" + entity.getTeam_address());
                gzsl = entity.getTeam_gzsl();
                tlist.get(4).setText(gzsl + "");
                // An empty picture path shows the built-in badge; otherwise the path is appended
                // to a fixed host.
                if (!entity.getTeam_picture().equals("")) {
                    GlideImgUtils.loadCircleImage(this, "http://www.teamapp.example" + entity.getTeam_picture(), teaminfo_ZQimage);
                } else {
                    teaminfo_ZQimage.setImageResource(R.mipmap.team_qxll);
                }
                teaminfo_ZQimage.setType(1);
                teaminfo_ZQimage.setRoundRadius(35);
                break;
            case 2://已关注(查询结果或关注成功)
                // The record id is kept so a later tap on the button can delete that exact record.
                gzid = (int) msg.obj;
                teaminfo_gz_text.setText("已关注");
                // The tag is set only by a follow tap, so the count goes up for a new follow and
                // not for the state query.
                if (teaminfo_gz_linear.getTag() != null) {
                    teaminfo_gz_linear.setTag(null);
                    gzsl++;
                    tlist.get(4).setText(gzsl + "");
                }
                break;
            case 3://取消关注
                gzid = 0;
                teaminfo_gz_text.setText("关注");
                // The count never goes below zero; with a header count of 0 an unfollow leaves 0.
                if (gzsl > 0) gzsl--;
                tlist.get(4).setText(gzsl + "");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_info);
        unbinder = ButterKnife.bind(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(this);
        // Read before initView, which hands this code to every fragment.
        teamdm = getIntent().getIntExtra("teamdm", 0);
        initView();
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            CourtOkHttp.QueryByIdTeam(teamdm, this, toastUtils, handler);
            // The follow state is asked only for a signed-in user; the answer comes as message 2.
            if (AppConstants.IsSFCXSFDL(this)) {
                OkhttpHttpClient.QuerySFGZ(toastUtils, this, handler, teamdm, 1);
            }
        } else {
            Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment is created with the activity and the same team code.
        fragments.add(new TeamInfoFragment(this, teamdm));
        fragments.add(new TeamDynamicsFragment(this, teamdm));
        fragments.add(new TeamEventFragment(this, teamdm));
        fragments.add(new TeamDataFragment(this, teamdm));
        fragments.add(new TeamAppraiseFragment(this, teamdm));
        // Titles are taken from the resource array in the same order as the fragments above.
        String[] titles = getResources().getStringArray(R.array.team_info_title);
        PersonaAdapter adapter = new PersonaAdapter(getSupportFragmentManager(), fragments, titles);
        teaminfo_viewpage.setAdapter(adapter);
        // With the limit equal to the page count, all five tabs stay alive while swiping between
        // them.
        teaminfo_viewpage.setOffscreenPageLimit(fragments.size());
        teaminfo_table.setViewPager(teaminfo_viewpage);
    }

    @OnClick({R.id.teaminfo_back, R.id.teaminfo_gz_linear})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.teaminfo_back:
                finish();
                break;
            case R.id.teaminfo_gz_linear://关注/取消关注球队
                // Offline, the tap only shows a toast and the follow state is left as is.
                if (!NetworkConnectedUtils.isNetworkConnected(this)) {
                    ToastUtils.showShort(this, "无网络连接");
                } else if (AppConstants.IsSFDL(this)) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("gn", "wdgz");
                    // A non-zero gzid means the team is followed now, so the tap deletes the
                    // stored record.
                    if (gzid != 0) {
                        map.put("cz", "delete");
                        map.put("id", gzid + "");
                        OkhttpHttpClient.AddGZGR(map, "", toastUtils, this, handler, 2);
                    } else {
                        map.put("cz", "save");
                        // Marks that the coming message 2 answers a follow, so the count goes up.
                        teaminfo_gz_linear.setTag(1);
                        // For team code 57 the body is
                        // {append:[{guanZhuLX:2,guanZhuQD:{qiuDuiDM:57}}]}.
                        OkhttpHttpClient.AddGZGR(map, "{append:[{guanZhuLX:2,guanZhuQD:{qiuDuiDM:" + teamdm + "}}]}", toastUtils, this, handler, 1);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending replies are dropped so handlerMessage never runs on unbound views.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
