/*
 * Lets the user pick one team member from a list and hands that pick back as a String event over
 * EventBus. initView reads the team code from the launching intent and starts a query whose reply
 * arrives in handlerMessage through the weak-reference handler. A message with what=1 fills the
 * list, and what=4 turns a list of LableEntity into integers and starts a follow-up query. Tapping
 * a row stores the chosen text in the private "ro" preferences under "ro_name". The confirm button
 * reads that value back, posts it and closes the screen.
 */
package com.solrovik.ballstarproject.activity;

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
import com.solrovik.ballstarproject.adapter.SelectTeamAdapter;
import com.solrovik.ballstarproject.entity.LableEntity;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class TransferJurisdictionActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.addro_recycle)
    RecyclerView addrole_recycle;
    /**
     * Held from onCreate so that initView can read qiuDuiDM from it.
     */
    Intent intent;
    @BindView(R.id.add_schedule)
    RelativeLayout add_schedule;
    @BindView(R.id.addrole_linear_no)
    LinearLayout addrole_linear_no;
    @BindView(R.id.team_text)
    TextView textView;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    public ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Team code copied in initView and reused when case 4 of handlerMessage sends the follow-up
     * query.
     */
    int dy_qiuDuiDM;
    private Unbinder unbinder;

    /**
     * msg.obj is cast without a check, so the sender must put a List of AbouttheballEntity under
     * what=1 and a List of LableEntity under what=4; any other what value is ignored.
     */
    @Override
    public void handlerMessage(Message msg) {
        List<LableEntity> list;
        switch (msg.what) {
            case 1:
                List<AbouttheballEntity> mListItem = (List<AbouttheballEntity>) msg.obj;
                // A non-empty reply shows the list and the confirm bar and hides the placeholder;
                // zero rows does the reverse, for example a team with no members leaves only
                // addrole_linear_no visible.
                if (mListItem.size() > 0) {
                    addrole_linear_no.setVisibility(View.GONE);
                    add_schedule.setVisibility(View.VISIBLE);
                    addrole_recycle.setVisibility(View.VISIBLE);
                    // A new adapter is built for each reply, so the highlighted row starts over
                    // each time the list arrives.
                    final SelectTeamAdapter select = new SelectTeamAdapter(this, mListItem);
                    addrole_recycle.setAdapter(select);
                    select.setOnItemClickListener(new SelectTeamAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int positon, String text) {
                            //判断当前布局，点击哪个布局哪个有颜色
                            select.setCurrentItem(positon);
                            // The whole list is refreshed so that the previously highlighted row
                            // loses its color too.
                            select.notifyDataSetChanged();
                            // An empty text is not saved, so an earlier pick stays in place.
                            if (!(text.toString()).equals("")) {
                                //保存选中的角色
                                SharedPreferences.Editor editor = getSharedPreferences("ro", MODE_PRIVATE).edit();
                                // commit() writes synchronously, so Determine reads the new
                                // value right after.
                                editor.putString("ro_name", "" + text);
                                //并提交到文件中
                                editor.commit();
                            }
                        }
                    });
                } else {
                    add_schedule.setVisibility(View.GONE);
                    addrole_linear_no.setVisibility(View.VISIBLE);
                    addrole_recycle.setVisibility(View.GONE);
                }
                break;
            case 4:
                list = (List<LableEntity>) msg.obj;
                // Each entry's getCzqdcy_list value becomes an Integer in list order; a null list
                // skips the follow-up query entirely.
                if (list != null) {
                    List<Integer> list1 = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        list1.add(Integer.valueOf(list.get(i).getCzqdcy_list()));
                    }
                    CourtOkHttp.QueryQDCY(this, toastUtils, handler, dy_qiuDuiDM, list1);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_jurisdiction);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The handler must exist before initView runs, since the query started there reports to
        // it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(this);
        intent = getIntent();
        initView();
    }

    /**
     * Both ids share this method, which branches on the id of the clicked view.
     */
    @OnClick({R.id.add_schedule, R.id.schedule_back})
    public void Determine(View view) {
        switch (view.getId()) {
            case R.id.add_schedule:
                SharedPreferences preferences = getSharedPreferences("ro", MODE_PRIVATE);
                String str = preferences.getString("ro_name", "");
                Log.i("------str", str + "");
                // The picked member is posted and the screen closes; with none picked (the ""
                // default) the toast asks for one.
                if (!str.equals("")) {
                    EventBus.getDefault().post(str);
                    finish();
                } else {
                    toastUtils.Toast("请选择角色");
                }
                break;
            case R.id.schedule_back:
                this.finish();
                break;
        }
    }

    public void initView() {
        textView.setText("转移管理员权限");
        schedule_text.setText("确定");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addrole_recycle.setLayoutManager(linearLayoutManager);
        // A missing extra gives team code 0, which is still sent to the query.
        int qiuDuiDM = intent.getIntExtra("qiuDuiDM", 0);
        dy_qiuDuiDM = qiuDuiDM;
        QueryRoleInfo.QueryGLYDQQDCY(qiuDuiDM, this, toastUtils, handler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Clearing the whole "ro" file drops the stored pick, so the next visit to this screen
        // starts with no choice.
        SharedPreferences preferences = getSharedPreferences("ro", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        EventBus.getDefault().unregister(this);
        // Pending messages are removed so that a late query reply does not reach handlerMessage
        // after the views are unbound.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String str) {

    }

    public interface OnItemClickListener {
        void onItemClick(int position, StringBuffer id, StringBuffer name);
    }
}
