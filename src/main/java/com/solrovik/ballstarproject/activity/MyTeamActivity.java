/*
 * Fetches the team list through CourtOkHttp.initTeam each time the page becomes visible and
 * receives it as message 1 on a weakly referencing handler. handlerMessage then either fills the
 * RecyclerView or shows the empty panel. The yhid extra is only passed through to the row adapter.
 */
package com.solrovik.ballstarproject.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.MyTeamAdpater;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import java.util.List;

/**
 * 我的球队: lists the teams of the signed-in user (gn=qd cz=wdqd). A row opens that team's home
 * page (MyOnlyTeamActivity) through MyTeamAdpater.
 */
public class MyTeamActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.my_team_recy)
    RecyclerView my_team_recy;
    @BindView(R.id.my_team_linear_no)
    LinearLayout my_team_linear_no;
    Unbinder unbinder;
    public int yhid;
    public ToastUtils toastUtils;
    /**
     * Holds this activity only weakly, so a reply that arrives after the page is gone does not
     * keep it alive.
     */
    WeakReferenceHandler.HandlerHolder handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // 0 when the extra is missing.
        yhid = getIntent().getIntExtra("yhid", 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every return, so a team left or dissolved meanwhile disappears.
        CourtOkHttp.initTeam(this, toastUtils, handler);
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Message 1 must carry a List of TeamEntity; any other type fails at this
                // unchecked cast when the list is read.
                List<TeamEntity> list = (List<TeamEntity>) msg.obj;
                // An empty list switches to the no-team panel; afterwards exactly one of the two
                // views is visible.
                if (list.size() > 0) {
                    my_team_recy.setVisibility(View.VISIBLE);
                    my_team_linear_no.setVisibility(View.GONE);
                    // Each reload sets a new layout manager and adapter, replacing the earlier
                    // list completely.
                    my_team_recy.setLayoutManager(new LinearLayoutManager(this));
                    my_team_recy.setAdapter(new MyTeamAdpater(this, list, yhid));
                } else {
                    my_team_recy.setVisibility(View.GONE);
                    my_team_linear_no.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick(R.id.my_team_back)
    public void OnBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Drops replies that are still queued, so none of them reaches handlerMessage after the
        // views are unbound.
        handler.removeCallbacksAndMessages(null);
    }
}
