/*
 * Shows one team schedule entry, identified by the qiuDuiRCDM extra, with its teams, logos and
 * details, plus a list of related rows that can each be opened or deleted. onCreate starts two
 * requests whose results return through handlerMessage: message 3 carries schedule entries and
 * fills the header, and message 4 carries the row list and builds its adapter, while message 2
 * repeats the QueryBSCY request. A space-separated string of integers posted on EventBus is sent
 * on through AddQDRC, and the add button opens AddRoleActivity with both team ids. onCreate sets
 * up the views, the EventBus registration and the handler, and onDestroy releases them.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.DetailsEditdataAdpater;
import com.solrovik.ballstarproject.callback.OnItemClickListener;
import com.solrovik.ballstarproject.entity.LableEntity;
import com.solrovik.ballstarproject.entity.TeamScheduleEntity;
import com.solrovik.ballstarproject.fragment.details_fragment.InputDataActivity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.StatusBarUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.DeleteRecyclerView;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class DetailsEditdataActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.editdata_recy)
    DeleteRecyclerView editdata_recy;
    @BindView(R.id.schedule_linear)
    LinearLayout schedule_linear;
    @BindView(R.id.fbyq_linear)
    LinearLayout fbyq_linear;

    /**
     * handlerMessage fills indexes 0 to 6 by position; index 7, schedule_vs, is only recoloured by
     * initSetColor.
     */
    @BindViews({R.id.schedule_April, R.id.schedule_time, R.id.schedule_Nature, R.id.schedule_Several, R.id.schedule_vsbookteam, R.id.schedule_bookteam, R.id.schedule_field, R.id.schedule_vs})
    public List<TextView> buttonList;
    /**
     * Index 0 shows the logo from getSchedule_bookdh and index 1 the logo from
     * getSchedule_vsbookdh.
     */
    @BindViews({R.id.schedule_bookdh, R.id.schedule_vsbookdh})
    List<ZQImageViewRoundOval> image_list;
    Unbinder unbinder;
    public Intent intent;
    /**
     * qiuDuiDM is only forwarded to AddRoleActivity, while qiuDuiRCDM is passed to both queries,
     * to AddQDRC and to AddRoleActivity.
     */
    int qiuDuiDM;
    public int qiuDuiRCDM;
    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;
    /**
     * Reused across events: helloEventBus clears and refills it each time.
     */
    List<Integer> role_list = new ArrayList<>();

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 2:
                OkhttpHttpClient.QueryBSCY(toastUtils, this, handler,qiuDuiRCDM);
                break;
            case 3:
                // msg.obj must hold a List of TeamScheduleEntity. Only the first entry is shown,
                // and an empty list leaves the header unchanged.
                List<TeamScheduleEntity> list= (List<TeamScheduleEntity>) msg.obj;
                if(list.size()>0){
                    image_list.get(0).setType(ZQImageViewRoundOval.TYPE_ROUND);
                    image_list.get(0).setRoundRadius(35);
                    buttonList.get(0).setText(list.get(0).getSchedule_April());
                    buttonList.get(1).setText(list.get(0).getSchedule_time());
                    buttonList.get(2).setText(list.get(0).getRiChengLBMC());
                    buttonList.get(3).setText(list.get(0).getSchedule_Several());
                    buttonList.get(4).setText(list.get(0).getSchedule_vsbookteam());
                    buttonList.get(5).setText(list.get(0).getSchedule_bookteam());
                    buttonList.get(6).setText(list.get(0).getSchedule_field());
                    // A null or empty logo path falls back to team_qxll. The second logo below
                    // is handled the same way.
                    if(list.get(0).getSchedule_bookdh()!=null){
                        if(!list.get(0).getSchedule_bookdh().equals("")){
                            // The stored path is appended to a fixed host prefix to form the image
                            // URL.
                            GlideImgUtils.loadCircleImage(this, "http://www.sports-app.example"+list.get(0).getSchedule_bookdh(), image_list.get(0));
                        }else{
                            image_list.get(0).setImageResource(R.mipmap.team_qxll); }
                    }else{
                        image_list.get(0).setImageResource(R.mipmap.team_qxll); }
                    image_list.get(1).setType(ZQImageViewRoundOval.TYPE_ROUND);
                    image_list.get(1).setRoundRadius(35);
                    if(list.get(0).getSchedule_vsbookdh()!=null && !list.get(0).getSchedule_vsbookdh().equals("")){ GlideImgUtils.loadCircleImage(this, "http://www.sports-app.example"+list.get(0).getSchedule_vsbookdh(), image_list.get(1));
                    }else{
                        image_list.get(1).setImageResource(R.mipmap.team_qxll);}
                }
                break;
            case 4:
                // Declared final so the anonymous listener below can read it when a row is clicked
                // or deleted.
                final List<LableEntity> list_lable = (List<LableEntity>) msg.obj;
                if (list_lable.size() > 0) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    editdata_recy.setLayoutManager(linearLayoutManager);
                    editdata_recy.Typeid(1);
                    // Each time message 4 arrives with a non-empty list, a new layout manager and
                    // adapter replace the old ones; an empty list keeps whatever was shown before.
                    final DetailsEditdataAdpater lanleadpater = new DetailsEditdataAdpater(list_lable, this);
                    editdata_recy.setAdapter(lanleadpater);
                    editdata_recy.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int adapterPosition) {
                            if (NetworkConnectedUtils.isNetworkConnected(DetailsEditdataActivity.this)) {
                                Intent intent = new Intent(DetailsEditdataActivity.this, InputDataActivity.class);
                                intent.putExtra("rcid", list_lable.get(adapterPosition).getQdcyid());
                                startActivity(intent);
                            } else {
                                Toast.makeText(DetailsEditdataActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onDeleteClick(int position) {
                            if (NetworkConnectedUtils.isNetworkConnected(DetailsEditdataActivity.this)) {
                                // The delete request is sent first. After a 500 ms pause on this
                                // thread, the row is removed from the adapter, and the removal
                                // does not depend on the request's outcome.
                                CourtOkHttp.DeleteBSSJ(list_lable.get(position).getQdcyid(), DetailsEditdataActivity.this, toastUtils, handler);
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                lanleadpater.removeItem(position);
                            } else {
                                Toast.makeText(DetailsEditdataActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_editdata);
        StatusBarUtils.with(this).init();
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        toastUtils = new ToastUtils(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        intent = getIntent();
        // Both ids default to 0 when the extra is absent, and the requests are still sent with
        // that 0.
        qiuDuiDM=intent.getIntExtra("qiuDuiDM",0);
        qiuDuiRCDM = intent.getIntExtra("qiuDuiRCDM", 0);
        fbyq_linear.setVisibility(View.GONE);
        initSetColor();
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            // With no network neither request is sent, so the header and list stay as they were
            // laid out.
            OkhttpHttpClient.FYQueryByiDQDRC(3,0,1,2, toastUtils, this, handler, qiuDuiRCDM);
            OkhttpHttpClient.QueryBSCY(toastUtils, this, handler,qiuDuiRCDM);
        } else {
            Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
        }

    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
        Log.i("------szrole", message);
        // Worked example: "4 7 9" splits on single spaces into [4, 7, 9], which replaces the
        // previous contents. An empty message or a double space yields an empty token, and
        // Integer.parseInt then throws NumberFormatException.
        String[]split=message.split(" ");
        if(role_list.size()>0){
            role_list.clear();
        }
        for(int i=0;i<split.length;i++){
            role_list.add(Integer.parseInt(split[i]));
        }
        // The handler and toast helper are rebuilt if null, so AddQDRC receives non-null ones.
        if(handler==null){
            handler=new WeakReferenceHandler.HandlerHolder(this);
        }
        if(toastUtils==null){
            toastUtils=new ToastUtils(this);
        }
        CourtOkHttp.AddQDRC(role_list,qiuDuiRCDM,this,toastUtils,handler);

    }

    /**
     * editdata_back closes the screen; details_add_linear opens AddRoleActivity with role set to
     * "lrsj" and both team ids.
     */
    @OnClick({R.id.editdata_back, R.id.details_add_linear})
    public void EditDataBack(View view) {
        switch (view.getId()) {
            case R.id.editdata_back:
                finish();
                break;
            case R.id.details_add_linear:
                Intent intent=new Intent(this,AddRoleActivity.class);
                intent.putExtra("role","lrsj");
                intent.putExtra("qiuDuiDM",qiuDuiDM);
                intent.putExtra("qiuDuiRCDM",qiuDuiRCDM);
                startActivity(intent);
                break;
        }
    }

    /**
     * Applies the schedule_border_b background and white text to all eight labels, including
     * schedule_vs, which handlerMessage never fills.
     */
    public void initSetColor() {
        schedule_linear.setBackgroundResource(R.drawable.schedule_border_b);
        for (int i = 0; i < buttonList.size(); i++) {
            buttonList.get(i).setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding, unregistering and clearing the handler's queue undo onCreate, so a late reply
        // or event no longer touches views that have been set to null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }
}
