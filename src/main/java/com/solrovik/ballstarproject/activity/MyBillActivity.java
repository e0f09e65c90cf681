/*
 * Shows a bill list for either the user or a team, chosen by the zdmx_typeid extra. onCreate binds
 * the views and starts a query through QueryRoleInfo, passing a WeakReferenceHandler holder. The
 * result comes back as a message to handlerMessage, which fills the RecyclerView or shows the
 * empty-state text. onDestroy unbinds the views and drops pending messages.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.MyBillAdpater;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.util.List;

public class MyBillActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    public Intent intent;
    Unbinder unbinder;
    @BindView(R.id.team_bill_recycle)
    RecyclerView team_bill_recycle;
    @BindView(R.id.team_zwmx_text)
    TextView team_zwmx_text;
    ToastUtils toastUtils;
    /**
     * Created with this activity as its listener, so query results posted to it reach
     * handlerMessage.
     */
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Only what == 1 is handled, and msg.obj must then be a List. A non-empty list shows the
     * recycler with a new vertical adapter in mode 2; an empty list hides the recycler and shows
     * team_zwmx_text.
     */
    @Override
    public void handlerMessage(Message msg) {
        if(msg.what == 1){
            List billList= (List)msg.obj;
            if(billList.size()>0){
                team_bill_recycle.setVisibility(View.VISIBLE);
                team_zwmx_text.setVisibility(View.GONE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                team_bill_recycle.setLayoutManager(linearLayoutManager);
                MyBillAdpater myBillAdpater = new MyBillAdpater(this,billList,2);
                team_bill_recycle.setAdapter(myBillAdpater);

            }else{
                team_bill_recycle.setVisibility(View.GONE);
                team_zwmx_text.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill);
        intent = getIntent();
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // A value of 1 or 2 starts a query, and type 2 uses team_id, which is 0 when absent; any
        // other value, including the default 0, starts no query and leaves the views as laid out.
        int type = intent.getIntExtra("zdmx_typeid",0);
        if(type ==1){
            //查询个人账单信息
            QueryRoleInfo.QueryZWMX(this,toastUtils,handler);
        }else if(type  == 2){
            //查询球队账单信息
            int team_id = intent.getIntExtra("team_id",0);
            QueryRoleInfo.QueryTeamZWMX(team_id,this,toastUtils,handler);
        }


    }
    @OnClick(R.id.bill_back)
    public  void BillBack(View v){

        switch (v.getId()) {
            case R.id.bill_back:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

        // Removing all pending callbacks and messages stops a late query result from reaching
        // handlerMessage after unbind has cleared the view fields.
        handler.removeCallbacksAndMessages(null);

    }

}
