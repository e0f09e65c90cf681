/*
 * Lets the user pick roles for a team member and submits the chosen ones. onCreate reads the team
 * ids from the Intent, and initView asks CourtOkHttp for the selectable roles. Replies come back
 * through the weak-reference handler: message 1 fills the RecyclerView, and each item click stores
 * the selected id string in the "ro" preferences. The confirm button parses that string into
 * role_list and sends it. Message 2 then posts a String event and closes the screen. onDestroy
 * wipes the "ro" and "cylb" preferences, so no selection survives to the next visit.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SetRoleAdpader;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class LableRoleActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {


    @BindView(R.id.addro_recycle)
    RecyclerView addrole_recycle;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindView(R.id.team_text)
    TextView textView;
    @BindView(R.id.addrole_linear_no)
    LinearLayout addrole_linear_no;
    @BindView(R.id.add_schedule)
    RelativeLayout add_schedule;

    private Unbinder unbinder;
    /**
     * Both ids default to 0 when the Intent lacks the extra, and they are passed unchanged to the
     * submit call.
     */
    public int teamid;
    public int team_cyid;
    public ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder handler;
    Intent intent;

    /**
     * Reused across confirm presses and emptied before each refill, so ids from an earlier press
     * never pile up with the new ones.
     */
    List<Integer> role_list = new ArrayList<>();

    @Override
    public void handlerMessage(Message msg) {
        // Called for messages sent to the handler built in onCreate. what 1 is the role query
        // reply, what 2 is a successful submit, and other values do nothing.
        switch (msg.what) {
            //查询参与类别
            case 1:
                // For what == 1, obj must be a List<RoleEntity>; the cast is unchecked.
                List<RoleEntity> list = (List<RoleEntity>) msg.obj;
                // Each reply builds a fresh adapter and listener that replace any earlier ones on
                // the RecyclerView.
                SetRoleAdpader addrole = new SetRoleAdpader(LableRoleActivity.this, list, 1);
                addrole_recycle.setAdapter(addrole);
                addrole.setOnItemClickListener(new AddRoleActivity.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, StringBuffer stringBuffer_id, StringBuffer stringBuffer_name) {
                        // The listener receives the adapter's id buffer, and its text overwrites
                        // ro_name on every click. Whatever the buffer holds after the last click
                        // is the selection Determine reads; commit writes it synchronously before
                        // returning.
                        String roler = stringBuffer_id.toString();
                        SharedPreferences role_info = getSharedPreferences("ro", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = role_info.edit();
                        editor.putString("ro_name", roler);
                        editor.commit();
                    }
                });
                break;
            //打标签
            case 2:

                // Posts a plain String, so every registered String subscriber gets it, including
                // this activity's own helloEventBus, which is still registered at this point.
                EventBus.getDefault().post("dbqcg");
                finish();
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lable_role);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        toastUtils = new ToastUtils(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        intent = getIntent();
        teamid = intent.getIntExtra("team_id", 0);
        team_cyid = intent.getIntExtra("team_cyid", 0);
        initView();


    }


    @OnClick({R.id.schedule_back, R.id.add_schedule})
    public void Determine(View view) {
        switch (view.getId()) {
            case R.id.schedule_back:
                finish();
                break;
            case R.id.add_schedule:

                // The selection is read back from preferences rather than from a field. The empty
                // default means nothing was clicked yet, which falls through to the prompt toast.
                SharedPreferences role_info = getSharedPreferences("ro", Context.MODE_PRIVATE);
                String role_name = role_info.getString("ro_name", "");
                if (!role_name.equals("")) {
                    // The stored text must be integers separated by single spaces; for example, "3
                    // 7" gives [3, 7]. Every token goes through Integer.parseInt, so a non-numeric
                    // or empty token throws NumberFormatException.
                    String[] stringarray = role_name.split(" ");

                    if (role_list.size() > 0) {
                        role_list.clear();
                    }
                    for (int i = 0; i < stringarray.length; i++) {
                        role_list.add(Integer.parseInt(stringarray[i]));
                    }

                    // The outcome is delivered later to handlerMessage as message 2.
                    CourtOkHttp.DBQRole(teamid, team_cyid, role_list, LableRoleActivity.this, toastUtils, handler);

                } else {
                    toastUtils.Toast("请选择角色");
                }
                break;
        }
    }

    public void initView() {
        List<String> list = new ArrayList<>();
        textView.setText("角色");
        schedule_text.setText("确定");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addrole_recycle.setLayoutManager(linearLayoutManager);

        //打标签 添加角色
        if (intent.getStringExtra("role") != null) {
            if (intent.getStringExtra("role").equals("dbq")) {
                if (intent.getIntExtra("role_list_id", 0) == 1) {
                    String[] list_array = (String[]) intent.getSerializableExtra("role_list");
                    for (int i = 0; i < list_array.length; i++) {
                        Log.i("---------打标签1", list_array[i].trim() + "");
                        list.add(list_array[i].trim());
                    }
                } else if (intent.getIntExtra("role_list_id", 0) == 2) {
                    Log.i("---------打标签2", intent.getStringExtra("role_list") + "");
                    list.add(intent.getStringExtra("role_list"));
                }

                CourtOkHttp.QueryCYLB(LableRoleActivity.this, toastUtils, handler, list);

            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Clearing both preference files means a stored selection never leaks into the next launch
        // of this screen.
        SharedPreferences role_info = getSharedPreferences("ro", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = role_info.edit();
        editor.clear();
        editor.commit();
        //注销对事件的订阅
        EventBus.getDefault().unregister(this);

        SharedPreferences sharedPreferences = getSharedPreferences("cylb", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPreferences.edit();
        editor1.clear();
        editor1.commit();
        // Drops any queued replies so none reach handlerMessage after the views were unbound
        // above.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Empty main-thread subscriber for String events. It is the subscriber method EventBus finds
     * when onCreate registers this activity.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {

    }


    /**
     * Click callback carrying the clicked position and the accumulated id and name buffers.
     */
    public interface OnItemClickListener {
        void onItemClick(int pisition, StringBuffer stringBuffer_id, StringBuffer stringBuffer_name);
    }
}
