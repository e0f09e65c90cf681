/*
 * Shows the members of one team, lets the user pick some, and hands the pick back through
 * EventBus. onCreate registers with EventBus and starts a member query through QueryRoleInfo,
 * passing it a weak-reference handler. The result comes back to handlerMessage as message code 2
 * carrying a list. A non-empty list fills a RecyclerView, and an empty one shows a placeholder
 * layout instead. Item clicks store the chosen ids and names, and the confirm view posts them as
 * an OptionBankEntity and then closes the screen.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SetRoleAdpader;
import com.solrovik.ballstarproject.entity.OptionBankEntity;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * ClassName: TeamThePlayersActivity  </p>
 * 队群队员
 */

public class TeamThePlayersActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindView(R.id.team_text)
    TextView team_text;
    @BindView(R.id.addrole_linear_no)
    LinearLayout addrole_linear_no;
    @BindView(R.id.addro_recycle)
    RecyclerView addrole_recycle;


    public Unbinder unbinder;
    public Intent intent;
    public int team_dm;
    ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder handler;
    /* 角色ID*/
    String role_id;
    /**
     * Comma-joined names of the picked members. It stays null until the first item click, and the
     * confirm step requires it to be non-empty.
     */
    String role_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_the_players);
        // The handler is created before the query at the end of onCreate because that query
        // reports back through it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        EventBus.getDefault().register(this);
        intent = getIntent();
        // Defaults to 0 when the launching intent has no "team_dm" extra.
        team_dm = intent.getIntExtra("team_dm", 0);
        initView();
        //查询当前球队的成员
        QueryRoleInfo.QueryDQQDCY(team_dm, this, toastUtils, handler);
    }

    @OnClick({R.id.schedule_back, R.id.add_schedule})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.schedule_back:
                finish();
                break;
            case R.id.add_schedule:
                // Only the name is checked here. role_id is sent with whatever value the last item
                // click set.
                if (role_name != null && !role_name.equals("")) {
                    OptionBankEntity optionBankEntity = new OptionBankEntity();
                    optionBankEntity.setYh_list_name(role_name);
                    optionBankEntity.setYh_list_id(role_id);
                    // This activity is still registered at this point, so its own subscriber below
                    // also receives the event and does nothing with it.
                    EventBus.getDefault().post(optionBankEntity);
                    finish();
                } else {
                    ToastUtils.showShort(this, "请选择队员");
                }
                break;
        }
    }

    public void initView() {
        team_text.setText("队员");
        schedule_text.setText("确定");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears every queued message and callback so that no pending result is delivered after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(OptionBankEntity optionBankEntity) {

    }

    @Override
    public void handlerMessage(Message msg) {
        // Any message code other than 2 is ignored.
        switch (msg.what) {
            case 2:
                List spielList = (List) msg.obj;
                // The empty-state layout and the list are toggled as a pair, so exactly one of
                // them is visible after each result.
                if (spielList.size() > 0) {
                    addrole_linear_no.setVisibility(View.GONE);
                    addrole_recycle.setVisibility(View.VISIBLE);
                    // Each result builds a new adapter and layout manager, replacing any list
                    // shown earlier.
                    SetRoleAdpader setRoleAdpader = new SetRoleAdpader(this, spielList, 2);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    addrole_recycle.setLayoutManager(layoutManager);
                    addrole_recycle.setAdapter(setRoleAdpader);
                    // Each click replaces role_id and role_name with the adapter's current
                    // buffers, turning spaces into commas; for example, ids "3 8" become "3,8". A
                    // rebuilt list keeps the earlier selection until the next click.
                    setRoleAdpader.setOnItemClickListener(new AddRoleActivity.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, StringBuffer sb_id, StringBuffer sb_name) {
                            Log.i("---------获得要转账队员的id", sb_id.toString().replace(" ", ",") + "-----" + sb_name.toString().replace(" ", ","));
                            role_id = sb_id.toString().replace(" ", ",");
                            role_name = sb_name.toString().replace(" ", ",");
                        }
                    });
                } else {
                    addrole_linear_no.setVisibility(View.VISIBLE);
                    addrole_recycle.setVisibility(View.GONE);
                }
                break;
        }
    }


}
