/*
 * Shows the user's saved bank cards in a vertical list and hands back the one the user picks.
 * onCreate binds the views, registers on the default EventBus and calls QueryRoleInfo.QuerySaveYH,
 * whose result reaches handlerMessage as message 1 through the weak-reference handler.
 * handlerMessage then either fills the RecyclerView or shows the hidden_bank text instead. Tapping
 * a card posts an OptionBankEntity and closes the screen. An incoming entity whose type name is
 * "addbank" runs the same query again, and onDestroy releases the bindings, the EventBus
 * registration and any queued messages.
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
import com.solrovik.ballstarproject.adapter.OptionBankAdpater;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.OptionBankEntity;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class OptionBankActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    ToastUtils toastUtils;
    /**
     * Handler that delivers query results to handlerMessage; it is recreated in helloEventBus if
     * it is ever null.
     */
    WeakReferenceHandler.HandlerHolder handler;
    Unbinder unbinder;
    @BindView(R.id.optionbank_recy)
    RecyclerView recyclerView;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindView(R.id.team_text)
    TextView team_text;
    @BindView(R.id.hidden_bank)
    TextView hidden_bank;

    /**
     * Only what == 1 is handled, and msg.obj must be the card list. A new layout manager and
     * adapter are built on every delivery, so a reload after adding a card replaces the whole
     * adapter. An empty list hides the RecyclerView and shows hidden_bank.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                final List list = (List) msg.obj;
                if (list.size() > 0) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(OptionBankActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    OptionBankAdpater adapter = new OptionBankAdpater(OptionBankActivity.this, list);
                    recyclerView.setAdapter(adapter);

                    hidden_bank.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    //选中银行卡后通过EventBus回传并关闭页面
                    adapter.OnItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int bank_dm, String bank_icon, String bank_type, String bank_hsw) {
                            // The posted entity carries the clicked row's code, icon, type and
                            // bank_hsw value; finish() runs right after posting, so the choice is
                            // handed back only through this event.
                            OptionBankEntity optionBankEntity = new OptionBankEntity();
                            optionBankEntity.setBank_dm(bank_dm);
                            optionBankEntity.setBank_icon(bank_icon);
                            optionBankEntity.setBank_type(bank_type);
                            optionBankEntity.setBank_hsw(bank_hsw);
                            EventBus.getDefault().post(optionBankEntity);
                            finish();
                        }
                    });
                } else {
                    hidden_bank.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_bank);
        // Binding has to happen before initRecy and before any handler message, since both write
        // to the bound views.
        unbinder = ButterKnife.bind(OptionBankActivity.this);
        toastUtils = new ToastUtils(OptionBankActivity.this);
        handler = new WeakReferenceHandler.HandlerHolder(this);

        // This registration is paired with unregister in onDestroy; without it helloEventBus never
        // receives the "addbank" refresh.
        EventBus.getDefault().register(OptionBankActivity.this);
        initRecy();

        //请求数据库里面保存的银行卡
        QueryRoleInfo.QuerySaveYH(OptionBankActivity.this, toastUtils, handler);
    }

    @OnClick({R.id.schedule_back, R.id.add_schedule})
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.schedule_back://退出
                finish();
                break;
            case R.id.add_schedule:
                //添加银行卡
                Intent addBankIntent = new Intent(OptionBankActivity.this, AddBankActivity.class);
                startActivity(addBankIntent);
                break;
        }
    }

    /**
     * EventBus通知银行卡已绑定,刷新recyclerview
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(OptionBankEntity optionBankEntity) {
        // This activity receives every OptionBankEntity on the bus, but only those typed "addbank"
        // trigger a reload. Null handler or toastUtils are recreated first so the query has
        // targets.
        if (optionBankEntity.getType_name().equals("addbank")) {
            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null) {
                toastUtils = new ToastUtils(OptionBankActivity.this);
            }
            QueryRoleInfo.QuerySaveYH(OptionBankActivity.this, toastUtils, handler);
        }
    }

    public void initRecy() {
        schedule_text.setText("添加银行卡");
        team_text.setText("选择银行卡");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Passing null removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
