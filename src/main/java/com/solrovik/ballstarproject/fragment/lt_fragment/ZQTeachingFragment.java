/*
 * Shows a paged list of posts inside a LoadingLayout that switches among loading, content, empty
 * and retry states. The shared handler is passed to every OkhttpHttpClient.FYQueryLTXX fetch, and
 * handlerMessage consumes its messages: case 1 builds a fresh adapter from a first page, case 2
 * appends a later page, and case 9 opens a player screen for a looked-up role. First-page fetches
 * start from onResume, swipe refresh, the retry click, the visibility hint and a preference flag
 * checked in onStart. listsize holds how many posts are shown and doubles as the offset for the
 * next page.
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
import com.solrovik.ballstarproject.entity.BbsEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.helin.loadinglayout.LoadingLayout;

import java.util.List;
import java.util.Map;

/**
 * Lists posts in pages: a first page of 10, then pages of 5 on scroll, with swipe refresh and a
 * button to publish. The lint suppression covers the context-taking constructor. When the system
 * recreates the fragment it uses the no-arg one, which leaves context null until onAttach sets it,
 * and every method here reads context.
 */
@SuppressLint("ValidFragment")
public class ZQTeachingFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    public Unbinder unbinder;
    public Context context;
    public ToastUtils toastUtils;
    /**
     * Count of posts shown, zero until a non-empty first page arrives. Case 1 resets it to that
     * page's size and case 2 adds each later page, e.g. 10 after the first page, then 15 after a
     * 5-row page. Load-more is gated on it being at least 5, and setUserVisibleHint fetches only
     * while it is 0.
     */
    int listsize = 0;
    @BindView(R.id.qdlt_lt_load)
    LoadingLayout qdlt_lt_load;// 内容区
    @BindView(R.id.qblt_recy)
    RecyclerView zqteaching_recy;
    @BindView(R.id.qblt_swipe)
    SwipeRefreshLayout qblt_swipe;
    /**
     * Created in onCreateView, or earlier in setUserVisibleHint when that runs first. It is handed
     * to every fetch and role lookup, and also used to post delayed retries and page loads.
     */
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Null until the first non-empty page. The load-more listener reads it only once listsize is
     * at least 5, which first happens in the same step that builds it.
     */
    public BbsAdpater refreshAdapter;
    @BindView(R.id.fab_fblt)
    FloatingActionButton fab_fblt;

    public ZQTeachingFragment(Context context) {
        this.context = context;
    }

    public ZQTeachingFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a context passed to the constructor, so only a fragment built with the no-arg
        // constructor takes the attached one here.
        if (this.context == null) {
            this.context = context;
        }
    }

    @OnClick({R.id.fab_fblt})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.fab_fblt: {
                // Opens the publish screen only when online and AppConstants.IsSFDL returns true;
                // when it returns false nothing more happens here.
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    if (AppConstants.IsSFDL(context)) {
                        startActivity(new Intent(context, LTReleaseActivity.class));
                    }
                } else {
                    ToastUtils.showShort(context, "无网络连接");
                }

            }
            break;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                List<BbsEntity> result = (List<BbsEntity>) msg.obj;
                qblt_swipe.setRefreshing(false);

                // Each non-empty first page replaces the whole list: a new layout manager and
                // adapter are set, so a refresh drops any pages appended by case 2.
                if (result.size() > 0) {
                    qdlt_lt_load.showContent();
                    listsize = result.size();
                    LinearLayoutManager lm = new LinearLayoutManager(getContext());
                    lm.setOrientation(LinearLayoutManager.VERTICAL);
                    zqteaching_recy.setLayoutManager(lm);
                    refreshAdapter = new BbsAdpater(getContext(), result, 0);
                    zqteaching_recy.setAdapter(refreshAdapter);
                    // Tapping an item starts a role lookup by type id through the shared handler,
                    // passing an empty string in place of the tapped yhid.
                    refreshAdapter.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int typeid, String yhid) {
                            QueryRoleInfo.QueryByIdReyjs(typeid, "", context, toastUtils, handler);
                        }
                    });
                } else {
                    // An empty first page shows the empty state and leaves any existing adapter in
                    // place.
                    qdlt_lt_load.showEmpty();
                }
            }
            break;
            case 9: {
                RoleEntity entity = (RoleEntity) msg.obj;
                // A null entity opens nothing; otherwise its type id and yhid go to PlayerActivity
                // as extras.
                if (entity != null) {
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("typeid", entity.getTypeid());
                    intent.putExtra("yhid", entity.getYhid());
                    startActivity(intent);
                }
            }
            break;
            // Assumes a first-page message already created refreshAdapter. An empty page sets the
            // footer to NO_LOAD_MORE; a non-empty one appends and sets LOADING_MORE.
            case 2: {
                List<BbsEntity> result = (List<BbsEntity>) msg.obj;
                if (result.size() > 0) {
                    qdlt_lt_load.showContent();
                    listsize = listsize + result.size();
                    refreshAdapter.AddFooterItem(result);
                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                } else {
                    refreshAdapter.changeMoreStatus(BbsAdpater.NO_LOAD_MORE);
                }
            }
            break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, so it is inflated only once per
        // fragment instance. ButterKnife is still rebound and a new handler is made on every call.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.zqteaching_fram, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initPullRefresh();
        initLoadMoreListener();
        qdlt_lt_load.showLoading();
        // A reused rootView may still be attached to its old container. It is detached here
        // because returning a view that already has a parent would make the framework throw when
        // it adds it.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // When offline at creation, the retry state is shown instead of waiting on a fetch.
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            qdlt_lt_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }
        // Retrying shows loading, then after 600 ms fetches the first 10 posts if online, or after
        // 100 ms returns to the retry state if not.
        qdlt_lt_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qdlt_lt_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 9, 1);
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

    //下拉刷新
    public void initPullRefresh() {
        // Pulling down waits 500 ms, then refetches the first page of 10. When offline, it stops
        // the spinner itself, since no fetch runs that could end it.
        qblt_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        qblt_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 9, 1);
                        } else {
                            qblt_swipe.setRefreshing(false);
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches the first page after 500 ms, so returning from another screen
        // shows current posts without a pull.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 9, 1);
                } else {
                    qblt_swipe.setRefreshing(false);
                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                }
            }
        }, 500);
        Log.i("yyk2", "onHiddenChanged: ");
    }

    //上拉加载更多
    private void initLoadMoreListener() {
        // Clearing first keeps a second call from stacking another listener.
        zqteaching_recy.clearOnScrollListeners();
        zqteaching_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //最后一个可见的item位置
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only after at least 5 posts are shown, and only when scrolling stops
                // with the last position visible. Example: with 10 posts shown, reaching the end
                // posts a request for 5 more at offset 10 after 500 ms.
                if (listsize >= 5 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //最后一个可见的item已是最后一项
                    if (lastVisibleItem + 1 == refreshAdapter.getItemCount()) {
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {

                                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    // listsize is both the count so far and the next offset. It
                                    // advances by the rows that come back in message 2.
                                    OkhttpHttpClient.FYQueryLTXX(2, listsize, 5, toastUtils, context, handler, 9, 1);
                                } else {
                                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                                }

                            }
                        };
                        // Posted on handler rather than on a new Handler, so onDestroyView's
                        // removeCallbacksAndMessages drops it if the view goes away first.
                        handler.postDelayed(runnable, 500);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Recorded on every scroll, so the idle check above compares the newest
                // last-visible position with the adapter count.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Kept between onCreateView calls; null until the first one.
     */
    View rootView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can run before onCreateView, so handler and toastUtils are created here if missing. The
        // listsize check limits this to a fragment with nothing loaded, so becoming visible again
        // does not refetch.
        if (isVisibleToUser && NetworkConnectedUtils.isNetworkConnected(context) && listsize == 0) {
            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null) {
                toastUtils = new ToastUtils(context);
            }
            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 9, 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending load-more and retry runnables and any queued messages, so none reach views
        // that are being torn down.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A true fbltjg together with the fixed type name triggers a first-page reload. Both keys
        // are then cleared with a synchronous commit, so the reload happens once; any other type
        // name leaves both keys unchanged.
        SharedPreferences sharedPreferences = context.getSharedPreferences("lt", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("fbltjg", false)) {
            if (sharedPreferences.getString("lt_type_name", "").equals("女足")) {
                OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 9, 1);
                SharedPreferences.Editor editor = context.getSharedPreferences("lt", Context.MODE_PRIVATE).edit();
                editor.putString("lt_type_name", "");
                editor.putBoolean("fbltjg", false);
                editor.commit();
            }
        }
    }
}
