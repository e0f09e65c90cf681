/*
 * Loads the list of team types from the server and lets the user pick one, which opens
 * AddSocioActivity. onCreate binds views and sets the title, then sends a request when a network
 * is available. The OkHttp callback parses the reply into a List of SelectTeamEntity and hands it
 * to the handler, and handlerMessage builds the RecyclerView from it. Tapping a type starts
 * AddSocioActivity with its id and name and closes this screen. onDestroy unbinds the views and
 * drops queued handler messages.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SelectTeamAdpater;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.SelectTeamEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectTeamTypeActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {


    @BindView(R.id.select_recy)
    RecyclerView select_recy;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    Unbinder unbinder;
    WeakReferenceHandler.HandlerHolder handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_team_type);
        unbinder=ButterKnife.bind(this);
        handler=new WeakReferenceHandler.HandlerHolder(this);

        initView();
        // Without a network, only a toast is shown and no request is made, so the list stays
        // empty.
        if(NetworkConnectedUtils.isNetworkConnected(this)){
            initDateRequest();
        }
        else {
            Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
        }

    }

    public void initRecy(List<SelectTeamEntity> list){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        select_recy.setLayoutManager(linearLayoutManager);
        // The three icons are passed in a fixed order; which row shows which icon is up to the
        // adapter.
        Integer[] imgs={R.mipmap.shdxs,R.mipmap.dxs,R.mipmap.qsnxs};
        SelectTeamAdpater adpater=new SelectTeamAdpater(this,list,imgs);
        select_recy.setAdapter(adpater);
        // The adapter reports the tapped type's numeric id and its name.
        adpater.OnItemClick(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int qd_typeid, String name) {
                Intent intent = new Intent(SelectTeamTypeActivity.this,AddSocioActivity.class);
                // The id is sent as a string, so 2 becomes "2" and it must be read as a String
                // extra.
                intent.putExtra("typeid",qd_typeid+"");
                intent.putExtra("typename",name);
                startActivity(intent);
                // Finishing here means going back from AddSocioActivity skips this chooser.
                finish();
            }
        });
    }

    @OnClick({R.id.title_back})
    public void OnBuffClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }

    }

    @Override
    public void handlerMessage(Message msg) {
        // Only code 1 is handled; its obj is the list built in onResponse.
        switch (msg.what){
            case 1:
                initRecy((List<SelectTeamEntity>)msg.obj);

                break;
        }
    }

    public void initDateRequest(){
        try {
            LinkedHashMap<String,String> map = new LinkedHashMap<>();
            // Names the two columns that onResponse later reads from each row.
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0,"qiuDuiLBDM");
            jsonArray.put(1,"qiuDuiLBMC");
            // gn and cz are joined into the request URL by joinURL, and LinkedHashMap keeps them
            // in insertion order.
            map.put("gn", "qdlb");
            map.put("cz", "listvalid");
            final String reqHttpUrl = OkHttpUtils.joinURL(map);
            // The request body is the column array as JSON text; the two empty strings are passed
            // unchanged.
            Call request = OkHttpUtils.doPost(reqHttpUrl, "",jsonArray.toString(), "", this);
            OkHttpUtils.enqueue(request,new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtils.showShort(SelectTeamTypeActivity.this, "异常，稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // body().string() reads the whole reply, which can be read only once.
                        final String string = response.body().string();
                        Log.i("-------------qydl",""+string);
                        JSONObject jsonObject=new JSONObject(string);
                        List<SelectTeamEntity> list=new ArrayList<>();
                        // When success is false no message is sent and the screen stays empty;
                        // when it is true but rows is empty, an empty list is still sent.
                        if(jsonObject.getBoolean("success")){
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            if(jsonArray.length()>0){
                                for (int i=0;i<jsonArray.length();i++){
                                    SelectTeamEntity teamEntity = new SelectTeamEntity();
                                    // Each row needs an integer qiuDuiLBDM and a string
                                    // qiuDuiLBMC; a missing key throws, the catch below swallows
                                    // it, and the whole list is dropped.
                                    teamEntity.setQd_dm(jsonArray.getJSONObject(i).getInt("qiuDuiLBDM"));

                                    teamEntity.setQd_name(jsonArray.getJSONObject(i).getString("qiuDuiLBMC"));
                                    list.add(teamEntity);
                                }
                            }
                            Message msg=new Message();
                            msg.obj=list;
                            msg.what=1;
                            // Hands the list to handlerMessage through the handler rather than
                            // touching views from the callback.
                            handler.sendMessage(msg);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });



        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void initView(){
        addschedule_text.setText("创建球队");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Removing queued messages stops a reply that arrives after destroy from calling initRecy
        // on unbound views.
        handler.removeCallbacksAndMessages(null);
    }
}
