/*
 * Shows a paged list, fetched through OkhttpHttpClient.FYQueryLTXX, in a RecyclerView inside a
 * SwipeRefreshLayout and a LoadingLayout. Requests start from visibility changes, onResume,
 * pull-to-refresh, the retry click on the loading state, the scroll-to-end listener and onStart.
 * Each request is given the shared WeakReferenceHandler, and handlerMessage acts on replies by
 * their what code. listsize holds how many rows are shown, gating load-more and giving the offset
 * of the next page. Tapping a row starts a role lookup whose reply, message 9, opens
 * PlayerActivity, and the floating button opens LTReleaseActivity.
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

/**
 * Lint is silenced because of the constructor taking a Context; when the system recreates the
 * fragment it uses the no-argument constructor, and onAttach then supplies context.
 */
@SuppressLint("ValidFragment")
public class TextualFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.fab_fblt)
    FloatingActionButton fab_fblt;
    @BindView(R.id.qblt_recy)
    RecyclerView textual_recy;
    @BindView(R.id.qblt_swipe)
    SwipeRefreshLayout qblt_swipe;

    @BindView(R.id.qdlt_lt_load)
    LoadingLayout qdlt_lt_load;
    /**
     * A new instance is built by each message 1 with rows; message 2 and the load-more listener
     * use whichever one is current.
     */
    public BbsAdpater refreshAdapter;
    View rootView;
    public Unbinder unbinder;
    public ToastUtils toastUtils;
    /**
     * Built in onCreateView, or earlier in setUserVisibleHint if that runs first; passed to each
     * request so replies reach handlerMessage.
     */
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Set by message 1 to its list size (left unchanged when that list is empty) and grown by
     * message 2; zero lets setUserVisibleHint fetch, and below 5 load-more does nothing.
     */
    int listsize = 0;
    public Context context;

    public TextualFragment(Context context) {
        this.context = context;
    }

    public TextualFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A Context given to the constructor is kept; only the no-argument path takes the attach
        // context here.
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * Bound through the generated binding's debounced listener. Offline it only shows a toast;
     * online, LTReleaseActivity opens only when AppConstants.IsSFDL(context) returns true, and
     * otherwise nothing happens.
     */
    @OnClick(R.id.fab_fblt)
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.fab_fblt:
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    if(AppConstants.IsSFDL(context)) {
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
        // Codes other than 1, 2 and 9 are ignored.
        switch (msg.what) {
            case 1:
                List list = (List) msg.obj;
                // The spinner stops for every message 1, empty or not, so a pull-to-refresh always
                // ends.
                qblt_swipe.setRefreshing(false);
                if (list.size() > 0) {
                    qdlt_lt_load.showContent();
                    listsize = list.size();
                    // Layout manager and adapter are rebuilt on each full load, so earlier pages
                    // are dropped; a first page of 10 rows sets listsize to 10, the offset of the
                    // next page.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    textual_recy.setLayoutManager(linearLayoutManager);
                    refreshAdapter = new BbsAdpater(getContext(), list, 0);
                    textual_recy.setAdapter(refreshAdapter);
                    refreshAdapter.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String team) {
                            // The reply of QueryByIdReyjs comes back through handler, and
                            // handlerMessage opens PlayerActivity for it under message 9.
                            QueryRoleInfo.QueryByIdReyjs(position, "", context, toastUtils, handler);
                        }
                    });
                } else {
                    qdlt_lt_load.showEmpty();
                }
                break;
            case 2:
                List more_list = (List) msg.obj;
                // An empty page switches the adapter to NO_LOAD_MORE rather than LOADING_MORE.
                if (more_list.size() > 0) {
                    qdlt_lt_load.showContent();
                    // Example: after a first load of 10 and a page of 5, listsize becomes 15, the
                    // offset for the next request.
                    listsize = listsize + more_list.size();
                    refreshAdapter.AddFooterItem(more_list);
                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                } else {
                    refreshAdapter.changeMoreStatus(BbsAdpater.NO_LOAD_MORE);
                }
                break;
            case 9:
                // Role lookup result: open the player's page
                RoleEntity entity = (RoleEntity) msg.obj;
                // A null entity opens nothing.
                if (entity != null) {
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("typeid", entity.getTypeid());
                    intent.putExtra("yhid", entity.getYhid());
                    startActivity(intent);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is cached, so only the first call inflates; ButterKnife rebinding, a new
        // ToastUtils and a new handler happen on every call.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.textual_frag, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initPullRefresh();
        initLoadMoreListener();

        // Loading stays on screen until a message 1 with rows calls showContent, or an empty one
        // calls showEmpty.
        qdlt_lt_load.showLoading();
        // A cached rootView can still be attached to a previous container, and Android refuses to
        // add a child that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Offline, the state view appears at once; its click listener below is the retry path.
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            qdlt_lt_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }
        // Retry shows loading again, then after 600 ms requests 10 rows from offset 0, or after
        // 100 ms returns to the state view if still offline.
        qdlt_lt_load.setStateClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                qdlt_lt_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 8, 1);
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

    /**
     * Pull-to-refresh waits 500 ms, then reloads 10 rows from offset 0; the reply as message 1
     * stops the spinner, while offline the spinner is stopped here with a toast.
     */
    public void initPullRefresh() {
        qblt_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        qblt_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 8, 1);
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
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 8, 1);
                } else {
                    qblt_swipe.setRefreshing(false);
                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                }
            }
        }, 500);
        Log.i("yyk2", "onHiddenChanged: ");
    }

    private void initLoadMoreListener() {
        // onCreateView calls this each time with the same cached RecyclerView, so clearing first
        // keeps listeners from piling up.
        textual_recy.clearOnScrollListeners();
        textual_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Refreshed on every scroll event and read when scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With fewer than 5 rows, e.g. a first load of 3, no further page is requested.
                if (listsize < 5) {
                    return;
                }
                // Triggers only when scrolling comes to rest on the last adapter position, e.g.
                // position 14 when getItemCount returns 15.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == refreshAdapter.getItemCount()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                // The adapter is marked LOADING_MORE before the request goes out.
                                refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                                Log.i("-----listsize", listsize + "----" + listsize);
                                // listsize is the offset; message 2 advances it by the rows that
                                // come back.
                                OkhttpHttpClient.FYQueryLTXX(2, listsize, 5, toastUtils, context, handler, 8, 1);
                            } else {
                                ToastUtils.showShort(context, "请求失败,请连接网络重试");
                            }
                        }
                    }, 500);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Runs when the host changes visibility, possibly before onCreateView, so handler and
     * toastUtils are created here if missing; it fetches only while listsize is 0.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                if (listsize == 0) {
                    if (handler == null) {
                        handler = new WeakReferenceHandler.HandlerHolder(this);
                    }
                    if (toastUtils == null) {
                        toastUtils = new ToastUtils(context);
                    }
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 8, 1);
                }
            } else {
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The "lt" preferences carry a flag and a type name; only with the flag set and the name
        // equal to the literal below is the first page reloaded.
        SharedPreferences s = context.getSharedPreferences("lt", context.MODE_PRIVATE);
        boolean fbltjg = s.getBoolean("fbltjg", false);
        String lt_type_name = s.getString("lt_type_name", "");
        if (fbltjg) {
            if (lt_type_name.equals("裁判")) {
                OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 8, 1);
                // Both entries are cleared after the reload so a later onStart does not reload
                // again; commit writes them synchronously.
                SharedPreferences.Editor edit = context.getSharedPreferences("lt", context.MODE_PRIVATE).edit();
                edit.putString("lt_type_name", "");
                edit.putBoolean("fbltjg", false);
                edit.commit();
            }
        }
    }
}
