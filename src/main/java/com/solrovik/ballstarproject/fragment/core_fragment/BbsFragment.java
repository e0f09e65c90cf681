/*
 * Shows the forum screen: a horizontal category strip, a tabbed pager of eleven child fragments,
 * and a post list with pull-to-refresh and load-more paging. Requests go out through
 * OkhttpHttpClient and QueryRoleInfo along with the handler holder, and their results return as
 * messages to handlerMessage, keyed by what: 11 fills the category strip, 1 replaces the post
 * list, 2 appends a page, and 9 opens a player screen. The selected category (typeId) and the
 * paging offset (listsize) are shared by the click, refresh, scroll, resume and visibility paths,
 * and every first-page request asks for offset 0 with 10 rows. onCreateView has to run before the
 * listeners fire, because it binds the views and builds the handler they use.
 */
package com.solrovik.ballstarproject.fragment.core_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.LTReleaseActivity;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.adapter.BbsAdpater;
import com.solrovik.ballstarproject.adapter.LAddressAdapter;
import com.solrovik.ballstarproject.adapter.PersonaAdapter;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.BbsEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.fragment.lt_fragment.AdultHobbyFragment;
import com.solrovik.ballstarproject.fragment.lt_fragment.BallStarFragment;
import com.solrovik.ballstarproject.fragment.lt_fragment.CifaFragment;
import com.solrovik.ballstarproject.fragment.lt_fragment.CoachFragment;
import com.solrovik.ballstarproject.fragment.lt_fragment.FifaFragment;
import com.solrovik.ballstarproject.fragment.lt_fragment.InstitutionsFragment;
import com.solrovik.ballstarproject.fragment.lt_fragment.QbLtFragment;
import com.solrovik.ballstarproject.fragment.lt_fragment.TeenagersFragment;
import com.solrovik.ballstarproject.fragment.lt_fragment.TextualFragment;
import com.solrovik.ballstarproject.fragment.lt_fragment.UnStudentFragment;
import com.solrovik.ballstarproject.fragment.lt_fragment.ZQTeachingFragment;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android recreates fragments through the empty constructor, so context falls back to the
 * activity when the instance was built without one.
 */
@SuppressLint("ValidFragment")
public class BbsFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    //初始化试图对象
    View rootView;
    @BindView(R.id.core_bbs_table)
    SlidingTabLayout core_bbs_table;
    @BindView(R.id.core_bbs_viewpage)
    CustomViewPager core_bbs_viewpage;
    @BindView(R.id.recyclerView_gridView)
    RecyclerView recyclerView;

    //初始化适配器变量
    LAddressAdapter addressAdapter;
    private static AbouttheballEntity citiesBean = new AbouttheballEntity();
    /**
     * Category id sent with every post query. It starts at 0 and changes only when an item in the
     * category strip is tapped.
     */
    private int typeId= 0;

    //布局管理器
    LinearLayoutManager lms =new LinearLayoutManager(getActivity());
    /**
     * Categories from the last message 11. The strip's click listener reads this list by adapter
     * position, so it must be filled before any item is tapped.
     */
    List<AbouttheballEntity> alist;

    @BindView(R.id.fab_fblt)
    FloatingActionButton fab_fblt;
    @BindView(R.id.qblt_recy)
    RecyclerView bbs_recy;
    //下拉环
    @BindView(R.id.qblt_swipe)
    SwipeRefreshLayout qblt_swipe;
    //上拉加载变量
    public BbsAdpater refreshAdapter;
    /**
     * Offset of the next load-more page. Message 1 resets it to the number of rows received, and
     * message 2 adds the rows it brings.
     */
    int listsize = 0;
    //无网络、加载中、空数据布局
    @BindView(R.id.qdlt_lt_load)
    LoadingLayout qdlt_lt_load;

    /**
     * Set by the one-argument constructor, or taken from the activity in onCreateView when null.
     * It is passed to every request, toast and intent.
     */
    public Context context;
    @SuppressLint("ValidFragment")
    public BbsFragment(Context context ){
        this.context = context;
    }
    public BbsFragment(){}

    public ToastUtils toastUtils;
    /**
     * Carries request results back to handlerMessage and runs the delayed work posted in this
     * class. It is created in onCreateView, or in setUserVisibleHint if still missing.
     */
    WeakReferenceHandler.HandlerHolder handler;

    /**
     * msg.obj is cast according to msg.what, so each code must arrive with the matching type: a
     * List of BbsEntity for 1 and 2, a List of AbouttheballEntity for 11, and a RoleEntity for 9.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            case 1://刷新
                List<BbsEntity> refreshList = (List<BbsEntity>) msg.obj;
                // The spinner is stopped before the size check, so an empty refresh still ends the
                // pull gesture.
                qblt_swipe.setRefreshing(false);
                if(refreshList.size()>0) {
                    qdlt_lt_load.showContent();
                    // Resets the paging offset. A first page of 10 rows sets listsize to 10, so
                    // the next load-more asks from offset 10.
                    listsize = refreshList.size();
                    //设置线性管理器
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    bbs_recy.setLayoutManager(manager);
                    refreshAdapter = new BbsAdpater(getContext(), refreshList, 0);
                    bbs_recy.setAdapter(refreshAdapter);

                    // Tapping a post looks up a role by the TypeId the adapter reports. The
                    // lookup's answer comes back as message 9.
                    refreshAdapter.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int TypeId, String mode) {
                            QueryRoleInfo.QueryByIdReyjs(TypeId,"",context,toastUtils,handler);
                        }
                    });
                }else{
                    // An empty first page shows the empty state and leaves listsize at its
                    // previous value.
                    qdlt_lt_load.showEmpty();
                }
                break;
            case 2://加载
                List<BbsEntity>  alists = (List<BbsEntity>) msg.obj;
                // Relies on refreshAdapter created by an earlier message 1. A non-empty page is
                // appended with LOADING_MORE, and an empty page sets NO_LOAD_MORE.
                if(alists.size()>0) {
                    qdlt_lt_load.showContent();
                    listsize = listsize + alists.size();
                    refreshAdapter.AddFooterItem(alists);
                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                }else{
                    refreshAdapter.changeMoreStatus(BbsAdpater.NO_LOAD_MORE);
                }
                break;
            case 11:
                // Replaces the strip's contents as a whole and keeps the list for position lookups
                // on click.
                alist = (List<AbouttheballEntity>) msg.obj;
                addressAdapter.refresh(alist);
                break;
            case 9:
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                // PlayerActivity opens only for a non-null role, with its typeid and yhid passed
                // as extras.
                if (roleEntity!=null){
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("typeid",roleEntity.getTypeid());
                    intent.putExtra("yhid",roleEntity.getYhid());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Opens the release screen only when online and AppConstants.IsSFDL(context) returns true.
     * When online but that check fails, nothing happens here. When offline, a short toast is shown
     * instead.
     */
    @OnClick(R.id.fab_fblt)
    public void onButtClick(View view){
        if(view.getId()==R.id.fab_fblt){
            if(NetworkConnectedUtils.isNetworkConnected(context)) {
                if(AppConstants.IsSFDL(context)){
                    Intent intent=new Intent(context,LTReleaseActivity.class);
                    startActivity(intent);
                }
            }else {
                ToastUtils.showShort(context, "无网络连接");
            }
        }
    }

    Unbinder unbinder;
    View view;
    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  @Nullable  ViewGroup container,  @Nullable  Bundle savedInstanceState) {
        // The context fallback comes first because inflation, the toast helper and every request
        // below use it.
        if (context == null) {
            context = getActivity();
        }
        view = LayoutInflater.from(context).inflate(R.layout.core_bbs, null);
        // Views must be bound before initTable and the refresh and scroll setup, since all of them
        // touch bound fields.
        unbinder = ButterKnife.bind(this,view);
        toastUtils=new ToastUtils(getContext());
        initTable();

        //初始化handler
        handler = new WeakReferenceHandler.HandlerHolder(this);

        //获取论坛分类的数据
        JSONArray condition=new JSONArray();
        try {
            if(NetworkConnectedUtils.isNetworkConnected(context)) {
                // Requests the category code and name columns with the gn and cz parameters,
                // sorted by code in ascending order. When offline, only a toast is shown and the
                // strip stays empty.
                condition.put(0, "lunTanFLDM");
                condition.put(1, "lunTanFLMC");
                LinkedHashMap<String, String> pushQuery = new LinkedHashMap<String, String>();
                pushQuery.put("gn", "ltfl");
                pushQuery.put("cz", "select");

                JSONObject obs = new JSONObject();
                obs.put("property", "lunTanFLDM");
                obs.put("dir", "ASC");

                JSONArray sort = new JSONArray();
                sort.put(0, obs);
                OkhttpHttpClient.initTQPCLT(context, toastUtils, 1, pushQuery, condition, "lunTanFLMC", "lunTanFLDM",sort.toString(), handler);
            }else{
                toastUtils.Toast("无网络连接");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }



        //下拉刷新
        initPullRefresh();

        //上拉加载
        initLoadMoreListener();

        // Shows the loading state first, then switches straight to the retry state when offline.
        // The posts themselves are requested later by onResume or setUserVisibleHint.
        qdlt_lt_load.showLoading();

        if(!NetworkConnectedUtils.isNetworkConnected(context)){
            qdlt_lt_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }
        // Tapping the retry state shows loading and requests the first page again after 600 ms.
        // When offline, it returns to the retry state after 100 ms.
        qdlt_lt_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qdlt_lt_load.showLoading();
                if(NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public  void run() {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, typeId,1);
                        }
                    }, 600);
                }else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public  void run() {
                            qdlt_lt_load.showState();
                        }
                    }, 100);
                }
            }
        });
        return  view;
    }


    @Override
    public void onResume() {
        super.onResume();
        if(NetworkConnectedUtils.isNetworkConnected(context)) {
            handler.postDelayed(new Runnable() {
                @Override
                public  void run() {
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, typeId,1);
                }
            }, 600);
        }else {
            handler.postDelayed(new Runnable() {
                @Override
                public  void run() {
                    qdlt_lt_load.showState();
                }
            }, 100);
        }
    }

    //刷新
    public void initPullRefresh() {
        // A pull waits 500 ms on a new main-thread Handler, then reloads offset 0 with 10 rows.
        // When offline, it stops the spinner here, because no message 1 will arrive to do it.
        qblt_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        qblt_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载数据
                        if(NetworkConnectedUtils.isNetworkConnected(context)) {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, typeId,1);
                        }else{
                            qblt_swipe.setRefreshing(false);
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }

                    }
                }, 500);
            }
        });
    }

    //上拉加载
    private void initLoadMoreListener() {
        // lastVisibleItem is updated on every scroll step, so the idle-state check below sees the
        // final position once the list stops.
        bbs_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个可见view的位置

                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            //newState 当前滑动的状态
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more is only tried once at least 5 rows are loaded. For example, if
                // refreshAdapter.getItemCount() is 11, the request fires only when the list stops
                // with position 10 as the last visible item.
                if( listsize >=5){
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == refreshAdapter.getItemCount()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                    // The footer is set to LOADING_MORE before the request.
                                    // Message 2 keeps it that way for a non-empty page and sets
                                    // NO_LOAD_MORE for an empty one.
                                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    // Example: after a first page of 10, this asks for offset 10
                                    // with 5 rows; message 2 advances listsize by the rows that
                                    // come back.
                                    OkhttpHttpClient.FYQueryLTXX(2, listsize, 5, toastUtils, context, handler, typeId,1);
                                } else {
                                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                                }
                            }
                        }, 500);
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (NetworkConnectedUtils.isNetworkConnected(context))
                if(listsize==0) {
                    if(handler == null){
                        handler = new WeakReferenceHandler.HandlerHolder(this);
                    }
                    if(toastUtils == null){
                        toastUtils=new ToastUtils(context);
                    }

                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, typeId,1);
                }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending delayed requests and queued messages so they do not run against views
        // that are gone.
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences sp = context.getSharedPreferences("lt",context.MODE_PRIVATE);
        boolean fbltjg = sp.getBoolean("fbltjg",false);
        if(fbltjg){
            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, typeId,1);
            SharedPreferences sp_f = context.getSharedPreferences("lt",context.MODE_PRIVATE);
            SharedPreferences.Editor Edit_contacts=sp_f.edit();
            Edit_contacts.putString("lt_type_name","");
            Edit_contacts.putBoolean("fbltjg",false);
            Edit_contacts.commit();
        }

    }

    /**
     * Builds the horizontal category strip, which starts empty with item 0 selected, and the pager
     * of eleven child fragments. PersonaAdapter receives the fragments in list order together with
     * the titles from the core_bbs_data string array.
     */
    public void initTable() {
        //创建Table对象
        //创建adapter 适配器

        lms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(lms);
        addressAdapter = new LAddressAdapter(getActivity() ,new ArrayList<AbouttheballEntity>());
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setSelection(0);
        //设置事件
        addressAdapter.setOnItemClickListener(new LAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap marks the item, stores its type_id as the category filter, and reloads
                // page 1 of that category after 600 ms. When offline, it shows the retry state
                // after 100 ms.
                addressAdapter.setSelection(position);
                typeId=alist.get(position).getType_id();//获取要查询的论坛类别的ID
                Log.d("dev",alist.get(position).getType_id()+"");
                if(NetworkConnectedUtils.isNetworkConnected(context))
                    handler.postDelayed(new Runnable() {
                        @Override
                        public  void run() {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, typeId,1);
                        }
                    }, 600);
                else
                    handler.postDelayed(new Runnable() {
                        @Override
                        public  void run() {
                            qdlt_lt_load.showState();
                        }
                    }, 100);
            }
        });

        List<Fragment> list= new ArrayList<Fragment>();
        list.add(new QbLtFragment(context));
        list.add(new TeenagersFragment(context));
        list.add(new UnStudentFragment(context));
        list.add(new AdultHobbyFragment(context));
        list.add(new InstitutionsFragment(context));
        list.add(new CoachFragment(context));
        list.add(new TextualFragment(context));
        list.add(new ZQTeachingFragment(context));
        list.add(new CifaFragment(context));
        list.add(new FifaFragment(context));
        list.add(new BallStarFragment(context));

        String[] title = getActivity().getResources().getStringArray(R.array.core_bbs_data);
        PersonaAdapter personaAdapter=new PersonaAdapter(getChildFragmentManager(),list,title);
        core_bbs_viewpage.setAdapter(personaAdapter);
        core_bbs_table.setViewPager(core_bbs_viewpage);

        core_bbs_viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset ,int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves to the selected page at once, without smooth scrolling.
                core_bbs_viewpage.setCurrentItem(position,false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
