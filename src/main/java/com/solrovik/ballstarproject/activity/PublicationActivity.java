/*
 * Lets the user rate a team or a player with five label scores and an optional text, then posts
 * the rating. onCreate reads typename, yhdm and roleid from the Intent and requests the rating
 * labels with the handler. Message 1 sets up the label list, whose callback records bwk, pj_lable
 * and pj_mx_id. Tapping add_schedule calls AddPJ only when bwk is 2. AddPJ builds the JSON and
 * enqueues a POST; on success it sends message 2, which shows a toast, sets the sf_refresh flag
 * and finishes.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.TeamAppraiseAdpater;
import com.solrovik.ballstarproject.callback.PpraiseCallback;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表
 */
public class PublicationActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.add_schedule)
    RelativeLayout add_schedule;
    @BindView(R.id.bqlb_recy)
    RecyclerView bqlb_recy;
    @BindView(R.id.schedule_back)
    ImageView schedule_back;
    @BindView(R.id.publication_edit)
    EditText publication_edit;
    @BindViews({R.id.team_text, R.id.schedule_text})
    List<TextView> tlist;
    ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder handler;
    Unbinder unbinder;
    public Intent intent;

    /**
     * 被评价对象代码
     */
    public int yhdm;
    /**
     * Value 9 makes the rated side a team; any other value makes it a user. It is also sent as
     * pingJiaLBDM.
     */
    public int roleid;
    /**
     * 0 means no callback yet, 1 means at least one score is zero, and 2 means all five scores are
     * set.
     */
    int bwk = 0;            //判断是否评价完整
    /**
     * Filled together with pj_mx_id, so index i of each array belongs to the same criterion.
     */
    Integer[] pj_lable;     //评价值
    Integer[] pj_mx_id;     //评价明细
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publication);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initView();
        intent = getIntent();
        String typename = intent.getStringExtra("typename");
        // The typename extra must be present, since it is dereferenced. An empty value skips
        // loading, leaves yhdm and roleid at 0 and shows no labels.
        if (!typename.equals("")) {
            yhdm = intent.getIntExtra("yhdm", 0);
            roleid = intent.getIntExtra("roleid", 0);
            //查询评价标签
            CourtOkHttp.QueryPJBQ(this, toastUtils, handler, typename);
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            //加载标签信息
            case 1:
                // The list is used only when it is non-empty; an empty one leaves the RecyclerView
                // without an adapter.
                final List list = (List) msg.obj;
                if (list.size() > 0) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    bqlb_recy.setLayoutManager(linearLayoutManager);
                    TeamAppraiseAdpater teamAppraiseAdpate = new TeamAppraiseAdpater(this, list, 1);
                    bqlb_recy.setAdapter(teamAppraiseAdpate);
                    teamAppraiseAdpate.setOnItemClickListener(new PpraiseCallback() {
                        @Override
                        public void PpraiseItemClick(int value, int value1, int value2, int value3, int value4, int pj_idmx, int pj_idmx1, int pj_idmx2, int pj_idmx3, int pj_idmx4) {
                            // Any zero score marks the rating incomplete. For example, scores
                            // 3,4,0,5,2 give bwk 1, while 3,4,1,5,2 give bwk 2 and pj_lable
                            // [3,4,1,5,2]. When the rating is incomplete, the arrays keep their
                            // earlier contents.
                            if (value == 0 || value1 == 0 || value2 == 0 || value3 == 0 || value4 == 0) {
                                bwk = 1;
                            } else {
                                bwk = 2;
                                pj_lable = new Integer[]{value, value1, value2, value3, value4};
                                pj_mx_id = new Integer[]{pj_idmx, pj_idmx1, pj_idmx2, pj_idmx3, pj_idmx4};
                            }
                        }
                    });
                }
                break;
            case 2:
                toastUtils.Toast("评价成功");
                // Sets sf_refresh to true in the team_sxsj preferences. commit writes the value
                // synchronously, before finish closes the screen.
                SharedPreferences sharedPreferences = getSharedPreferences("team_sxsj", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("sf_refresh", true);
                edit.commit();
                finish();
                break;
        }
    }

    /*
    初始化界面
     */
    public void initView() {
        // The list order follows @BindViews: team_text first, then schedule_text.
        tlist.get(0).setText("评价");
        tlist.get(1).setText("发表");
    }

    @OnClick({R.id.add_schedule, R.id.schedule_back})
    public void OnBuffClick(View view) {
        switch (view.getId()) {
            case R.id.add_schedule:
                // States 0 and 1 both block posting, so AddPJ runs only after a complete
                // five-score rating.
                if (bwk == 1 || bwk == 0) {
                    ToastUtils.showShort(this, "请评价完整评分");
                } else {
                    AddPJ();   //发表评价
                }
                break;
            case R.id.schedule_back:
                finish();
                break;
        }
    }

    /**
     * 发表评价
     */
    public void AddPJ() {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // gn=pj and cz=save are the query parameters that joinURL turns into the request URL.
            params.put("gn", "pj");
            params.put("cz", "save");

            String plcontent = publication_edit.getText().toString();
            JSONObject jsonObject1 = new JSONObject();                     //根
            JSONObject bpObj = new JSONObject();
            // For example, roleid 9 and yhdm 12 give beiPingJQD {qiuDuiDM:12}, while roleid 3
            // gives beiPingJR {yongHuDM:12}.
            if (roleid == 9) {
                bpObj.put("qiuDuiDM", yhdm);
                jsonObject1.put("beiPingJQD", bpObj);
            } else {
                bpObj.put("yongHuDM", yhdm);
                jsonObject1.put("beiPingJR", bpObj);
            }
            // The text field is left out of the JSON when the user typed nothing.
            if (!plcontent.equals("")) {
                jsonObject1.put("pingJia", plcontent);
            }
            JSONObject pingJiaLB = new JSONObject();
            pingJiaLB.put("pingJiaLBDM", roleid);
            jsonObject1.put("pingJiaLB", pingJiaLB);


            JSONArray savejson = new JSONArray();
            if (pj_lable != null && pj_mx_id != null) {
                // Each index i adds {pingJiaZB:{pingJiaZBDM:pj_mx_id[i]}, pingFen:pj_lable[i]}. If
                // either array is null, the append array stays empty.
                for (int i = 0; i < pj_lable.length; i++) {
                    JSONObject jsonObject3 = new JSONObject();
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("pingJiaZBDM", pj_mx_id[i]);
                    jsonObject3.put("pingJiaZB", jsonObject2);
                    jsonObject3.put("pingFen", pj_lable[i]);
                    savejson.put(i, jsonObject3);
                }
            }
            JSONObject pingJiaZBMX = new JSONObject();
            pingJiaZBMX.put("append", savejson);
            jsonObject1.put("pingJiaZBMX", pingJiaZBMX);
            // The body wraps the root object as the only element of an append array, built by
            // string concatenation.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "{append:[" + jsonObject1.toString() + "]}", "", "", this), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure only shows a toast; the screen stays open so the user can
                    // retry.
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        final JSONObject json = new JSONObject(result);
                        Log.i("------球队评价返回结果", result + "");
                        // If "success" is missing, getBoolean throws, and the catch below reports
                        // the failure.
                        if (json.getBoolean("success")) {
                            // Success goes through the handler, so message 2 is handled by
                            // handlerMessage, which then finishes the activity.
                            Message msg = new Message();
                            msg.what = 2;
                            handler.sendMessage(msg);
                        } else {
                            // The toast helper shows the server's reason on the main thread. A
                            // missing errorMsg throws, and the catch below reports the failure.
                            toastUtils.Toast(json.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toastUtils.Toast("异常");
                    }

                }
            });
        } catch (JSONException e) {
            // An error while building the JSON skips the request, because enqueue comes after
            // every put.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Drops a queued message 2 if the activity is destroyed before it runs.
        handler.removeCallbacksAndMessages(null);
    }
}
