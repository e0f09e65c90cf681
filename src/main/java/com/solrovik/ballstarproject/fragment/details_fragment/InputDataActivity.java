/*
 * Lets the user enter or edit three numbers for one record: time on field, goals and assists. The
 * record's rcid comes from the launching Intent. onCreate calls QueryBSSJ with rcid and a
 * HandlerHolder around this activity. A what 2 reply fills the three fields from the first
 * returned entry and sets the title to edit data; an empty list sets it to enter data instead.
 * Pressing add_schedule checks the first field and posts the values through AddQDRC. A successful
 * save sends what 1 through the same handler, which closes the activity. onDestroy unbinds the
 * views and clears the handler's queue.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.TeamDataEntity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InputDataActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.team_text)
    TextView team_text;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindViews({R.id.input_scsj, R.id.input_jqs, R.id.input_zg})
    List<EditText> edit_list;
    ToastUtils toastUtils;
    Unbinder unbinder;
    public Intent intent;
    WeakReferenceHandler.HandlerHolder handler;
    int rcid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inputdata_item);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        handler=new WeakReferenceHandler.HandlerHolder(this);
        intent=getIntent();
        // A missing extra gives 0, and that value is used as the id for both the query and the
        // save.
        rcid=intent.getIntExtra("rcid",0);
        OkhttpHttpClient.QueryBSSJ(toastUtils,this,handler,rcid,2);
        initView();
        // Each cursor is placed after the field's current text. Each click listener below moves it
        // there again and makes it visible.
        edit_list.get(0).setSelection(edit_list.get(0).getText().length());
        edit_list.get(1).setSelection(edit_list.get(1).getText().length());
        edit_list.get(2).setSelection(edit_list.get(2).getText().length());
        edit_list.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_list.get(0).setSelection(edit_list.get(0).getText().length());
                edit_list.get(0).setCursorVisible(true);
            }
        });
        edit_list.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_list.get(1).setSelection(edit_list.get(1).getText().length());
                edit_list.get(1).setCursorVisible(true);
            }
        });
        edit_list.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_list.get(2).setSelection(edit_list.get(2).getText().length());
                edit_list.get(2).setCursorVisible(true);
            }
        });
    }

    public void initView(){
        schedule_text.setText("确定");
    }

    @OnClick({R.id.schedule_back, R.id.add_schedule})
    public void OnButtClick(View view){
        switch (view.getId()) {
            case R.id.schedule_back:
                finish();
                break;
            case R.id.add_schedule:
                // Only the first field is required; AddQDRC sends the other two as 0 when they are
                // empty. A value made only of spaces passes this check and then fails parseInt, so
                // the user sees the valid-number toast.
                if (edit_list.get(0).getText().toString().equals("")) {
                    ToastUtils.showShort(InputDataActivity.this, "请输入上场时间");
                } else {
                    AddQDRC();
                }
                break;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 2:
                List<TeamDataEntity> teamdata_list=(List<TeamDataEntity>)msg.obj;
                if (teamdata_list.size() > 0) {
                    // Only the first entry prefills the fields, and appending an empty string
                    // turns each value into text.
                    edit_list.get(0).setText(teamdata_list.get(0).getData_playtime()+"");
                    edit_list.get(1).setText(teamdata_list.get(0).getData_goal()+"");
                    edit_list.get(2).setText(teamdata_list.get(0).getData_assists()+"");
                    team_text.setText("编辑数据");
                }else {
                    team_text.setText("录入数据");
                }
                break;
            // what 1 comes from a successful save in AddQDRC and closes the screen.
            case 1:
                finish();
                break;
        }
    }

    public void AddQDRC(){
        try {
            // gn and cz are passed to joinURL to build the request URL, and LinkedHashMap keeps
            // them in insertion order.
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("gn", "bssj");
            params.put("cz", "save");
            JSONObject jSONObject_json = new JSONObject();
            // Text that is not an int, such as "12a" or "3000000000", makes parseInt throw
            // NumberFormatException. It is caught below and shown to the user.
            jSONObject_json.put("shangChangSJ", Integer.parseInt(edit_list.get(0).getText().toString()));
            // An empty goals or assists field is sent as 0. For example, time 90 with both other
            // fields empty gives shangChangSJ 90, jinQiu 0, zhuGong 0 and id rcid.
            if (edit_list.get(1).getText().toString().equals("")){
                jSONObject_json.put("jinQiu", 0);
            }else {
                jSONObject_json.put("jinQiu", Integer.parseInt(edit_list.get(1).getText().toString()));
            }
            if (edit_list.get(2).getText().toString().equals("")){
                jSONObject_json.put("zhuGong", 0);
            }else {
                jSONObject_json.put("zhuGong", Integer.parseInt(edit_list.get(2).getText().toString()));
            }
            jSONObject_json.put("id", rcid);
            // The body wraps the single record in an update array, giving {update:[{...}]}. The
            // close request reaches the activity through handler as a what 1 message.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "{update:[" + jSONObject_json.toString() + "]}", "", "",this), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String data = response.body().string();
                        JSONObject jSONObject_json = new JSONObject(data);
                        // The close message is sent only when success is true and rows is
                        // non-empty. If success is true but rows is empty, nothing is shown and
                        // the screen stays open.
                        if (jSONObject_json.getBoolean("success")) {
                            if (jSONObject_json.getJSONArray("rows").length() > 0) {
                                toastUtils.Toast("成功");
                                Message message =new Message();
                                message.what=1;
                                handler.sendMessage(message);
                            }
                        } else {
                            // When success is false, the server's errorMsg is shown.
                            toastUtils.Toast(jSONObject_json.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toastUtils.Toast("异常");
                    }
                }
            });
        } catch (JSONException e) {
            // A JSONException while building the body is only logged, and no request is sent.
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // No request is made in this case, and the screen stays open for correction.
            ToastUtils.showShort(InputDataActivity.this, "请输入有效数字");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the handler's queue after unbinding stops a queued what 1 or what 2 message
        // from reaching handlerMessage once the bound views are null.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }
}
