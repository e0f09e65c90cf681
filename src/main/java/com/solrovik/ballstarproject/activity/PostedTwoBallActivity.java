/*
 * Shows the match-challenge entries for the yzid passed in the launching Intent and sends taps on
 * them on to lookups and other screens. onCreate shows a loading dialog and starts the request
 * with the handler, and handlerMessage then handles each result by its msg.what. Value 2 fills the
 * RecyclerView, or shows the empty view when nothing came back, and attaches the click callbacks.
 * Values 9, 10 and 11 open PlayerActivity, open SelectTeamActivity or show a toast. onDestroy
 * releases the bindings and the dialog and drops queued messages.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.CommunityAdpater;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.MyDialog;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.util.List;

/**
 * 查询球队和球员约球
 */
public class PostedTwoBallActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    public ToastUtils toastUtils;
    /**
     * Holds the launching Intent at first; case 9 later overwrites it with the PlayerActivity
     * Intent.
     */
    public Intent intent;
    CommunityAdpater comm;
    /**
     * Bound to this activity as its listener, so every message it receives reaches handlerMessage.
     */
    WeakReferenceHandler.HandlerHolder handler;
    MyDialog myDialog;
    @BindView(R.id.release_recy)
    RecyclerView release_recy;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    @BindView(R.id.ybsc_linear)
    LinearLayout ybsc_linear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.posted_twoball);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        // Created before the request in onCreate so it can be passed to it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        myDialog = MyDialog.showDialog(this);
        // Skips showing the dialog when the activity is already closing.
        if (!isFinishing()) {
            myDialog.show();
        }
        // The yzid extra chooses which challenge is fetched; it defaults to 0 when absent.
        intent = getIntent();
        addschedule_text.setText("约球");
        //获取约战对象
        OkhttpHttpClient.RequestByIdYZDate(intent.getIntExtra("yzid", 0), handler, this);
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            //请求约战对象信息
            case 2:
                // The dialog is cancelled before the branch, so it closes for empty results as
                // well as full ones.
                myDialog.cancel();
                // msg.obj must be a List; an empty list takes the else branch and shows
                // ybsc_linear.
                List resultqd = (List) msg.obj;
                if (resultqd.size() > 0) {
                    release_recy.setVisibility(View.VISIBLE);
                    ybsc_linear.setVisibility(View.GONE);
                    // Each message 2 builds a new adapter and layout manager, which replace any
                    // earlier ones.
                    comm = new CommunityAdpater(PostedTwoBallActivity.this, resultqd, 1);
                    LinearLayoutManager linear = new LinearLayoutManager(PostedTwoBallActivity.this);
                    linear.setOrientation(LinearLayoutManager.VERTICAL);
                    release_recy.setLayoutManager(linear);
                    release_recy.setAdapter(comm);
                    //点击约球
                    comm.getOnClick(new SelectTeamInTe() {
                        // Hands the tapped position to QueryQDISCZ along with the shared handler;
                        // the msg string is ignored.
                        @Override
                        public void OnItemClick(int position, String msg) {
                            //查询球队（或球员）的约球对象
                            QueryRoleInfo.QueryQDISCZ(position, PostedTwoBallActivity.this, toastUtils, handler);
                        }
                    });
                    //点击聊天
                    comm.setChatlick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String msg) {
                            // Same pattern as the item click, with an empty string as the second
                            // argument.
                            QueryRoleInfo.QueryByIdReyjs(position, "", PostedTwoBallActivity.this, toastUtils, handler);
                        }
                    });
                } else {
                    release_recy.setVisibility(View.GONE);
                    ybsc_linear.setVisibility(View.VISIBLE);
                }
                break;
            //打开球员页面
            case 9:
                // A null entity leaves the screen as it is.
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                if (roleEntity != null) {
                    intent = new Intent(PostedTwoBallActivity.this, PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid", roleEntity.getYhid());
                    startActivity(intent);
                }
                break;
            case 10:
                // msg.obj must be an Integer here; the unboxing cast throws if it is null.
                int yzid = (int) msg.obj;
                Intent intent1 = new Intent(PostedTwoBallActivity.this, SelectTeamActivity.class);
                intent1.putExtra("yzid", yzid);
                startActivity(intent1);
                break;
            // Any msg.what value not listed here is ignored.
            case 11: Toast.makeText(this,"你还没有球队哦,快去创建球队吧!",Toast.LENGTH_SHORT).show();break;
        }
    }

    @OnClick({R.id.title_back})
    public void OnButtClick(View view) {
        // title_back is the only id bound to this handler.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; a second unbind would throw.
        unbinder.unbind();
        if (myDialog != null) {
            myDialog.removeDialog();
            myDialog = null;
        }
        // Passing null removes every queued message and callback, so results already waiting are
        // not handled after destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
