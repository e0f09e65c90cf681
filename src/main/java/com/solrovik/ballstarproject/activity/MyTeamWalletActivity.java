/*
 * Shows a team wallet screen. The team id comes from the launching intent, a boolean extra decides
 * whether the transfer and withdrawal rows are shown, and the balance is requested through
 * QueryRoleInfo.TeamRefreshYE with this activity's handler. The same query runs again in three
 * cases: onStart finds the "zfjg_name" flag in the "zfjg" preferences, an OptionBankEntity of type
 * "txsuccess" arrives on EventBus, or handlerMessage receives what 1. Message what 2 carries an
 * int balance, which is shown with ".00" appended. Row clicks open the bill, fee, transfer and
 * withdrawal screens, and each receives the team id.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.OptionBankEntity;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class MyTeamWalletActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener{
    @BindView(R.id.add_schedule)RelativeLayout add_schedule;
    @BindView(R.id.team_text)TextView team_text;
    @BindView(R.id.schedule_text)TextView schedule_text;
    @BindView(R.id.balance_text)TextView balance_text;
    @BindView(R.id.ye_text)TextView ye_text;
    /**
     * Index 0 is feeteam_two_linear, which opens the transfer screen, and index 1 is
     * transfer_linear, which opens withdrawal, following the order of the ids; onCreate always
     * toggles both together.
     */
    @BindViews({R.id.feeteam_two_linear,R.id.transfer_linear})List<LinearLayout>linear_feete;
    Unbinder unbinder;
    Intent intent;
    ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Read from the "team_dm" extra and 0 when it is absent; passed to every balance query and to
     * each screen started from here.
     */
    int teamDm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_wallet);
        // Binding must come before initView and the visibility toggle below, since both touch
        // bound fields.
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        EventBus.getDefault().register(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initView();
        intent = getIntent();
        teamDm = intent.getIntExtra("team_dm",0);
        // Both rows stay hidden unless the caller sets "shifotrue" to true.
        if(intent.getBooleanExtra("shifotrue",false)){
            linear_feete.get(0).setVisibility(View.VISIBLE);
            linear_feete.get(1).setVisibility(View.VISIBLE);
        }else{
            linear_feete.get(0).setVisibility(View.GONE);
            linear_feete.get(1).setVisibility(View.GONE);
        }
        // Runs only after teamDm is read, because the query needs the team id.
        QueryRoleInfo.TeamRefreshYE(teamDm,this,toastUtils,handler);
    }
    public void initView(){
        ye_text.setText("余额");
    }

    @Override
    protected void onStart() {//从支付回来之后
        super.onStart();
        // The flag is cleared right after the refresh, so each time it is set it causes only one
        // extra query.
        SharedPreferences sprp = getSharedPreferences("zfjg", Context.MODE_PRIVATE);
        if (sprp.getBoolean("zfjg_name",false)){
            QueryRoleInfo.TeamRefreshYE(teamDm,this,toastUtils,handler);
            SharedPreferences.Editor editorjg =getSharedPreferences("zfjg", Context.MODE_PRIVATE).edit();
            editorjg.clear().commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)      //提现成功之后余额更新
    public void helloEventBus(OptionBankEntity message) {
        if(message.getType_name()!=null){
            if(message.getType_name().equals("txsuccess")) {
                if (handler == null) {
                    handler = new WeakReferenceHandler.HandlerHolder(this);
                }
                if (toastUtils == null) {
                    toastUtils = new ToastUtils(this);
                }
                QueryRoleInfo.TeamRefreshYE(teamDm, this, toastUtils, handler);
            }
        }
    }


    @OnClick({R.id.add_schedule,R.id.feeteam_linear,R.id.feeteam_two_linear,R.id.schedule_back,R.id.transfer_linear})
    public void onButtClick(View v){
        switch (v.getId()){
            case R.id.schedule_back:
                finish();
                break;
            case R.id.add_schedule:
                // zdmx_typeid 2 with team_id selects the team bill; the personal wallet sends 1
                // and no team id.
                Intent intent_zd = new Intent(MyTeamWalletActivity.this, MyBillActivity.class);
                intent_zd.putExtra("team_id",teamDm);
                intent_zd.putExtra("zdmx_typeid",2);
                startActivity(intent_zd);
                break;
            case R.id.feeteam_linear:
                Intent intent = new Intent(MyTeamWalletActivity.this, MyFeeTeamActivity.class);
                intent.putExtra("jndf_typeid",2);
                intent.putExtra("team_id",teamDm);
                startActivity(intent);
                break;
            case R.id.feeteam_two_linear:
                Intent intent_two = new Intent(MyTeamWalletActivity.this, MyTransferAccountsActivity.class);
                intent_two.putExtra("team_id",teamDm);
                startActivity(intent_two);
                break;
            case R.id.transfer_linear:
                Intent intent_three = new Intent(MyTeamWalletActivity.this, WithdrawalsActivity.class);
                intent_three.putExtra("tx_typeid",2);
                intent_three.putExtra("team_id",teamDm);
                startActivity(intent_three);
                break;
        }
    }

    @Override
    public void handlerMessage(Message message) {
        switch (message.what){
            case 1:
                // Clears every key in the "zf" store, not a single entry, before asking for the
                // balance again.
                SharedPreferences sprp = getSharedPreferences("zf", Context.MODE_PRIVATE);//是否支付成功
                SharedPreferences.Editor editor = sprp.edit();
                editor.clear().commit();
                QueryRoleInfo.TeamRefreshYE(teamDm,this,toastUtils,handler);//查询余额
                break;
            case 2:
                // obj must be an Integer; for example 150 is shown as "150.00". A null or
                // non-Integer obj throws at this cast.
                int balance = (int) message.obj;
                balance_text.setText(balance+".00");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinding, the views are null; removing pending messages stops a queued what 2
        // from reaching setText afterwards.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
