/*
 * Shows one posted dynamic in detail. onCreate reads the dynamic code and type from the launching
 * intent and starts three queries. Each query is given the weak-reference handler, and results
 * come back through handlerMessage keyed by message code. Code 1 fills the header and chooses an
 * album grid, a video player or a web page. Codes 2 and 6 build the comment and like lists, codes
 * 3 and 5 adjust the shown counters and query again, and code 9 opens a player page. Click
 * handlers send replies, likes, shares and profile lookups into the same handler. An EventBus
 * string event refreshes the comments after one is posted on another screen.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.DynamicCommentAdpater;
import com.solrovik.ballstarproject.adapter.DynamicDetailsAdpater;
import com.solrovik.ballstarproject.callback.LthfCallback;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.Comment;
import com.solrovik.ballstarproject.entity.DynamicEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ShareBox;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.CustomJzvd.MyJzvdStd;
import com.solrovik.ballstarproject.view.CustomLinearLayoutManager;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettingsImpl;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * Implementing the handler listener lets the HandlerHolder built from this activity deliver every
 * result message to handlerMessage on this instance.
 */
public class MyTeamDynamicDetailsActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener{
    public Intent intent;
    @BindView(R.id.linear_details)//个人详细信息
            LinearLayout linear_details;
    /**
     * The list order follows the ids: 0 name, 1 time, 2 age or team name, 3 content, 4 address, 5
     * like count, 6 comment count. Index 5 is the same view that dynamic_givenumber binds.
     */
    @BindViews({R.id.dynamic_name,R.id.dynamic_time,R.id.dynamic_name_age,R.id.dynamic_data,R.id.dynamic_address,R.id.dynamic_givenumber,R.id.dynamic_follow})
    List<TextView> dynamic_text_list;
    @BindView(R.id.dynamic_img)
    ZQImageViewRoundOval dynamic_img;//动态用户头像
    @BindView(R.id.dynamic_recycle)
    RecyclerView dynamic_recycle;//动态相册
    @BindView(R.id.dynamic_webview)
    WebView dynamic_webview;//动态webview
    @BindView(R.id.video_linear)//视频播放显示
            LinearLayout video_linear;
    @BindView(R.id.videoplayer)//视频播放控件
            MyJzvdStd videoplayer;
    WeakReferenceHandler.HandlerHolder handler;
    @BindView(R.id.progressBar1)//WebView 头部进度条
            ProgressBar progressBar1;
    Unbinder unbinder;
    @BindView(R.id.details_pl_recy)
    RecyclerView details_pl_recy;
    public ToastUtils toastUtils;//提示工具
    @BindView(R.id.scroll)//详情整体滚动区域
            ScrollView scroll;
    public AgentWeb agentWeb;
    @BindView(R.id.dynamic_fx_img)//转发的按钮
            ImageView dynamic_fx_img;
    @BindView(R.id.details_recy)//点赞的头像列表
            RecyclerView details_recy;
    @BindView(R.id.dynamic_djtx)//等级
            ImageView dynamic_djtx;
    public int yhid;//动态发布用户id
    /**
     * The team id is taken from the first detail entry and used only when the avatar is tapped on
     * a team dynamic.
     */
    public int qdid;
    /**
     * Starts empty and is filled only by a type 3 detail, so sharing before that passes an empty
     * link.
     */
    public String WaiBuLJ="";
    int gr_dt_id;//球员动态为1 球队为2
    ShareBox shareBox;
    @BindView(R.id.dz_lienar)
    LinearLayout dz_lienar;
    @BindView(R.id.dynamic_givenumber)
    TextView dynamic_givenumber;//动态点赞数量 前端用于点赞成功修改显示
    @BindView(R.id.dynamic_givenumberswtich)
    ImageView dynamic_givenumberswtich;//动态点赞按钮
    List<Comment> comments;//动态评论列表
    /**
     * The dynamic code from the intent. Every detail, like and comment query uses it.
     */
    int dtdm;
    @Override
    public void handlerMessage(Message msg) {
        // Each code carries a different object in msg.obj, and the casts below depend on that
        // pairing. Codes not listed here are ignored.
        switch (msg.what){
            case 1:
                List<DynamicEntity> dynamics= (List<DynamicEntity>) msg.obj;
                // An empty result skips everything, including the final setVisibility, so the
                // scroll area keeps its layout visibility.
                if (dynamics.size()>0){
                    //动态发布者的用户id和球队id
                    yhid=dynamics.get(0).getYhid();
                    qdid=dynamics.get(0).getQdid();
                    //动态头部姓名年龄位置，球队动态显示球队名称
                    if (dynamics.get(0).getTypeid()==1){
                        // For typeid 1 the age and address texts are shown. The grade icon is blue
                        // when the sex field equals 男 and red for any other value.
                        dynamic_text_list.get(2).setText(dynamics.get(0).getDynamic_name_age());
                        dynamic_text_list.get(4).setText(dynamics.get(0).getDynamic_address());
                        if (dynamics.get(0).getDynamic_xb().equals("男")){
                            dynamic_djtx.setImageResource(R.mipmap.grade_blue);
                        }else {
                            dynamic_djtx.setImageResource(R.mipmap.grade_red);
                        }
                    }else {
                        // For other typeids the grade icon is set only when the sex field is
                        // non-null. The address view is hidden and the team name takes the age
                        // slot.
                        if (dynamics.get(0).getDynamic_xb()!=null){
                            if (dynamics.get(0).getDynamic_xb().equals("男")){
                                dynamic_djtx.setImageResource(R.mipmap.grade_blue);
                            }else {
                                dynamic_djtx.setImageResource(R.mipmap.grade_red);
                            }
                        }
                        dynamic_text_list.get(2).setText(dynamics.get(0).getDynamic_name_qd());
                        dynamic_text_list.get(4).setVisibility(View.GONE);
                    }
                    //动态用户姓名
                    dynamic_text_list.get(0).setText(dynamics.get(0).getDynamic_name());
                    //动态发布时间
                    dynamic_text_list.get(1).setText(dynamics.get(0).getDynamic_time());
                    //发布的内容
                    if (!dynamics.get(0).getDynamic_data().equals("")){
                        // Empty content is replaced by a single space rather than left as empty
                        // text.
                        dynamic_text_list.get(3).setText(dynamics.get(0).getDynamic_data());
                    }else {
                        dynamic_text_list.get(3).setText(" ");
                    }
                    // Cases 3 and 5 later parse these counter texts back into integers. Text that
                    // is not digits would make parseInt throw there.
                    dynamic_text_list.get(5).setText(dynamics.get(0).getDynamic_givenumber());//点赞数量
                    dynamic_text_list.get(6).setText(dynamics.get(0).getDynamic_follow());//评论数量
                    //设置动态用户头像
                if (dynamics.get(0).getDynamic_tx()!=null){
                    if (!dynamics.get(0).getDynamic_tx().equals("")){
                        // The stored avatar path is appended to the media host prefix. A null or
                        // empty path falls back to the default qxll image.
                        GlideImgUtils.loadCircleImage(getApplicationContext(),"http://media.example"+dynamics.get(0).getDynamic_tx(),dynamic_img);
                    }else {
                        dynamic_img.setImageResource(R.mipmap.qxll);
                    }
                }else {
                    dynamic_img.setImageResource(R.mipmap.qxll);
                }

                    //根据不同的动态类型

                    if (dynamics.get(0).getDongTaiLX()==1){
                        //相册
                        dynamic_webview.setVisibility(View.GONE);
                        video_linear.setVisibility(View.GONE);
                        dynamic_recycle.setVisibility(View.VISIBLE);
                        // The album uses a three-column vertical grid. The adapter receives mode 2
                        // here, while the like list below passes mode 1.
                        GridLayoutManager linearLayoutManager=new GridLayoutManager(this,3);
                        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        dynamic_recycle.setLayoutManager(linearLayoutManager);
                        dynamic_recycle.setHasFixedSize(true);
                        DynamicDetailsAdpater dynamicDetailsAdpater=new DynamicDetailsAdpater(this,dynamics.get(0).getDynamic_list_tx(),2);
                        dynamic_recycle.setAdapter(dynamicDetailsAdpater);
                    }else if (dynamics.get(0).getDongTaiLX()==2){
                        //视频
                        dynamic_recycle.setVisibility(View.GONE);
                        dynamic_webview.setVisibility(View.GONE);
                        video_linear.setVisibility(View.VISIBLE);
                        Log.i("----------video",dynamics.get(0).getDynamic_video());
                        // The video URL and thumbnail are both built by prefixing the stored file
                        // names with the media host. The second setUp argument is an empty title.
                        videoplayer.setUp("http://media.example"+dynamics.get(0).getDynamic_video(), "");
                        GlideImgUtils.loadCircleImage(this,"http://media.example"+dynamics.get(0).getSuoLueTuWJM(),videoplayer.thumbImageView);
                    }else if (dynamics.get(0).getDongTaiLX()==3){
                        // The share button is made visible only for external-link dynamics, which
                        // are the only ones that set WaiBuLJ.
                        dynamic_fx_img.setVisibility(View.VISIBLE);
                        //外部
                        dynamic_recycle.setVisibility(View.GONE);
                        video_linear.setVisibility(View.GONE);
                        dynamic_webview.setVisibility(View.VISIBLE);
                        WaiBuLJ=dynamics.get(0).getWaiBuLJ();
                        initWebView(dynamics.get(0).getWaiBuLJ());
                    }

                    // Any DongTaiLX other than 1, 2 or 3 leaves all three media views as the
                    // layout set them, but the details still appear.
                    scroll.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // 评论列表
                List<Comment> comments= (List<Comment>) msg.obj;
                // With no comments no adapter is set, so any list already shown stays as it was.
                if (comments.size()>0){
                    CustomLinearLayoutManager linearLayoutManager1=new CustomLinearLayoutManager(this);
                    linearLayoutManager1.setOrientation(CustomLinearLayoutManager.VERTICAL);
                    // Scrolling is turned off on the custom manager, and the list sits inside the
                    // outer scroll view.
                    linearLayoutManager1.setScrollEnabled(false);
                    details_pl_recy.setLayoutManager(linearLayoutManager1);
                    details_pl_recy.setHasFixedSize(true);
                    DynamicCommentAdpater dynamicCommentAdpater=new DynamicCommentAdpater(this,comments);
                    details_pl_recy.setAdapter(dynamicCommentAdpater);
                    //回复事件调用
                    dynamicCommentAdpater.setOnItemClick(new LthfCallback() {
                        @Override
                        public void OnItemClickListener(int position, int userid) {
                            // A reply requires AppConstants.IsSFDL to return true. The callback's
                            // first int goes out as geRenDTDM and the second as geRenDTHFDM, with
                            // dt_typeid 2. The header reply button uses 1 instead.
                            if (AppConstants.IsSFDL(MyTeamDynamicDetailsActivity.this)){
                                Intent intent1=new Intent(MyTeamDynamicDetailsActivity.this,DTReleaseActivity.class);
                                intent1.putExtra("geRenDTDM",position);
                                intent1.putExtra("geRenDTHFDM",userid);
                                intent1.putExtra("dt_typeid",2);
                                startActivity(intent1);
                            }
                        }
                    });
                    //头像点击事件
                    dynamicCommentAdpater.setOnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String str) {
                            // The avatar callback's int is passed as the user id. The looked-up
                            // role returns through the same handler and is handled by case 9.
                            QueryRoleInfo.QueryByIdReyjs(position,"",MyTeamDynamicDetailsActivity.this,toastUtils,handler);
                        }
                    });

                }
                break;
            case 3:
                // 评论回复成功
                String str1 =dynamic_text_list.get(6).getText().toString();
                // Traced example: a shown count of "7" becomes "8". An empty text leaves the count
                // unchanged, but the comment list is still queried again.
                if (!str1.equals("")){
                    int i1=Integer.parseInt(str1)+1;
                    dynamic_text_list.get(6).setText(i1+"");
                }
                CourtOkHttp.QueryHF(dtdm,this,toastUtils,handler);
                break;
            case 5://点赞修改页面显示数量
                // msg.obj must be an Integer. Only 0 and 1 change the counter, and any other value
                // just plays the animation and refreshes the list.
                int id= (int) msg.obj;
                String str =dynamic_givenumber.getText().toString();
                // Traced example: with "12" shown, 0 gives "11" and 1 gives "13". An empty text is
                // left alone.
                if (id==0){//取消点赞
                    if (!str.equals("")){
                        int i=Integer.parseInt(str)-1;
                        dynamic_givenumber.setText(i+"");
                    }
                }else if (id==1){//点赞
                    if (!str.equals("")){
                        int i=Integer.parseInt(str)+1;
                        dynamic_givenumber.setText(i+"");
                    }
                }
                dynamic_givenumberswtich.startAnimation(AnimationUtils.loadAnimation(this,R.anim.dz_anim));
                // After the count changes, the like list is queried again so the avatars below
                // match the new state.
                OkhttpHttpClient.QueryDZTX(toastUtils,this,handler,dtdm);
                break;
            case 6://点赞人员列表
                final DynamicEntity dynamicEntity= (DynamicEntity) msg.obj;
                // A null like list hides the whole like section. A non-null but empty list still
                // shows it.
                if (dynamicEntity.getDynamic_given_list()!=null){
                    dz_lienar.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(this);
                    linearLayoutManager2.setOrientation(CustomLinearLayoutManager.HORIZONTAL);
                    details_recy.setLayoutManager(linearLayoutManager2);
                    details_recy.setHasFixedSize(true);
                    DynamicDetailsAdpater dynamicDetailsAdpater1=new DynamicDetailsAdpater(this,dynamicEntity.getDynamic_given_list(),1);
                    details_recy.setAdapter(dynamicDetailsAdpater1);
                    dynamicDetailsAdpater1.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String str) {//查看点赞列表人员
                            // Tapping a liker maps the row position into the parallel getYongHuDM
                            // id list, so both lists must have the same order and length.
                            QueryRoleInfo.QueryByIdReyjs(dynamicEntity.getYongHuDM().get(position),"",MyTeamDynamicDetailsActivity.this,toastUtils,handler);
                        }
                    });
                }else {
                    dz_lienar.setVisibility(View.GONE);
                }
                break;
            case 9:
                // 查看球员信息
                RoleEntity roleEntity= (RoleEntity) msg.obj;
                // A null role is ignored. Otherwise the player page receives the role's typeid and
                // yhid.
                if (roleEntity!=null){
                    Intent intent2=new Intent(this,PlayerActivity.class);
                    intent2.putExtra("typeid",roleEntity.getTypeid());
                    intent2.putExtra("yhid",roleEntity.getYhid());
                    startActivity(intent2);
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_dynamic_details);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        // The handler and toast helper are created before the three queries below, which all
        // receive them.
        handler=new WeakReferenceHandler.HandlerHolder(this);
        toastUtils=new ToastUtils(this);
        shareBox=new ShareBox(this);
        intent=getIntent();
        //获取是球员动态还是球队动态
        gr_dt_id=intent.getIntExtra("gr_dt_typeid",0);
        //动态代码
        dtdm=intent.getIntExtra("dtdm",0);
        // Missing extras default to 0. With gr_dt_id 0, tapping the avatar does nothing because
        // only 1 and 2 are handled.
        Log.i("---------gr_dt_typeid",gr_dt_id+"--"+dtdm);
        //查询动态详情
        OkhttpHttpClient.QueryDTXQ(toastUtils,this,handler,dtdm,gr_dt_id);
        //查询点赞列表
        OkhttpHttpClient.QueryDZTX(toastUtils,this,handler,dtdm);
        //查询评论列表
        CourtOkHttp.QueryHF(dtdm,this,toastUtils,handler);
    }

    //网页加载
    public void initWebView(String WaiBuLJ){
        // JavaScript is enabled for the external page. The cache mode then depends on whether a
        // network is connected when the page is opened.
        dynamic_webview.getSettings().setJavaScriptEnabled(true);
        // 设置缓存模式
        // LOAD_DEFAULT: 根据cache-control决定是否使用网络
        // LOAD_CACHE_ELSE_NETWORK: 只要本地有，无论是否过期，都使用缓存中的数据
        if(NetworkConnectedUtils.isNetworkConnected(this) ) {
            // 根据cache-control决定是否从网络上取数据
            dynamic_webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT );
        } else {
            // 优先使用本地缓存
            dynamic_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK );
        }

        dynamic_webview.loadUrl(WaiBuLJ);
        dynamic_webview.setWebViewClient(new WebViewClient(){//在当前WebView内打开链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the new URL in the same view and returning true keeps link navigation
                // inside this WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }
    @Override
    public void onBackPressed() {   if (Jzvd.backPress()){
        return;
    }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // All videos are released whenever the screen leaves the foreground, so returning does not
        // resume playback by itself.
        Jzvd.releaseAllVideos();//注意不要和ondestroy混用
    }

    //AgentWeb加载网页
    private void loadWebvieUrl(String url){
        agentWeb = AgentWeb.with(this).setAgentWebParent(dynamic_webview,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()//使用默认进度条
                .setAgentWebWebSettings(AgentWebSettingsImpl.getInstance())//自定义设置
                .setWebViewClient(mWebViewClient)//WebViewClient
                .setWebChromeClient(mWebChromeClient) //WebChromeClient
                .setSecurityType(com.just.agentweb.AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .createAgentWeb()//
                .ready()//设置 WebSettings。
                .go(url);
    }

    //-------------------------------------------------Webview事件
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // 当加载错误的时候，会回调这里
            progressBar1.setVisibility(View.GONE);
            ToastUtils.showShort(MyTeamDynamicDetailsActivity.this,"网页加载失败");
        }
    };


    private WebChromeClient mWebChromeClient = new WebChromeClient(){

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressBar1.setVisibility(View.GONE);
            } else {
                progressBar1.setVisibility(View.VISIBLE);
                progressBar1.setProgress(newProgress);
            }
        }
    };

    // 评论发布成功后更新评论数量并刷新评论列表
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
        // Only the exact string "fbpl" triggers a refresh, and any other posted string is ignored.
        // Subscribing on the main thread allows the views to be changed directly.
        if (message.equals("fbpl")){
            // The handler and toast helper are rebuilt if they are null, because the comment query
            // below needs both.
            if (handler==null){
                handler=new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils==null){
                toastUtils=new ToastUtils(this);
            }
            // The count is incremented locally in the same way as case 3, so "4" becomes "4"+1 =
            // "5", before the comment list is fetched again.
            String str =dynamic_text_list.get(6).getText().toString();
            if (!str.equals("")){
                int i1=Integer.parseInt(str)+1;
                dynamic_text_list.get(6).setText(i1+"");
            }
            CourtOkHttp.QueryHF(dtdm,this,toastUtils,handler);
        }
    }

    /**
     * One method handles every bound click, and the view id decides the action.
     */
    @OnClick({R.id.addrole_back,R.id.dynamic_img,R.id.details_ss_linear,R.id.dynamic_givenumberswtich,R.id.dynamic_fx_img})
    public void OnButtClick(View view){
        switch (view.getId()){
            case R.id.addrole_back:
                finish();
                break;
            case R.id.dynamic_img:
                //查看用户信息
                if (gr_dt_id==1){//球员
                    // Player dynamics look up the publisher by yhid, and the result arrives as
                    // message 9.
                    QueryRoleInfo.QueryByIdReyjs(yhid,"",this,toastUtils,handler);
                }else if (gr_dt_id==2){//球队
                    // 进入球队
                    Intent intent =new Intent(this, TeamInfoActivity.class);
                    // Team dynamics open the team page using the qdid taken from the loaded
                    // details.
                    intent.putExtra("teamdm",qdid);
                    startActivity(intent);
                }
                break;
            case R.id.details_ss_linear:
                // The header reply opens the release screen with this dynamic's code and dt_typeid
                // 1. It does so only when AppConstants.IsSFDL returns true.
                if (AppConstants.IsSFDL(MyTeamDynamicDetailsActivity.this)){
                    Intent intent=new Intent(MyTeamDynamicDetailsActivity.this,DTReleaseActivity.class);
                    intent.putExtra("geRenDTDM",dtdm);
                    intent.putExtra("dt_typeid",1);
                    startActivity(intent);
                }
                break;
            case R.id.dynamic_givenumberswtich://点赞
                if (AppConstants.IsSFDL(MyTeamDynamicDetailsActivity.this)){
                    // The like request runs only when IsSFDL passes. The shown count changes only
                    // when a code 5 message arrives.
                    OkhttpHttpClient.GRDTDZ(dtdm,toastUtils,this,handler);
                }
                break;
            case R.id.dynamic_fx_img://转发
                // The network check comes first, so an offline tap shows a toast even when IsSFDL
                // would fail.
                if (NetworkConnectedUtils.isNetworkConnected(this)){
                    if (AppConstants.IsSFDL(this)){
                        // The external link is shared with type 3, and the other share arguments
                        // are empty strings.
                        shareBox.shareMsg(3,WaiBuLJ,"","","");
                    }
                }else {
                    ToastUtils.showShort(this,"无网络连接");
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped so that query results arriving after destruction do
        // not reach handlerMessage and touch released views.
        handler.removeCallbacksAndMessages(null);
        //注销 EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
