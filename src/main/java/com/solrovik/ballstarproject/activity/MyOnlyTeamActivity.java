/*
 * Shows one team's profile screen and its team actions. onCreate reads the team code and user id
 * from the intent and starts a team query whose result arrives as handler message 1, which fills
 * the views and sets shifotrue when the user is the team's creator. shifotrue is passed to most
 * child screens and decides which action sheet show() builds. Sheet buttons lead to showDialogTwo,
 * which records in tcqdid whether confirming runs JSQD or TCQD. Success posts handler message 3,
 * which posts the sticky "qdzlsx" event and finishes. A "qdsx" event reloads the team, and a
 * numeric event transfers admin rights through ZYLXRQX and then handler message 2.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.IsMobile;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.StatusBarUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for the buttons in both built dialogs and
 * OnReceiveMessageListener so the HandlerHolder delivers results to handlerMessage.
 */
public class MyOnlyTeamActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    Unbinder unbinder;
    /**
     * The order here sets the indexes used in handlerMessage: 0 name, 1 average age, 2 member
     * count, 3 address, 4 the gz count.
     */
    @BindViews({R.id.role_text,
            R.id.role_average_age,
            R.id.role_team_num,
            R.id.team_address,
            R.id.team_gz_text})
    List<TextView> tlist;
    @BindView(R.id.role_ZQimage)
    ZQImageViewRoundOval role_ZQimage;
    @BindView(R.id.team_text)
    TextView team_text;
    @BindView(R.id.team_fx_image)
    ImageView team_fx_image;//分享的图片转发的图片
    private View inflatetwo;
    private TextView dissolution;
    private TextView cancel;
    private TextView exit_team_text;
    private TextView adminrole;
    private TextView release;
    private Dialog dialog;
    private Dialog dialogtwo;
    private View inflate;
    private LinearLayout exit_team_linear, release_linear, admin_linear,
            dissolution_linear;
    public int team_id = 0;
    /**
     * True only while the user id from the intent equals the creator id of the last loaded team.
     * It stays false until that load succeeds, so early menus are the member version.
     */
    public boolean shifotrue = false;
    /**
     * Taken from the "qddm" extra, 0 if absent; every request and child-screen extra here uses it
     * as the team id.
     */
    int teamCode = 0;//球队代码
    int yhid = 0;
    ToastUtils toastUtils;
    Intent intent;
    /**
     * tcqdid holds the confirm dialog's mode (1 dissolve, 2 exit) between showDialogTwo and the
     * confirm click; cjr_id is the loaded creator id.
     */
    public int tcqdid, cjr_id;
    /**
     * Target user of the last requested rights transfer, parsed from the EventBus string and
     * compared with yhid in message 2.
     */
    int zyqx_yhid;

    /**
     * Network callbacks send numbered messages through this holder, and handlerMessage does the
     * resulting view updates.
     */
    WeakReferenceHandler.HandlerHolder handler;

    @Override
    public void handlerMessage(Message msg) {
        // Message codes: 1 team loaded, 2 admin transfer succeeded, 3 team dissolved or left.
        switch (msg.what) {
            case 1://获取基本信息回调
                // The query is expected to put a TeamEntity in obj; any other object fails this
                // cast.
                TeamEntity entity = (TeamEntity) msg.obj;
                team_id = entity.getTeam_dm();
                tlist.get(0).setText(entity.getTeam_name());
                tlist.get(1).setText("平均年龄:\t" + entity.getTeam_age());
                tlist.get(2).setText("球队人数:\t" + entity.getTeam_qc_num());
                tlist.get(3).setText("所在地:\t" + entity.getTeam_address());
                // Appending an empty string turns the count into a String, so the CharSequence
                // overload of setText is used.
                tlist.get(4).setText(entity.getTeam_gzsl() + "");
                // Assumes a non-null path. An empty path shows the bundled team_qxll image;
                // otherwise the relative path is appended to the server host.
                if (!entity.getTeam_picture().equals("")) {
                    GlideImgUtils.loadCircleImage(this, "http://www.teamapp.example" + entity.getTeam_picture(), role_ZQimage);
                } else {
                    role_ZQimage.setImageResource(R.mipmap.team_qxll);
                }
                // Rounded drawing with radius 35 applies to both the loaded and the fallback
                // image.
                role_ZQimage.setType(ZQImageViewRoundOval.TYPE_ROUND);
                role_ZQimage.setRoundRadius(35);
                cjr_id = entity.getTeam_cjr_id();
                Log.i("---------球队id比较", yhid + "---" + cjr_id);
                // For example, yhid 12 and cjr_id 12 give true, and cjr_id 7 gives false. A
                // missing "yhid" extra leaves yhid at 0, which matches only a creator id of 0.
                if (yhid == cjr_id) {
                    shifotrue = true;
                } else {
                    shifotrue = false;
                }
                break;
            case 2://转移球队管理人员回调
                toastUtils.Toast("转移权限成功");
                // If the rights went to the current user, shifotrue keeps its value. Any other
                // target clears it, so later menus and child screens treat the user as a member.
                if (zyqx_yhid == yhid) {
                    if (shifotrue) {
                        shifotrue = true;
                    }
                } else {
                    shifotrue = false;
                }
                break;
            case 3:
                // Posted sticky so the event is kept for a subscriber that registers later, then
                // the screen closes.
                EventBus.getDefault().postSticky("qdzlsx");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_only_team);
        StatusBarUtils.with(this).init();
        // Binding must happen before team_fx_image and the other bound views are touched below.
        unbinder = ButterKnife.bind(this);
        // Created before the team query and EventBus registration, because both paths send results
        // through it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Enables helloEventBus; onDestroy unregisters.
        EventBus.getDefault().register(this);
        intent = getIntent();
        toastUtils = new ToastUtils(this);
        team_fx_image.setVisibility(View.VISIBLE);
        // These are read whether or not the device is online, so later requests and extras use
        // the passed team and user.
        teamCode = intent.getIntExtra("qddm", 0);
        yhid = intent.getIntExtra("yhid", 0);
        // Offline, no query is made, so the views keep their layout defaults and shifotrue stays
        // false.
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            //查询球队基本信息回调
            CourtOkHttp.QueryByIdTeam(teamCode, this, toastUtils, handler);
        } else {
            Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String m) {
        Log.i("-------event", m);
        // Empty strings are ignored. "qdsx" reloads the team. Any other string that ISNumber
        // accepts after trimming is taken as a user id for an admin transfer: "25" sets zyqx_yhid
        // to 25 and calls ZYLXRQX("25", teamCode).
        if (!m.equals("")) {
            if (m.equals("qdsx")) {
                // Recreated if missing so the reload still has a handler and toast helper.
                if (handler == null) {
                    handler = new WeakReferenceHandler.HandlerHolder(this);
                }
                if (toastUtils == null) {
                    toastUtils = new ToastUtils(this);
                }
                CourtOkHttp.QueryByIdTeam(teamCode, this, toastUtils, handler);
            } else {
                Log.i("-------event11111", m);
                if (!m.toString().trim().equals("")&&IsMobile.ISNumber(m.toString())==1) {
                    zyqx_yhid = Integer.parseInt(m.toString().trim());
                    ZYLXRQX(m.toString().trim(), teamCode);
                }
            }
        }
    }

    //转移管理权限
    public void ZYLXRQX(String yhid, int tcqdid) {//yhid:转移权限用户id   tcqdid球队代码
        // The parameters shadow the fields: yhid here is the transfer target, not the current
        // user, and tcqdid is the team code, not the dialog mode. The URL carries gn=qd and
        // cz=zrqd, and the body is {qdid, yhid}.
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            map.put("gn", "qd");
            map.put("cz", "zrqd");
            JSONObject object = new JSONObject();
            object.put("qdid", tcqdid);
            // parseInt throws on non-numeric text; helloEventBus checks the string with ISNumber
            // before calling.
            object.put("yhid", Integer.parseInt(yhid));
            Call call_b = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), object.toString(), "", "", this);
            OkHttpUtils.enqueue(call_b, new okhttp3.Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once, so it is kept in ss for parsing and
                        // logging.
                        String ss = response.body().string();
                        JSONObject ob = new JSONObject(ss);
                        Log.i("------转移联系人权限返回结果", "" + ss);
                        // Only a true "success" reaches the handler. A false value toasts the
                        // server's errorMsg. A body without these keys or one that isn't JSON
                        // throws a JSONException that is only printed, so the user sees nothing.
                        if (ob.getBoolean("success")) {
                            handler.sendEmptyMessage(2);
                        } else {
                            toastUtils.Toast(ob.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // Transport failures show a generic toast; no retry is made.
                    toastUtils.Toast("异常");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All listed views share OnButtClick. Most cases check connectivity first and pass teamCode as
     * "team_dm"; the resources case uses "teamdm".
     */
    @OnClick({
            R.id.ckzy_team_linear,//查看资源
            R.id.team_details_linear,//球队赛历
            R.id.my_wallet_linear,//球队钱包
            R.id.my_qdgg_linear,// 公告
            R.id.team_member_linear,//球队球员
            R.id.my_only_back,//返回键
            R.id.dynamic_linear,//动态
            R.id.my_team_linear,
            R.id.role_ZQimage,//球队头像
            R.id.onlytam_linar,//球队名称
            R.id.team_fx_image,//右上角转发的图片
            R.id.yqhyjr_linaer//邀请会员加入
    })
    public void OnButtClick(View view) {
        switch (view.getId()) {
            case R.id.ckzy_team_linear://查看展示
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    Intent teamInfoIntent = new Intent(this, TeamInfoActivity.class);
                    teamInfoIntent.putExtra("teamdm", teamCode);
                    startActivity(teamInfoIntent);
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.team_details_linear://我参加的比赛
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    Intent intent7 = new Intent(this, MyTeamScheduleActivity.class);
                    // Passes shifotrue as it stands at click time, so a click before the team
                    // loads sends false.
                    intent7.putExtra("shifotrue", shifotrue);
                    intent7.putExtra("team_dm", teamCode);
                    intent7.putExtra("yhid", yhid);
                    startActivity(intent7);
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.my_wallet_linear://球队钱包
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    Intent intent7 = new Intent(this, MyTeamWalletActivity.class);
                    intent7.putExtra("shifotrue", shifotrue);
                    intent7.putExtra("team_dm", teamCode);
                    startActivity(intent7);
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.my_qdgg_linear:
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    Intent intent8 = new Intent(this, TeamNotifyActivity.class);
                    intent8.putExtra("team_dm", teamCode);
                    intent8.putExtra("shifotrue", shifotrue);
                    startActivity(intent8);
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.team_member_linear://球队球员
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    Intent intent7 = new Intent(this, MyTeamMemberActivity.class);
                    intent7.putExtra("team_dm", teamCode);
                    intent7.putExtra("shifotrue", shifotrue);
                    startActivity(intent7);
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.my_only_back:
                // The same sticky "qdzlsx" signal as message 3 is posted. finish() only schedules
                // closing, so the post still runs.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                EventBus.getDefault().postSticky("qdzlsx");
                break;
            case R.id.dynamic_linear:
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    Intent intent7 = new Intent(this, MyTeamDynamicActivity.class);
                    intent7.putExtra("typeid", 1);
                    intent7.putExtra("team_dm", teamCode);
                    startActivity(intent7);
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.my_team_linear:
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    Intent intent3 = new Intent(this, MyTeamDataActivity.class);
                    intent3.putExtra("team_dm", teamCode);
                    startActivity(intent3);
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.role_ZQimage:
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    // The avatar opens the info screen without shifotrue, while the name row below
                    // passes it.
                    Intent intent1 = new Intent(this, MyTeamInfoActivity.class);
                    intent1.putExtra("team_dm", teamCode);
                    startActivity(intent1);
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.onlytam_linar:
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    Intent intent1 = new Intent(this, MyTeamInfoActivity.class);
                    intent1.putExtra("team_dm", teamCode);
                    intent1.putExtra("shifotrue", shifotrue);
                    startActivity(intent1);
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.team_fx_image:
                // Creators get menu 1 and everyone else gets menu 2.
                if (shifotrue) {
                    show(view, 1);
                } else {
                    show(view, 2);
                }
                break;
            case R.id.yqhyjr_linaer:
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    Intent invitationIntent = new Intent(this, InvitationHYJRActivity.class);
                    invitationIntent.putExtra("team_dm", teamCode);
                    startActivity(invitationIntent);
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
        }
    }

    /*
    * 球队操作菜单
    * */
    public void show(View view, int shengfen) {//1球队创建人权限   2队员权限
        // A new dialog and layout are built on each call, and the fields are replaced. Menu 1
        // shows the release, admin and dissolve rows and hides exit. Menu 2 does the opposite.
        // Other values keep the layout's defaults. Every button is routed to onClick.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.my_dialog, null);
        release = (TextView) inflate.findViewById(R.id.release_text);
        adminrole = (TextView) inflate.findViewById(R.id.admin_role_text);
        dissolution = (TextView) inflate.findViewById(R.id.dissolution_text);
        exit_team_text = (TextView) inflate.findViewById(R.id.exit_team_text);//退出球队

        exit_team_linear = (LinearLayout) inflate.findViewById(R.id.exit_team_linear);//退出球队
        release_linear = (LinearLayout) inflate.findViewById(R.id.release_linear);
        admin_linear = (LinearLayout) inflate.findViewById(R.id.admin_linear);
        dissolution_linear = (LinearLayout) inflate.findViewById(R.id.dissolution_linear);

        if (shengfen == 1) {
            exit_team_linear.setVisibility(View.GONE);
            release_linear.setVisibility(View.VISIBLE);
            admin_linear.setVisibility(View.VISIBLE);
            dissolution_linear.setVisibility(View.VISIBLE);
        } else if (shengfen == 2) {
            exit_team_linear.setVisibility(View.VISIBLE);
            release_linear.setVisibility(View.GONE);
            admin_linear.setVisibility(View.GONE);
            dissolution_linear.setVisibility(View.GONE);
        }

        cancel = (TextView) inflate.findViewById(R.id.cancel_text);
        exit_team_text.setOnClickListener(this);
        release.setOnClickListener(this);
        // The release text is hidden for every shengfen, after the row visibility above is set.
        release.setVisibility(View.GONE);
        adminrole.setOnClickListener(this);
        dissolution.setOnClickListener(this);

        cancel.setOnClickListener(this);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, this y value raises the sheet 40 from the bottom edge.
        lp.y = 40;//设置Dialog距离底部的距离
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
    }

    @Override
    public void onClick(View view) {
        // Handles the buttons of both dialogs. dialog is set whenever these run, because the
        // confirm dialog opens only from the action sheet.
        switch (view.getId()) {
            case R.id.release_text:
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    Intent noticeIntent = new Intent(this, TeamReleaseNotice.class);
                    noticeIntent.putExtra("team_dm", teamCode);
                    startActivity(noticeIntent);

                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.admin_role_text://转移管理员权限
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    Intent transferIntent = new Intent(this, TransferJurisdictionActivity.class);
                    transferIntent.putExtra("qiuDuiDM", teamCode);
                    startActivity(transferIntent);
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.cancel_text:
                dialog.dismiss();
                break;
            case R.id.dissolution_text://解散
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    showDialogTwo(1);
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.cancel_tv:
                dialogtwo.dismiss();
                break;
            case R.id.dissolution_tv:
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    dialogtwo.dismiss();
                    // The mode stored by showDialogTwo chooses the request; any other value sends
                    // nothing.
                    if (tcqdid == 1) {
                        JSQD();//解散
                    } else if (tcqdid == 2) {
                        TCQD();//退出
                    }
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.exit_team_text://退出球队
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    showDialogTwo(2);
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
        }
        // Runs after every case, including the confirm dialog's buttons, so the action sheet also
        // closes.
        dialog.dismiss();
    }

    //球队解散
    public void JSQD() {
        // Posts {qdid: teamCode} with cz=jsqd. Success toasts and sends message 3, which announces
        // the change and closes the screen; a false success toasts errorMsg.
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            map.put("gn", "qd");
            map.put("cz", "jsqd");
            JSONObject object = new JSONObject();
            object.put("qdid", teamCode);
            Call call_b = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), object.toString(), "", "", this);
            OkHttpUtils.enqueue(call_b, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String ss = response.body().string();
                        JSONObject ob = new JSONObject(ss);
                        if (ob.getBoolean("success")) {
                            toastUtils.Toast("已解散此球队");
                            handler.sendEmptyMessage(3);
                        } else {
                            toastUtils.Toast(ob.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //球队退出
    public void TCQD() {
        // Same flow as JSQD but with cz=tcqd, for a member leaving the team.
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            map.put("gn", "qd");
            map.put("cz", "tcqd");
            JSONObject object = new JSONObject();
            object.put("qdid", teamCode);
            Call call_b = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), object.toString(), "", "", this);
            OkHttpUtils.enqueue(call_b, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String ss = response.body().string();
                        JSONObject ob = new JSONObject(ss);
                        if (ob.getBoolean("success")) {
                            toastUtils.Toast("已退出此球队");
                            handler.sendEmptyMessage(3);
                        } else {
                            toastUtils.Toast(ob.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * fdf 1 sets the dissolve texts and tcqdid 1; fdf 2 sets the exit texts and tcqdid 2. Other
     * values leave the texts as laid out and tcqdid unchanged. Confirm and cancel both go to
     * onClick.
     */
    public void showDialogTwo(int fdf) {
        dialogtwo = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.dialog_dissolution, null);
        TextView dissolution_tv = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_tv);
        TextView isfo_text = (TextView) inflatetwo.findViewById(R.id.isfo_text);

        if (fdf == 1) {
            isfo_text.setText("确认解散此球队?");
            dissolution_tv.setText("解散");
            tcqdid = 1;
        } else if (fdf == 2) {
            isfo_text.setText("确认退出此球队?");
            dissolution_tv.setText("退出");
            tcqdid = 2;
        }
        dissolution_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        //将布局设置给Dialog
        dialogtwo.setContentView(inflatetwo);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialogtwo.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With centered gravity, this y value offsets the dialog 40 from the vertical centre.
        lp.y = 40;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialogtwo.show();//显示对话框
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings made in onCreate.
        unbinder.unbind();
        // Clears every sticky event on the default bus, not only those this screen posted.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        // Drops queued messages so none reach handlerMessage after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
