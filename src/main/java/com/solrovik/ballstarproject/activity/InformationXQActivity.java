/*
 * Shows one news item: a web page for its body, native views for its title, time, like count and
 * comment count, a row of liker avatars and a comment list, plus favourite, like, comment and
 * share buttons. onCreate reads lunTanDM from the intent, loads the page and fires four requests,
 * each given the WeakReferenceHandler; results come back as numbered messages to handlerMessage,
 * which fills the views. Click handlers and the EventBus subscriber start further requests or post
 * messages through the same handler. The hidden TextView infor_text_hide is shared state: its text
 * is the favourite id when the item is favourited and empty when not.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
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
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.GlobalInfo;
import com.solrovik.ballstarproject.utils.MyDialog;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ShareBox;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.CustomLinearLayoutManager;
import com.solrovik.ballstarproject.view.DrawableCenterTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * @Description: 资讯详情页类
 */
public class InformationXQActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener{
    //评论头像
    @BindView(R.id.details_tx_recy)
    RecyclerView details_tx_recy;

    //详情内容标题时间和点赞数量
    @BindViews({R.id.infor_title,R.id.infor_time,R.id.dynamic_givenumber})
    List<TextView> text_list;

    //评论列表
    @BindView(R.id.infor_pl__recy)
    RecyclerView infor_pl__recy;

    //网页
    @BindView(R.id.informa_webview)
    WebView informa_webview;
    //评论数量




    @BindView(R.id.dynamic_follow)
    DrawableCenterTextView dynamic_follow;

    //详情
    private  String  detailContent;

    //收藏
    @BindView(R.id.infor_sc_image)
    ImageView infor_sc_image;

    //没有评论数据
    @BindView(R.id.infor_linear)
    LinearLayout infor_linear;

    //对头像的容器进行隐藏
    @BindView(R.id.dz_lienar)
    LinearLayout dz_lienar;

    //点赞
    @BindView(R.id.info_xq_give)
    ImageView info_xq_give;

    //获得上个页面传递的值
    public Intent intent;

    //做一个隐藏的存储ltSCdm的TextView
    @BindView(R.id.infor_text_hide)
    TextView infor_text_hide;

    //点赞会用到
    public  int lunTanDM;

    /**
     * Loading dialog shown in onCreate and cancelled when the page finishes loading; onDestroy
     * removes it and sets it to null.
     */
    public  MyDialog myDialog;

    //分享
    @BindView(R.id.iv_share)
    ImageButton iv_share;

    //分享
    public ShareBox shareBox;

    @Override
    public void handlerMessage(Message msg) {
        // Each what value is one kind of result; the comments on each case say what msg.obj must
        // hold, and a wrong type throws ClassCastException.
        switch (msg.what){
            case 1:  //点赞头像查询成功

                final Comment comment = (Comment)msg.obj;
                    // If the avatar list is null nothing changes, so the container keeps whatever
                    // visibility the layout gave it.
                    if(comment.getComm_tx_list()!=null){ //有点赞头像
                        if(comment.getComm_tx_list().size()>0){  //有头像数据
                            dz_lienar.setVisibility(View.VISIBLE);  //显示点赞头像容器
                            //设置适配器
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InformationXQActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向排布
                            details_tx_recy.setLayoutManager(linearLayoutManager);
                            DynamicDetailsAdpater dynamicDetailsAdpater = new DynamicDetailsAdpater( InformationXQActivity.this,comment.getComm_tx_list(),1);
                            details_tx_recy.setAdapter(dynamicDetailsAdpater);

                            //点击头像进入球员首页
                            dynamicDetailsAdpater.OnItemClick(new SelectTeamInTe() {
                                @Override
                                public void OnItemClick(int index, String name) {
                                    //动态首页头像点击查询类型
                                    QueryRoleInfo.QueryByIdReyjs(comment.getComm_yhid_list().get(index), "", InformationXQActivity.this, toastUtils,handler);
                                }
                            });
                        }else{
                            dz_lienar.setVisibility(View.GONE);  //隐藏点赞头像容器
                        }
                    }

                break;
            case 2: //评论列表数据获取成功

                // An empty list shows the "no comments" placeholder instead of the RecyclerView.
                final List list = (List)msg.obj;
                if(list.size()>0){  //有查询数据
                    infor_linear.setVisibility(View.GONE);  //为隐藏没有评论的线性布局
                    infor_pl__recy.setVisibility(View.VISIBLE); //显示评论recy
                    CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(InformationXQActivity.this);
                    customLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为纵向排布
                    // Scrolling is switched off on the comment list.
                    customLinearLayoutManager.setScrollEnabled(false);  //屏蔽recy自带的滚动条
                    infor_pl__recy.setLayoutManager(customLinearLayoutManager);
                    infor_pl__recy.setHasFixedSize(true);
                    DynamicCommentAdpater dynamicCommentAdpater = new DynamicCommentAdpater(InformationXQActivity.this,list);
                    infor_pl__recy.setAdapter(dynamicCommentAdpater);
                    //点击进入回复详情
                    dynamicCommentAdpater.setOnItemClick(new LthfCallback() {
                        @Override
                        public void OnItemClickListener(int ltDM, int HFDM) {
                            if(AppConstants.IsSFDL(InformationXQActivity.this)){  //是否登录
                                Intent intent=new Intent(InformationXQActivity.this, DTReleaseActivity.class);
                                intent.putExtra("ltDM",ltDM);
                                intent.putExtra("ltHFDM",HFDM);
                                intent.putExtra("dt_typeid", 4);  //动态发布类型1回复动态2动态转发3资讯评论4回复资讯评论
                                startActivity(intent);
                            }
                        }
                    });

                    //头像点击
                    dynamicCommentAdpater.setOnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int index, String name) {
                            // Unlike case 1, the index the adapter reports is passed straight in
                            // as the id, with no lookup in a parallel list.
                            QueryRoleInfo.QueryByIdReyjs(index, "", InformationXQActivity.this, toastUtils,handler);
                        }
                    });

                }else{

                    infor_pl__recy.setVisibility(View.GONE); //隐藏评论recy
                   infor_linear.setVisibility(View.VISIBLE);  //显示无评论线性布局

                }

                break;
            case 3:  //发布评论成功之后修改评论数量

                    // The comment count is kept only as view text: "12" becomes "13". An empty
                    // text is left alone, and non-numeric text would throw NumberFormatException.
                    String number = dynamic_follow.getText().toString();
                    if (!number.equals("")){

                        int i = Integer.parseInt(number)+1;
                        dynamic_follow.setText(i+"");

                    }

                    // Asks for page 1 of the comment list again, so the new comment can appear in
                    // the list.
                    OkhttpHttpClient.QueryZXPL(toastUtils, this, handler, 1, lunTanDM);
                break;

            case 4:   //获取数据为已收藏获取收藏的id

                    int ltSCDM =(int)msg.obj;
                    // Storing the favourite id as text marks the item as favourited; the
                    // add_schedule click reads it back.
                    infor_text_hide.setText(ltSCDM+"");
                    infor_sc_image.setImageResource(R.mipmap.collection_se);

                break;

            case 5:  //查询资讯内容数据成功

                final  List<CollectionEntity> info_list = (List)msg.obj;
                // Only the first entity is used. It also overwrites lunTanDM and sets
                // detailContent, which the share button uses as a fallback text.
                if(info_list.size()>0){
                       //给标题时间和点赞赋值
                    text_list.get(0).setText(info_list.get(0).getCollection_title());
                    text_list.get(1).setText(info_list.get(0).getCollection_time());
                    text_list.get(2).setText(info_list.get(0).getColl_dzsl());
                    dynamic_follow.setText(info_list.get(0).getColl_plsl());  //评论数量

                    lunTanDM = info_list.get(0).getLunTanDM();

                    //给分享内容赋值
                    detailContent = info_list.get(0).getCollection_data();

                }

                break;
            case 6:   //取消收藏

                   // Empty text is the "not favourited" state checked by the add_schedule click.
                   infor_text_hide.setText("");
                   infor_sc_image.setImageResource(R.mipmap.collection);

                break;

            case 7:   //收藏成功

                    final int colltionId=(int)msg.obj;
                    infor_sc_image.setImageResource(R.mipmap.collection_se);
                    infor_text_hide.setText(colltionId+"");

                break;

            case 8:  //动态点赞数增加与第一页查询传递值0为取消点赞1为点赞

                    final int ino = (int)msg.obj;
                    String number1 = text_list.get(2).getText().toString();
                    // 0 lowers the shown like count by one and 1 raises it, e.g. "5" with 1
                    // becomes "6". Any other value leaves the count as it is, but the animation
                    // below still plays.
                    if(ino==0){  //获取的是0就给数量减1
                        if(!number1.equals("")){

                            int i =Integer.parseInt(number1);
                            int number_1=  i-1;
                            text_list.get(2).setText(number_1+"");

                        }
                    }else if(ino==1){

                        if (!number1.equals("")){

                            int i = Integer.parseInt(number1);
                            int number_2 = i + 1;
                            text_list.get(2).setText(number_2+"");

                        }
                    }
                //点赞动画效果
                info_xq_give.startAnimation(AnimationUtils.loadAnimation(InformationXQActivity.this,R.anim.dz_anim));

                break;

            case 9:  //头像点击事件

                 RoleEntity roleEntity  = (RoleEntity)msg.obj;
                // A null RoleEntity is ignored and no screen is opened.
                if(roleEntity!=null){  //不为空

                    Intent intent=new Intent(InformationXQActivity.this, PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid", roleEntity.getYhid());
                    startActivity(intent);

                }

                break;
        }
    }

    @OnClick({R.id.add_schedule,R.id.info_xq_give,R.id.informa_back,R.id.information_ss_linear,R.id.iv_share})
    public void onButtClick(View view){

        switch (view.getId()){
            case R.id.add_schedule:  //收藏

                    if(AppConstants.IsSFDL(InformationXQActivity.this)) {//是否登录

                        // Non-empty hidden text means favourited, so the click removes the
                        // favourite by that id; otherwise it adds one for lunTanDM with type 2.
                        if(!infor_text_hide.getText().toString().equals("")){  //据此判断是否收藏

                           // Throws NumberFormatException if the hidden text ever holds something
                           // other than an integer.
                           final  int collcid = Integer.parseInt(infor_text_hide.getText().toString());
                            //取消收藏
                            OkhttpHttpClient.QXLtSC(toastUtils,InformationXQActivity.this,handler,collcid);

                        }else{ //没有收藏

                            OkhttpHttpClient.LTSC(toastUtils, InformationXQActivity.this, handler, lunTanDM, 2);

                        }

                    }

                break;

            case R.id.info_xq_give:  //点赞

                    if(AppConstants.IsSFDL(InformationXQActivity.this)){  //是否登录

                        OkhttpHttpClient.LTZXDZs(lunTanDM, toastUtils, InformationXQActivity.this, handler);

                    }


                break;

            case R.id.informa_back:  //返回

                     finish();

                break;

            case R.id.information_ss_linear:  //创建评论

                    if(AppConstants.IsSFDL(InformationXQActivity.this)) {//是否登录

                        Intent intent=new Intent(InformationXQActivity.this, DTReleaseActivity.class);
                        intent.putExtra("dt_typeid", 3);  //动态发布类型1回复动态2动态转发3资讯评论4回复资讯评论
                        intent.putExtra("ltdm",lunTanDM);
                        startActivity(intent);
                    }

                break;

            //分享
            case R.id.iv_share:
                //1.判断网络连接，2.获取文章TITLE，3.分享文章
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    //判断是否登录
                    if (AppConstants.IsSFDL(this)) {
                        // Title, image and content come from the launching intent, not from the
                        // loaded item.
                        String img = getIntent().getStringExtra("urlImg");
                        String title = getIntent().getStringExtra("urlTitle");
                        String content = getIntent().getStringExtra("urlContent");
                        // If no content was passed, the HTML body from case 5 is used with its
                        // tags removed. Before case 5 arrives, detailContent is null and the
                        // content stays empty.
                        if (StringUtil.isEmpty(content) && ! StringUtil.isEmpty(detailContent)) {
                            content = GlobalInfo.delHTMLTag(detailContent);
                        }
                        shareBox.shareMsg(4, title, content, lunTanDM + "", img);
                    }
                } else {
                    ToastUtils.showShort(this,"无网络连接");
                }
                break;
        }

    }

    //生命周期

    public Unbinder unbinder;
    /**
     * Created in onCreate before any request is made, because every request is given it to deliver
     * its results.
     */
    WeakReferenceHandler.HandlerHolder handler;
    //这里的是toast工具类
    public ToastUtils toastUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_xq);
        // Binding must come before anything that touches views, including initWebView and the
        // message handling.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        myDialog=MyDialog.showDialog(InformationXQActivity.this);
        shareBox=new ShareBox(InformationXQActivity.this);
        //获取上个页面传递的值
        intent=getIntent();
        //初始化handler
        handler=new WeakReferenceHandler.HandlerHolder(this);
        // Falls back to 0 when the extra is missing. It must be read before initWebView, because
        // the page address is built from it.
        lunTanDM=intent.getIntExtra("lunTanDM", 0);
        toastUtils=new ToastUtils(InformationXQActivity.this);
        //开启加载的dialog
        if(!isFinishing()){

            myDialog.show();

        }

        //加载网页
        initWebView();

        // Checking the favourite state is gated only by IsSFCXSFDL, not by the login check used
        // for the buttons.
        if(AppConstants.IsSFCXSFDL(InformationXQActivity.this)){  //查询是否收藏程序启动不加判断是否登录，如果收藏线程就传递的值1是0否

            OkhttpHttpClient.QuerySFSC(toastUtils,InformationXQActivity.this,handler,lunTanDM,1);

        }

        //查询点赞数据
        OkhttpHttpClient.QueryHLTDZ(toastUtils,InformationXQActivity.this,handler,1, lunTanDM);


        //查询资讯内容
        OkhttpHttpClient.QueryConsult(toastUtils, InformationXQActivity.this, handler, 1, lunTanDM);

        //查询评论列表
        OkhttpHttpClient.QueryZXPL(toastUtils,InformationXQActivity.this,handler,1, lunTanDM);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, so the removeCallbacksAndMessages call below
        // discards queued messages that would otherwise reach handlerMessage and touch those
        // nulls.
        unbinder.unbind();
        if(myDialog != null){
            myDialog.removeDialog();
            myDialog = null;
        }
        EventBus.getDefault().unregister(this);
        //销毁webview
        if(informa_webview!=null){
            informa_webview.removeAllViews();
            informa_webview.destroy();
        }
        handler.removeCallbacksAndMessages(null);
    }


    //eventBus接收方法
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(final String first){
        //这里表示发布评论成功
        if(first.equals("ltpl")){
            //获取新的消息更新数量栏(这里只更改数量)
            Message msg=new Message();
            msg.what=3;
            handler.sendMessage(msg);
        }
    }

    //加载网页
    public void initWebView(){

        informa_webview.getSettings().setJavaScriptEnabled(true); //允许网页中的JavaScript执行
        // When offline, cached pages are used where they exist, so a page seen before can still
        // show.
        if(NetworkConnectedUtils.isNetworkConnected(this)){  //网络连接
            informa_webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }else{  //无网络
            informa_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        informa_webview.loadUrl("http://www.newsportal.example/luntan/"+lunTanDM+".html");  //资讯网页
        informa_webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this WebView rather than handing off to another app, and
                // returning true marks the load as handled here.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
               super.onPageFinished(view, url);
               // Any page load that finishes, including a followed link, cancels the loading
               // dialog opened in onCreate.
               myDialog.cancel();  //取消刷新
            }
        });

    }


}
