/*
 * Shows a paged list in a RecyclerView with pull-to-refresh, loading of further pages on scroll, a
 * retry view and a floating button that opens a posting screen. Requests go through
 * OkhttpHttpClient.FYQueryLTXX with the fragment's handler. handlerMessage sorts replies by
 * message code: 1 replaces the list with a first page, 2 appends a page, and 9 opens a player
 * screen for a RoleEntity. The first page (offset 0, count 10) is requested from onResume, the
 * retry view, pull-to-refresh, setUserVisibleHint while nothing is loaded, and onStart when a
 * stored flag asks for it. The shared listsize counts loaded rows and gives the offset of the next
 * page.
 */
package com.solrovik.ballstarproject.fragment.lt_fragment;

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
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.helin.loadinglayout.LoadingLayout;

import java.util.List;

/**
 * Suppressed because of the extra constructor. The framework re-creates fragments through the
 * no-argument constructor, which leaves context null until onCreateView takes it from the
 * hosting activity.
 */
@SuppressLint("ValidFragment")
public class FifaFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener{

    /**
     * Filled by ButterKnife.bind in onCreateView through FifaFragment_ViewBinding, and set back to
     * null when that binding is unbound.
     */
    @BindView(R.id.fab_fblt)
    FloatingActionButton fab_fblt;
    @BindView(R.id.qdlt_lt_load)
    LoadingLayout qdlt_lt_load;
    @BindView(R.id.qblt_swipe)
    SwipeRefreshLayout qblt_swipe;
    @BindView(R.id.qblt_recy)
    RecyclerView institut_recy;
    /**
     * Created only when message 1 brings a non-empty list; message 2 and the scroll listener call
     * it directly, so they rely on a first page having arrived.
     */
    public BbsAdpater refreshAdapter;
    /**
     * Set by the one-argument constructor, or taken from getActivity in onCreateView while still
     * null.
     */
    public Context context;
    View rootView;
    /**
     * Rows shown so far. Message 1 resets it and message 2 grows it. It is the next page's offset
     * and the load-more threshold (at least 5), and while it is 0 becoming visible triggers a
     * load.
     */
    int listsize = 0;

    public Unbinder unbinder;
    public ToastUtils toastUtils;
    /**
     * Receives request results; made in onCreateView, or earlier by setUserVisibleHint if that
     * runs first.
     */
    WeakReferenceHandler.HandlerHolder handler;

    public FifaFragment() {
    }


    public FifaFragment(Context context) {
        this.context = context;
    }

    //按钮点击事件
    @OnClick(R.id.fab_fblt)
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.fab_fblt:
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    // When AppConstants.IsSFDL returns false nothing further happens here; the
                    // toast below is shown only when offline.
                    if (AppConstants.IsSFDL(context)) {
                        Intent fb_intent = new Intent(context, LTReleaseActivity.class);
                        startActivity(fb_intent);
                    }
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
        }
    }


    @Override
    public void handlerMessage(Message message) {
        // Other message codes fall through the switch and are ignored.
        switch (message.what) {
            case 1:
                List list0 = (List) message.obj;
                // Stops the pull-to-refresh spinner whether or not rows came back.
                qblt_swipe.setRefreshing(false);
                if (list0.size() > 0) {
                    qdlt_lt_load.showContent();
                    listsize = list0.size();
                    // A new layout manager and adapter are set for every first page, so a refresh
                    // replaces the rows rather than adding to them.
                    LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getContext());
                    recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    institut_recy.setLayoutManager(recyclerLayoutManager);
                    refreshAdapter = new BbsAdpater(getContext(), list0, 0);
                    institut_recy.setAdapter(refreshAdapter);
                    refreshAdapter.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String name) {
                            //查询该用户的信息
                            QueryRoleInfo.QueryByIdReyjs(position,"",context,toastUtils,handler);
                        }
                    });
                } else {
                    // An empty first page leaves listsize and any earlier adapter unchanged.
                    qdlt_lt_load.showEmpty();
                }
                break;
            case 2:
                List list = (List) message.obj;
                if (list.size() > 0) {
                    qdlt_lt_load.showContent();
                    // Appends to the adapter created by message 1. An empty page passes
                    // NO_LOAD_MORE to the adapter instead of adding anything.
                    listsize = listsize + list.size();
                    // For example, 10 rows already loaded plus a page of 5 gives listsize 15, the
                    // offset of the next load-more request.
                    refreshAdapter.AddFooterItem(list);
                    // After appending, the footer is set back to LOADING_MORE.
                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                } else {
                    refreshAdapter.changeMoreStatus(BbsAdpater.NO_LOAD_MORE);
                }
                break;
            case 9:
                RoleEntity roleEntity1 = (RoleEntity) message.obj;
                // A null entity is ignored and no screen opens.
                if(roleEntity1 != null){
                    Intent intent = new Intent(context, PlayerActivity.class);
                    // PlayerActivity receives the role's typeid and yhid under those same key
                    // names.
                    intent.putExtra("typeid",roleEntity1.getTypeid());
                    intent.putExtra("yhid",roleEntity1.getYhid());
                    startActivity(intent);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After re-creation through the no-argument constructor, context is null, so the hosting
        // activity is used.
        if (context == null) {
            context = getActivity();
        }
        // The inflated view is kept in rootView and reused when the fragment's view is rebuilt, so
        // the layout is inflated once per instance.
        if(rootView == null){
            // Uses the constructor's context, or the hosting activity after re-creation.
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_fifa, container, false);
        }
        // Binding runs on every onCreateView, so the bound fields point at the views of the reused
        // rootView.
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        // Each view creation makes a new handler, replacing any made by setUserVisibleHint.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        //下拉刷新事件------------
        initPullRefresh();
        //上拉加载更多监听事件---------
        initLoadMoreListener();
        // A reused rootView may still sit in the container of an earlier view, and returning it
        // while it has a parent would make the framework's addView throw IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Starts in the loading state; nothing here requests data unless the retry view is
        // clicked, and the load comes from onResume or setUserVisibleHint.
        qdlt_lt_load.showLoading();

        // Offline at creation switches straight to the state view, whose click listener below
        // retries.
        if(!NetworkConnectedUtils.isNetworkConnected(context)){
            qdlt_lt_load.showState();
            ToastUtils.showShort(context,"无网络连接");
        }

        // Retry shows loading, then after 600 ms requests the first page, or after 100 ms falls
        // back to the state view if still offline.
        qdlt_lt_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qdlt_lt_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 2, 1);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            qdlt_lt_load.showState();
                        }
                    }, 100);
                }
            }
        });
        return rootView;
    }


    public void initPullRefresh(){
        qblt_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        qblt_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created inside onRefresh on the main thread, so its runnable runs
                // there after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 2, 1);
                        } else {
                            // Offline, no result message will arrive to stop the spinner, so it is
                            // stopped here.
                            qblt_swipe.setRefreshing(false);
                            ToastUtils.showShort(context,"请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();

        // Reloads the first page 500 ms after each resume, which also refreshes the rows on return
        // from another screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 2, 1);
                } else {
                    qblt_swipe.setRefreshing(false);
                    ToastUtils.showShort(context,"请求失败,请连接网络重试");
                }
            }
        }, 500);

        Log.i("yyk2", "onHiddenChanged: ");

    }

    private void initLoadMoreListener() {
        // onCreateView runs this again on the same reused RecyclerView, so old listeners are
        // removed first to keep exactly one.
        institut_recy.clearOnScrollListeners();
        institut_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible adapter position, updated by onScrolled on every scroll.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Lists of fewer than 5 rows never trigger load-more.
                if (listsize >= 5) {
                    // 滑动停止
                    if (newState == recyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == refreshAdapter.getItemCount()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    // Requests 5 items starting at listsize. The offset then
                                    // advances by the rows that come back in message 2.
                                    OkhttpHttpClient.FYQueryLTXX(2, listsize, 5, toastUtils, context, handler, 2, 1);
                                } else {
                                    ToastUtils.showShort(context,"请求失败,请连接网络重试");
                                }
                            }
                        }, 500);

                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的ItemPosition
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(NetworkConnectedUtils.isNetworkConnected(context)){
                // Loads only while no rows are counted, so switching back to a filled page does
                // not reload it.
                if(listsize == 0){

                    if(handler == null){
                        handler = new WeakReferenceHandler.HandlerHolder(this);
                    }
                    if(toastUtils == null){
                        toastUtils = new ToastUtils(context);
                    }

                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 2, 1);
                }
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // When the fbltjg flag in the "lt" preferences is set and lt_type_name equals the literal
        // below, the first page is reloaded and both keys are cleared, so one set flag causes one
        // reload.
        SharedPreferences sharedPreferences = context.getSharedPreferences("lt", context.MODE_PRIVATE);

        boolean published = sharedPreferences.getBoolean("fbltjg", false);
        if (published) {
            String lt_type_name = sharedPreferences.getString("lt_type_name", "");
            if(lt_type_name.equals("国际足球")){
                OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 2, 1);
                SharedPreferences sharedPreferences1 = context.getSharedPreferences("lt", context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences1.edit();

                editor.putString("lt_type_name", "");
                editor.putBoolean("fbltjg", false);
                // commit writes synchronously, so the cleared keys are stored before onStart
                // returns.
                editor.commit();
            }



        }

    }
}
