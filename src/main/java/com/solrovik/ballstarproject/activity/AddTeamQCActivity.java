/*
 * Screen for adding or editing a stadium, with the mode chosen by the qc_id intent extra: 1 adds,
 * 2 edits. In edit mode, initView starts CourtOkHttp.initQueryTYC, whose reply comes back through
 * the handler as message 1 and fills in the name, address and coordinates. The save click checks
 * that the name and address are non-empty, then calls CourtOkHttp.SaveTYC. Message 2 then carries
 * the saved stadium id on to AddCourtActivity and closes this screen. The address is picked on
 * MapSelectAddressActivity and shown from the static address in onStart.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.CourtEntity;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import java.util.List;

public class AddTeamQCActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    public Unbinder unbinder;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    /**
     * 体育场名称
     */
    @BindView(R.id.add_team_name)
    EditText add_team_name;
    /**
     * 体育场地址
     */
    @BindView(R.id.add_team_address)
    TextView add_team_address;
    /**
     * Static, so the value outlives this instance. onStart reads address. In this class onDestroy
     * resets these fields, and an edit loads the stadium's coordinates into longitude and latitude.
     */
    public static String address = "";
    public static double longitude, latitude;
    /**
     * Delivers network replies to handlerMessage. It is created in onCreate before initView, so
     * the edit query has somewhere to reply.
     */
    WeakReferenceHandler.HandlerHolder handler;
    public ToastUtils toastUtils;
    public Intent intent;
    /**
     * qc_id：1 新增，2 修改
     */
    public int qc_id, qiuChangDM, tiYuCGDM;

    /**
     * Handles each handler message. For what 1, it expects a List<CourtEntity>, reads only the
     * first entry and does nothing on an empty list. For what 2, it expects an Integer id. Any
     * other what is ignored.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1://修改时，获取球场信息
                List<CourtEntity> list = (List<CourtEntity>) msg.obj;
                if (list.size() > 0) {
                    add_team_address.setText("" + list.get(0).getQiuChangDZ());
                    longitude = list.get(0).getChangGuanJD();
                    latitude = list.get(0).getChangGuanWD();
                    add_team_name.setText("" + list.get(0).getQiuChangMC());
                    // Places the cursor after the loaded name, so typing appends to it.
                    add_team_name.setSelection(add_team_name.getText().toString().length());
                }
                break;
            //保存完成后跳转
            case 2:
                // Unboxes the id sent back after saving. For example, id 7 goes out as tyc_id 7,
                // together with the unchanged qc_id and qiuChangDM.
                int tiYuCG_id = (int) msg.obj;
                Intent intent = new Intent(this, AddCourtActivity.class);
                intent.putExtra("qc_id", qc_id);
                intent.putExtra("tyc_id", tiYuCG_id);
                intent.putExtra("qiuChangDM", qiuChangDM);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_teamqc);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        // Kept in a field because initView reads more extras from it in edit mode.
        intent = getIntent();
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // A missing extra gives 0, which matches neither mode: no title is set, and save does
        // nothing after its checks pass.
        qc_id = intent.getIntExtra("qc_id", 0);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen comes back to the front. It overwrites the field whenever a
        // non-empty address is stored.
        if (!address.equals("")) {
            add_team_address.setText(address);
        }
    }

    public void initView() {
        if (qc_id == 1) {
            addschedule_text.setText("添加体育场");
        } else if (qc_id == 2) {
            // These extras are read only in edit mode. In add mode both stay 0, and 0 is what
            // later goes to SaveTYC and AddCourtActivity.
            qiuChangDM = intent.getIntExtra("qiuChangDM", 0);
            tiYuCGDM = intent.getIntExtra("tiYuCGDM", 0);
            //查询体育场内容 修改回显
            CourtOkHttp.initQueryTYC(this, toastUtils, handler, tiYuCGDM);
            addschedule_text.setText("修改体育场");
        }
    }

    @OnClick({R.id.title_back, R.id.addteamqx_xyb, R.id.add_team_address})
    public void onButtClick(View v) {
        switch (v.getId()) {
            case R.id.add_team_address://选择球队地址
                Intent intent = new Intent(this, MapSelectAddressActivity.class);
                intent.putExtra("map_typeid", 1);
                startActivity(intent);
                break;
            case R.id.addteamqx_xyb://保存
                // This local shadows the static address, so the value saved is the text on screen,
                // which onStart may have copied from the static field.
                String address = add_team_address.getText().toString();
                String name = add_team_name.getText().toString();
                // break leaves the switch, so a failed check only shows the toast and sends
                // nothing.
                if (name.equals("")) {
                    ToastUtils.showShort(this, "请输入球场名称");
                    break;
                }
                if (address.equals("")) {
                    ToastUtils.showShort(this, "请选择球队地址");
                    break;
                }
                if (qc_id == 1) {
                    // Coordinates come from the static fields. They are 0 unless they were set
                    // after the last onDestroy, for example by an edit load.
                    CourtOkHttp.SaveTYC(1, tiYuCGDM, address, name, longitude, latitude, this, toastUtils, handler);
                } else if (qc_id == 2) {
                    CourtOkHttp.SaveTYC(2, tiYuCGDM, address, name, longitude, latitude, this, toastUtils, handler);
                }
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the statics keeps the next instance of this screen from starting with this
        // one's address or coordinates.
        longitude = 0;
        latitude = 0;
        address = "";
        unbinder.unbind();
        // With a null token, every pending message is removed, so a reply that arrives after
        // destruction is not applied to unbound views.
        handler.removeCallbacksAndMessages(null);
    }
}
