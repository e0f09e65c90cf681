/*
 * Shows a pull-to-refresh list of posts in a RecyclerView wrapped in a LoadingLayout, and its
 * floating button opens LTReleaseActivity. Requests go through OkhttpHttpClient.FYQueryLTXX and
 * carry a WeakReferenceHandler.HandlerHolder, and handlerMessage reads three message codes: 1
 * rebuilds the list and adapter, 2 appends a page, and 9 opens PlayerActivity for a role. The
 * first page is requested from onResume, setUserVisibleHint, pull-to-refresh, the state-view
 * retry, and onStart when the "lt" preferences carry a post flag; further pages come from the
 * scroll listener. listsize is shared by the handler and the scroll listener and sets the offset
 * of the next page.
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
 * 球星乐谈
 */
@SuppressLint("ValidFragment")
public class BallStarFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.fab_fblt)
    FloatingActionButton fab_fblt;
    @BindView(R.id.qblt_recy)
    RecyclerView institut_recy;
    @BindView(R.id.qblt_swipe)
    SwipeRefreshLayout qblt_swipe;
    @BindView(R.id.qdlt_lt_load)
    LoadingLayout qdlt_lt_load;
    /**
     * rootView is kept across onCreateView calls so the same inflated tree is reused; it is
     * detached from any old parent before it is returned.
     */
    View rootView;
    public Unbinder unbinder;
    /**
     * With the no-argument constructor, context stays null until onAttach fills it, yet every
     * network check, toast and preference read uses it.
     */
    public Context context;
    public ToastUtils toastUtils;
    public BbsAdpater refreshAdapter;
    //已加载的条目数
    int listsize = 0;
    /**
     * Created in onCreateView or setUserVisibleHint, whichever runs first. It is passed to every
     * query and lookup so replies reach handlerMessage, and it also runs the delayed retry and
     * paging work.
     */
    WeakReferenceHandler.HandlerHolder handler;

    public BallStarFragment() {
    }

    /**
     * Lets the creator supply a context up front; onAttach then keeps this one instead of
     * replacing it.
     */
    public BallStarFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only fills context when the constructor left it null, so a supplied context takes
        // precedence.
        if (this.context == null) {
            this.context = context;
        }
    }

    @OnClick({R.id.fab_fblt})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.fab_fblt:
                // The post screen opens only when the device is online and AppConstants.IsSFDL
                // returns true. When online but the check is false, nothing happens here at all.
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    final boolean sdl = AppConstants.IsSFDL(context);
                    if (sdl) {
                        Intent intent = new Intent(context, LTReleaseActivity.class);
                        startActivity(intent);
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
                List list11 = (List) msg.obj;
                qblt_swipe.setRefreshing(false);
                // A non-empty first page resets listsize to its size (10 rows gives listsize 10)
                // and builds a new layout manager and adapter, so any pages added earlier are
                // dropped.
                if (list11.size() > 0) {
                    qdlt_lt_load.showContent();
                    listsize = list11.size();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    institut_recy.setLayoutManager(linearLayoutManager);
                    refreshAdapter = new BbsAdpater(getContext(), list11,0);
                    institut_recy.setAdapter(refreshAdapter);
                    refreshAdapter.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String name) {
                            // Tapping an item looks up a role by its position and passes handler
                            // along; message 9 below is the case that consumes a RoleEntity.
                            QueryRoleInfo.QueryByIdReyjs(position, "", context, toastUtils, handler);
                        }
                    });
                } else {
                    qdlt_lt_load.showEmpty();
                }
                break;
            case 2:
                // refreshAdapter is used here without a null check, so a message 2 assumes a
                // message 1 has already built the adapter.
                List list22 = (List) msg.obj;
                // LOADING_MORE is the same value set when loading starts. NO_LOAD_MORE is set
                // once a page comes back empty.
                if (list22.size() > 0) {
                    qdlt_lt_load.showContent();
                    // listsize grows by the page size, so 10 + 5 = 15, and that total becomes the
                    // offset of the next scroll request.
                    listsize = listsize + list22.size();
                    refreshAdapter.AddFooterItem(list22);
                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                } else {
                    refreshAdapter.changeMoreStatus(BbsAdpater.NO_LOAD_MORE);
                }
                break;
            case 9:
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                // A null role is ignored; otherwise its typeid and yhid go to PlayerActivity as
                // extras.
                if (roleEntity != null) {
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid", roleEntity.getYhid());
                    startActivity(intent);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only once. Later view creations reuse rootView but still rebind ButterKnife and
        // recreate toastUtils and handler.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_ball_star, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initPullRefresh();
        initLoadMoreListener();
        // A reused rootView can still sit in the previous container; removing it first avoids
        // giving one view two parents.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // The loading state shows first; when offline it switches straight to the state view,
        // whose click listener below acts as a retry.
        qdlt_lt_load.showLoading();
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            qdlt_lt_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }
        qdlt_lt_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On retry while online, the request waits 600 ms; offline, the loading view shows
                // for 100 ms and then the state view returns.
                qdlt_lt_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 3, 1);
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

    public void initPullRefresh() {
        qblt_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        // Pull-to-refresh waits 500 ms and then either reloads the first page or, offline, stops
        // the spinner and shows a toast.
        qblt_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 3, 1);
                        } else {
                            qblt_swipe.setRefreshing(false);
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * 添加加载更多功能
     */
    private void initLoadMoreListener() {
        //加载数据
        institut_recy.clearOnScrollListeners();
        // lastVisibleItem is updated in onScrolled and read when scrolling stops, to tell whether
        // the bottom row is shown.
        institut_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging needs at least 5 loaded rows. The bottom test passes when the last
                // visible position plus one equals the item count, for example position 9 with 10
                // items.
                if (listsize >= 5) {
                    //滑动停止并且已滑动到底部
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == refreshAdapter.getItemCount()) {
                        //发送网络请求数据
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After 500 ms, if online, 5 rows are requested starting at
                                // listsize, so listsize 10 asks for rows from offset 10.
                                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                    //显示“正在加载中......”
                                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    // The offset advances by the rows that come back in message 2.
                                    OkhttpHttpClient.FYQueryLTXX(2, listsize, 5, toastUtils, context, handler, 3, 1);
                                } else {
                                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                                }

                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast relies on the LinearLayoutManager installed by message 1, which is the
                // only place this fragment sets a layout manager.
                super.onScrolled(recyclerView, dx, dy);
                //得到最后一个可见的条目位置
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 恢复时重新请求第一页数据
     */
    @Override
    public void onResume() {
        // Every resume reloads the first page after 500 ms, and the reply resets listsize through
        // message 1.
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 3, 1);
                } else {
                    qblt_swipe.setRefreshing(false);
                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                }
            }
        }, 500);
        Log.i("yyk2", "onHiddenChanged: ");
    }

    /**
     * 可见且尚未加载数据时请求第一页数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the fragment is visible, online and nothing has loaded yet. This can run
        // before onCreateView, so handler and toastUtils are created here if they are still
        // missing.
        if (isVisibleToUser) {
            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                if (listsize==0) {
                    if (handler == null) {
                        handler = new WeakReferenceHandler.HandlerHolder(this);
                    }
                    if (toastUtils == null) {
                        toastUtils = new ToastUtils(context);
                    }
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 3, 1);
                }
            }
        }
    }

    /**
     * 乐谈提交之后刷新数据
     */
    @Override
    public void onStart() {
        // When fbltjg is true and lt_type_name equals "球星", the first page is reloaded and both
        // keys are reset, so one post triggers one reload.
        super.onStart();
        SharedPreferences mySharedPreferences = context.getSharedPreferences("lt", Context.MODE_PRIVATE);
        boolean fbltjg = mySharedPreferences.getBoolean("fbltjg", false);
        String lt_type_name = mySharedPreferences.getString("lt_type_name", "");
        if (fbltjg && lt_type_name.equals("球星")) {
            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 3, 1);
            SharedPreferences sharedPreferences = context.getSharedPreferences("lt", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("lt_type_name", "");
            editor.putBoolean("fbltjg",false);
            // commit writes synchronously, so the cleared flag is stored before onStart returns.
            editor.commit();
        }
    }
}
