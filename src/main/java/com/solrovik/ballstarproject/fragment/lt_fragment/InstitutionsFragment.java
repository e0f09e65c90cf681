/*
 * Shows a paged list in a RecyclerView and drives it from three data paths, all of which request
 * rows through OkhttpHttpClient.FYQueryLTXX: first-page loads, pull-to-refresh and
 * scroll-to-bottom paging. handlerMessage receives results on the fragment's handler. Message 1
 * replaces the list, message 2 appends a page, and message 9 carries a RoleEntity that opens
 * PlayerActivity. Shared state is listsize, the running row count. It decides both whether
 * setUserVisibleHint loads at all and the offset of the next page. context must be set, through
 * the constructor or onAttach, before any of these paths run.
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
 * 机构
 */
@SuppressLint("ValidFragment")
public class InstitutionsFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    /* Bind Views */
    @BindView(R.id.qdlt_lt_load)
    LoadingLayout qdlt_lt_load;
    @BindView(R.id.qblt_swipe)
    SwipeRefreshLayout qblt_swipe;
    @BindView(R.id.qblt_recy)
    RecyclerView institut_recy;
    @BindView(R.id.fab_fblt)
    FloatingActionButton fab_fblt;
    /* ButterKnife Unbinder */
    public Unbinder unbinder;
    /**
     * Rebuilt on every onCreateView and created lazily in setUserVisibleHint, so requests always
     * report back to the current instance.
     */
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Rows currently shown. Zero means nothing has loaded yet, and the value doubles as the offset
     * for the next page.
     */
    int listsize=0;
    /**
     * Replaced by a new adapter on each non-empty message 1, and read by message 2 and the scroll
     * listener.
     */
    public BbsAdpater refreshAdapter;
    public ToastUtils toastUtils;
    public Context context;
    /**
     * Inflated once and reused when the view is recreated.
     */
    View rootView;
    /**
     * Leaves context null until onAttach fills it in.
     */
    public InstitutionsFragment() {

    }
        /**
         * context is assigned here, or in onAttach when it is still missing. Every network check,
         * toast, preference read and intent below depends on it.
         */
        public InstitutionsFragment(Context context) {
        this.context = context;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context;
        }
    }

    @OnClick({R.id.fab_fblt})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.fab_fblt:
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    if (AppConstants.IsSFDL(context)){
                        startActivity(new Intent(context, LTReleaseActivity.class));
                    }
                } else {
                    ToastUtils.showShort(context, "无网络连接");
                }
                break;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                List refreshList = (List) msg.obj;
                qblt_swipe.setRefreshing(false);
                if (refreshList.size() > 0) {
                    qdlt_lt_load.showContent();
                    listsize=refreshList.size();
                    // Each first-page result builds a new layout manager and adapter instead of
                    // updating the old ones.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    institut_recy.setLayoutManager(linearLayoutManager);
                    refreshAdapter = new BbsAdpater(getContext(), refreshList,0);
                    institut_recy.setAdapter(refreshAdapter);
                    refreshAdapter.OnItemClick((i, name) -> {
                        // Passes handler so the lookup can report back, and case 9 below acts on a
                        // non-null RoleEntity.
                        QueryRoleInfo.QueryByIdReyjs(i, "", context, toastUtils, handler);
                    });
                }else{
                    qdlt_lt_load.showEmpty();
                }
                break;
            case 9:
                RoleEntity entity = (RoleEntity) msg.obj;
                if (entity != null) {
                    Intent mainIntent = new Intent(context, PlayerActivity.class);
                    mainIntent.putExtra("typeid", entity.getTypeid());
                    mainIntent.putExtra("yhid", entity.getYhid());
                    startActivity(mainIntent);
                }
                break;
            // Next page: this uses refreshAdapter, which exists once a non-empty message 1 has set
            // listsize, the only path that enables load-more. LOADING_MORE is set after appending
            // and NO_LOAD_MORE when the page is empty.
            case 2:
                List refreshs = (List) msg.obj;
                if (refreshs.size() > 0) {
                    qdlt_lt_load.showContent();
                    // Example: with 10 rows shown and a page of 5 returned, listsize becomes 15,
                    // which is the offset of the next request.
                    listsize = listsize + refreshs.size();
                    refreshAdapter.AddFooterItem(refreshs);
                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                } else {
                    refreshAdapter.changeMoreStatus(BbsAdpater.NO_LOAD_MORE);
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, but binding, handler and the refresh
        // listener are redone on every call; the scroll listener is added once per inflated view.
        boolean newView = rootView==null;
        if (rootView==null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.institut_frag, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initPullRefresh();
        if (newView) {
            initLoadMoreListener();
        }
        // A retained rootView may still be attached to the previous container. Detaching it first
        // avoids the IllegalStateException that adding a view which already has a parent throws.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Starts in the loading state and switches straight to the state view when offline, so the
        // retry click below is the way out.
        qdlt_lt_load.showLoading();
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            qdlt_lt_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }
        qdlt_lt_load.setStateClickListener(v -> {
            qdlt_lt_load.showLoading();
            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                // Retries the first page of 10 after 600 ms; offline, it falls back to the state
                // view after 100 ms.
                handler.postDelayed(() ->
                        OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 4,1), 600);
            } else {
                handler.postDelayed(() ->qdlt_lt_load.showState(), 100);
            }
        });
        return rootView;
    }


    /**
     * RecyclerView 添加下拉刷新动作
     */
    public void initPullRefresh() {
        //设置刷新球的颜色
        qblt_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        // The 500 ms delay runs on a new Handler bound to the calling thread. When offline, the
        // spinner is stopped by hand because no result will arrive to stop it.
        qblt_swipe.setOnRefreshListener(() -> {
            new Handler().postDelayed(() -> {
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 10,1);
                } else {
                    qblt_swipe.setRefreshing(false);
                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                }
            }, 500);
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page of 10 on every resume, which resets the list shown.
        new Handler().postDelayed(() -> {
            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 10,1);
            } else {
                qblt_swipe.setRefreshing(false);
                ToastUtils.showShort(context, "请求失败,请连接网络重试");
            }
        }, 500);
        Log.i("yyk2", "onHiddenChanged: " );
    }
    /**
     * RecyclerView 添加加载更多动作
     */
    private void initLoadMoreListener() {
        institut_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept current by onScrolled so that onScrollStateChanged can tell whether the bottom
            // row is visible.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging starts only once at least 5 rows are shown. It fires when scrolling stops
                // with the last adapter position visible, for example lastVisibleItem 9 with
                // getItemCount 10.
                if (listsize>=5) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == refreshAdapter.getItemCount()) {
                        handler.postDelayed(() -> {
                            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                                Log.i("-----listsize",listsize+"----"+listsize);
                                // Requests 5 more from the current listsize; message 2 advances it
                                // by the rows that come back.
                                OkhttpHttpClient.FYQueryLTXX(2, listsize, 5, toastUtils, context, handler, 10,1);
                            } else {
                                ToastUtils.showShort(context, "请求失败,请连接网络重试");
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&NetworkConnectedUtils.isNetworkConnected(context)&&listsize==0){
            if (handler==null){handler = new WeakReferenceHandler.HandlerHolder(this);}
            if (toastUtils==null){toastUtils = new ToastUtils(context);}
            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler,10,1);

        }
    }
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences sharedPreferences = context.getSharedPreferences("lt", context.MODE_PRIVATE);
        boolean fbltjg = sharedPreferences.getBoolean("fbltjg",false);
        String lt_type_name = sharedPreferences.getString("lt_type_name","");
        if (fbltjg&&(lt_type_name.equals("足球技战术"))){
            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler,10,1);
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("lt", context.MODE_PRIVATE);
            SharedPreferences.Editor et = sharedPreferences2.edit();
            et.putString("lt_type_name","");
            et.putBoolean("fbltjg",false);
            et.commit();
        }
    }
}
