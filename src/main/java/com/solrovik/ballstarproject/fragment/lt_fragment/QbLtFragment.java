/*
 * Shows a scrolling list of forum posts with loading, empty and offline states, pull-to-refresh
 * and load-more on scroll. All loading goes through FYQueryLTXX calls that receive the weak
 * handler, and replies come back to handlerMessage. There, message 1 rebuilds the list from a
 * first page, message 2 appends a further page and message 9 opens a player screen. The listsize
 * field is shared between these paths: it is the offset for the next page, it gates load-more at 5
 * rows, and when it is 0 the fragment loads on becoming visible. onResume, onStart, the state view
 * and the swipe gesture each reload the first 10 rows.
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
 * The no-arg constructor leaves context null until onAttach sets it, and every network check,
 * toast and Intent here uses context.
 */
@SuppressLint("ValidFragment")
public class QbLtFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Cached across onCreateView calls, so the same view tree is reused when the fragment's view
     * is recreated.
     */
    View rootView;

    public Unbinder unbinder;

    @BindView(R.id.qblt_recy)
    RecyclerView bbs_recy;

    @BindView(R.id.fab_fblt)
    FloatingActionButton fab_fblt;

    /**
     * Delivers query replies to handlerMessage and runs the delayed request posts. It is created
     * in onCreateView, or earlier in setUserVisibleHint if that runs first.
     */
    WeakReferenceHandler.HandlerHolder handler;

    @BindView(R.id.qblt_swipe)
    SwipeRefreshLayout qblt_swipe;//下拉刷新

    /**
     * Replaced on every non-empty message 1; message 2 and the scroll listener then act on the
     * current instance.
     */
    public BbsAdpater refreshAdapter;//刷新数据适配器

    /**
     * Rows loaded so far. It is set from a first page, grows with each appended page, and is never
     * lowered when a page comes back empty.
     */
    int listsize = 0;

    public ToastUtils toastUtils;

    @BindView(R.id.qdlt_lt_load)
    LoadingLayout qdlt_lt_load;

    public Context context;

    public QbLtFragment() {

    }

    public QbLtFragment(Context context) {
        this.context = context;
    }

    /**
     * Only fills context when the constructor did not, so a context passed at construction wins
     * over the attaching one.
     */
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
                // Opens the release screen only when online and IsSFDL returns true. If IsSFDL
                // returns false, the click does nothing here.
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    if (AppConstants.IsSFDL(context)) {
                        Intent intent = new Intent(context, LTReleaseActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showShort(context, "无网络连接");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Message 1 always stops the swipe spinner, whether or not rows came back.
                List list = (List) msg.obj;
                qblt_swipe.setRefreshing(false);
                if (list.size() > 0) {
                    qdlt_lt_load.showContent();
                    // Resets the offset to the page size. For example, a first page of 10 rows
                    // makes the next load-more request start at offset 10.
                    listsize = list.size();
                    // A new layout manager and adapter are built each time, so a refresh discards
                    // any pages appended earlier.
                    LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    bbs_recy.setLayoutManager(linearLayoutManager);
                    refreshAdapter = new BbsAdpater(getContext(), list, 0);
                    bbs_recy.setAdapter(refreshAdapter);
                    refreshAdapter.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int id, String type) {
                            // The type argument is not used. The lookup receives the handler, and
                            // message 9 is the branch that takes the resulting RoleEntity.
                            QueryRoleInfo.QueryByIdReyjs(id, "", context, toastUtils, handler);
                        }
                    });
                } else {
                    qdlt_lt_load.showEmpty();
                }
                break;
            case 2:
                List list2 = (List) msg.obj;
                if (list2.size() > 0) {
                    qdlt_lt_load.showContent();
                    // For example, 10 loaded plus a page of 5 gives 15, which becomes the offset
                    // of the next request.
                    listsize = listsize + list2.size();
                    refreshAdapter.AddFooterItem(list2);
                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                } else {
                    // An empty further page switches the adapter to NO_LOAD_MORE without touching
                    // listsize.
                    refreshAdapter.changeMoreStatus(BbsAdpater.NO_LOAD_MORE);
                }
                break;
            case 9:
                RoleEntity entity = (RoleEntity) msg.obj;
                // A null entity opens nothing; otherwise its type id and yhid are passed to
                // PlayerActivity.
                if (entity != null) {
                    Intent ints = new Intent(context, PlayerActivity.class);
                    ints.putExtra("typeid", entity.getTypeid());
                    ints.putExtra("yhid", entity.getYhid());
                    startActivity(ints);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call and uses the context field rather than the supplied
        // inflater.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.qblt_fragment, container, false);
        }
        // Binding, the toast helper and the handler are redone on every call. A handler made
        // earlier in setUserVisibleHint is replaced here.
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initPullRefresh();
        initLoadMoreListener();
        // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // No request is issued here; onResume starts the load. Offline, the loading view is
        // switched straight to the state view.
        qdlt_lt_load.showLoading();
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            qdlt_lt_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }
        qdlt_lt_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the state view: online, it requests the first 10 rows after 600 ms;
                // offline, it returns to the state view after 100 ms.
                qdlt_lt_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYQueryLTXX(1, 0,10 , toastUtils, context, handler, 0,1);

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

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page of 10, so coming back to this screen resets the list
        // to its first page.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    OkhttpHttpClient.FYQueryLTXX(1, 0,10 , toastUtils, context, handler, 0,1);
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

    /**
     * 下拉刷新
     */
    public void initPullRefresh() {
        qblt_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        qblt_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This delay uses a new plain Handler rather than the field, so clearing the
                // field's callbacks in onDestroyView does not remove it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            OkhttpHttpClient.FYQueryLTXX(1, 0,10 , toastUtils, context, handler, 0,1);
                        } else {
                            // Offline, the spinner is stopped here. Online, it is stopped when
                            // message 1 arrives.
                            qblt_swipe.setRefreshing(false);
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * 加载更多
     */
    private void initLoadMoreListener() {
        // Clears listeners first so that repeated onCreateView calls on the cached view do not
        // stack scroll listeners.
        bbs_recy.clearOnScrollListeners();
        bbs_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated in onScrolled and read when scrolling settles.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when at least 5 rows are loaded, scrolling has stopped and
                // the last visible position is the adapter's last item. For example, with 11 items
                // it fires only when position 10 is visible.
                if (listsize >= 5) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItem + 1 == refreshAdapter
                            .getItemCount()) {
                        // Connectivity is checked when the delayed post runs, 500 ms later, rather
                        // than at scroll time.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(context)) { //检测网络
                                    refreshAdapter
                                            .changeMoreStatus(BbsAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize +"----" +listsize);
                                    // Requests 5 more from the current offset; message 2 advances
                                    // it by the rows that come back.
                                    OkhttpHttpClient.FYQueryLTXX(2, listsize ,5, toastUtils, context, handler, 0,1);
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
                super.onScrolled(recyclerView, dx, dy);
                // The cast depends on the LinearLayoutManager that message 1 installs.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    //Fragment是否展示给用户(懒加载)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads the first page once, when the fragment becomes visible, is online and nothing has
        // been loaded yet. This can run before onCreateView, so the handler and toast helper are
        // created here if they are missing.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (NetworkConnectedUtils.isNetworkConnected(context) && listsize == 0) {
                if(handler == null){
                    handler = new WeakReferenceHandler.HandlerHolder(this);
                }
                if(toastUtils == null){
                    toastUtils = new ToastUtils(context);
                }
                OkhttpHttpClient.FYQueryLTXX(1, 0,10 , toastUtils, context, handler, 0, 1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending delayed requests and undelivered replies, so they do not reach views after
        // the view is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onStart() {
        super.onStart();
        // If the "fbltjg" flag in the "lt" preferences is set, reloads the first page. It then
        // clears the flag and "lt_type_name", so the reload happens once per setting.
        SharedPreferences sharedPreferences = context.getSharedPreferences("lt", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("fbltjg", false)) {
            OkhttpHttpClient.FYQueryLTXX(1, 0,10 , toastUtils, context, handler, 0, 1);
            SharedPreferences.Editor editor = context.getSharedPreferences("lt", Context.MODE_PRIVATE).edit();
            editor.putString("lt_type_name", "");
            editor.putBoolean("fbltjg", false);
            // commit writes synchronously, so the flag is already false on the next onStart.
            editor.commit();
        }
    }
}
