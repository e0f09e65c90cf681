/*
 * Shows the user's teams in a list and lets them pick one. Depending on the bzje extra, it then
 * opens a fee screen or sends a request straight away. onCreate reads yzid and bzje from the
 * launching intent and starts a network query whose result reaches handlerMessage through the
 * handler. Tapping a row stores the chosen team id in qdid, which the select_team_sage button then
 * uses. onStart checks a flag in the "zfjg" preferences and, if it is set, clears it and closes
 * the screen.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SelectTeamAdapter;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.util.List;

public class SelectTeamActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.select_team_recy)
    RecyclerView select_team_recy;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    /**
     * Passed to the network helpers so their results come back to handlerMessage.
     */
    WeakReferenceHandler.HandlerHolder handler;
    public Intent intent;
    public Unbinder undinder;
    public int yzid;
    int bzje;
    public ToastUtils toastUtils;
    /**
     * Stays 0 until a row with a non-empty id is tapped; onButtClick reads 0 as "no team chosen".
     */
    public int qdid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_team);
        undinder = ButterKnife.bind(this);
        intent = getIntent();
        handler = new WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(SelectTeamActivity.this);
        // Both extras default to 0 when absent, and a bzje of 0 or less makes the select button
        // skip the fee screen.
        yzid = intent.getIntExtra("yzid", 0);
        bzje = intent.getIntExtra("bzje", 0);
        QueryTeam();
        initView();
    }

    public void initView() {
        addschedule_text.setText("选择球队");
    }

    public void QueryTeam() {
        // Without a network, only a short toast is shown and the list is never filled.
        if (NetworkConnectedUtils.isNetworkConnected(SelectTeamActivity.this)) {
            OkhttpHttpClient.QueryWDQD(SelectTeamActivity.this, toastUtils, handler);
        } else {
            ToastUtils.showShort(SelectTeamActivity.this, "无网络连接");
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Message code 2 finishes the activity; code 11 carries the team list in obj.
            case 2:
                SelectTeamActivity.this.finish();
                break;
            case 11:
                final List list = ((List) msg.obj);
                // An empty list leaves the RecyclerView with no layout manager or adapter, so
                // nothing is drawn.
                if (list.size() > 0) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                    select_team_recy.setLayoutManager(linearLayoutManager);
                    final SelectTeamAdapter selectTeam = new SelectTeamAdapter(this, list);
                    select_team_recy.setAdapter(selectTeam);
                    selectTeam.setOnItemClickListener(new SelectTeamAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String qd_id) {
                            // Marks the tapped row as current and redraws all rows so the
                            // selection moves to it.
                            selectTeam.setCurrentItem(position);
                            selectTeam.notifyDataSetChanged();
                            // An empty id keeps the previous qdid; otherwise the string is parsed
                            // as a decimal integer, so "15" sets qdid to 15.
                            if (!qd_id.toString().equals("")) {
                                qdid = Integer.parseInt(qd_id);
                            }
                        }
                    });
                }
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.select_team_sage})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.select_team_sage:
                // Branch order: with no team chosen only a toast appears; a positive bzje, such as
                // 50, opens MyFeeTeamActivity with the team, yzid and bzje; otherwise YQTema is
                // called at once with two zero arguments and the handler.
                if (qdid == 0) {
                    Toast.makeText(this, "请选择应战球队", Toast.LENGTH_SHORT).show();
                } else if (bzje > 0) {
                    // This overwrites the intent field, so the launching intent is no longer held
                    // after a fee-screen launch.
                    intent = new Intent(SelectTeamActivity.this, MyFeeTeamActivity.class);
                    intent.putExtra("jndf_typeid", 6);
                    intent.putExtra("team_id", qdid);
                    intent.putExtra("yzid", yzid);
                    intent.putExtra("bzje", bzje);
                    startActivity(intent);
                } else {
                    QueryRoleInfo.YQTema(yzid, qdid, 0, 0, SelectTeamActivity.this, toastUtils, handler);
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        SharedPreferences sharedPreferences = SelectTeamActivity.this.getSharedPreferences("zfjg", Context.MODE_PRIVATE);
        Log.i("-----进入我的约球页面SelectTeam", "onstart" + sharedPreferences.getBoolean("zfjg_name", false));
        // Read on every start, including the return from MyFeeTeamActivity; when the flag is true,
        // the whole "zfjg" file is cleared so the success toast and finish happen once.
        if (sharedPreferences.getBoolean("zfjg_name", false)) {
            ToastUtils.showShort(SelectTeamActivity.this, "成功");
            // sp opens the same "zfjg" file as sharedPreferences above.
            SharedPreferences sp = SelectTeamActivity.this.getSharedPreferences("zfjg", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();//获取编辑器
            edit.clear();
            // commit writes synchronously, so the cleared flag is stored before finish runs.
            edit.commit();
            SelectTeamActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so a late network result does not reach handlerMessage and
        // touch the unbound view fields.
        undinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }
}
