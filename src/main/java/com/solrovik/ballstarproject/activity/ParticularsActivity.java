/*
 * Shows the details of one event, identified by the huoDongDM int extra, as a web page plus native
 * title, date and comment-count views. A logged-in user can comment, sign up, favourite it or
 * share it. onCreate binds the views, registers on EventBus and loads the page. When online it
 * also starts the detail, favourite-state and comment queries. Their results come back through the
 * weak-reference handler and are applied in handlerMessage by codes 1, 2, 4, 6 and 7. The
 * favourite state lives in the hidden parti_text_hide text: empty means not favourited, otherwise
 * it holds the code used to cancel. baoMingF from the detail result decides how sign-up proceeds.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.CollectionEntity;
import com.solrovik.ballstarproject.utils.MyDialog;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ShareBox;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.mob.MobSDK;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ParticularsActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    public ToastUtils toastUtils; //吐丝工具类
    public MyDialog myDialog;        //自定义Dialog
    WeakReferenceHandler.HandlerHolder handler;
    public ShareBox shareBox;//分享箱子
    public Intent intent;
    /**
     * Read from the intent in onCreate (0 if the extra is absent) and used in the page address and
     * every request.
     */
    public int huoDongDM;//活动代码
    Unbinder unbinder;
    /**
     * Sign-up fee from the detail result; it stays 0 until message 1 brings a non-empty list, so a
     * click before then takes the direct Bm path.
     */
    int baoMingF;
    @BindView(R.id.title_ren)
    ImageView title_ren;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    @BindView(R.id.hdpl_text)
    TextView hdpl_text;
    @BindView(R.id.particculars_web)
    WebView particculars_web;
    @BindView(R.id.parti_text_hide)
    TextView parti_text_hide;
    @BindView(R.id.select_sc_image)
    ImageView select_sc_image;

    /**
     * Index order follows the id list: 0 title, 1 dates, 2 refund deadline.
     */
    @BindViews({R.id.par_title_text, R.id.par_time_text, R.id.quanetksj_text})
    List<TextView> tlist;

    @Override
    public void handlerMessage(Message msg) {
        // msg.obj is cast per code, so each sender must supply the matching payload. Codes 1 and 2
        // expect lists of CollectionEntity and String, codes 4 and 7 expect an Integer, and code 6
        // uses no payload.
        switch (msg.what) {
            case 1:
                List<CollectionEntity> collectionlist = (List<CollectionEntity>) msg.obj;
                // Only the first entity is shown; an empty list leaves the texts and baoMingF
                // unchanged.
                if (collectionlist.size() > 0) {
                    tlist.get(0).setText(collectionlist.get(0).getCollection_title());
                    // The QuanETKSJ value fills both the deadline line here and the refund line
                    // below.
                    tlist.get(1).setText("活动日期:" + collectionlist.get(0).getCollection_time() + "\n" + "活动截止日期:" + collectionlist.get(0).getQuanETKSJ());
                    tlist.get(2).setText(collectionlist.get(0).getQuanETKSJ() + "前可退款");
                    baoMingF = collectionlist.get(0).getBaoMingF();
                }
                break;
            case 2:
                List<String> stringList = (List<String>) msg.obj;
                // Shows the comment count; a list of 3 strings displays "3".
                if (stringList.size() > 0) {
                    hdpl_text.setText("" + stringList.size());
                } else {
                    hdpl_text.setText("0");
                }
                break;

            case 4:
                // The cast unboxes an Integer; storing it makes the next favourite click cancel
                // instead of add.
                int sc_hd_dm = (int) msg.obj;
                parti_text_hide.setText(sc_hd_dm + "");
                select_sc_image.setBackgroundResource(R.mipmap.personal_solid);
                break;

            case 6:
                // Clearing the text puts the toggle back into the add state.
                parti_text_hide.setText("");
                select_sc_image.setBackgroundResource(R.mipmap.x_collect);
                break;
            case 7:
                int sfsc_hd_dm = (int) msg.obj;
                select_sc_image.setBackgroundResource(R.mipmap.personal_solid);
                parti_text_hide.setText(sfsc_hd_dm + "");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_particulars);
        unbinder = ButterKnife.bind(ParticularsActivity.this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        myDialog = MyDialog.showDialog(this);
        toastUtils = new ToastUtils(ParticularsActivity.this);
        EventBus.getDefault().register(ParticularsActivity.this);
        shareBox = new ShareBox(this);
        title_ren.setVisibility(View.VISIBLE);
        title_ren.setImageResource(R.mipmap.personal_share);

        intent = getIntent();
        huoDongDM = intent.getIntExtra("huoDongDM", 0);
        if (select_sc_image == null) {
            select_sc_image = ButterKnife.findById(ParticularsActivity.this, R.id.select_sc_image);
        }
        initView();
        initWebView();

        // Offline, only a toast is shown here, while initWebView has already loaded the page in
        // cache-first mode.
        if (NetworkConnectedUtils.isNetworkConnected(MobSDK.getContext())) {
            QueryRoleInfo.QueryHD(1, ParticularsActivity.this, toastUtils, handler, huoDongDM);
            // The favourite state is queried only when IsSFCXSFDL passes; otherwise the toggle
            // starts empty.
            if (AppConstants.IsSFCXSFDL(ParticularsActivity.this)) {
            OkhttpHttpClient.QuerySFSC(toastUtils,ParticularsActivity.this,handler,huoDongDM,2);
            }
            OkhttpHttpClient.QueryHDPL(toastUtils, ParticularsActivity.this, handler, 1, huoDongDM);
        } else {
            Toast.makeText(MobSDK.getContext(), "无网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A true zfjg_name flag in the zfjg preferences shows a success toast once. clear() plus
        // commit() wipes the whole file, so the toast does not repeat on the next start.
        if (getSharedPreferences("zfjg", MODE_PRIVATE).getBoolean("zfjg_name", false)) {
            ToastUtils.showShort(ParticularsActivity.this, "报名成功");
            SharedPreferences settings = getSharedPreferences("zfjg", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = settings.edit();
            editor1.clear();
            editor1.commit();
        }
    }

    public void initView() {
        addschedule_text.setText("详情");
    }

    /**
     * The dialog is shown only if the activity is not finishing; the WebViewClient set below
     * cancels it.
     */
    public void initWebView() {
        if (!isFinishing()) {
            myDialog.show();
        }

        particculars_web.getSettings().setJavaScriptEnabled(true);
        // Online uses normal caching; offline prefers cached copies and falls back to the network
        // only when none exist.
        if (NetworkConnectedUtils.isNetworkConnected(ParticularsActivity.this)) {
            /**
             * 设置WebView的缓存模式
             */
            particculars_web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            /**
             * 设置WebView的缓存模式
             */
            particculars_web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // The page address is built from huoDongDM; code 12, for example, loads 12.html under the
        // huodong path.
        particculars_web.loadUrl("http://www.sportsapp.example/huodong/" + huoDongDM + ".html");
        particculars_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 页面开始加载时关闭加载框
                myDialog.cancel();
            }
        });

    }

    /**
     * 评论上传成功后EventBus传过来的EventBus
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String event) {
        // Any non-empty String posted on the bus replaces the comment count; an empty string is
        // ignored.
        if (!event.equals("")) {
            hdpl_text.setText(event + "");
        }
    }

    /**
     * Back always works and share first needs a network. Share and the other three actions also
     * require AppConstants.IsSFDL to pass.
     */
    @OnClick({R.id.sc_partivu_linear, R.id.enrol_linear, R.id.title_back, R.id.commen_linear, R.id.title_ren})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.commen_linear://评论
                if (AppConstants.IsSFDL(ParticularsActivity.this)) {
                    Intent intentcommen = new Intent(ParticularsActivity.this, ActivityCommentaries.class);
                    intentcommen.putExtra("huoDongDM", huoDongDM);
                    startActivity(intentcommen);
                }
                break;
            case R.id.enrol_linear://报名活动
                if (AppConstants.IsSFDL(ParticularsActivity.this)) {
                    // A positive fee, such as 20, opens MyFeeTeamActivity with type id 7, the
                    // event id and the amount 20; a fee of 0 signs up directly through Bm.
                    if (baoMingF > 0) {
                        Intent intent = new Intent(ParticularsActivity.this, MyFeeTeamActivity.class);
                        intent.putExtra("jndf_typeid", 7);
                        intent.putExtra("hdid", huoDongDM);
                        intent.putExtra("hdje", baoMingF);
                        startActivity(intent);
                    } else {
                        Bm();
                    }
                }
                break;
            case R.id.sc_partivu_linear://活动收藏
                if (AppConstants.IsSFDL(ParticularsActivity.this)) {
                    if (!parti_text_hide.getText().toString().equals("")) {
                        //取消收藏活动(传需要取消的页面代码)
                        int hd_dm = Integer.parseInt(parti_text_hide.getText().toString());
                        OkhttpHttpClient.QXLtSC(toastUtils, ParticularsActivity.this, handler, hd_dm);
                    } else {
                        //收藏活动(传需要收藏的页面代码)
                        OkhttpHttpClient.LTSC(toastUtils, ParticularsActivity.this, handler, huoDongDM, 3);
                    }
                }
                break;
            case R.id.title_back://退出
                finish();
                break;
            case R.id.title_ren: //点击分享按钮
                if (NetworkConnectedUtils.isNetworkConnected(ParticularsActivity.this)) {
                    if (AppConstants.IsSFDL(ParticularsActivity.this)) {
                        String url = getIntent().getStringExtra("urlImg");
                        String urlTitle = getIntent().getStringExtra("urlTitle");
                        String urlContent = getIntent().getStringExtra("urlContent");
                        // Share type 5 passes the event code as text plus the image, title and
                        // content extras of the launching intent, which are null if the caller did
                        // not set them.
                        shareBox.shareMsg(5, urlTitle, urlContent, huoDongDM + "", url);
                    }
                } else {
                    ToastUtils.showShort(ParticularsActivity.this, "无网络连接");
                }
                break;
        }
    }

    /**
     * Posts a sign-up request whose JSON body carries hdid. The server's success flag selects
     * either the success toast or the returned errorMsg.
     */
    public void Bm() {
        try {
            // LinkedHashMap keeps insertion order, so gn comes before cz when joinURL reads the
            // map.
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "hd");
            params.put("cz", "bm");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hdid", huoDongDM);
            final Call call1 = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), jsonObject.toString(), "", "", ParticularsActivity.this);
            OkHttpUtils.enqueue(call1, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    toastUtils.Toast("报名失败,请检查网络");
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    String result = null;
                    try {
                        result = response.body().string();
                        final JSONObject tokenJson = new JSONObject(result);
                        String success = null;
                        // getBoolean throws JSONException when the key is missing or not a
                        // boolean; the catch below then prints the trace and no toast appears.
                        success = tokenJson.getBoolean("success") + "";
                        Log.i("---------报名返回结果", result + "");
                        if (Boolean.parseBoolean(success)) {
                            toastUtils.Toast("报名成功");
                        } else {
                            toastUtils.Toast(tokenJson.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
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
        // The dialog is released and nulled first, then the bindings, EventBus registration and
        // pending handler messages are cleared.
        if (myDialog != null) {
            myDialog.removeDialog();
            myDialog = null;
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }
}
