/*
 * Shows one forum post: the post body in a web view, the author header, the like count and likers,
 * the comments, and a favourite toggle. onCreate reads the post id lunTanDM from the intent, loads
 * the page and starts the network queries, handing each the handler built with this activity as
 * its listener. handlerMessage switches on msg.what and casts msg.obj to the type each case
 * expects. The hidden sc_text_hide text is shared state: a non-empty value is a favourite id that
 * the favourite button cancels, and an empty one means not yet favourited. An EventBus string
 * "ltpl" bumps the comment count and reloads the comments.
 */
package com.solrovik.ballstarproject.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.DynamicCommentAdpater;
import com.solrovik.ballstarproject.adapter.DynamicDetailsAdpater;
import com.solrovik.ballstarproject.callback.LthfCallback;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.CollectionEntity;
import com.solrovik.ballstarproject.entity.Comment;
import com.solrovik.ballstarproject.entity.LtdzslBean;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.MyDialog;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.CustomLinearLayoutManager;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * Implements the WeakReferenceHandler listener so handler messages are delivered to
 * handlerMessage.
 */
public class BBSConsultingActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.dynamic_bbs_dz)
    ImageView dynamic_bbs_dz;

    /**
     * Bound in this order, so index 0 is name, 1 type, 2 time, 3 like count, 4 title and 5 the
     * dynamic_follow view. Case 5 fills index 5 with the comment count and case 3 increments it.
     * Reordering the ids shifts every get(i) below.
     */
    @BindViews({R.id.bbsc_name, R.id.bbsc_type, R.id.bbsc_time, R.id.dynamic_bbs_dzsl, R.id.bbscon_title, R.id.dynamic_follow})
    List<TextView> text_list;

    @BindView(R.id.details_tx_recy)
    RecyclerView details_tx_recy;           // 点赞

    @BindView(R.id.infor_pl__recy)
    RecyclerView infor_pl__recy;            // 评论

    /**
     * Same view as text_list index 3, so both case 5 and case 8 write the like count into it.
     */
    @BindView(R.id.dynamic_bbs_dzsl)
    TextView dynamic_bbs_dzsl;              // 点赞数

    @BindView(R.id.infor_linear)
    LinearLayout infor_linear;              // 没有评论的时候显示

    /**
     * Holds the current favourite id as text, and empty means none. Cases 4 and 7 fill it, case 6
     * clears it, and the add_schedule click parses it.
     */
    @BindView(R.id.sc_text_hide)
    TextView sc_text_hide;                  // 收藏ID

    @BindView(R.id.informa_webview)
    WebView informa_webview;                // 咨询内容

    @BindView(R.id.bbsc_img)
    ZQImageViewRoundOval bbsc_img;             // 个人头像

    @BindView(R.id.dz_lienar)
    LinearLayout dz_lienar;

    @BindView(R.id.collection_image)
    ImageView collection_image;
    public Unbinder unbinder;
    /**
     * Author user id, set by case 5. It is 0 until the post details arrive, so avatar or reward
     * clicks before then pass 0.
     */
    public int yhid;
    /**
     * Post id from the launching intent, default 0. The page URL and every query in this class use
     * it.
     */
    public int lunTanDM;
    public Intent intent;
    public MyDialog myDialog;
    public ToastUtils toastUtils;
    /**
     * Passed to every network and role lookup call; its pending messages are removed in onDestroy.
     */
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Post id as returned in the post details by case 5. Only the information_ss_linear click
     * reads this copy, so it is 0 until case 5 runs.
     */
    int luntanDM;

    /**
     * Each case casts msg.obj without checking, so it relies on the sender posting the matching
     * type for each what code.
     */
    @Override
    public void handlerMessage(Message msg) {

        switch (msg.what) {

            case 1:
                final Comment comment = (Comment) msg.obj;

                // The likers row is shown whenever the list is non-null; an empty non-null list
                // still shows the row, with no avatars.
                if (comment.getComm_tx_list() != null) {
                    dz_lienar.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    manager.setOrientation(OrientationHelper.HORIZONTAL);
                    details_tx_recy.setLayoutManager(manager);
                    DynamicDetailsAdpater adpater = new DynamicDetailsAdpater(this, comment.getComm_tx_list(), 1);
                    details_tx_recy.setAdapter(adpater);
                    adpater.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postion, String Duties) { // 跳转个人界面
                            // Looks up the user at the same position in getComm_yhid_list, so that
                            // list must match the avatar list in length and order.
                            QueryRoleInfo.QueryByIdReyjs(comment.getComm_yhid_list().get(postion), "", BBSConsultingActivity.this, toastUtils, handler);
                        }
                    });
                } else {
                    dz_lienar.setVisibility(View.GONE);
                }

                break;

            case 2:
                List zx_list = (List) msg.obj;
                // A non-empty list swaps the empty-state layout for the comment list; an empty one
                // does the reverse.
                if (zx_list.size() > 0) {
                    infor_linear.setVisibility(View.GONE);
                    infor_pl__recy.setVisibility(View.VISIBLE);
                    CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this);
                    manager.setOrientation(OrientationHelper.VERTICAL);
                    manager.setScrollEnabled(false);
                    infor_pl__recy.setLayoutManager(manager);
                    infor_pl__recy.setHasFixedSize(true);
                    DynamicCommentAdpater adpater = new DynamicCommentAdpater(BBSConsultingActivity.this, zx_list);
                    infor_pl__recy.setAdapter(adpater);
                    // 创建对评论的监听回调
                    adpater.setOnItemClick(new LthfCallback() {
                        @Override
                        public void OnItemClickListener(int wtDM, int ltDM) {
                            // Replying requires IsSFDL to be true. The callback's wtDM goes under
                            // the "ltDM" key and its ltDM under "ltHFDM", with dt_typeid 4.
                            if (AppConstants.IsSFDL(BBSConsultingActivity.this)) {
                                Intent intent = new Intent(BBSConsultingActivity.this, DTReleaseActivity.class);
                                intent.putExtra("ltDM", wtDM);
                                intent.putExtra("ltHFDM", ltDM);
                                intent.putExtra("dt_typeid", 4);
                                startActivity(intent);
                            }
                        }
                    });
                    // 创建对回复人的监听回调
                    adpater.setOnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postion, String Duties) { // 跳转到个人界面
                            QueryRoleInfo.QueryByIdReyjs(postion, "", BBSConsultingActivity.this, toastUtils, handler);
                        }
                    });
                } else {     // 显示空组件
                    infor_pl__recy.setVisibility(View.GONE);
                    infor_linear.setVisibility(View.VISIBLE);
                }

                break;

            case 3:           // 刷新评论数
                // Example: the text "12" becomes "13". An empty text is left as is, and
                // non-numeric text makes parseInt throw NumberFormatException.
                String s2 = text_list.get(5).getText().toString();
                if (!s2.equals("")) {
                    int s_int = Integer.parseInt(s2) + 1;
                    text_list.get(5).setText("" + s_int);
                }
                // Reloads the comments with the same arguments as onCreate, so case 2 then
                // rebuilds the list.
                OkhttpHttpClient.QueryZXPL(toastUtils, this, handler, 2, lunTanDM);
                break;

            case 4:
                // msg.obj is an Integer favourite id. Storing it makes the next add_schedule click
                // cancel that favourite.
                int shou_cang = (int) msg.obj;
                sc_text_hide.setText(shou_cang + "");
                collection_image.setImageResource(R.mipmap.collection_se);

                break;

            case 5:
                List<CollectionEntity> cResponse = (List<CollectionEntity>) msg.obj;
                // Only the first entry is used; an empty list leaves the header unchanged. The ids
                // stored here feed the avatar, reward and information_ss_linear clicks.
                if (cResponse.size() > 0) {
                    text_list.get(0).setText(cResponse.get(0).getRoleEntity().getRole_perple_name());
                    text_list.get(1).setText(cResponse.get(0).getCollection_ltfl());
                    text_list.get(2).setText(cResponse.get(0).getCollection_time());
                    text_list.get(3).setText(cResponse.get(0).getColl_dzsl());
                    text_list.get(4).setText(cResponse.get(0).getCollection_title());
                    text_list.get(5).setText(cResponse.get(0).getColl_plsl());
                    luntanDM = cResponse.get(0).getLunTanDM();
                    yhid = cResponse.get(0).getRoleEntity().getYhid();

                    // An empty image path falls back to the placeholder; a null path would throw
                    // at equals.
                    if (!cResponse.get(0).getRoleEntity().getRole_perple_img().equals("")) {
                        // The stored image path is relative and is appended to the fixed host
                        // prefix.
                        GlideImgUtils.loadCircleImage(this, "http://www.forumhost.example" + cResponse
                                .get(0).getRoleEntity().getRole_perple_img(), bbsc_img);
                    } else {
                        bbsc_img.setImageResource(R.mipmap.qxll);
                    }
                }

                break;

            case 6:
                // An empty text makes the next add_schedule click add a favourite again.
                sc_text_hide.setText("");
                collection_image.setImageResource(R.mipmap.collection);
                break;

            case 7:
                // Same effect as case 4: the favourite id is stored and the filled icon is shown.
                int tiao = (int) msg.obj;
                collection_image.setImageResource(R.mipmap.collection_se);
                sc_text_hide.setText("" + tiao);
                break;

            case 8:
                LtdzslBean d_bean = (LtdzslBean) msg.obj;

                // Shows the returned like count and plays the like animation, then queries the
                // count again with the same arguments as onCreate.
                int dian_dian = d_bean.getDzcs();
                dynamic_bbs_dzsl.setText(dian_dian + "");
                String d_s = dynamic_bbs_dzsl.getText().toString();
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.dz_anim);
                dynamic_bbs_dz.startAnimation(animation);
                OkhttpHttpClient.QueryHLTDZ(toastUtils, this, handler, 2, lunTanDM);

                break;

            case 9:
                RoleEntity entity = (RoleEntity) msg.obj;
                // A null entity opens nothing.
                if (entity != null) {
                    Intent intent = new Intent(this, PlayerActivity.class);
                    intent.putExtra("typeid", entity.getTypeid());
                    intent.putExtra("yhid", entity.getYhid());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Views must be bound, and the handler and lunTanDM set, before initWebView and the
        // queries below use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbsconsulting);
        unbinder = ButterKnife.bind(BBSConsultingActivity.this);
        EventBus.getDefault().register(this);
        // The dialog is shown unless the activity is finishing. The web view client cancels it
        // once a page starts loading.
        myDialog = MyDialog.showDialog(BBSConsultingActivity.this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        intent = getIntent();
        lunTanDM = intent.getIntExtra("lunTanDM", 0);
        toastUtils = new ToastUtils(this);
        if (!BBSConsultingActivity.this.isFinishing()) {
            myDialog.show();
        }

        initWebView();
        // When IsSFCXSFDL is false, no favourite query is made and sc_text_hide stays empty.
        if (AppConstants.IsSFCXSFDL(BBSConsultingActivity.this)) {
            OkhttpHttpClient.QuerySFSC(toastUtils, this, handler, lunTanDM, 1);    // 查询是否已经收藏过
        }
        OkhttpHttpClient.QueryHLTDZ(toastUtils, this, handler, 2, lunTanDM);      // 查询点赞数
        OkhttpHttpClient.QueryConsult(toastUtils, this, handler, 2, lunTanDM);
        OkhttpHttpClient.QueryZXPL(toastUtils, this, handler, 2, lunTanDM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On every start, a true zfjg_name flag clears the whole "zfjg" preferences file with a
        // synchronous commit. A false or missing flag leaves the file untouched.
        SharedPreferences sp = getSharedPreferences("zfjg", Context.MODE_PRIVATE);
        boolean zf = sp.getBoolean("zfjg_name", false);
        if (zf == true) {
            SharedPreferences preferences = getSharedPreferences("zfjg", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.clear();
            edit.commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)    // 监听评论
    public void helloEventBus(String message) {
        // Any other string is ignored. A match posts what 3, so the count bump and comment reload
        // run inside handlerMessage.
        if (message.equals("ltpl")) {
            Message msg = new Message();
            msg.what = 3;
            handler.sendMessage(msg);
        }
    }

    /**
     * webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        final WebSettings settings = informa_webview.getSettings();
        // JavaScript is on, and a single-column layout with wide viewport and overview mode fits
        // the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Offline, cached copies are used even if stale; online, the normal cache rules apply.
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            informa_webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            informa_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // The page name is the post id plus ".html", so with the default lunTanDM of 0 it requests
        // 0.html.
        informa_webview.loadUrl("http://www.forumhost.example/luntan/" + lunTanDM + ".html");
        // Every link is loaded in this same web view, and returning true marks the navigation as
        // handled.
        informa_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loading dialog closes as soon as any page starts, not when it finishes.
                myDialog.cancel();
            }
        });
    }

    @OnClick({R.id.bbsc_img, R.id.dynamic_bbs_dz, R.id.informa_back, R.id.information_ss_linear, R.id.add_schedule, R.id.reward_image})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.bbsc_img:     // 跳转到个人界面
                // yhid is 0 until case 5 has run.
                QueryRoleInfo.QueryByIdReyjs(yhid, "", BBSConsultingActivity.this, toastUtils, handler);
                break;

            case R.id.dynamic_bbs_dz:
                // Liking requires IsSFDL to be true; the reply is handled in case 8.
                if (AppConstants.IsSFDL(BBSConsultingActivity.this)) {
                    OkhttpHttpClient.LTZXDZ(lunTanDM, toastUtils, this, handler);
                }
                break;

            case R.id.informa_back:
                finish();
                break;

            case R.id.information_ss_linear:
                if (AppConstants.IsSFDL(BBSConsultingActivity.this)) {
                    Intent intent1 = new Intent(this, DTReleaseActivity.class);
                    intent1.putExtra("dt_typeid", 3);
                    // Passes luntanDM from case 5, under the lowercase key "ltdm".
                    intent1.putExtra("ltdm", luntanDM);
                    startActivity(intent1);
                }
                break;

            case R.id.add_schedule:     // 收藏和取消收藏
                if (AppConstants.IsSFDL(BBSConsultingActivity.this)) {
                    // Example: the text "57" cancels favourite 57 through QXLtSC, and an empty
                    // text adds one through LTSC with lunTanDM. Non-numeric text would throw
                    // NumberFormatException.
                    if (!sc_text_hide.getText().toString().equals("")) {
                        int shoucang = Integer.parseInt(sc_text_hide.getText().toString());
                        OkhttpHttpClient.QXLtSC(toastUtils, this, handler, shoucang);
                    } else {
                        OkhttpHttpClient.LTSC(toastUtils, BBSConsultingActivity.this, handler, lunTanDM, 1);
                    }
                }
                break;

            case R.id.reward_image:
                if (AppConstants.IsSFDL(BBSConsultingActivity.this)) {
                    Intent intent = new Intent(this, MyFeeTeamActivity.class);
                    intent.putExtra("jndf_typeid", 8);

                    // yhid is the author id from case 5, or 0 before it arrives.
                    intent.putExtra("yhid", yhid);
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (informa_webview != null) {
            informa_webview.removeAllViews();
            informa_webview.destroy();
        }
        // The dialog is removed and the field nulled, so the reference is dropped with the
        // activity.
        if (myDialog != null) {
            myDialog.removeDialog();
            myDialog = null;
        }
        // Drops any queued replies so none reach handlerMessage after the views are unbound.
        handler.removeCallbacksAndMessages(null);
    }

}
