/*
 * Lets a team send money to selected members. onCreate reads team_id and calls
 * CourtOkHttp.QueryZHYE with the handler; a what 2 reply puts the available amount in the amount
 * field's hint. Members are picked in TeamThePlayersActivity, and the chosen names and ids come
 * back as an OptionBankEntity on EventBus, which fills dy_zz_text and yhlist. Submitting first
 * checks that member, amount and purpose are not empty, then TeamZZ posts a JSON request. A
 * successful reply sends what 1, which shows a toast, posts a "txsuccess" event that both wallet
 * screens answer with a balance refresh, and closes this screen.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.OptionBankEntity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTransferAccountsActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener{
    @BindView(R.id.dy_zz_text)TextView dy_zz_text;
    @BindView(R.id.zzje_edit)EditText zzje_edit;
    @BindView(R.id.zzyt_edit)EditText zzyt_edit;
    Unbinder unbinder;
    /**
     * Holds the selected member ids with the last character removed and is sent as yhids. It stays
     * null until a selection event arrives.
     */
    String yhlist;
    public Intent intent;
    public ToastUtils toastUtils;
    int team_id;
    WeakReferenceHandler.HandlerHolder handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transfer_accounts);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        intent = getIntent();
        EventBus.getDefault().register(this);
        // Defaults to 0 when the extra is missing.
        team_id = intent.getIntExtra("team_id",0);
        CourtOkHttp.QueryZHYE(2,2,team_id,this,toastUtils,handler);

    }

    //点击选中的队员
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(OptionBankEntity message) {
        // Only events that carry a member name change the selection.
        if (message.getYh_list_name()!=null){
            Log.i("-----用户名称",message.getYh_list_name()+"----"+message.getYh_list_id()+"----");
            // Both strings lose their final character; for example ids "3,7," become "3,7". An
            // empty string makes substring throw, and a null id with a non-null name throws here.
            yhlist = message.getYh_list_id().substring(0,message.getYh_list_id().length()-1);
            dy_zz_text.setText(message.getYh_list_name().toString().substring(0,message.getYh_list_name().length()-1));
        }
    }

    @OnClick({R.id.accounts_back,R.id.transfer_linaer,R.id.zz_tj_text})
    public void AccountsBack(View v){
        switch (v.getId()){
            case R.id.accounts_back:   //退出
                finish();
                break;
            case R.id.transfer_linaer://选择队员
                Intent intent = new Intent(MyTransferAccountsActivity.this, TeamThePlayersActivity.class);
                intent.putExtra("team_dm",team_id);
                startActivity(intent);
                break;
            case R.id.zz_tj_text://提交
                // The member check reads the displayed names, not yhlist.
                String member_id = dy_zz_text.getText().toString();
                String zzje = zzje_edit.getText().toString();
                String zzyt = zzyt_edit.getText().toString();
                // The checks run in order and stop at the first empty field, so only one toast
                // appears.
                if (member_id.equals("")){
                    ToastUtils.showShort(MyTransferAccountsActivity.this,"请选择队员");
                }else if (zzje.equals("")){
                    ToastUtils.showShort(MyTransferAccountsActivity.this,"请输入转账金额");
                }else if (zzyt.equals("")){
                    ToastUtils.showShort(MyTransferAccountsActivity.this,"请输入转账用途");
                }else{
                    TeamZZ();
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed before unbinding, so a late what 1 or 2 cannot reach views
        // that are already null.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    //提交转账
    public void TeamZZ(){
        try{
            // OkHttpUtils.joinURL turns these gn/cz pairs into the request URL; LinkedHashMap
            // keeps them in insertion order.
            final LinkedHashMap<String,String>linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("gn","qdqb");
            linkedHashMap.put("cz","zz");
            String account_zz = zzje_edit.getText().toString();
            String yt_zz = zzyt_edit.getText().toString();
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("qdid",team_id);
            // je is sent as an int. Input such as "12.5" makes parseInt throw
            // NumberFormatException, which the outer catch takes, so nothing is sent and no toast
            // is shown.
            jsonObject.put("je",Integer.parseInt(account_zz));
            jsonObject.put("yhids",yhlist);
            jsonObject.put("yt",yt_zz);
            Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap),jsonObject.toString(),"", "",this);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try{
                        String res = response.body().string();
                        // If the body is not JSON or has no "success" key, the code ends in the
                        // JSONException catch without a toast.
                        JSONObject j = new JSONObject(res);
                        if (j.getBoolean("success")){
                            // what 1 starts the success path in handlerMessage.
                            handler.sendEmptyMessage(1);
                        }else{
                            toastUtils.Toast(j.getString("errorMsg"));
                        }

                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }

            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void handlerMessage(Message message) {
        switch (message.what){
            case 1:
                toastUtils.Toast("转账成功");
                // A new entity with only its type set to "txsuccess" makes MyTeamWalletActivity
                // and MyWalletActivity query their balances again.
                OptionBankEntity optionBankEntity = new OptionBankEntity();
                optionBankEntity.setType_name("txsuccess");
                EventBus.getDefault().post(optionBankEntity);
                finish();
                break;
            case 2:
                // obj must be an Integer; for example 300 appears in the hint as 300 followed by
                // 元.
                int balance = (int) message.obj;
                zzje_edit.setHint("可转账金额:\t"+balance+"元");
                break;
        }
    }
}
