/*
 * Shows a team's member list and opens a player's page when a member is tapped. onCreate reads
 * team_dm and shifotrue from the intent, registers for EventBus and requests the member data
 * through OkhttpHttpClient.QdcyDate with this activity's handler. Results arrive in
 * handlerMessage, which either fills the RecyclerView or shows the empty placeholder. A "qdcy"
 * string event repeats the same request. onDestroy undoes the binding, the EventBus registration
 * and any pending handler messages.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.MemberAdpater;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.TeamMember;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

public class MyTeamMemberActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.team_menmber_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.my_member_label)
    RelativeLayout my_member_label;
    @BindView(R.id.member_hide_line)
    LinearLayout member_hide_line;
    /**
     * team_dm is 0 when the starting intent carries no "team_dm" extra, and that 0 is then sent in
     * every member request.
     */
    Intent intent;
    public int team_dm=0;
    public boolean shifotrue;
    Unbinder unbinder;
    public ToastUtils toastUtils;
    /**
     * HandlerHolder is handed to the network and query helpers; messages posted to it reach
     * handlerMessage on this listener.
     */
    WeakReferenceHandler.HandlerHolder handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_member);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(MyTeamMemberActivity.this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        intent = getIntent();
        team_dm = intent.getIntExtra("team_dm", 0);
        shifotrue = intent.getBooleanExtra("shifotrue", false);
        // A sticky "qdcy" is delivered during register() and reloads team_dm, so it is read first.
        EventBus.getDefault().register(this);
        // The trailing 2 is passed unchanged to QdcyDate; a sticky "qdcy" delivered during
        // register can make this second request run right after the one from helloEventBus.
        OkhttpHttpClient.QdcyDate(toastUtils,MyTeamMemberActivity.this, handler, team_dm,2);
    }
    @OnClick(R.id.member_back)
    public void IntentMember(){
        finish();
    }
    @OnClick(R.id.my_member_label)
    public void IntentLabel(View view){
        // The id check only passes for my_member_label, the sole view bound to this method.
        int id = view.getId();
        if(id == R.id.my_member_label){
            Intent intent = new Intent(MyTeamMemberActivity.this, MyLabelActivity.class);
            // The team code is forwarded under a different key, "qd_dm", which MyLabelActivity
            // reads.
            intent.putExtra("qd_dm", team_dm);
            startActivity(intent);
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        // msg.what selects the payload type: 1 is cast to a TeamMember list and 9 to a RoleEntity;
        // other codes are ignored.
        int code = msg.what;
        Object infos = msg.obj;
        switch (code) {
            case 1:
                List<TeamMember> teanlist = (List<TeamMember>) infos;
                Log.i("------teanlist", teanlist.size() + "");
                // An empty list hides the RecyclerView and the label and shows member_hide_line
                // instead.
                if (teanlist.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    member_hide_line.setVisibility(View.GONE);
                    // The label row is shown only when the intent's shifotrue was true, and only
                    // when members exist.
                    if(shifotrue){
                        my_member_label.setVisibility(View.VISIBLE);
                    }else{
                        my_member_label.setVisibility(View.GONE);
                    }
                    // A fresh layout manager and adapter are built for each list message, so a
                    // reload replaces the previous adapter.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyTeamMemberActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    MemberAdpater myDefineAdapter = new MemberAdpater(MyTeamMemberActivity.this, teanlist);
                    recyclerView.setAdapter(myDefineAdapter);
                    myDefineAdapter.OnItemtClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postion, String area) {
                            // The clicked position is passed with an empty string and this
                            // handler, so a result that returns as what 9 opens the player page.
                            QueryRoleInfo.QueryByIdReyjs(postion, "", MyTeamMemberActivity.this, toastUtils, handler);
                        }
                    });
                } else {
                    recyclerView.setVisibility(View.GONE);
                    member_hide_line.setVisibility(View.VISIBLE);
                    my_member_label.setVisibility(View.GONE);
                }
                break;
            case 9:
                RoleEntity roleEntity = (RoleEntity) infos;
                // A null RoleEntity is skipped silently and opens nothing.
                if (roleEntity != null) {
                    Intent intent = new Intent(MyTeamMemberActivity.this, PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid", roleEntity.getYhid());
                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * Sticky delivery on the main thread means a "qdcy" posted before this activity registered
     * still triggers a reload, and the UI code runs safely.
     */
    @Subscribe(threadMode = ThreadMode.MainThread,sticky = true)
    public void helloEventBus(String message){
        if(message.equals("qdcy")){
            // Handler and toast helper are recreated if null so the request below always has both.
            if(handler==null){
                handler= new WeakReferenceHandler.HandlerHolder(this);
            }
            if(toastUtils==null){
                toastUtils=new ToastUtils(this);
            }
            OkhttpHttpClient.QdcyDate(toastUtils,MyTeamMemberActivity.this, handler, team_dm,2);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // This clears every sticky event on the default bus, not just "qdcy", so other screens
        // lose their sticky events too.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        // Dropping queued messages stops a late reply from touching views that unbind has already
        // nulled.
        handler.removeCallbacksAndMessages(null);
    }}
