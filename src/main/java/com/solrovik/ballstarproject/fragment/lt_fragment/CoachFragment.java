/*
 * Shows a pull-to-refresh, paged list of posts in a RecyclerView inside a LoadingLayout, plus a
 * button that opens LTReleaseActivity. Queries go out through OkhttpHttpClient.FYQueryLTXX with
 * the fragment's WeakReferenceHandler.HandlerHolder, and replies are handled in handlerMessage.
 * There, what 1 rebuilds the adapter, what 2 appends a page, and what 9 opens PlayerActivity. A
 * first page is requested from setUserVisibleHint, onResume, onStart, pull-to-refresh and the
 * retry view. Scrolling to the end asks for the next five rows from offset listsize, the running
 * row count that the message branches keep up to date.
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
import android.widget.Toast;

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

/**********************教练联系类的页面 ************************/
@SuppressLint("ValidFragment")
public class CoachFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.fab_fblt)
    FloatingActionButton fab_fblt;
    @BindView(R.id.qblt_recy)
    RecyclerView textual_recy;
    @BindView(R.id.qblt_swipe)
    SwipeRefreshLayout qblt_swipe;
    @BindView(R.id.qdlt_lt_load)
    LoadingLayout qdlt_lt_load;

    @OnClick(R.id.fab_fblt)
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.fab_fblt:
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    if (AppConstants.IsSFDL(context)) {
                        Intent intent = new Intent(context, LTReleaseActivity.class);// 进入到相关选择界面
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showShort(context, "无网络连接");
                }
                break;
        }
    }

    View rootView;
    public Unbinder unbinder;
    /**
     * Set by the Context constructor and again in onAttach. Network checks, inflation, toasts and
     * preferences all use this field.
     */
    public Context context;
    public BbsAdpater refreshAdapter;
    public ToastUtils toastUtils;
    /**
     * Rows currently in the list: set to the first page's size, grown by each appended page, and
     * used both as the load-more offset and as the "nothing loaded yet" test in
     * setUserVisibleHint.
     */
    int listsize = 0;
    /**
     * Created in onCreateView, or earlier in setUserVisibleHint if that runs first; it is passed
     * to every query and also used to post delayed runnables.
     */
    WeakReferenceHandler.HandlerHolder handler;
    public CoachFragment() {
    }

    public CoachFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void handlerMessage(Message msg) {
        List list = null;
        // Branches on msg.what: 1 a first page, 2 a further page, 9 a RoleEntity; any other value
        // is ignored.
        switch (msg.what) {
            case 1://网络获取的推荐数据
                list = (List) msg.obj;
                qblt_swipe.setRefreshing(false);
                // An empty first page shows the empty state and keeps listsize and the old adapter
                // as they were.
                if (list.size() > 0) {
                    qdlt_lt_load.showContent();
                    // A first page replaces any paged data: for example, 10 rows set listsize to
                    // 10 even if 25 had been loaded before, and a new BbsAdpater is installed.
                    listsize = list.size();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    textual_recy.setLayoutManager(layoutManager);
                    refreshAdapter = new BbsAdpater(getContext(), list, 0);
                    textual_recy.setAdapter(refreshAdapter);
                    refreshAdapter.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int teID, String gzid) {
                            // A tapped item's team id is looked up with the same handler and
                            // toastUtils, so the query's reply comes back through handlerMessage.
                            QueryRoleInfo.QueryByIdReyjs(teID, "", context, toastUtils, handler);
                        }
                    });
                } else {
                    qdlt_lt_load.showEmpty();
                }
                break;
            case 2:  //上啦加载刷新数据
                list = (List) msg.obj;
                if (list.size() > 0) {
                    qdlt_lt_load.showContent();
                    // A non-empty page is appended and the footer is set to LOADING_MORE. An
                    // empty page sets NO_LOAD_MORE, which means there is no more data.
                    listsize = listsize + list.size();
                    // Assumes a case 1 has already created refreshAdapter.
                    refreshAdapter.AddFooterItem(list);
                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                } else {
                    // 没有更多数据
                    refreshAdapter.changeMoreStatus(BbsAdpater.NO_LOAD_MORE);
                }
                break;
            case 9:  //点击图片进入对应的球员
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                // A null RoleEntity does nothing, so no empty player screen is started.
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
        // The inflated view is kept across calls, so onCreateView after the view was destroyed
        // reuses it instead of inflating again.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_coach, container, false);
        }
        // Binding runs on every call, so the view fields always point at rootView's children.
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initPullRefresh();
        initLoadMoreListener();
        qdlt_lt_load.showLoading();
        // A reused rootView may still sit in an old container, and a view can have only one
        // parent, so it is detached before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            qdlt_lt_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }
        // The retry view shows loading first; with a network it asks for the first page after 600
        // ms, otherwise it returns to the state view after 100 ms.
        qdlt_lt_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qdlt_lt_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 7, 1);
                        }
                    };
                    handler.postDelayed(runnable, 600);
                } else {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            qdlt_lt_load.showState();
                        }
                    };
                    handler.postDelayed(runnable, 100);
                }
            }
        });
        return rootView;
    }

    /***
     * 下拉刷新
     */
    public void initPullRefresh() {
        qblt_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        qblt_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The 500 ms delay keeps the spinner visible; without a network the spinner is
                // stopped here, because no reply will arrive to stop it in case 1.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 7, 1);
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
        // Every resume reloads the first page, which replaces any further pages the user had
        // loaded.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 7, 1);
                } else {
                    qblt_swipe.setRefreshing(false);
                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                }
            }
        }, 500);
        Log.i("yyk2", "onHiddenChanged: ");
    }

    /*********** 上拉加载 ***************/
    private void initLoadMoreListener() {
        textual_recy.clearOnScrollListeners();
        textual_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so that onScrollStateChanged, which has no position, can
            // test whether the last adapter item is on screen.
            int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when at least five rows exist, scrolling has stopped and the
                // final item is visible; for example, with getItemCount() at 11 the test passes
                // once position 10 is shown.
                if (listsize >= 5 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == refreshAdapter.getItemCount()) {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                // The footer is switched to LOADING_MORE before the request; case
                                // 2 then leaves it there or sets NO_LOAD_MORE.
                                refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                                Log.i("-----listsize", listsize + "----" + listsize);
                                // The offset advances by the rows that come back in message 2.
                                OkhttpHttpClient.FYQueryLTXX(2, listsize, 5, toastUtils, context, handler, 7, 1);
                            } else {
                                ToastUtils.showShort(context, "请求失败,请连接网络重试");
                            }

                        }
                    }, 500);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, so the handler and toastUtils are created here when
        // still null, and a query is made only while listsize is 0.
        if (isVisibleToUser) {
            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                if (listsize == 0) {
                    if (handler == null) {
                        handler = new WeakReferenceHandler.HandlerHolder(this);
                    }
                    if (toastUtils == null) {
                        toastUtils = new ToastUtils(context);
                    }
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 7, 1);
                }
            } else {
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //发布完成 马上刷新
        SharedPreferences sharedPreferences = context.getSharedPreferences("lt", Context.MODE_PRIVATE);
        // Another screen sets these two keys after a post; only when the flag is true and the type
        // name matches does this fragment reload.
        boolean fbltjg = sharedPreferences.getBoolean("fbltjg", false);
        String lt_type_name = sharedPreferences.getString("lt_type_name", "");
        if (fbltjg && lt_type_name.equals("教练")) {
            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 7, 1);
            // Both keys are cleared after the reload, so one post triggers it once; commit writes
            // them before onStart returns.
            SharedPreferences.Editor edit = context.getSharedPreferences("lt", Context.MODE_PRIVATE).edit();
            edit.putString("lt_type_name", "");
            edit.putBoolean("fbltjg", false);
            edit.commit();
        }

    }
}
