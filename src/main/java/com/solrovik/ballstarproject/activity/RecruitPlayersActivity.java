/*
 * Runs the screen where a user publishes a player recruitment post. The user picks a team and
 * playing positions from list dialogs filled by network queries, types optional requirements, then
 * posts them as JSON. Tapping a picker button starts a query through OkhttpHttpClient with the
 * shared handler. A what-11 message carrying the result list opens showAddDialog, where row clicks
 * store a pending choice in name, tagid and tagname. Confirming copies that choice into the
 * matching button's text and tag, chosen by tyid. SaveInfo later reads those tags and the edit
 * fields, posts the request, and sends a what-3 message on success, which closes the screen.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.PostedBallAdpater;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecruitPlayersActivity extends BaseActivity implements View.OnClickListener,WeakReferenceHandler.OnReceiveMessageListener{

    public Unbinder unbinder;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    /**
     * Index 0 is the team button and index 1 the position button. Each button's text shows the
     * chosen name, and its tag holds the code SaveInfo sends: an int team code, or a
     * comma-separated string of position codes.
     */
    @BindViews({R.id.recruit_team,R.id.recruit_qywz})
    List<Button> btn_list;
    /**
     * SaveInfo reads these by index, so the order must match the id order: age, sp, zmsm, cqyq.
     */
    @BindViews({R.id.recruit_age_edit,R.id.recruit_sp_edit,R.id.recruit_zmsm_edit,R.id.cqyq_edit})
    List<EditText> edit_list;
    @BindView(R.id.save_recruit_fb)
    TextView saveRecruitFb;

    //关于
    private View  inflatetwo;
    public RecyclerView adout_data_recy;
    SocioAdpater about;
    PostedBallAdpater Poste;
    /**
     * Set from the id of the first entity in each query result. "1" means the team picker and "2"
     * means the position picker, in both showAddDialog and onClick.
     */
    public String tyid="";
    private Dialog dialog;

    /**
     * Holds the pending dialog choice. It is only copied to a button when the user confirms.
     */
    String name="";
    int tagid=0;
    String tagname="";

    ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder handler;
    DynamicDialogUtils myDialog;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            case 3://发布成功
                if (myDialog != null) {
                    myDialog.cancel();
                }
                ToastUtils.showShort(this,"发布成功");
                finish();
                // Posted as a sticky event, so an EventBus subscriber registered after this
                // activity finishes still receives "2".
                EventBus.getDefault().postSticky("2");
                break;
            case 11:
                // The list in obj is indexed at 0 straight away, so an empty result would throw
                // here.
                List<AbouttheballEntity> list = (List<AbouttheballEntity>) msg.obj;
                tyid=list.get(0).getId()+"";
                showAddDialog(list);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_players);
        unbinder = ButterKnife.bind(this);
        toastUtils=new ToastUtils(this);
        // The handler must exist before initView or any click, because every network helper
        // reports back through it.
        handler=new WeakReferenceHandler.HandlerHolder(this);
        EventBus.getDefault().register(this);
        // The progress dialog is built once here and only shown when publishing.
        myDialog=DynamicDialogUtils.showDialog(this);
        initView();
    }

    public void initView(){
        addschedule_text.setText("招募球员");
    }

    @OnClick({R.id.title_back,R.id.recruit_team,R.id.save_recruit_fb,R.id.recruit_qywz})
    public void onButtClick(View view){
        switch (view.getId()){
            case R.id.title_back://返回
                finish();
                break;
            case R.id.recruit_team://选择球队
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    OkhttpHttpClient.QueryWDQD(this,toastUtils,handler);
                } else {
                    toastUtils.Toast("无网络连接");
                }

                break;
            case R.id.recruit_qywz://选择球员位置
                try {
                    if (NetworkConnectedUtils.isNetworkConnected(this)) {//球员位置接口
                        // These two column names are passed with the request together with their
                        // value and label keys. The position code key is the same one SaveInfo
                        // later sends for each position.
                        JSONArray array=new JSONArray();
                        array.put(0,"tiQiuWZDM");
                        array.put(1,"tiQiuWZMC");
                        LinkedHashMap<String,String> params=new LinkedHashMap<>();
                        params.put("gn","tqwz");
                        params.put("cz","select");
                        OkhttpHttpClient.initTQPC(this,toastUtils,2,params,array,"tiQiuWZMC","tiQiuWZDM",handler);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.save_recruit_fb://发布
                if (NetworkConnectedUtils.isNetworkConnected(this)) {//发布
                    // The fast-click check stops a second publish request from a double tap.
                    // SaveInfo still runs when the activity is finishing; only the progress dialog
                    // is skipped.
                    if (!ToolUtil.isFastDoubleClick()) {
                        if (!isFinishing())
                            myDialog.show();
                         SaveInfo();
                    }
                } else {
                    Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {//dialog点击事件
        switch (v.getId()){
            case R.id.determine_adout_tv://确定
                // An empty name means no row was picked, and then neither button changes. The team
                // tag is stored as an Integer and the position tag as a String, which is what
                // SaveInfo expects.
                if (!name.equals("")) {
                    if (tyid.equals("1")) {
                        btn_list.get(0).setText(""+name);
                        btn_list.get(0).setTag(tagid);
                    } else if (tyid.equals("2")) {
                        btn_list.get(1).setText(""+name);
                        btn_list.get(1).setTag(""+tagname);
                    }
                }
                // tagname is not cleared here; showAddDialog clears it when the next dialog opens.
                name="";
                tagid=0;
                dialog.cancel();
                break;
            case R.id.cancel_adout_tv://取消
                dialog.cancel();
                break;
        }

    }

                                             
    public void SaveInfo(){
        final String cqyq=edit_list.get(3).getText().toString();
        final String spyq=edit_list.get(1).getText().toString();
        final String zmsm=edit_list.get(2).getText().toString();
        final String ageyq=edit_list.get(0).getText().toString();

        // Validation is based on the button text, so a button with no confirmed choice blocks
        // publishing. Each early return cancels the progress dialog shown by onButtClick.
        if(btn_list.get(0).getText().toString().equals("")){
            myDialog.cancel();
            toastUtils.Toast("请选择球队");
            return;
        }else if(btn_list.get(1).getText().toString().equals("")){
            myDialog.cancel();
            toastUtils.Toast("请选择招募位置");
            return;
        }else{
            try {
                JSONObject joinParam = new JSONObject();
                JSONObject joinParam2 = new JSONObject();

                // The team tag is put as an object, so it stays the Integer stored in onClick.
                joinParam2.put("qiuDuiDM", btn_list.get(0).getTag());
                joinParam.put("qiuDui", joinParam2);

                // Each optional requirement is left out of the JSON when its field is empty,
                // rather than sent as an empty string.
                if(!ageyq.equals("")){
                    joinParam.put("nianLingYQ", ageyq);
                }
                if(!cqyq.equals("")){
                    joinParam.put("chuQinYQ", cqyq);
                }
                if(!spyq.equals("")){
                    joinParam.put("shuiPingYQ", spyq);
                }
                if(!zmsm.equals("")){
                    joinParam.put("zhaoMuSM", zmsm);
                }


                JSONArray wzArray = new JSONArray();
                // For example, the tag "3,5" becomes
                // [{"tiQiuWZ":{"tiQiuWZDM":3}},{"tiQiuWZ":{"tiQiuWZDM":5}}]. If any part is not an
                // integer, parseInt throws and the outer catch only prints the error.
                String[] wz = btn_list.get(1).getTag().toString().split(",");
                for (int i = 0; i < wz.length; i++) {
                    Log.i("----------xq", "" + wz[i].toString());
                    JSONObject tiQiuWZ = new JSONObject();
                    tiQiuWZ.put("tiQiuWZDM", Integer.parseInt(wz[i]));
                    JSONObject wzEntry = new JSONObject();
                    wzEntry.put("tiQiuWZ", tiQiuWZ);
                    wzArray.put(i, wzEntry);
                }
                JSONObject zhaoMuQYWZ = new JSONObject();
                zhaoMuQYWZ.put("append", wzArray);
                joinParam.put("zhaoMuQYWZ", zhaoMuQYWZ);



                LinkedHashMap<String,String> joinMap = new LinkedHashMap<>();
                joinMap.put("gn","zmqy");
                joinMap.put("cz", "save");
                String url = OkHttpUtils.joinURL(joinMap);
                // The whole object is sent as the single element of an append array.
                Call request = OkHttpUtils.doPost(url, "{append:[" + joinParam.toString() + "]}","","",this);
                okhttp3.Callback callback = new okhttp3.Callback(){
                    @Override
                    public void onFailure(Call call, IOException e) {
                        toastUtils.Toast("保存失败，请检查网络后重试");
                        handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String msg = response.body().string();
                            JSONObject rObject = new JSONObject(msg);
                            Log.i("--------招募球员",""+msg);
                            // On success, message 3 makes handlerMessage cancel the dialog, show
                            // the toast and finish. On failure, the server's errorMsg is shown and
                            // the user stays on the form.
                            if (rObject.getBoolean("success")) {
                                toastUtils.Toast("发布成功");
                                Message message=new Message();
                                message.what= 3;
                                handler.sendMessage(message);

                            } else {
                                toastUtils.Toast("" + rObject.getString("errorMsg"));
                                handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            toastUtils.Toast("保存失败，请重试");
                            handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                        }
                    }
                };
                OkHttpUtils.enqueue(request, callback);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    //显示选择dialog
    public void showAddDialog(List<AbouttheballEntity> list) {
        // A new Dialog is built on every query result. The field is kept so that onClick can
        // cancel whichever dialog is currently open.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(
                R.layout.about_dialog, null);
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView)inflatetwo. findViewById(R.id.adout_data_recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecruitPlayersActivity.this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        adout_data_recy.setLayoutManager(linearLayoutManager);
        // tyid picks the adapter. SocioAdpater reports an int tag for teams, and PostedBallAdpater
        // reports a String tag for positions, matching the tag types that onClick stores.
        if(tyid.equals("1")){
            about = new SocioAdpater(RecruitPlayersActivity.this, list,1);
            adout_data_recy.setAdapter(about);
            about.onItemClick(new AddSocioCallback() {
                @Override
                public void OnItemClickListener(int position, int xztag, String name) {
                    about.setCurrentItem(position);
                    about.notifyDataSetChanged();
                    RecruitPlayersActivity.this.name=name.toString();
                    RecruitPlayersActivity.this.tagid=xztag;
                }
            });
        }else if(tyid.equals("2")){
            Poste = new PostedBallAdpater(this,list,1);
            adout_data_recy.setAdapter(Poste);
            //判读点击数据
            Poste.onItemClick(new PostedCallback() {
                @Override
                public void OnItemClickListener(int position, String xztag, String name, String strid) {
                    if (!name.toString().equals("")){
                        // With more than one selected position, the last character is dropped. For
                        // example, "A,B," splits into two parts and becomes "A,B". A single name
                        // is kept as given.
                        if (name.toString().split(",").length>1){
                            RecruitPlayersActivity.this.name=name.toString().substring(0,name.toString().length()-1);
                            RecruitPlayersActivity.this.tagname=xztag.toString();
                        }else {
                            RecruitPlayersActivity.this.name=name.toString();
                            RecruitPlayersActivity.this.tagname=xztag;
                        }
                    }
                }

            });
        }

        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // With centre gravity, y shifts the dialog 40 pixels from the vertical centre.
        lp.y = 40;
        window.setAttributes(lp);
        dialog.show();
        // The pending choice is cleared after show, so a confirm with no row picked leaves both
        // buttons unchanged.
        name="";
        tagid=0;
        tagname="";
    }
    /**
     * This is the String subscriber for the registration in onCreate. It receives String events on
     * the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields and click listeners set up by ButterKnife.bind in onCreate.
        unbinder.unbind();
        if (dialog!=null){
            dialog=null;
        }
        if (myDialog!=null){
            myDialog.removeDialog();
            myDialog=null;
        }
        EventBus.getDefault().unregister(this);
        // Drops any queued message 3 or 11 so it is not handled after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


}
