/*
 * Loads a points value named jiFen from the server when the screen is created and shows it in
 * integral_text. The request and its JSON parsing run in an OkHttp callback off the main thread.
 * On success the value travels as a handler message to the main thread, which is the only path by
 * which it reaches the view. The back view finishes the activity, and the add_schedule view opens
 * IntegralBillActivity.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyIntegralActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener{

    WeakReferenceHandler.HandlerHolder handler;
    @BindView(R.id.team_text)
    TextView team_text;
    @BindView(R.id.integral_text)
    TextView integral_text;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    Unbinder unbinder;
    public ToastUtils toastUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        unbinder= ButterKnife.bind(this);
        toastUtils=new ToastUtils(this);
        // The handler must exist before QueryMYintegral runs, because its callback sends to it.
        handler=new WeakReferenceHandler.HandlerHolder(this);
        initView();
        QueryMYintegral();
    }

    public void initView(){
        team_text.setText("积分");
        schedule_text.setText("积分明细");
    }
    @OnClick({R.id.schedule_back,R.id.add_schedule})
    public void TitleBack(View view){
        switch (view.getId()){
            case R.id.schedule_back:
                finish();
                break;
            case R.id.add_schedule:
                startActivity(new Intent(MyIntegralActivity.this,IntegralBillActivity.class));
                break;
        }
    }

    @Override
    public void handlerMessage(Message message) {
        // integral_text is null once onDestroy has unbound the views, so a late message is skipped
        // instead of crashing.
        if(message.what==1&&integral_text!=null){
            // obj holds the Integer boxed in the callback; the cast unboxes it.
            int integral=(int)message.obj;
            integral_text.setText(""+integral);
        }
    }

    public void QueryMYintegral(){
        try {
            // A LinkedHashMap keeps insertion order, so gn reaches joinURL before cz.
            LinkedHashMap<String,String>linkedHashMap=new LinkedHashMap<>();
            linkedHashMap.put("gn","yh");
            linkedHashMap.put("cz","yhxx");
            JSONArray jsonArray=new JSONArray();
            // put with an index declares the checked JSONException, which is why the whole request
            // build sits in a try block.
            jsonArray.put(0,"jiFen");
            // enqueue runs the call asynchronously, and both callback methods run on an OkHttp
            // worker thread, not the main thread.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap),"",jsonArray.toString(),"",this), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络请求失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once, so its text is kept in repones for both
                        // parsing and logging.
                        String repones=response.body().string();
                        JSONObject jsonObject=new JSONObject(repones);
                        Log.i("---------查询我的积分返回结果",""+repones);
                        if(jsonObject.getBoolean("success")){
                            JSONArray jsonArray=jsonObject.getJSONArray("rows");
                            int mjifen;
                            // An empty rows array yields 0 rather than an error. With rows
                            // [{"jiFen":120}] the value is 120, and the view later shows "120".
                            if(jsonArray.length()>0){
                                mjifen=jsonArray.getJSONObject(0).getInt("jiFen");
                            }else {
                                mjifen=0;
                            }
                            // The view is not touched here because this is a background thread;
                            // the message carries the value to handlerMessage.
                            Message message=new Message();
                            message.what=1;
                            message.obj=mjifen;
                            handler.sendMessage(message);
                        }else{
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON, or a missing success, rows or jiFen key, ends here with
                        // only a stack trace, and the displayed value stays unchanged.
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Clears queued messages so that none reaches handlerMessage after destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
