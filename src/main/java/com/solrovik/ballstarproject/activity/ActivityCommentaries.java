/*
 * Shows the comment list for one activity item, whose id comes from the "huoDongDM" int extra, and
 * lets the user reply or open a commenter's role info. onCreate binds the views, registers with
 * EventBus, creates a weak-reference handler and requests the comments if the network is up. The
 * HTTP helper answers through that handler with what 2 and a List, which handlerMessage turns into
 * a RecyclerView adapter. An "hdpl" string event reloads the list, and leaving the screen posts
 * the current comment count as a string on EventBus.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.DynamicCommentAdpater;
import com.solrovik.ballstarproject.callback.LthfCallback;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.CustomLinearLayoutManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class ActivityCommentaries extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener{
    @BindView(R.id.commentar_recy)
    RecyclerView commentar_recy;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    Unbinder unbinder;
    public ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder handler;
    public Intent intent;
    /**
     * plsl holds the size of the last non-empty comment list and stays 0 until one arrives;
     * huoDongDM is 0 when the extra is missing.
     */
    public int huoDongDM,plsl=0;
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            case 2:
                // msg.obj is cast without a check, so a message with what 2 must carry a List.
                List commentarlist=(List) msg.obj;
                if (commentarlist.size()>0){
                    plsl=commentarlist.size();
                    // A new layout manager and adapter are built on every load and replace the
                    // previous ones, so a reload after an "hdpl" event shows the fresh list.
                    CustomLinearLayoutManager manager=new CustomLinearLayoutManager(ActivityCommentaries.this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    commentar_recy.setLayoutManager(manager);
                    commentar_recy.setHasFixedSize(true);
                    DynamicCommentAdpater adpater=new DynamicCommentAdpater(ActivityCommentaries.this,commentarlist);
                    commentar_recy.setAdapter(adpater);
                    // The adapter takes two listener types. A reply opens DTReleaseActivity with
                    // type 6 plus the item and reply ids, and a role pick starts a role lookup
                    // that answers through the same handler.
                    adpater.setOnItemClick(new LthfCallback() {
                        @Override
                        public void OnItemClickListener(int hddm, int hdhfdm) {
                            Intent intent=new Intent(ActivityCommentaries.this, DTReleaseActivity.class);
                            intent.putExtra("hddm",hddm);
                            intent.putExtra("hdhfdm",hdhfdm);
                            intent.putExtra("dt_typeid",6);
                            startActivity(intent);
                        }
                    });
                    adpater.setOnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int role_id, String role_name) {
                            QueryRoleInfo.QueryByIdReyjs(role_id,"",ActivityCommentaries.this,toastUtils,handler);
                        }
                    });
                }else {
                    // An empty list keeps the previous adapter and plsl unchanged and only shows a
                    // toast.
                    Toast.makeText(this,"暂无评论",Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentaries);
        unbinder= ButterKnife.bind(this);
        toastUtils=new ToastUtils(this);
        EventBus.getDefault().register(this);
        handler=new WeakReferenceHandler.HandlerHolder(this);
        intent=getIntent();
        initView();
        huoDongDM=intent.getIntExtra("huoDongDM",0);
        if (NetworkConnectedUtils.isNetworkConnected(this)){
            OkhttpHttpClient.QueryHDPL(toastUtils,this,handler,1,huoDongDM);
        }else {
            Toast.makeText(this,"无网络连接",Toast.LENGTH_SHORT).show();
        }
    }
    public void initView(){
        addschedule_text.setText("评论");
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message){
        if (message.equals("hdpl")){
            if (handler==null){
                handler=new WeakReferenceHandler.HandlerHolder(ActivityCommentaries.this);
            }
            if (toastUtils==null){
                toastUtils=new ToastUtils(ActivityCommentaries.this);
            }
            OkhttpHttpClient.QueryHDPL(toastUtils,this,handler,1,huoDongDM);
        }
    }
    @OnClick({R.id.title_back, R.id.details_ss_linear})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Posts the count as a string, for example 3 becomes "3". This activity also
                // receives it through helloEventBus and ignores it, because it is not "hdpl".
                EventBus.getDefault().post(plsl+"");
                finish();
                break;
            case R.id.details_ss_linear:
                // The details view opens DTReleaseActivity with type 5 and the item id, and no
                // reply id.
                Intent intent=new Intent(ActivityCommentaries.this,DTReleaseActivity.class);
                intent.putExtra("dt_typeid",5);
                intent.putExtra("hddm",huoDongDM);
                startActivity(intent);
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs on every key press, not only back, and still passes the key on to the superclass.
        EventBus.getDefault().post(plsl+"");
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Pending messages are cleared so that a late response does not reach handlerMessage after
        // the views are unbound.
        handler.removeCallbacksAndMessages(null);
    }
}
