/*
 * Shows the user's personal wallet. onCreate sets the header and button labels, shows the
 * withdrawal row, and asks QueryRoleInfo.QueryYE for the balance with this activity's handler. The
 * query runs again when onStart finds the "zfjg_name" flag in the "zfjg" preferences, when a
 * "txsuccess" OptionBankEntity arrives on EventBus, and when handlerMessage gets what 1. Message
 * what 2 carries the balance as a String and shows it with ".00" appended. The "zf" preferences
 * are cleared on what 1 and in every onStop.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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

public class MyWalletActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener{
    @BindView(R.id.team_text)
    TextView team_text;
    @BindView(R.id.recharge_text)
    TextView recharge_text;
    @BindView(R.id.withdrawals_text)
    TextView withdrawals_text;
    /**
     * Uses the same id as the team wallet's transfer row, but here initSet always shows it and a
     * click opens WithdrawalsActivity.
     */
    @BindView(R.id.feeteam_two_linear)
    LinearLayout feeteam_two_linear;
    @BindView(R.id.balance_text)
    TextView balance_text;
    Unbinder unbinder;
    ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder handler;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        EventBus.getDefault().register(this);
        initSet();
        QueryRoleInfo.QueryYE(this,toastUtils,handler);//个人余额
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared right after the refresh, so each time it is set it causes only one
        // extra query.
        SharedPreferences sprp = getSharedPreferences("zfjg", Context.MODE_PRIVATE);
        if (sprp.getBoolean("zfjg_name",false)){
            QueryRoleInfo.QueryYE(this,toastUtils,handler);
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
                QueryRoleInfo.QueryYE(this, toastUtils, handler);
            }
        }
    }
    /**
     * Runs after ButterKnife.bind in onCreate; before that call these fields are null.
     */
    public void initSet(){
        team_text.setText("我的钱包");
        recharge_text.setText("充值");
        withdrawals_text.setText("提现");
        feeteam_two_linear.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.add_schedule,R.id.feeteam_linear,R.id.feeteam_two_linear,R.id.schedule_back})
    public void onButtClick(View v){
        switch (v.getId()){
            case R.id.schedule_back:
                finish();
                break;
            case R.id.add_schedule:
                Intent intent_zd = new Intent(MyWalletActivity.this, MyBillActivity.class);
                // Type id 1 selects the personal bill; the team wallet sends 2 plus team_id.
                intent_zd.putExtra("zdmx_typeid",1);
                startActivity(intent_zd);
                break;
            case R.id.feeteam_linear:
                Intent intent = new Intent(MyWalletActivity.this, MyFeeTeamActivity.class);
                intent.putExtra("jndf_typeid",1);
                startActivity(intent);
                break;
            case R.id.feeteam_two_linear:
                Intent intent_two = new Intent(MyWalletActivity.this, WithdrawalsActivity.class);
                intent_two.putExtra("tx_typeid",1);
                startActivity(intent_two);
                break;
        }
    }

    @Override
    public void handlerMessage(Message message) {
        switch (message.what){
            case 1:
                SharedPreferences sprp = getSharedPreferences("zf", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sprp.edit();
                editor.clear().commit();
                QueryRoleInfo.QueryYE(this,toastUtils,handler);//查询余额
                break;
            case 2:
                // Here obj must be a String, while the team wallet casts to int; for example "150"
                // is shown as "150.00".
                String balance = (String) message.obj;
                balance_text.setText(balance+".00");
                break;
        }
    }

    /**
     * Clears every key in the "zf" store each time the screen stops, in addition to the what 1
     * path.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences sprp = getSharedPreferences("zf", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sprp.edit();
        editor.clear().commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding and message removal both run on the main thread, so no message is delivered
        // between them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }
}
