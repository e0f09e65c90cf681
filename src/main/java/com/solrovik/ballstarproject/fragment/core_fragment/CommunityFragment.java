/*
 * Runs the community tab: a paged grid of shortcut tiles, an auto-playing banner and a list that
 * grows as the user scrolls. Network calls are handed the shared `handler`, and results come back
 * as messages to `handlerMessage`, which dispatches on `msg.what`: banners, the first page of the
 * list, further pages, and navigation after role queries. Pull-to-refresh, the retry view and a
 * sticky EventBus string "1" reload the first page. Scrolling to the bottom asks for the next
 * block of five rows, using `listsize` as the offset. The `isnotgd` flag stops paging once an
 * empty page arrives, and a refresh clears it.
 */
package com.solrovik.ballstarproject.fragment.core_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AboutBallActivity;
import com.solrovik.ballstarproject.activity.FireFightingActivity;
import com.solrovik.ballstarproject.activity.InformationXQActivity;
import com.solrovik.ballstarproject.activity.LookForActivity;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.activity.PullSponsorActivity;
import com.solrovik.ballstarproject.activity.RecruitingActivity;
import com.solrovik.ballstarproject.activity.ScatterActivity;
import com.solrovik.ballstarproject.activity.SelectTeamActivity;
import com.solrovik.ballstarproject.activity.ZCameraActivity;
import com.solrovik.ballstarproject.activity.ZCoachesActivity;
import com.solrovik.ballstarproject.activity.ZJudgmentActivity;
import com.solrovik.ballstarproject.adapter.CommunityAdpater;
import com.solrovik.ballstarproject.adapter.GridViewAdapter;
import com.solrovik.ballstarproject.adapter.ViewPagerAdapter;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.BannerEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.SubjectGridEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.GlobalInfo;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.helin.loadinglayout.LoadingLayout;
import com.stx.xhb.xbanner.XBanner;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint check that flags the extra one-argument constructor, which the fragment
 * keeps so it can be handed a `Context`.
 */
@SuppressLint("ValidFragment")
public class CommunityFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.comm_viewPager)
    ViewPager viewPager;            //滑动控件
    @BindView(R.id.ll_dot)
    LinearLayout ll_dot;            //显示多少页
    @BindView(R.id.img_yuezhan)
    LinearLayout img_yuezhan;       //约战
    @BindView(R.id.img_zhaomuqiuyuan)
    LinearLayout img_zhaomuqiuyuan; //招募球员
    @BindView(R.id.img_xunzhaoqiudui)
    LinearLayout img_xunzhaoqiudui; //寻找球队
    @BindView(R.id.img_jiuhuo)
    LinearLayout img_jiuhuo;        //救火
    @BindView(R.id.img_zhaomujiaolian)
    LinearLayout img_zhaomujiaolian; //招募教练
    @BindView(R.id.img_zhaocaipan)
    LinearLayout img_zhaocaipan;    //找裁判
    @BindView(R.id.img_zhaoshexiang)
    LinearLayout img_zhaoshexiang;    //找摄像
    @BindView(R.id.img_lazanzhu)
    LinearLayout img_lazanzhu;    //拉赞助
    @BindView(R.id.ll_santi)
    LinearLayout ll_santi;



    @BindView(R.id.community_recy)
    RecyclerView community_recy;

    /**
     * Index of the grid page now shown; it starts at 0 and is kept current by the page-change
     * listener in `initSlideSlip`.
     */
    private int currentIndex;//九宫格当前页
    private List<SubjectGridEntity> subjectList;
    /**
     * Tile captions: `titles[i]` pairs with `titles_image[i]`, so both arrays must stay the same
     * length and order. `initjump` also matches these exact strings.
     */
    private String[] titles={"约战","招募球员","寻找球队","救火","招募教练","找裁判","找摄像","拉赞助","散踢"};
    private int[] titles_image = {R.mipmap.yueq, R.mipmap.duiyuan, R.mipmap.seek_team, R.mipmap.jiuh,
            R.mipmap.jiaolian, R.mipmap.caipan, R.mipmap.shexiang,R.mipmap.zanz,R.mipmap.ic_santi};
    /**
     * With 9 titles and 5 per page the grid has ceil(9/5) = 2 pages: 5 tiles on the first, 4 on
     * the second.
     */
    private final int pageSize = 5; //每页显示个数

    Unbinder unbinder;
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Created only when the first non-empty page arrives (`handlerMessage` code 2); load-more code
     * uses it after that.
     */
    public CommunityAdpater refreshAdapter;

    /**
     * Offset of the next list page: set to the first page's size, then raised by 5 each time a
     * load-more request is sent. 0 means no list data has arrived yet.
     */
    int listsize=0;
    ToastUtils toast;

    @BindView(R.id.sq_core_swipe)
    SwipeRefreshLayout sq_core_swipe;
    @BindView(R.id.sq_core_load)
    LoadingLayout sq_core_load;
    @BindView(R.id.sq_scroll)
    BottomScrollView sq_scroll;
    /**
     * Becomes true when a load-more reply holds no rows, which stops further bottom-scroll
     * requests. Pull-to-refresh resets it to false.
     */
    public boolean isnotgd;
    /**
     * Only the one-argument constructor sets this; with the no-argument constructor it stays null,
     * yet it is passed to the network checks and requests below.
     */
    public Context context;

    public CommunityFragment() {
    }

    @SuppressLint("ValidFragment")
    public CommunityFragment(Context context){
        this.context=context;
    }

    /**
     * Runs on the handler's thread for every reply sent to `handler`. Which codes arrive depends
     * on the requests that were given this handler.
     */
    @Override
    public void handlerMessage(Message msg) {
        List list;
        switch (msg.what) {
            // Code 1 carries a `BannerEntity` and fills the carousel.
            case 1: //更新Banner
                BannerEntity bannerEntity= (BannerEntity) msg.obj;
                initViewPage(bannerEntity);
                break;
            // Code 2 replaces the list with a first page. It always stops the refresh spinner and
            // shows content. Only a non-empty page builds a new adapter and resets `listsize`; an
            // empty one leaves the old list in place.
            case 2: //首次加载数据
                list= (List) msg.obj;
                if (sq_core_swipe.isRefreshing()) {
                    sq_core_swipe.setRefreshing(false);
                }
                sq_core_load.showContent();
                if (list.size()>0){
                    listsize=list.size();
                    refreshAdapter=new CommunityAdpater(getContext(),list,1);
                    LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    // Turns off nested scrolling so the list scrolls as part of the enclosing
                    // `BottomScrollView`; that outer view's bottom callback drives load-more.
                    community_recy.setNestedScrollingEnabled(false);
                    community_recy.setLayoutManager(layoutManager);
                    community_recy.setAdapter(refreshAdapter);
                    // Item callback: `type` is handed to the role query and `text` is parsed into
                    // `bzje`. An empty `text` keeps the previous `bzje`, and the later code-10
                    // reply passes that value on.
                    refreshAdapter.getOnClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int type, String text) {
                            // Nothing happens unless `AppConstants.IsSFDL(context)` returns true.
                            if (AppConstants.IsSFDL(context)){
                                if (!text.equals("")){
                                    bzje=Integer.parseInt(text);
                                }
                                QueryRoleInfo.QueryQDISCZ(type,context,toast,handler);
                            }
                        }
                    });
                    // Chat click: queries by `yzid` with an empty string argument, and sends its
                    // reply to `handler`.
                    refreshAdapter.setChatlick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int yzid, String fbje) {
                            QueryRoleInfo.QueryByIdReyjs(yzid,"",context,toast,handler);
                        }
                    });
                }
                break;
            // Code 3 appends a further page. Rows go to the footer and the adapter switches back
            // to pull-up-to-load. An empty page sets `isnotgd` and shows the no-more state
            // instead.
            case 3:  //加载更多数据
                list= (List) msg.obj;
                if (list.size()>0){
                    sq_core_load.showContent();
                    // changeMoreStatus uses LOADING_MORE while a request is pending (set when a
                    // request is sent), PULLUP_LOAD_MORE when more rows arrived and NO_LOAD_MORE
                    // when nothing more came back.
                    refreshAdapter.AddFooterItem(list);
                    refreshAdapter.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                }else {
                    isnotgd=true;
                    refreshAdapter.changeMoreStatus(CommunityAdpater.NO_LOAD_MORE);
                }

                break;
            // Code 9 opens the player screen for the returned role, passing its type id and user
            // id. A null role does nothing.
            case 9:
                RoleEntity roleEntity= (RoleEntity) msg.obj;
                if (roleEntity != null){
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("typeid",roleEntity.getTypeid());
                    intent.putExtra("yhid",roleEntity.getYhid());
                    startActivity(intent);
                }
                break;
            // Code 10 carries an `int` id and opens team selection. It also passes `bzje`, the
            // value kept from the last item click.
            case 10:
                int yzid= (int) msg.obj;
                Intent intent=new Intent(getContext(),SelectTeamActivity.class);
                intent.putExtra("yzid",yzid);
                intent.putExtra("bzje",bzje);
                startActivity(intent);
                break;
            // Code 11 only shows a short toast.
            case 11:
                Toast.makeText(context,"你还没有球队哦,快去创建球队吧!",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Last amount parsed from an item click's text; 0 until one non-empty text has been parsed.
     */
    int bzje;
    View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i("-------进入1","1111111111");
        // Views must be bound here before the init methods and `sq_core_load` touch the
        // `@BindView` fields.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.core_community, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Built before any request so replies have somewhere to go. `setUserVisibleHint` and the
        // EventBus subscriber also create it if it is still null.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        toast = new ToastUtils(getContext());
        // Registering each time the view is created pairs with the unregister in `onDestroyView`.
        // Because the subscription is sticky, a pending "1" is delivered here and triggers a list
        // load.
        EventBus.getDefault().register(this);
        initPullRefresh();       //下拉刷新
        initLoadMoreListener();  //上拉加载
        initSlideSlip();          //九宫格
        // Only the banner is requested here. The list comes from `setUserVisibleHint`, the
        // EventBus event or a refresh. Offline, the state view is shown at once.
        sq_core_load.showLoading();
        if (NetworkConnectedUtils.isNetworkConnected(context)){
            CourtOkHttp.QueryBanner(3,1,context,toast,handler);
        } else {
            sq_core_load.showState();
            ToastUtils.showShort(context,"无网络连接");
        }

        // Tapping the state view retries. Online, it shows loading and after 600 ms requests both
        // the banner and the first list page. Offline, it shows the state view again after 100 ms,
        // so the loading indicator flashes briefly.
        sq_core_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sq_core_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CourtOkHttp.QueryBanner(3,1,context,toast,handler);
                            OkhttpHttpClient.FYRequestYZDate(2,0,5,1,null,handler,context);
                        }
                    },600);
                }else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sq_core_load.showState();
                        }
                    },100);
                }
            }
        });

        return rootView;
    }

    /**
     * Pull-to-refresh waits 500 ms, then reloads both banner and first page. Online, it clears
     * `isnotgd` so paging can resume. Offline, it stops the spinner itself, because no code-2
     * reply will arrive to do it.
     */
    public void initPullRefresh(){
        sq_core_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        sq_core_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(NetworkConnectedUtils.isNetworkConnected(context)){
                            isnotgd=false;
                            CourtOkHttp.QueryBanner(3,1,context,toast,handler);
                            OkhttpHttpClient.FYRequestYZDate(2,0,5,1,null,handler,context);
                        } else {
                            sq_core_swipe.setRefreshing(false);
                            ToastUtils.showShort(context,"请求失败,请连接网络重试");
                        }
                    }
                },500);
            }
        });
    }

    /**
     * Load-more fires only when the scroll view reports the bottom and paging has not ended. After
     * a 500 ms delay it checks the network again before sending.
     */
    private void initLoadMoreListener() {
        sq_scroll.setOnScrollToBottomLintener(new BottomScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                if (isBottom){
                    if (!isnotgd){
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(context)){
                                    // Shows the loading footer until the code-3 reply changes the
                                    // status. `refreshAdapter` is expected to exist by then from a
                                    // first-page load.
                                    refreshAdapter.changeMoreStatus(CommunityAdpater.LOADING_MORE);
                                    Log.i("-----listsize",listsize+"----"+listsize);
                                    // Requests five rows starting at `listsize`. The offset moves
                                    // ahead by 5 as soon as the request is sent, not when rows
                                    // arrive. Example: a first page of 5 rows gives offset 5, and
                                    // the next bottom scroll asks from 5 and sets `listsize` to
                                    // 10.
                                    OkhttpHttpClient.FYRequestYZDate(3,listsize,5,1,null,handler,context);
                                    listsize=listsize+5;
                                } else {
                                    ToastUtils.showShort(context,"请求失败,请连接网络重试");
                                }
                            }
                        },500);
                    }
                }
            }
        });
    }

    /**
     * Sticky main-thread subscriber: any other string reaching it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void helloEventBus(String message) {
        if (message.equals("1")){
            // It can be delivered when no handler exists yet, so one is created on demand before
            // the request.
            if (handler==null){
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
                OkhttpHttpClient.FYRequestYZDate(2,0,5,1,null,handler,context);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("--------1","onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("--------1","onStart");

    }

    @OnClick({2131298288,R.id.img_yuezhan,R.id.img_zhaomuqiuyuan,R.id.img_xunzhaoqiudui,R.id.img_jiuhuo,
            R.id.img_zhaomujiaolian,R.id.img_zhaocaipan, R.id.img_zhaoshexiang,R.id.img_lazanzhu,
            R.id.ll_santi})
    public void onButtClick(View view){
        switch (view.getId()){
            case R.id.zxyq_linear:    //最新约战
            case R.id.img_yuezhan:    //约战
                startActivity(new Intent(getActivity(), AboutBallActivity.class));
                break;
            case R.id.img_zhaomuqiuyuan:  //招募球员
                startActivity(new Intent(getActivity(),RecruitingActivity.class));
                break;
            case R.id.img_xunzhaoqiudui:  //寻找球队
                startActivity(new Intent(getActivity(),LookForActivity.class));
                break;
            case R.id.img_jiuhuo:         //救火
                startActivity(new Intent(getActivity(),FireFightingActivity.class));
                break;
            case R.id.img_zhaomujiaolian: //招募教练
                startActivity(new Intent(getActivity(), ZCoachesActivity.class));
                break;
            case R.id.img_zhaocaipan:    //找裁判
                startActivity(new Intent(getActivity(), ZJudgmentActivity.class));
                break;
            case R.id.img_zhaoshexiang:  //找摄像
                startActivity(new Intent(getActivity(), PullSponsorActivity.class));
                break;
            case R.id.img_lazanzhu:      //拉赞助
                startActivity(new Intent(getActivity(), ZCameraActivity.class));
                break;
            case R.id.ll_santi:          //散踢
                startActivity(new Intent(getActivity(), ScatterActivity.class));
                break;
        }
    }

    //懒加载，可见且尚无数据时加载列表
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.i("-------11","111");
            // Loads the first page only when online and no rows have arrived yet (`listsize ==
            // 0`). Later visits keep the current list.
            if(NetworkConnectedUtils.isNetworkConnected(context) && listsize==0){
                if (handler==null){
                    handler = new WeakReferenceHandler.HandlerHolder(this);
                }
                OkhttpHttpClient.FYRequestYZDate(2,0,5,1,null,handler,context);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            System.out.println("不可见");

        } else {
            Log.i("-------11","2222");
        }
    }

    /**
     * Builds one `GridView` per page, each adapter given the full list plus its page index and
     * page size. The pages go into the `ViewPager` and one dot per page is added to `ll_dot`.
     * Clearing `ll_dot` first stops a second call from doubling the dots.
     */
    public void initSlideSlip() {
        if (null != ll_dot) {
            ll_dot.removeAllViews();
        }
        subjectList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            SubjectGridEntity subjectGridEntity = new SubjectGridEntity(titles[i], titles_image[i]);
            subjectList.add(subjectGridEntity);
        }
        // Multiplying by 1.0 makes the division floating point so `ceil` rounds a partial last
        // page up: 9 * 1.0 / 5 = 1.8, which gives 2.
        int gvCount = (int) Math.ceil(subjectList.size() * 1.0 / pageSize);
        Log.i("-------页面数",gvCount+"-----"+subjectList.size());
        List<View> viewList = new ArrayList<>();
        for (int j = 0; j < gvCount; j++) {
            // Inflated with the pager as parent but not attached (`false`); the `ViewPagerAdapter`
            // adds the pages itself.
            GridView gridView = (GridView) getActivity().getLayoutInflater().inflate(R.layout.layout_grid_view, viewPager, false);
            GridViewAdapter adapter = new GridViewAdapter(getActivity(), subjectList, j, pageSize);
            gridView.setAdapter(adapter);
            viewList.add(gridView);

            // The clicked grid is assumed to be the page in `currentIndex`. Example: page 1,
            // position 2 gives 2 + 1 * 5 = 7, the eighth title.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int pos = position + currentIndex * pageSize;  // position是页内位置，需加上当前页的偏移
                    initjump(subjectList.get(pos).getName());
                }
            });
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(viewPagerAdapter);

        for (int i = 0; i < gvCount; i++) //初始化点布局，默认选中第一页
        {
            // One dot per page. `getChildAt(0)` on the next line relies on at least one page,
            // which the non-empty `titles` array provides.
            View dot = getActivity().getLayoutInflater().inflate(R.layout.view_dot, null);
            ll_dot.addView(dot);
        }
        ll_dot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.mipmap.community_select);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) //当页面被选中时，把当前选中的页面的点背景换了。
            {
                // Clears the dot of the old `currentIndex` before marking the new one and storing
                // it, so only one dot is highlighted at a time.
                ll_dot.getChildAt(currentIndex).findViewById(R.id.v_dot).setBackgroundResource(R.mipmap.community);
                ll_dot.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.mipmap.community_select);
                currentIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Maps a tile caption to its screen with the same pairing as `onButtClick`. A caption with no
     * match does nothing.
     */
    public void initjump(String s) {
        Log.i("--------------name", s + "");
        if (s.equals("约战")) {
            startActivity(new Intent(getActivity(), AboutBallActivity.class));
        } else if (s.equals("招募球员")) {
            startActivity(new Intent(getActivity(), RecruitingActivity.class));
        } else if (s.equals("寻找球队")) {
            startActivity(new Intent(getActivity(), LookForActivity.class));
        } else if (s.equals("救火")) {
            startActivity(new Intent(getActivity(), FireFightingActivity.class));
        } else if (s.equals("招募教练")) {
            startActivity(new Intent(getActivity(), ZCoachesActivity.class));
        } else if (s.equals("找裁判")) {
            startActivity(new Intent(getActivity(), ZJudgmentActivity.class));
        } else if (s.equals("找摄像")) {
            startActivity(new Intent(getActivity(), PullSponsorActivity.class));
        } else if (s.equals("拉赞助")) {
            startActivity(new Intent(getActivity(), ZCameraActivity.class));
        } else if (s.equals("散踢")) {
            startActivity(new Intent(getActivity(), ScatterActivity.class));
        }
    }

    /**
     * `getTuPian`, `getBannerMC`, `getTiaoZhuanID` and `getBannerContent` are read at the same
     * position, so they must line up index for index. An empty picture list leaves the carousel
     * unchanged.
     */
    public void initViewPage(final BannerEntity banner) {
        if (banner.getTuPian().size()>0){
            mXBanner.setData(banner.getTuPian(), banner.getBannerMC());
            mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner1, Object model, View view, int position) {
                    // Loads the picture for the slide's position into the view XBanner supplies.
                    GlideImgUtils.loadBannerImage(context, banner.getTuPian().get(position), (ImageView) view);
                }
            });

            //点击的事件
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @SuppressWarnings("unchecked")
                @Override
                public void onItemClick(XBanner banner1, int position) {
                    if (NetworkConnectedUtils.isNetworkConnected(context)){
                        // Only a positive jump id opens the detail screen. Slides with 0 or a
                        // negative id ignore clicks, and offline taps only show a toast.
                        if (banner.getTiaoZhuanID().get(position)>0){
                            Intent i=new Intent(context,InformationXQActivity.class);
                            i.putExtra("lunTanDM",banner.getTiaoZhuanID().get(position));
                            i.putExtra("urlImg",banner.getTuPian().get(position));
                            // Title and content go through `GlobalInfo.delHTMLTag` before being
                            // passed as extras, while the image URL is passed as is.
                            i.putExtra("urlTitle", GlobalInfo.delHTMLTag(banner.getBannerMC().get(position)));
                            i.putExtra("urlContent",GlobalInfo.delHTMLTag(banner.getBannerContent().get(position)));
                            context.startActivity(i);
                        }
                    }else {
                        ToastUtils.showShort(context,"无网络连接");
                    }

                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay is started here and stopped in `onStop`, so the carousel only turns while the
        // fragment is in the foreground.
        mXBanner.startAutoPlay();
        // Keeps the list from taking focus when the fragment resumes, which would let the scroll
        // view jump to it.
        community_recy.setFocusable(false);
    }

    @Override
    public void onStop() {  //Fragment是通过触发onStop来停止自动播放
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in `onCreateView`, so a recreated view does not register the
        // same fragment twice.
        EventBus.getDefault().unregister(this);
        // Drops pending delayed runnables and queued replies, so none of them reach the views
        // after the view is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
