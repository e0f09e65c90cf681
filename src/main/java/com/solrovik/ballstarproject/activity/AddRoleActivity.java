/*
 * Screen for choosing a role or player. initView reads the intent and fills the list: in "lrsj"
 * mode it starts a network query, and results come back through the weak-reference handler into
 * handlerMessage. Otherwise, when dataid is positive, it shows a fixed string array. Tapping an
 * item commits the choice to the "ro" SharedPreferences file. The confirm button (Determine) reads
 * that file back and either posts the pick on EventBus or opens MyDataActivity. The first_go flag
 * hides the back button and blocks the back key, so that screen can only be left by confirming.
 */
package com.solrovik.ballstarproject.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.AddRoleAdpader;
import com.solrovik.ballstarproject.adapter.PlayersRoleAdpader;
import com.solrovik.ballstarproject.entity.LableEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the handler's message listener and as the click listener for the back image.
 */
@SuppressWarnings("all")
public class AddRoleActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener, View.OnClickListener {
    @BindView(R.id.addro_recycle)
    RecyclerView addrole_recycle;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    /**
     * Handed to the network helpers so their results arrive in handlerMessage; its pending
     * messages are dropped in onDestroy.
     */
    WeakReferenceHandler.HandlerHolder handler;
    public ToastUtils toastUtils;
    Intent intent;
    /**
     * Not bound by ButterKnife; it stays null until initView looks it up, so nothing may touch it
     * earlier.
     */
    ImageView schedule_back;
    @BindView(R.id.team_text)
    TextView textView;
    @BindView(R.id.addrole_linear_no)
    LinearLayout addrole_linear_no;
    @BindView(R.id.add_schedule)
    RelativeLayout add_schedule;
    private Unbinder unbinder;
    /**
     * Team code from the intent, set only in "lrsj" mode and 0 otherwise; reused by the follow-up
     * request in message 4.
     */
    int dy_qiuDuiDM;
    /**
     * Read from the intent in onCreate, and passed on unchanged to MyDataActivity.
     */
    boolean first_go;

    /**
     * Handles message codes 2 and 4 and ignores any other code. msg.obj is cast without a check,
     * and in case 2 the list must not be null because size() is called on it.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 2:
                List<RoleEntity> list = (List<RoleEntity>) msg.obj;
                // A non-empty list shows the list and the confirm button; an empty one shows only
                // the "no entries" layout, so nothing can be confirmed.
                if (list.size() > 0) {
                    addrole_linear_no.setVisibility(View.GONE);
                    add_schedule.setVisibility(View.VISIBLE);
                    addrole_recycle.setVisibility(View.VISIBLE);
                    PlayersRoleAdpader adapter = new PlayersRoleAdpader(this,list,2);
                    addrole_recycle.setAdapter(adapter);
                    // Only ro_name is written here. The commit is synchronous, so Determine sees
                    // the value on the very next tap.
                    adapter.setOnItemClickListener(new AddRoleActivity.OnItemClickListener() {
                        @SuppressLint("CommitPrefEdits")
                        @Override
                        public void onItemClick(int position, StringBuffer name,StringBuffer name2) {
                            SharedPreferences record_ro = getSharedPreferences("ro", MODE_PRIVATE);
                            SharedPreferences.Editor edit_ro = record_ro.edit();
                            edit_ro.putString("ro_name",""+name.toString());
                            edit_ro.commit();

                        }
                    });
                } else {
                    add_schedule.setVisibility(View.GONE);
                    addrole_linear_no.setVisibility(View.VISIBLE);
                    addrole_recycle.setVisibility(View.GONE);
                }
                break;
            case 4:
                List<LableEntity> bsfyList = (List<LableEntity>) msg.obj;
                // A null list sends nothing. An empty list still sends the request with no ids.
                // Three labels give three ids, in list order.
                if ((bsfyList != null)) {
                    List<Integer> bslist = new ArrayList<Integer>();
                    for (int i = 0; i < bsfyList.size(); i++) {
                        bslist.add(bsfyList.get(i).getCzqdcy_list());
                    }
                    // Uses dy_qiuDuiDM as set in initView and the same handler, so the reply also
                    // comes back to handlerMessage.
                    CourtOkHttp.QueryQDCY(AddRoleActivity.this, toastUtils, handler,dy_qiuDuiDM,bslist);

                }
                break;

        }

    }

    /**
     * Views must be bound and the intent stored before initView, which reads both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addrolefragment);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        intent = getIntent();
        // Clears any pick left from an earlier visit, so Determine's non-empty check passes only
        // after a new tap on this screen.
        getSharedPreferences("ro", MODE_PRIVATE).edit().remove("ro_name").commit();
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Must run before the visibility code below, because it is what assigns schedule_back.
        initView();
        if (intent != null) {
           // A missing extra means false, so the back button stays visible.
           first_go =  intent.getBooleanExtra("first_go",false);
           if (first_go){
               schedule_back.setVisibility(View.GONE);
           }else{
               schedule_back.setVisibility(View.VISIBLE);
           }
        }
    }

    /**
     * Only schedule_back is registered with this listener, so the switch has just that one case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.schedule_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                if ((schedule_back.getVisibility() == View.VISIBLE)) {
                    return super.onKeyDown(keyCode, event);
                }else{
                    return true;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Bound to add_schedule by the view binder, which routes its clicks here with debouncing.
     */
    @SuppressLint("CommitPrefEdits")
    @OnClick(R.id.add_schedule)
    public void Determine(View v) {
        switch (v.getId()) {
            case R.id.add_schedule: {
                SharedPreferences sharedPreferences = getSharedPreferences("ro", MODE_PRIVATE);
                String str = sharedPreferences.getString("ro_name", "");
                // Defaults to 0 when no item from the dataid list has been tapped since the key
                // was last written.
                int role_typeid = sharedPreferences.getInt("role_typeid", 0);
                Log.i("------str", str + "---" + role_typeid);
                // In "lrsj" mode the picked ids go back to DetailsEditdataActivity. Otherwise both
                // branches start MyDataActivity with the same extras. Only an empty ro_name or a
                // negative role_typeid reaches the toast.
                if ((!str.equals("")) && "lrsj".equals(intent.getStringExtra("role"))) {
                    EventBus.getDefault().post(str);
                    finish();
                } else if ((!str.equals("")) && role_typeid == 0) {
                    Intent intent = new Intent(this, MyDataActivity.class);
                    intent.putExtra("first_go",first_go);
                    intent.putExtra("role_name",str);
                    startActivity(intent);
                    finish();
                } else if ((!str.equals("")) && (role_typeid > 0)) {
                    Intent intent = new Intent(this, MyDataActivity.class);
                    intent.putExtra("role_name",str);
                    intent.putExtra("first_go",first_go);
                    startActivity(intent);
                    finish();
                } else {
                    toastUtils.Toast("请选择角色");
                }
            }
            break;
        }

    }

    /**
     * Example: role "lrsj" sets the title to "队员", stores qiuDuiDM and queries with qiuDuiRCDM. No
     * role and dataid 3 shows the mlist_title_select array. Any other role, or dataid 0 or below,
     * loads nothing and leaves the list empty.
     */
    public void initView() {
        List<String> list = new ArrayList<>();
        textView.setText("角色");
        schedule_text.setText("确定");
        schedule_back = findViewById(R.id.schedule_back);
        schedule_back.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addrole_recycle.setLayoutManager(linearLayoutManager);

        String role = intent.getStringExtra("role");
        if (role != null) {
            // Reads the same extra again and matches role; the null check above keeps equals from
            // failing.
            if (intent.getStringExtra("role").equals("lrsj")) {
                dy_qiuDuiDM = intent.getIntExtra("qiuDuiDM", 0);
                // Used only for this request and not stored.
                int qiuDuiRCDM = intent.getIntExtra("qiuDuiRCDM", 0);
                textView.setText("队员");
                OkhttpHttpClient.QueryBSCY(toastUtils, this, handler, qiuDuiRCDM);

            }
        } else {
            int dataid = intent.getIntExtra("dataid", 0);
            if (dataid > 0) {
                String[] stringArray = getResources().getStringArray(R.array.mlist_title_select);
                // Copies the array into the list in its own order.
                for (int j = 0; j < stringArray.length; j++) {
                    list.add(stringArray[j]);
                }
                AddRoleAdpader mylistSiftAdpader = new AddRoleAdpader(this, list);
                addrole_recycle.setAdapter(mylistSiftAdpader);
                mylistSiftAdpader.setOnItemClickListener(new OnItemClickListener() {
                    @SuppressLint("CommitPrefEdits")
                    @Override
                    public void onItemClick(int position, StringBuffer name, StringBuffer name2) {
                        String str = name.toString();
                        Log.i("-------roname",""+str);
                        SharedPreferences shared_ro = getSharedPreferences("ro", MODE_PRIVATE);
                        SharedPreferences.Editor edit_ro = shared_ro.edit();
                        edit_ro.putString("ro_name",str);
                        // select_name is written alongside ro_name but is never read in this
                        // class.
                        edit_ro.putString("select_name",name2.toString());
                        // The role's type id, which the adapter passes as position, becomes
                        // role_typeid; 0 when the row's role flag is already set.
                        edit_ro.putInt("role_typeid",position);
                        edit_ro.commit();

                    }
                });
            }
        }

    }

    /**
     * Unbinds views, clears every key in the "cylb" preferences, and drops queued messages so none
     * reach handlerMessage after the views are nulled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
        SharedPreferences sharedPreferences = getSharedPreferences("cylb", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
        handler.removeCallbacksAndMessages(null);

    }


    /**
     * RecyclerView 子项目点击事件接口
     */
    public interface OnItemClickListener {
        /**
         * In the dataid list, position is stored as role_typeid and name2 as select_name; the
         * case-2 listener uses only name.
         */
        void onItemClick(int position, StringBuffer name,StringBuffer name2);
    }
}
