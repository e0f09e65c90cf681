/*
 * Lists the courts of one stadium, whose code tiYuCGDM arrives in the intent, and lets the user
 * delete a court or the stadium itself. CourtOkHttp.QueryTeamCourt loads the courts, and a list
 * delivered to the handler as what 1 fills the RecyclerView or shows the empty layout; what 10
 * starts the query again. Tapping a court stores its code and opens a confirm dialog with typeid
 * 10, the delete button opens one with typeid 9, and the dialog's confirm button calls
 * OkhttpHttpClient.deleteRole for that typeid. onStart reloads once when the "succ" flag in the
 * "sx" preferences is true and then resets it, and the "zylist" preferences are cleared on create
 * and destroy.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.CourtAdpater;
import com.solrovik.ballstarproject.entity.CourtEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import java.util.List;

public class CourtAdminAddActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener, View.OnClickListener {
    @BindView(R.id.groundsman_recy)
    RecyclerView grounds_recy;
    @BindView(R.id.carmeraman_delete)
    TextView carmeraman_delete;
    @BindView(R.id.court_linar)
    LinearLayout court_linar;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindView(R.id.team_text)
    TextView team_text;

    Context context = this;
    public Intent intent;
    Unbinder unbinder;
    public ToastUtils toastUtils;
    /**
     * Stadium code from the intent, 0 when the extra is absent; every query and the stadium delete
     * use it.
     */
    public int tiYuCGDM;
    /**
     * Code of the last tapped court, read by the confirm branch for typeid 10.
     */
    public int qiuChangDM;
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Selects what the confirm button does; set by each showDialogTwo call just before its dialog
     * is shown.
     */
    int typeid;
    private View inflatetwo;
    private Dialog dialog;
    Dialog dialogtwo;



    /**
     * For what 1 msg.obj must be a List of CourtEntity; a non-empty list gets a fresh layout
     * manager and adapter on every delivery, and an empty one shows court_linar instead.
     */
    @Override
    public void handlerMessage(Message msg) {
        if (msg.what == 1) {
            List<CourtEntity> list = (List<CourtEntity>) msg.obj;
            Log.d("---qc1", String.valueOf(list));
            if (list.size() > 0) {
                Log.d("---qc1", String.valueOf(list.size()));
                court_linar.setVisibility(View.GONE);
                grounds_recy.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                grounds_recy.setLayoutManager(layoutManager);
                CourtAdpater groundsManAdapter = new CourtAdpater(this, list);
                groundsManAdapter.onStadiumItemClick(new CourtAdpater.StadiumCall() {
                    @Override
                    public void OnItemClick(CourtEntity position) {
                        // Stores the tapped court's code before opening the dialog so the confirm
                        // step deletes that court.
                        qiuChangDM = position.getQiuChangDM();
                        showDialogTwo(10);

                    }
                });
                grounds_recy.setAdapter(groundsManAdapter);
            } else {
                court_linar.setVisibility(View.VISIBLE);
                grounds_recy.setVisibility(View.GONE);
            }
        } else if (msg.what == 10) {
            // Re-runs the court query for the same stadium, or shows a no-network toast.
            if (NetworkConnectedUtils.isNetworkConnected(this)) {
                CourtOkHttp.QueryTeamCourt(tiYuCGDM, this, toastUtils, handler);
            } else {
                toastUtils.Toast("无网络连接");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court_admin_add);
        // Created before the first query because QueryTeamCourt is given this handler to report
        // through.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        ShareClear();
        unbinder = ButterKnife.bind(this);
        intent = getIntent();
        // The query just below depends on this value.
        tiYuCGDM = intent.getIntExtra("tiYuCGDM", 0);

        schedule_text.setText("");
        team_text.setText("添加球场类型");

        toastUtils = new ToastUtils(this);
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            CourtOkHttp.QueryTeamCourt(tiYuCGDM, this, toastUtils, handler);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    @Override
    public void onStart() {
        super.onStart();


        // "succ" is read with a false default, so the extra reload here happens only when the flag
        // was stored as true.
        SharedPreferences schedulesx = getSharedPreferences("sx", Context.MODE_PRIVATE);
        boolean bo = schedulesx.getBoolean("succ", false);

        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            if (bo) {
                CourtOkHttp.QueryTeamCourt(tiYuCGDM, this, toastUtils, handler);

                // Resets the flag with a synchronous commit so the next onStart does not reload
                // again.
                schedulesx = getSharedPreferences("sx", MODE_PRIVATE);
                SharedPreferences.Editor edit = schedulesx.edit();
                edit.putBoolean("succ", false);
                edit.commit();

            }

        } else {
            toastUtils.Toast("无网络连接");
        }
    }


    @OnClick({R.id.schedule_back, R.id.carmeraman_delete, R.id.carmeraman_add})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.schedule_back:
                finish();
                break;
            case R.id.carmeraman_delete:
                showDialogTwo();
                break;
            case R.id.carmeraman_add:
                // Opens AddCourtActivity with qc_id 1 and the current stadium code as tyc_id.
                Intent intent = new Intent(CourtAdminAddActivity.this, AddCourtActivity.class);
                intent.putExtra("qc_id", 1);
                intent.putExtra("tyc_id", tiYuCGDM);
                startActivity(intent);
                break;
        }


    }

    /**
     * Asks about deleting the stadium itself (typeid 9).
     */
    public void showDialogTwo() {
        typeid = 9;
        dialogtwo = new Dialog(this.context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this.context).inflate(R.layout.dialog_dissolution, null);
        TextView dissolution_tv = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_tv);
        TextView isfo_text = (TextView) inflatetwo.findViewById(R.id.isfo_text);
        isfo_text.setText("确认删除此体育场?");
        dissolution_tv.setText("确定");
        dissolution_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        dialogtwo.setContentView(inflatetwo);
        Window dialogWindow = dialogtwo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;   //设置Dialog的y坐标
        dialogWindow.setAttributes(lp);
        dialogtwo.show();
    }


    /**
     * Stores i as the typeid; 10 gets the court prompt, any other positive number the picture
     * prompt, and zero or less keeps the layout's own text. For example, i = 5 shows the picture
     * prompt, but the confirm handler acts only on 10 or 9, so confirming only closes the dialog.
     */
    public void showDialogTwo(int i) {
        typeid = i;
        dialogtwo = new Dialog(CourtAdminAddActivity.this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(CourtAdminAddActivity.this).inflate(R.layout.dialog_dissolution, null);
        TextView dissolution_tv = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_tv);
        TextView isfo_text = (TextView) inflatetwo.findViewById(R.id.isfo_text);
        if (i == 10) {
            isfo_text.setText("确认删除此球场?");
        } else if (i > 0) {
            isfo_text.setText("确认删除此图片?");
        }

        dissolution_tv.setText("确定");
        dissolution_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        dialogtwo.setContentView(inflatetwo);
        Window dialogWindow = dialogtwo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;   //设置Dialog的y坐标
        dialogWindow.setAttributes(lp);
        dialogtwo.show();
    }

    /**
     * Shared by the buttons of both confirm dialogs, since each showDialogTwo variant registers
     * this activity as their listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dissolution_tv:

                // typeid 10 deletes the stored court code, 9 the stadium. The dialog closes
                // either way.
                if (typeid == 10) {
                    OkhttpHttpClient.deleteRole(4, qiuChangDM, toastUtils, this, handler);
                } else if (typeid == 9) {
                    OkhttpHttpClient.deleteRole(9, tiYuCGDM, toastUtils, this, handler);
                }
                dialogtwo.cancel();
                break;
            case R.id.cancel_tv:
                dialogtwo.cancel();
                break;
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
        }
    }

    /**
     * Removes every entry in the "zylist" preferences with a synchronous commit.
     */
    public void ShareClear() {
        SharedPreferences zyList = getSharedPreferences("zylist", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = zyList.edit();
        edit.clear();
        edit.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareClear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Drops pending handler messages so a late network reply does not reach the destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

}
