/*
 * Shows a role-based list of people under a banner carousel, loads it page by page from the
 * network, and rebuilds it on pull-to-refresh. Requests get a weak-reference handler built on this
 * fragment, and handlerMessage acts on messages by msg.what: 2 fills the banner, 1 rebuilds the
 * list, 3 appends a page and 9 opens a player. Each list request carries a city filter from
 * selectedCityCode and a sort on pingFen in descending order, kept in oder. listsize is shared by
 * the reply handler and the scroll listener: it sets where the next page starts and whether more
 * can load. Role buttons and a popup grid open role screens, each with a role_type number.
 */
package com.solrovik.ballstarproject.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.InformationXQActivity;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.activity.Role4Activity;
import com.solrovik.ballstarproject.activity.RoleActivity;
import com.solrovik.ballstarproject.activity.SelectCityMapActivity;
import com.solrovik.ballstarproject.adapter.RoleAdpater;
import com.solrovik.ballstarproject.adapter.SingleselAdpater;
import com.solrovik.ballstarproject.callback.RoleCallback;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.BannerEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.RoleListEntity;
import com.solrovik.ballstarproject.utils.AnimationUtil;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.GlobalInfo;
import com.solrovik.ballstarproject.utils.IsMobile;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ViewUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.solrovik.ballstarproject.view.MyRecycleView;
import com.helin.loadinglayout.LoadingLayout;
import com.stx.xhb.xbanner.XBanner;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * context and gd are set by the two-argument constructor. The no-argument one leaves gd 0, and
 * context is then taken from the activity in onCreateView. Every network check, toast and intent
 * here uses context.
 */
@SuppressLint("ValidFragment")
public class PersonalFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener{

    /**
     * Banner carousel filled by initViewPage. Autoplay runs from onResume until onStop.
     */
    @BindView(R.id.rqtj_xbanner)
    XBanner mXBanner;
    /**
     * Switches the page between loading, content, empty and offline states. The state click
     * listener set in onCreateView makes the offline state a retry button.
     */
    @BindView(R.id.person_load)
    LoadingLayout person_load;
    /**
     * A new adapter replaces this one on every first-page reply (case 1). Case 3 and the scroll
     * listener append to whichever adapter is current and set its footer status.
     */
    RoleAdpater roleadpa;
    @BindView(R.id.personal_recycle_two)
    MyRecycleView personal_recycle;
    ToastUtils toastUtils;
    /**
     * Gray overlay shown only while the role popup is open. Its dismiss listener hides it again.
     */
    @BindView(R.id.gray_layout)
    public View mGrayLayout;
    public PopupWindow mPopupWindow;
    /**
     * Start offset of the popup's slide-in animation. It is negative, so the content enters from
     * above its final place.
     */
    int fromYDelta;
    @BindView(R.id.sprin_img)
    public ImageView sprin_img;
    @BindView(R.id.personal_linear)
    RelativeLayout personal_linear;
    /**
     * True from the end of showPopupWindow until the popup's dismiss listener runs.
     */
    public boolean isPopWindowShowing = false;
    @BindView(R.id.person_scrol)
    BottomScrollView person_scrol;
    @BindView(R.id.search_frame)
    public LinearLayout search_frame;
    /**
     * Top padding in pixels that init applies to personal_linear.
     */
    public int gd;
    @BindView(R.id.select_city_linear)
    LinearLayout linear;
    TextView city_qb_text;
    @BindView(R.id.zwsj_text)
    TextView zwsj_text;
    /**
     * Sort JSON, rebuilt before every list request.
     */
    public String oder;
    @BindView(R.id.persoanal_linear)
    LinearLayout persoanal_linear;
    /**
     * Every delayed request and every reply goes through this handler. onDestroyView clears it.
     */
    WeakReferenceHandler.HandlerHolder handler;
    @BindView(R.id.person_swipe)
    SwipeRefreshLayout person_swipe;
    /**
     * Start position for the next extra page. It is set from the first reply's user count and
     * raised by 10 after each further request. 0 means no list has loaded, which onHiddenChanged
     * checks.
     */
    int listsize;
    public Context context;
    Unbinder unbinder;

    public PersonalFragment() {
    }

    public PersonalFragment(Activity context, int gd) {
        this.context = context;
        this.gd = gd;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        View view = LayoutInflater.from(getActivity()).
                inflate(R.layout.activity_personal, container, false);
        // Must run on the new view before any onStart call uses city_qb_text.
        city_qb_text = (TextView)view.findViewById(R.id.city_qb_text);
        // Binding must come before init and before every bound view used below. init reads
        // personal_linear.
        unbinder = ButterKnife.bind(this, view);
        init();
        EventBus.getDefault().register(this);
        if (getActivity() != null) {
            toastUtils = new ToastUtils(context);
        }
        // Created before the first QueryBanner call and before any listener can post to it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        person_load.showLoading();
        initPullRefresh();
        initLoadMoreListener();
       // Only the banner is requested here. The first list page comes from onHiddenChanged (when
       // listsize is 0), from onStart (when the refer flag is set), from pull-to-refresh or from
       // the retry click.
       if(NetworkConnectedUtils.isNetworkConnected(context)){
           CourtOkHttp.QueryBanner(1, 2, context, toastUtils, handler);
       }else{
           person_load.showState();
       }
        // Retry from the offline state. It shows loading, then repeats the banner and first-page
        // requests after 600 ms if the network is back.
        person_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                person_load.showLoading();
                if(NetworkConnectedUtils.isNetworkConnected(context)){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CourtOkHttp.QueryBanner(1, 2, context, toastUtils, handler);
                            // City filter: an empty JSON array "[]" when no numeric city code is
                            // stored, otherwise a one-element array built by SQCityName.
                            JSONArray arr = new JSONArray();
                            if(!selectedCityCode().equals("")){
                                try {
                                    arr.put(0,AppConstants.SQCityName(selectedCityCode()));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Sort spec: a one-element array holding an object with property
                            // pingFen and dir DESC. It is stored in oder before the request reads
                            // it.
                            JSONObject obj=new JSONObject();
                            try {
                                obj.put("property", "pingFen"); //排序字段名称
                                obj.put("dir","DESC");             //ASC升序  DESC 倒序
                                JSONArray array=new JSONArray();
                                array.put(0,obj);
                                oder=array.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The first argument 1 is the handlerMessage case that rebuilds the
                            // list. The start is 0, and 10 is the same step that listsize grows by
                            // on each extra page.
                            OkhttpHttpClient.QueryInforent(1,0,10,arr.toString(),
                                    oder,1,context,handler);
                        }
                    }, 600);
                }else{
                    // Still offline: after 100 ms the page goes back to the state view, so the
                    // loading flash stays brief.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            person_load.showState();
                        }
                    }, 100);
                }
            }
        });
        return view;
    }

    @Override
    public void handlerMessage(Message msg) {
        if (getView() == null) return;
        switch (msg.what) {
            case 2:
                // Banner reply. initViewPage does nothing when the banner has no images.
                BannerEntity bannedr = (BannerEntity) msg.obj;
                initViewPage(bannedr);
                break;
            case 1:
                final List<RoleListEntity> mlist = (List<RoleListEntity>) msg.obj;
                // The spinner stops whether the page has data or is empty.
                person_swipe.setRefreshing(false);
                if (mlist.size() > 0) {
                    person_load.showContent();
                    // listsize comes from the first entity's inner user list, not from the outer
                    // list. Example: one entity holding 10 users gives listsize 10, which allows
                    // loading more (5 or more). With 3 users, listsize is 3 and reaching the
                    // bottom never loads more.
                    listsize = mlist.get(0).getRole_xt_user().size();
                    personal_recycle.setVisibility(View.VISIBLE);
                    zwsj_text.setVisibility(View.GONE);
                    // The recycler does not scroll or take focus by itself, so the outer
                    // BottomScrollView scrolls. Its bottom event drives loading more.
                    personal_recycle.getParent().requestDisallowInterceptTouchEvent(true);
                    personal_recycle.setFocusable(false);
                    LinearLayoutManager layout = new LinearLayoutManager(context);
                    layout.setOrientation(LinearLayoutManager.VERTICAL);
                    personal_recycle.setNestedScrollingEnabled(false);
                    personal_recycle.setLayoutManager(layout);
                    personal_recycle.setHasFixedSize(true);
                    // The entities are flattened into one RoleEntity list. The new adapter drops
                    // any pages appended before and resets its footer status.
                    List<RoleEntity> list = AppConstants.initRoleList(mlist);
                    roleadpa = new RoleAdpater(context, list,7);
                    personal_recycle.setAdapter(roleadpa);
                    roleadpa.setOnItemClick(new RoleCallback() {
                        @Override
                        public void RoleOnItemClick(int taken, RoleEntity role_xt_user) {
                            // A row click opens the player screen with the role's typeid and yhid.
                            Intent it=new Intent(context, PlayerActivity.class);
                            it.putExtra("typeid",role_xt_user.getTypeid());
                            it.putExtra("yhid",role_xt_user.getYhid());
                            startActivity(it);
                        }
                    });
                } else {
                    // An empty outer list shows the empty state and leaves listsize as it was.
                    person_load.showEmpty("暂无数据");
                }
                break;
            case 3:
                List<RoleListEntity> moremlist = (List<RoleListEntity>) msg.obj;
                // roleadpa exists here. Loading more only starts once listsize is 5 or more, and
                // only case 1 and the scroll listener change listsize, so a case 1 reply has built
                // the adapter.
                if (moremlist.size() > 0) {
                    person_load.showContent();
                    List<RoleEntity> list_more = AppConstants.initRoleList(moremlist);
                    roleadpa.AddFooterItem(list_more);
                    roleadpa.changeMoreStatus(RoleAdpater.LOADING_MORE);
                } else {
                    // An empty further page sets NO_LOAD_MORE, while an appended page sets
                    // LOADING_MORE.
                    roleadpa.changeMoreStatus(RoleAdpater.NO_LOAD_MORE);
                }
                break;
            case 9:     //角色点击查找
                // Opens the player screen for the role in msg.obj. A null role is ignored.
                RoleEntity roleEntity=  (RoleEntity) msg.obj;
                if(roleEntity!=null){
                    Intent it=new Intent(getContext(), PlayerActivity.class);
                    it.putExtra("typeid",roleEntity.getTypeid());
                    it.putExtra("yhid",roleEntity.getYhid());
                    startActivity(it);
                }
                break;
        }
    }

    public void initViewPage(final BannerEntity bannedr) {
        // The image, title, content and jump-id lists are read by the same position. Each must
        // have at least as many entries as the image list.
        if (bannedr.getTuPian().size() > 0 ){
            mXBanner.setData(bannedr.getTuPian(), bannedr.getBannerMC());
            mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Loads the image at the slide's own position into that slide's view.
                    GlideImgUtils.loadBannerImage(context, bannedr.getTuPian().get(position), (ImageView) view);
                }
            });
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, int position) {
                    Log.i("-------bannedr","" + bannedr.getTiaoZhuanID().get(position));
                    if(NetworkConnectedUtils.isNetworkConnected(context)){
                        // Only a positive jump id opens the detail screen. A jump id of 0 or less
                        // does nothing on click.
                        if(bannedr.getTiaoZhuanID().get(position)>0){
                        Intent intent = new Intent(context, InformationXQActivity.class);
                        // The cast picks the Serializable overload of putExtra for the boxed id.
                        intent.putExtra("lunTanDM", (Serializable)bannedr.getTiaoZhuanID().get(position));
                        intent.putExtra("urlImg",bannedr.getTuPian().get(position));
                            // Title and content are passed with HTML tags removed by delHTMLTag.
                            intent.putExtra("urlTitle",GlobalInfo.delHTMLTag(bannedr.getBannerMC().get(position)));
                            intent.putExtra("urlContent",GlobalInfo.delHTMLTag(bannedr.getBannerContent().get(position)));
                        context.startActivity(intent);
                        }
                    }else{
                        ToastUtils.showShort(context,"无网络连接");
                    }
                }
            });
        }
    }
    //设置下啦刷新属性
    public void initPullRefresh(){
        // Sets the refresh spinner's color, then its refresh action.
        person_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        person_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // handler runs on the main thread and is cleared in onDestroyView. The 500 ms
                // delay keeps the spinner visible before the request or the offline toast.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The network is checked when the delayed task runs, not when the pull
                        // starts.
                        if(NetworkConnectedUtils.isNetworkConnected(context)){
                            CourtOkHttp.QueryBanner(1, 2, context, toastUtils, handler);
                            JSONArray arr = new JSONArray();
                            if(!selectedCityCode().equals("")){
                                try {
                                    arr.put(0,AppConstants.SQCityName(selectedCityCode()));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            JSONObject obj=new JSONObject();
                            try {
                                obj.put("property", "pingFen"); //排序字段名称
                                obj.put("dir","DESC");             //ASC升序  DESC 倒序
                                JSONArray array=new JSONArray();
                                array.put(0,obj);
                                oder=array.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            OkhttpHttpClient.QueryInforent(1,0,10,arr.toString(),
                                    oder,1,context,handler);
                        }else{
                            // Offline: the spinner is stopped here because no reply will come to
                            // stop it.
                            person_swipe.setRefreshing(false);
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }

                    }
                }, 500);
            }
        });
    }
    //下啦加载更多
    private void initLoadMoreListener(){
        person_scrol.setOnScrollToBottomLintener(new BottomScrollView.OnScrollToBottomListener() {

            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // Loading more needs both the bottom event and listsize of 5 or more. A first page
                // under 5 users disables it.
                if(isBottom&&listsize >= 5){
                    if(NetworkConnectedUtils.isNetworkConnected(context)){
                        // The footer shows the loading status at once, before the 500 ms delay and
                        // the request.
                        roleadpa.changeMoreStatus(RoleAdpater.LOADING_MORE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("-----listsize",listsize + "----" + listsize);
                                JSONArray arr = new JSONArray();
                                if(!selectedCityCode().equals("")){
                                    try {
                                        arr.put(0,AppConstants.SQCityName(selectedCityCode()));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                JSONObject obj=new JSONObject();
                                try {
                                    obj.put("property", "pingFen"); //排序字段名称
                                    obj.put("dir","DESC");             //ASC升序  DESC 倒序
                                    JSONArray array=new JSONArray();
                                    array.put(0,obj);
                                    oder=array.toString();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The first argument 3 is the handlerMessage case that appends a
                                // page. listsize is the start position.
                                OkhttpHttpClient.QueryInforent(3,listsize,10,arr.toString(),
                                        oder,1,context,handler);
                                // listsize rises when the request is sent, not when the reply
                                // comes. Example: after a first page of 10, the first extra
                                // request starts at 10 and the next one at 20.
                                listsize = listsize+10;
                            }
                        }, 500);
                    }else{
                        // Offline: the footer status set earlier is left unchanged.
                        ToastUtils.showShort(context, "请求失败,请连接网络重试");
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopAutoPlay in onStop.
        mXBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }
    /**
     * Returns the stored city code only when it is non-empty and IsMobile.ISNumber gives 1. In
     * every other case it returns "", which callers treat as no city filter.
     */
    public String selectedCityCode(){
        String str="";
        if(AppConstants.getCityCode(getActivity())!=null&&!AppConstants.getCityCode(getActivity()).equals("")){
            str = AppConstants.getCityCode(getActivity());
            if(IsMobile.ISNumber(str)==1){
                return str;
            }
        }
        return "";
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding only logs. Nothing is stopped or cleared.
        if(hidden){
            System.out.println("不可见");
        }else {
            if(NetworkConnectedUtils.isNetworkConnected(context)){
                // The list is requested only if none has loaded yet, so showing the page again
                // does not reload a list that is already there.
                if(listsize == 0){
                    // handler and toastUtils are rebuilt only when null. Otherwise the ones from
                    // onCreateView are reused.
                    if(handler==null){
                        handler = new WeakReferenceHandler.HandlerHolder(this);
                    }
                    if(toastUtils ==null){
                        toastUtils = new ToastUtils(context);
                    }
                    JSONArray arr = new JSONArray();
                    if(!selectedCityCode().equals("")){
                        try {
                            arr.put(0,AppConstants.SQCityName(selectedCityCode()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    JSONObject obj=new JSONObject();
                    try {
                        obj.put("property", "pingFen"); //排序字段名称
                        obj.put("dir","DESC");             //ASC升序  DESC 倒序
                        JSONArray array=new JSONArray();
                        array.put(0,obj);
                        oder=array.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    OkhttpHttpClient.QueryInforent(1,0,10,arr.toString(),
                            oder,1,context,handler);
                    // Makes the scroll view visible for the list that this request fills.
                    person_scrol.setVisibility(View.VISIBLE);
                }
            }else{
                // Offline: shows the state view, whose click retries, and a toast.
                person_load.showState();
                ToastUtils.showShort(context, "无网络连接");
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // One-shot reload flag. When it is set, the first page is requested again and the flag is
        // cleared, so later starts do not reload until it is set true again.
        if(AppConstants.getIsRefer(context)){
            JSONArray arr = new JSONArray();
            if(!selectedCityCode().equals("")){
                try {
                    arr.put(0,AppConstants.SQCityName(selectedCityCode()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            JSONObject obj=new JSONObject();
            try {
                obj.put("property", "pingFen"); //排序字段名称
                obj.put("dir","DESC");             //ASC升序  DESC 倒序
                JSONArray array=new JSONArray();
                array.put(0,obj);
                oder=array.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkhttpHttpClient.QueryInforent(1,0,10,arr.toString(),
                    oder,1,context,handler);
            AppConstants.IsRefer(context,false);
        }
        // A null or empty stored city name shows 全国.
        if(AppConstants.getCityName(context)!=null){
            if(!AppConstants.getCityName(context).equals("")){
                city_qb_text.setText(AppConstants.getCityName(context));
            }else{
                city_qb_text.setText("全国");
            }
        }else{
            city_qb_text.setText("全国");
        }
    }

    public void init(){
        // Only the top padding is set, to gd. With the no-argument constructor gd is 0, so no
        // padding is added.
        personal_linear.setPadding(0,
                gd,0,0);
    }
    @OnClick({R.id.personal_qy,R.id.personal_qm,R.id.personal_cp,R.id.personal_jl,R.id.personal_qcyy,
            R.id.personal_sys,R.id.search_frame,R.id.select_city_linear,2131296581})
    public void onButtClick(View view) {
        // One RoleActivity intent is shared by the plain role buttons. Each case adds its own
        // role_type: qy 1, cp 2, jl 3, sys 5, qm 7.
        Intent it = new Intent(getActivity(), RoleActivity.class);
        switch (view.getId()) {
            case R.id.personal_qy:
                it.putExtra("role_type",1);
                startActivity(it);
                break;
            case R.id.personal_cp:
                it.putExtra("role_type",2);
                startActivity(it);
                break;
            case R.id.personal_jl:
                it.putExtra("role_type",3);
                startActivity(it);
                break;
            case R.id.personal_qcyy:
                // This role opens Role4Activity instead, with role_type 4.
                Intent intent =  new Intent(getActivity(), Role4Activity.class);
                intent.putExtra("role_type",4);
                startActivity(intent);
                break;
            case R.id.personal_sys:
                it.putExtra("role_type",5);
                startActivity(it);
                break;
            case R.id.personal_qm:
                it.putExtra("role_type",7);
                startActivity(it);
                break;
            case R.id.select_city_linear:
                // The city picker opens only when online. Otherwise a toast is shown.
                if(NetworkConnectedUtils.isNetworkConnected(context)){
                    startActivity(new Intent(context,SelectCityMapActivity.class));
                }else{
                    ToastUtils.showShort(context, "无网络连接");
                }
                break;
            case R.id.search_frame:
                // The search box opens the role list with role_type 1.
                Intent it1 = new Intent(getActivity(), RoleActivity.class);
                it1.putExtra("role_type",1);
                startActivity(it1);
                break;
            case R.id.ckgd_linear:
                // Opens the role grid popup.
                showPopupWindow();
                break;
        }
    }
    /**
     * 显示弹窗的方法
     */
    private void showPopupWindow() {
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recycle_activity, null);
        RecyclerView recycleview = (RecyclerView) view. findViewById(R.id.recycleview);
        TextView recy_text = (TextView) view. findViewById(R.id.recy_text);
        recy_text.setText("角色");
        // Three-column vertical grid of role titles.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
       manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);
        // Titles come from the string array resource. A title chosen in the grid maps to role_type
        // below.
        String[] titles = getResources().getStringArray(R.array.mlist_role_title);
        List<String> titles_list = new ArrayList<String>();
        for (int i = 0; i < titles.length; i++) {
            titles_list.add(titles[i]);
        }

        SingleselAdpater adpa = new SingleselAdpater(getContext(), titles_list);
        recycleview.setAdapter(adpa);
       adpa.setOnItemClickListener(new SingleselAdpater.OnItemClickListener() {
           @Override
           public void onItemClick(int taken, StringBuffer seletype) {
               Intent it = new Intent(context, RoleActivity.class);
               Log.i("---------stringbuffer",seletype.toString()+"");
               String str = seletype.toString().toString();
               // Uses the same role_type numbers as the buttons. A title that matches none of
               // these starts RoleActivity with no role_type.
               if(str.equals("球员")){
                   it.putExtra("role_type",1);
               }else if(str.equals("裁判")){
                   it.putExtra("role_type",2);
               }else if(str.equals("教练")){
                   it.putExtra("role_type",3);
               }else if(str.equals("球场管理")){
                   it.putExtra("role_type",4);
               }else if(str.equals("摄影师")){
                   it.putExtra("role_type",5);
               }else if(str.equals("球迷")){
                   it.putExtra("role_type",7);
               }
               startActivity(it);
               // Dismissing here runs the dismiss listener, which resets the arrow, the overlay
               // and the flag.
               mPopupWindow.dismiss();
           }
       });

        // 设置好参数之后再show
         mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The overlay is made visible before the popup is shown.
        mGrayLayout.setVisibility(View.VISIBLE);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // With outside touch, focus and a background drawable all set, a tap outside closes the
        // popup. Older Android versions need the drawable for that.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // with holds the measured height of the popup content, not a width.
        int with = ViewUtils.getViewMeasuredHeight(view);
        mPopupWindow.showAsDropDown(persoanal_linear, 0, 0);
        // Example: a content height of 300 px gives fromYDelta -340, so the animation starts 340
        // px above the popup's place.
        fromYDelta = -with-40;
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(getActivity(), fromYDelta));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes what showing the popup changed: the arrow icon, the overlay and the
                // showing flag.
                sprin_img.setImageResource(R.mipmap.personal_bottom_menu);
                mGrayLayout.setVisibility(View.GONE);
                isPopWindowShowing = false;
            }
        });
        // Set only after the popup is shown and its listener attached.
        isPopWindowShowing = true;
    }



    //销毁VIew
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onCreateView, so each new view registers once.
        EventBus.getDefault().unregister(this);
        // Pending delayed requests and queued messages are dropped. A reply that arrives after the
        // view is gone is skipped by handlerMessage.
        handler.removeCallbacksAndMessages(null);
        // Runs last. After it, the bound view fields must not be used.
        unbinder.unbind();
    }

    /**
     * Takes sticky RoleEntity events on the main thread. The body takes no action on them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public  void helloEventBus(RoleEntity roleEntity){
       
    }
}
