/*
 * Shows the groundsman records for the user id passed in the launching intent, and opens
 * CourtdetailsActivity when the user taps one. onCreate reads the intent extras and shows the
 * loading state. When a network is available, it asks QueryRoleInfo.initByIdQuery to load data and
 * report back through handler. A message with what == 5 carries the list, which either fills the
 * RecyclerView or shows an empty notice. With no network, the layout shows its state view, and
 * tapping it retries after a short delay. onDestroy clears pending handler work before unbinding
 * the views.
 */
package com.solrovik.ballstarproject.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.AdminInfoAdapter;
import com.solrovik.ballstarproject.callback.OnItemClick;
import com.solrovik.ballstarproject.entity.Groundsman;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.helin.loadinglayout.LoadingLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CourtTypeActivity extends BaseActivity {

    @BindView(R.id.court_type_recy)
    RecyclerView court_type_recy;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    public Unbinder unbinder;
    public ToastUtils toastUtils;
    public Intent intent;
    /**
     * yhid, yh_name and hybh come from the launching intent and are passed unchanged to
     * CourtdetailsActivity when an item is tapped.
     */
    public int yhid;
    public String yh_name;
    @BindView(R.id.court_type_load)
    LoadingLayout court_type_load;
    /**
     * handleMessage returns early when court_type_load is null, which is the case after unbind()
     * clears the bound fields, so a reply that arrives after teardown is ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (court_type_load == null) {
                return;
            }
            switch (msg.what) {
                case 5:
                    // Message 5 must carry a List of Groundsman in obj; the cast is not checked.
                    List<Groundsman> groundsmen = (List<Groundsman>) msg.obj;
                    if (groundsmen.size() > 0) {
                        court_type_load.showContent();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CourtTypeActivity.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        court_type_recy.setLayoutManager(linearLayoutManager);
                        AdminInfoAdapter adapter = new AdminInfoAdapter(CourtTypeActivity.this, groundsmen);
                        court_type_recy.setAdapter(adapter);
                        adapter.setOnItemClickListener(new OnItemClick() {
                            @Override
                            public void OnClickListener(Groundsman groundsman) {
                                // The chosen record is posted as a sticky EventBus event, so it is
                                // kept for subscribers that register after the post, while the
                                // user ids travel as intent extras.
                                EventBus.getDefault().postSticky(groundsman);
                                Intent intent = new Intent(CourtTypeActivity.this, CourtdetailsActivity.class);
                                intent.putExtra("yhid", yhid);
                                intent.putExtra("yh_name", yh_name);
                                intent.putExtra("hybh", hybh);
                                startActivity(intent);

                            }
                        });
                    } else {
                        court_type_load.showEmpty("暂未添加球场类型!");
                    }
                default:
                    break;
            }
        }
    };

    public String hybh = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court_type);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        intent = getIntent();
        int tiYuCGDM = intent.getIntExtra("tiYuCGDM", 0);
        yhid = intent.getIntExtra("yhid", 0);
        yh_name = intent.getStringExtra("yh_name");
        // getStringExtra returns null when the extra is absent, and that null is what gets
        // forwarded as hybh later.
        hybh = intent.getStringExtra("hybh");
        court_type_load.showLoading();
        Log.i("---------yhud", yhid + "---" + yh_name + "---" + hybh);
        String qdefaultcai = intent.getStringExtra("qiuChangMC");
        // Appending "" makes a missing qiuChangMC extra show as the text "null" instead of passing
        // null to setText.
        addschedule_text.setText(qdefaultcai + "");
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            QueryRoleInfo.initByIdQuery(yhid, this, toastUtils, handler);
        } else {
            court_type_load.showState();
            ToastUtils.showShort(this, "无网络连接");
        }
        // On retry, the loading view shows at once. The code then waits 600 ms before querying
        // again, or 100 ms before going back to the state view if still offline. Both delays are
        // posted on handler, so onDestroy cancels them.
        court_type_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                court_type_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(CourtTypeActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            QueryRoleInfo.initByIdQuery(yhid, CourtTypeActivity.this, toastUtils, handler);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            court_type_load.showState();
                        }
                    }, 100);
                }
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onButtClick(View view) {
        // title_back is the only view bound to this handler, so other ids are ignored.
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every callback and message first stops delayed retries and late query replies
        // from running after the activity is gone; unbind() then clears the bound fields.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
