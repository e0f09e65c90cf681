/*
 * Screen for writing a comment or a reply, chosen by the integer extra dt_typeid. onCreate reads
 * that type, switches the header and hint to comment mode (odd types 1, 3, 5) or reply mode (even
 * types 2, 4, 6), and loads the ids that type needs from the intent. The submit click checks
 * connectivity and non-empty text, then passes the text, ids, toast helper and handler to the
 * CourtOkHttp call matching the type. Replies come back through handlerMessage, which posts an
 * EventBus string and closes the screen.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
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
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class DTReleaseActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * The order follows the annotation: index 0 is schedule_text and index 1 is team_text, and
     * onCreate relies on that when it sets the labels.
     */
    @BindViews({R.id.schedule_text, R.id.team_text})
    List<TextView> schedule_text_list;
    @BindView(R.id.pl_edit)
    EditText pl_edit;

    public Intent intent;
    /**
     * Ids read in onCreate; each stays 0 when its type does not read it or the extra is absent.
     */
    public int dt_typeid, grdtid, geRenDTHFDM,ltdm,lthfdm,hddm,hdhfdm;
    /**
     * Created in onCreate with this activity as listener and passed to every network call, so
     * their replies reach handlerMessage.
     */
    WeakReferenceHandler.HandlerHolder handler;
    public Unbinder unbinder;
    ToastUtils toastUtils;

    @Override
    public void handlerMessage(Message msg) {
        // Codes 1, 2 and 3 each post a different string event on the default EventBus before
        // finishing; any other code is ignored and the screen stays open.
        switch (msg.what) {
            case 1:
                EventBus.getDefault().post("fbpl");
                finish();
                break;
            case 2:
                EventBus.getDefault().post("hdpl");
                finish();
                break;
            case 3:
                EventBus.getDefault().post("ltpl");
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_dtrelease);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        intent = getIntent();
        dt_typeid = intent.getIntExtra("dt_typeid", 0);
        // A dt_typeid of 0, which is the default when the extra is missing, or any other unlisted
        // value matches neither branch and leaves the layout's own texts in place.
        if (dt_typeid == 1 || dt_typeid == 3 || dt_typeid == 5) {
            schedule_text_list.get(0).setText("发表");
            schedule_text_list.get(1).setText("发表评论");
            pl_edit.setHint("请输入评论内容");
        } else if (dt_typeid == 2 || dt_typeid == 4 || dt_typeid ==6) {
            schedule_text_list.get(0).setText("回复");
            schedule_text_list.get(1).setText("回复评论");
            pl_edit.setHint("请输入回复内容");
        }
        // Each type reads only the extras its request needs; for example, type 2 fills grdtid and
        // geRenDTHFDM, while type 4 reads the keys ltDM and ltHFDM.
        if(dt_typeid==1){
            grdtid = intent.getIntExtra("geRenDTDM", 0);
        }else if(dt_typeid==2){
            grdtid = intent.getIntExtra("geRenDTDM", 0);
            geRenDTHFDM = intent.getIntExtra("geRenDTHFDM", 0);
        }else if(dt_typeid==3){
            ltdm = intent.getIntExtra("ltdm", 0);
        }else if(dt_typeid==4){
            ltdm=intent.getIntExtra("ltDM",0);
            lthfdm=intent.getIntExtra("ltHFDM",0);
        }else if(dt_typeid==5){
            hddm=intent.getIntExtra("hddm",0);
        }else if(dt_typeid==6){
            hddm=intent.getIntExtra("hddm",0);
            hdhfdm=intent.getIntExtra("hdhfdm",0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void helloEventBus(String message) {
    }

    @OnClick({R.id.add_schedule, R.id.schedule_back})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.schedule_back:
                finish();
                break;
            case R.id.add_schedule:
                // Connectivity is checked first, so with no network only the toast appears and
                // nothing is sent; with a network but an unlisted dt_typeid, nothing happens.
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    if (dt_typeid == 1) {//个人动态评论
                        // Only a fully empty string is rejected; text made only of spaces passes
                        // and is sent.
                        if (pl_edit.getText().toString().equals("")) {
                            Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else {
                            CourtOkHttp.CommentsDT(pl_edit.getText().toString(), grdtid, DTReleaseActivity.this, toastUtils, handler);
                        }
                    } else if (dt_typeid == 2) {//个人动态回复
                        if (pl_edit.getText().toString().equals("")) {
                            Toast.makeText(this, "请输入回复内容", Toast.LENGTH_SHORT).show();
                        } else {
                            // Reply types send two ids together with the text, while comment types
                            // send the text with a single id.
                            String HFNR = pl_edit.getText().toString();
                            CourtOkHttp.HF(grdtid, geRenDTHFDM, HFNR, this, toastUtils, handler);
                        }
                    }else if(dt_typeid==3){//论坛发表评论
                        if (pl_edit.getText().toString().equals("")) {
                            Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else {
                            CourtOkHttp.LTPL(pl_edit.getText().toString(),ltdm,this, toastUtils, handler);
                        }
                    }else if(dt_typeid==4){//论坛回复发表文章
                        if (pl_edit.getText().toString().equals("")) {
                            Toast.makeText(this, "请输入回复内容", Toast.LENGTH_SHORT).show();
                        } else {
                            CourtOkHttp.LTHF(ltdm,lthfdm,pl_edit.getText().toString(),this, toastUtils, handler);
                        }
                    }else if(dt_typeid==5){//活动发表评论
                        if (pl_edit.getText().toString().equals("")) {
                            Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else {
                            CourtOkHttp.HDPL(pl_edit.getText().toString(),hddm,this, toastUtils, handler);
                        }
                    }else if(dt_typeid==6){//活动回复发表评论
                        if (pl_edit.getText().toString().equals("")) {
                            Toast.makeText(this, "请输入回复内容", Toast.LENGTH_SHORT).show();
                        } else {
                            CourtOkHttp.HDHF(hddm,hdhfdm,pl_edit.getText().toString(),this, toastUtils, handler);
                        }
                    }
                } else {
                    Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and unbinding pair with the register and bind in onCreate. Removing all
        // pending callbacks and messages stops a late network reply from reaching handlerMessage
        // after the screen is gone.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }
}
