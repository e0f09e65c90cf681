/*
 * Shows one team schedule entry, with both teams' logos and names, time, venue and category, above
 * a tab pager of four fragments for that schedule. The schedule id qiuDuiRCDM comes from the
 * launch intent or from a sticky TeamScheduleEntity event, and either path starts a network query
 * whose result reaches handlerMessage and fills the header views. The admin flag from the intent,
 * together with the current pager page, decides whether the edit button shows and which label it
 * carries. startIntent later reads that label to choose what the button opens. Views are bound
 * before the EventBus registration, and onDestroy undoes the binding, the pending messages and the
 * subscription.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.PersonaAdapter;
import com.solrovik.ballstarproject.entity.TeamScheduleEntity;
import com.solrovik.ballstarproject.fragment.details_fragment.BMFragment;
import com.solrovik.ballstarproject.fragment.details_fragment.DataFragment;
import com.solrovik.ballstarproject.fragment.details_fragment.IntroduceFragment;
import com.solrovik.ballstarproject.fragment.details_fragment.OutsFragment;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.StatusBarUtils;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.flyco.tablayout.SlidingTabLayout;
import com.helin.loadinglayout.LoadingLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 ${队伍日程详情}
 */
public class MyTeamGameDetailsActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener, View.OnClickListener {
    /**
     * Both ids are the two team logos; the first is the same view as the schedule_bookdh field
     * below.
     */
    @BindViews({R.id.schedule_bookdh, R.id.schedule_vsbookdh})
    List<ZQImageViewRoundOval> img_list;
    @BindView(R.id.schedule_linear)
    LinearLayout schedule_linear;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindView(R.id.detauls_tb)
    SlidingTabLayout detauls_tb;
    @BindView(R.id.detauls_vp)
    ViewPager detauls_vp;
    /**
     * Indexes into this list follow the id order here: 0 is schedule_April, 5 is schedule_field, 6
     * is schedule_vs and 7 is schedule_Nature. handlerMessage and initSetColor address views by
     * index, so reordering these ids changes which text lands where.
     */
    @BindViews({R.id.schedule_April, R.id.schedule_time, R.id.schedule_Several,
            R.id.schedule_vsbookteam, R.id.schedule_bookteam, R.id.schedule_field,R.id.schedule_vs,R.id.schedule_Nature})
    public List<TextView> buttonList;
    @BindView(R.id.schedule_load)
    LoadingLayout schedule_load;
    @BindView(R.id.add_schedule)
    RelativeLayout add_schedule;
    @BindView(R.id.schedule_bookdh)
    ZQImageViewRoundOval schedule_bookdh;
    @BindView(R.id.fbyq_linear)
    LinearLayout fbyq_linear;
    /**
     * Time string of the loaded entry; it stays empty until handlerMessage runs, and startIntent
     * compares it with the current time before it allows data entry.
     */
    public String nyrsf = "";

    public ToastUtils toastUtils;
    public int team_dm;
    /**
     * First team's id from the loaded entry, passed on when data entry is opened.
     */
    int qiuDuiDM;
    private Dialog dialog;
    String name = "";
    Intent intent;
    private View inflatetwo;
    /**
     * Id of the schedule being shown. It is set from the intent or from the sticky event and
     * passed to the fragments and to every activity started from this screen.
     */
    int qiuDuiRCDM;
    /**
     * Launch flag that lets the pager listener show the edit button on the first three pages.
     */
    boolean sf_admin;
    Unbinder unbinder;
    WeakReferenceHandler.HandlerHolder handler;
    @Override
    public void handlerMessage(Message msg) {
        // Only what 3 is handled; that is the value both query calls in this class pass as their
        // first argument. Any other message is ignored.
        switch (msg.what) {
            case 3:
                // The object is cast without a check. Only the first element is shown, and an
                // empty list makes the loading layout show its empty state instead.
                final List<TeamScheduleEntity> list = (List<TeamScheduleEntity>) msg.obj;
                if (list.size() > 0) {
                    schedule_load.showContent();
                    final TeamScheduleEntity message = list.get(0);
                    qiuDuiDM=message.getSchedule_qiuDuiDM();
                    nyrsf=message.getSchecule_ymdsf();
                    buttonList.get(0).setText(message.getSchedule_April());
                    buttonList.get(1).setText(message.getSchedule_time());
                    buttonList.get(2).setText(message.getSchedule_Several());
                    buttonList.get(3).setText(message.getSchedule_vsbookteam());
                    buttonList.get(4).setText(message.getSchedule_bookteam());
                    // Each listener captures this message, so it uses the team ids of the entry
                    // loaded most recently, and a new result replaces the listener. For the first
                    // logo, a team id of 0 or less makes the click do nothing.
                    img_list.get(0).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (NetworkConnectedUtils.isNetworkConnected(MyTeamGameDetailsActivity.this)) {
                                if(message.getSchedule_qiuDuiDM()>0) {
                                    Intent intent = new Intent(MyTeamGameDetailsActivity.this, TeamInfoActivity.class);
                                    intent.putExtra("teamdm", message.getSchedule_qiuDuiDM());
                                    startActivity(intent);
                                }
                            }else {
                                ToastUtils.showShort(MyTeamGameDetailsActivity.this,"无网络连接");
                            }
                        }
                    });
                    // Unlike the first logo, a second-team id of 0 or less shows a toast instead
                    // of doing nothing.
                    img_list.get(1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (NetworkConnectedUtils.isNetworkConnected(MyTeamGameDetailsActivity.this)) {
                                if(message.getSchedule_qiuDuiDM2()>0) {
                                    Intent intent = new Intent(MyTeamGameDetailsActivity.this, TeamInfoActivity.class);
                                    intent.putExtra("teamdm", message.getSchedule_qiuDuiDM2());
                                    startActivity(intent);
                                }else{
                                    ToastUtils.showShort(MyTeamGameDetailsActivity.this,"未注册球队");
                                }
                            }else {
                                ToastUtils.showShort(MyTeamGameDetailsActivity.this,"无网络连接");
                            }
                        }
                    });
                    buttonList.get(5).setText(message.getSchedule_field());
                    // The entry's nature text goes to the schedule_vs view at index 6, and an
                    // empty value falls back to the fixed VS text.
                    if(!message.getSchedule_Nature().equals("")) {
                        buttonList.get(6).setText(message.getSchedule_Nature());
                    }
                    else{
                        buttonList.get(6).setText("VS");
                    }
                    // Index 7 shows the category name only when a second team is set. For example,
                    // qiuDuiDM2 of 0 gives the fixed label even if a category name exists, and a
                    // nonzero id with an empty name falls back to the same label.
                    if(message.getSchedule_qiuDuiDM2()==0) {
                        buttonList.get(7).setText("友谊赛");
                    }else{
                        buttonList.get(7).setText(!StringUtil.isEmpty(message.getRiChengLBMC())?message.getRiChengLBMC():"友谊赛");
                    }
                    // Rounding is set before the image is loaded. A null or empty logo path shows
                    // the team_qxll placeholder; otherwise the path is appended to a fixed host
                    // prefix and loaded as a circle.
                    schedule_bookdh.setType(ZQImageViewRoundOval.TYPE_ROUND);
                    schedule_bookdh.setRoundRadius(35);
                    if (message.getSchedule_bookdh() != null) {
                        if (!message.getSchedule_bookdh().equals("")) {
                            GlideImgUtils.loadCircleImage(MyTeamGameDetailsActivity.this, "http://static.example" + message.getSchedule_bookdh(), schedule_bookdh);
                        } else {
                            schedule_bookdh.setImageResource(R.mipmap.team_qxll);
                        }
                    } else {
                        schedule_bookdh.setImageResource(R.mipmap.team_qxll);
                    }
                    // Index 1 is the second logo, which gets the same rounding and the same
                    // placeholder rule as the first.
                    img_list.get(1).setType(ZQImageViewRoundOval.TYPE_ROUND);
                    img_list.get(1).setRoundRadius(35);

                    if (message.getSchedule_vsbookdh() != null) {
                        if (!message.getSchedule_vsbookdh().equals("")) {
                            GlideImgUtils.loadCircleImage(MyTeamGameDetailsActivity.this, "http://static.example" + message.getSchedule_vsbookdh(), img_list.get(1));
                        } else {
                            img_list.get(1).setImageResource(R.mipmap.team_qxll);
                        }
                    } else {
                        img_list.get(1).setImageResource(R.mipmap.team_qxll);
                    }
                }
                else{
                    schedule_load.showEmpty("日程已删除");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_game_details);
        StatusBarUtils.with(MyTeamGameDetailsActivity.this).init();
        // Views are bound before registering because registration may deliver a sticky
        // TeamScheduleEntity right away, and helloEventBus then touches add_schedule.
        unbinder = ButterKnife.bind(MyTeamGameDetailsActivity.this);
        EventBus.getDefault().register(MyTeamGameDetailsActivity.this);
        toastUtils = new ToastUtils(MyTeamGameDetailsActivity.this);
        // Created before either query call, which takes it so the result can come back.
        // handlerMessage is this activity's side of that holder's listener interface.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        intent = getIntent();
        // A missing extra gives 0, and that value is what BMFragment receives in initView.
        team_dm = intent.getIntExtra("team_dm", 0);
        // The intent's schedule id is used only when it is positive. Otherwise the id keeps any
        // value the sticky event set during registration, and no query starts here.
        if (intent.getIntExtra("qiuDuiRCDM", 0) > 0) {
            qiuDuiRCDM = intent.getIntExtra("qiuDuiRCDM", 0);
            if (NetworkConnectedUtils.isNetworkConnected(MyTeamGameDetailsActivity.this)) {
                OkhttpHttpClient.FYQueryByiDQDRC(3, 0, 1, 2, toastUtils, this, handler, qiuDuiRCDM);
            } else {
                Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
            }
        }

        // Read after registration, so this visibility overrides whatever the sticky event handler
        // chose.
        sf_admin = intent.getBooleanExtra("sf_admin", false);
        if (sf_admin) {
            add_schedule.setVisibility(View.VISIBLE);
        } else {
            add_schedule.setVisibility(View.GONE);
        }
        fbyq_linear.setVisibility(View.GONE);
        // initView runs last, so the fragments receive whichever qiuDuiRCDM the intent or the
        // sticky event left.
        initSetColor();
        initBorder();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Because the subscription is sticky, an event posted before this activity started is still
     * delivered at registration. MainThread mode lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void helloEventBus(TeamScheduleEntity message) {
        if (message != null) {
            qiuDuiRCDM = message.getSchedule_qiuDuiRCDM();
            int yhid = message.getYhid();
            int schedule_yhdqid = message.getSchedule_yhdqid();

            // The edit button shows only when yhid is positive and equals schedule_yhdqid. For
            // example, yhid 7 with schedule_yhdqid 7 shows it, and yhid 0 hides it regardless.
            if(yhid>0) {
                if (schedule_yhdqid != yhid) {
                    add_schedule.setVisibility(View.GONE);
                }
                else {
                    add_schedule.setVisibility(View.VISIBLE);
                }
            }
            else{
                add_schedule.setVisibility(View.GONE);
            }
            Log.i("-------------球队日程", "" + qiuDuiRCDM);
            if (NetworkConnectedUtils.isNetworkConnected(MyTeamGameDetailsActivity.this)) {
                // This handler can run during registration in onCreate, before toastUtils and
                // handler are assigned there, so both are created on demand.
                if (toastUtils == null) {
                    toastUtils = new ToastUtils(MyTeamGameDetailsActivity.this);
                }
                if (handler == null) {
                    handler = new WeakReferenceHandler.HandlerHolder(this);
                }
                OkhttpHttpClient.FYQueryByiDQDRC(3, 0, 1, 2, toastUtils, this, handler, qiuDuiRCDM);
            } else {
                Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void initBorder() {
        schedule_linear.setBackgroundResource(R.drawable.schedule_border_b);
    }

    @OnClick(R.id.details_back)
    public void DetailsBack() {
        finish();
    }

    /**
     * Sets the text of all eight bound text views to white.
     */
    public void initSetColor() {
        for (int i = 0; i < buttonList.size(); i++) {
            buttonList.get(i).setTextColor(Color.parseColor("#FFFFFF"));

        }
    }

    @OnClick(R.id.add_schedule)
    public void startIntent() {
        // The label checked here is the one the pager listener wrote for the current page, so the
        // action follows the page. The first page opens schedule editing, the second opens the
        // upload dialog, and the third opens data entry.
        if (schedule_text.getText().equals("编辑日程")) {
            Intent intent = new Intent(this, InsterScheduleActivity.class);
            intent.putExtra("qiuDuiRCDM", qiuDuiRCDM);
            startActivity(intent);
        } else if (schedule_text.getText().equals("编辑集锦")) {
            showAddDialog();
        } else if(schedule_text.getText().equals("编辑数据")){
            // Data entry opens only when comparing nyrsf with the current time returns 3; any
            // other result shows a toast instead.
            if (GetTime.getTimeCompareSize(nyrsf, GetTime.getYMDHMTime()) == 3) {
                Intent intent = new Intent(this, DetailsEditdataActivity.class);
                intent.putExtra("qiuDuiDM", qiuDuiDM);
                intent.putExtra("qiuDuiRCDM",qiuDuiRCDM);
                startActivity(intent);
            } else {
                ToastUtils.showShort(MyTeamGameDetailsActivity.this, "比赛尚未结束,不可录入数据");
            }
        }
    }

    public void showAddDialog() {
        // Each call builds a new dialog and replaces this field, and onClick cancels whatever
        // dialog the field holds. The three buttons route their clicks to this activity's onClick.
        dialog = new Dialog(this,
                R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(
                R.layout.video_dialog, null);
        final Button photo_btn = (Button) inflatetwo.findViewById(R.id.photo_btn);
        final Button video_btn = (Button) inflatetwo.findViewById(R.id.video_btn);
        final Button wb_video_btn = (Button) inflatetwo.findViewById(R.id.wb_video_btn);
        photo_btn.setOnClickListener(this);
        video_btn.setOnClickListener(this);
        wb_video_btn.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        dialog.show();
        // Reset each time the dialog opens.
        name = "";
    }

    @Override
    public void onClick(View v) {
        // Each of the three choices starts its screen with typeid 4 and the current qiuDuiRCDM,
        // then cancels the dialog. Any other id leaves the switch without effect.
        switch (v.getId()) {
            case R.id.photo_btn:
                Intent intent2 = new Intent(this, PublishDynamicActivity.class);
                intent2.putExtra("typeid", 4);
                intent2.putExtra("qiuDuiRCDM",qiuDuiRCDM);
                startActivity(intent2);
                dialog.cancel();
                break;
            case R.id.video_btn:
                Intent intent1 = new Intent(this, VideoRecordsActivity.class);
                intent1.putExtra("typeid", 4);
                intent1.putExtra("qiuDuiRCDM",qiuDuiRCDM);
                startActivity(intent1);
                dialog.cancel();
                break;
            case R.id.wb_video_btn:
                Intent intent = new Intent(this, ExternalVideoActivity.class);
                intent.putExtra("typeid", 4);
                intent.putExtra("qiuDuiRCDM",qiuDuiRCDM);
                startActivity(intent);
                dialog.cancel();
                break;
        }
    }

    public void initView() {
        List<Fragment> llistFragment = new ArrayList<>();
        // The fragments take qiuDuiRCDM as it is at this point. A later sticky event reloads the
        // header but does not change the id these fragments hold.
        llistFragment.add(new IntroduceFragment(MyTeamGameDetailsActivity.this,qiuDuiRCDM));
        llistFragment.add(new OutsFragment(MyTeamGameDetailsActivity.this,qiuDuiRCDM));
        llistFragment.add(new DataFragment(MyTeamGameDetailsActivity.this,qiuDuiRCDM));
        llistFragment.add(new BMFragment(MyTeamGameDetailsActivity.this,qiuDuiRCDM,team_dm));
        // Titles come from a resource array, and PersonaAdapter pairs them with the four
        // fragments.
        String[] mListTitle = getResources().getStringArray(R.array.details_mlist);
        PersonaAdapter personaAdapter = new PersonaAdapter(getSupportFragmentManager(), llistFragment, mListTitle);
        detauls_vp.setAdapter(personaAdapter);
        //使控件与ViewPager联动
        detauls_tb.setViewPager(detauls_vp);
        detauls_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // For admins, the button shows with a per-page label on pages 0 to 2 and hides on
                // any later page. For non-admins, the button keeps whatever visibility onCreate or
                // helloEventBus set.
                if(sf_admin) {
                    if (position == 0) {
                        add_schedule.setVisibility(View.VISIBLE);
                        schedule_text.setText("编辑日程");
                    } else if (position == 1) {
                        add_schedule.setVisibility(View.VISIBLE);
                        schedule_text.setText("编辑集锦");
                    } else if (position == 2) {
                        add_schedule.setVisibility(View.VISIBLE);
                        schedule_text.setText("编辑数据");
                    } else {
                        add_schedule.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, so pending result messages are dropped next to
        // keep handlerMessage from running against them.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        // Removes every sticky event on the default bus, not only TeamScheduleEntity, so a new
        // instance of this screen does not receive the old schedule again.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(MyTeamGameDetailsActivity.this);
    }
}
