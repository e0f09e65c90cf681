/*
 * Shows a pull-to-refresh, paged list in a RecyclerView and reacts to results that arrive as
 * Messages in handlerMessage. Requests go through OkhttpHttpClient.FYQueryLTXX with
 * _handlerHolder. They are sent from onResume, setUserVisibleHint, the swipe refresh, the retry
 * click on the loading layout, the end-of-list scroll listener, and onStart when a saved flag is
 * set. Message 1 replaces the adapter, message 2 appends to it, and message 9 opens PlayerActivity
 * for a RoleEntity. onCreateView binds the views and creates the handler holder, and the refresh
 * and scroll paths rely on both.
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
 * Only the no-argument constructor is used when the system re-creates this fragment, so context
 * is filled from onAttach on that path. The Context constructor also fills it.
 */
@SuppressLint("ValidFragment")
public class UnStudentFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Set by the Context constructor or by onAttach. It is used for network checks, toasts,
     * intents and preferences.
     */
    public Context context;
    public Unbinder unbinder;
    public ToastUtils toastUtils;
    @BindView(R.id.fab_fblt)
    FloatingActionButton fab_fblt;
    @BindView(R.id.qblt_recy)
    RecyclerView textual_recy;
    @BindView(R.id.qblt_swipe)
    SwipeRefreshLayout qblt_swipe;
    @BindView(R.id.qdlt_lt_load)
    LoadingLayout qdlt_lt_load;
    /**
     * Count of items in the adapter. Message 1 sets it to the first page's size and message 2 adds
     * each appended page's size. Zero tells setUserVisibleHint that nothing has loaded yet. The
     * scroll listener loads more only at 5 or above and uses this count as the next offset: a
     * first page of 10 and then a page of 5 gives 15, so the next request starts at 15.
     */
    int listsize = 0;
    /**
     * Built with this fragment as its OnReceiveMessageListener, in onCreateView or in
     * setUserVisibleHint when still null. It is passed to every request and used to post delayed
     * work.
     */
    WeakReferenceHandler.HandlerHolder _handlerHolder;
    /**
     * Inflated once and reused by later onCreateView calls, which is why it is detached from any
     * old parent before being returned.
     */
    View view;
    public UnStudentFragment(Context context) {
        this.context = context;
    }

    public UnStudentFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context already given to the constructor is kept rather than replaced.
        if (this.context == null) {
            this.context = context;
        }
    }

    @OnClick({R.id.fab_fblt})
    public void onButtClick(View v) {
        switch (v.getId()) {
            case R.id.fab_fblt:
                // LTReleaseActivity opens only when there is a network connection and
                // AppConstants.IsSFDL returns true. When IsSFDL returns false, nothing happens.
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    boolean isterising = AppConstants.IsSFDL(context);
                    if (isterising) {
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
            // First page: stops the refresh spinner. If items came back, a new layout manager and
            // adapter replace whatever was shown. An empty list shows the empty state and leaves
            // listsize unchanged.
            case 1:
                List update_entities = (List) msg.obj;
                qblt_swipe.setRefreshing(false);
                if (update_entities.size() > 0) {
                    qdlt_lt_load.showContent();//刷新显示
                    listsize = update_entities.size();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    textual_recy.setLayoutManager(linearLayoutManager);
                    refreshAdapter = new BbsAdpater(getContext(), update_entities, 0);
                    textual_recy.setAdapter(refreshAdapter);
                    refreshAdapter.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postion, String fun) {
                            // Passes the clicked position and _handlerHolder on, so any reply
                            // comes back through this fragment's handler.
                            QueryRoleInfo.QueryByIdReyjs(postion, "", context, toastUtils, _handlerHolder);
                        }
                    });
                } else {
                    qdlt_lt_load.showEmpty();
                }
                break;
            // Next page: non-empty results are appended with AddFooterItem and listsize grows by
            // their count. An empty page switches the footer to NO_LOAD_MORE. This uses the
            // adapter created by an earlier message 1.
            case 2:

                List more_entities = (List) msg.obj;

                if (more_entities.size() > 0) {
                    qdlt_lt_load.showContent();
                    listsize = listsize + more_entities.size();
                    refreshAdapter.AddFooterItem(more_entities);
                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                } else {
                    refreshAdapter.changeMoreStatus(BbsAdpater.NO_LOAD_MORE);
                }
                break;

            case 9:
                // Only a non-null RoleEntity opens PlayerActivity, carrying its typeid and yhid as
                // extras.
                RoleEntity entity = (RoleEntity) msg.obj;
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

        // Only the first call inflates. Later calls rebind ButterKnife and recreate toastUtils and
        // _handlerHolder on the cached view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_un_student, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        toastUtils = new ToastUtils(context);
        _handlerHolder = new WeakReferenceHandler.HandlerHolder(this);       //回调
        // The listeners are attached after binding because they use the bound views.
        initPullRefresh();
        initLoadMoreListener();
        qdlt_lt_load.showLoading();//默认显示加载动画状态
        //缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Offline at creation, the layout switches from loading to its state view, and the click
        // listener below retries from there.
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            qdlt_lt_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }
        qdlt_lt_load.setStateClickListener(new View.OnClickListener() {
            //加载失败时点击回调
            @Override
            public void onClick(View v) {
                qdlt_lt_load.showLoading();//重新显示加载动画状态
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    // Online, the request is sent after 600 ms. Offline, the state view is shown
                    // again after 100 ms, so the loading animation appears only briefly.
                    _handlerHolder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, _handlerHolder, 4, 1);
                        }
                    }, 600);
                } else {
                    _handlerHolder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            qdlt_lt_load.showState();
                        }
                    }, 100);
                }

            }
        });

        return view;
    }

    public void initPullRefresh() {
        qblt_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        qblt_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms, then sends the same request as onResume starting at offset 0.
                // Offline, it stops the spinner so it does not keep running.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, _handlerHolder, 5, 1);//获取文体列表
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
        // Runs on every resume, so coming back to the fragment requests again from offset 0 after
        // 500 ms. It uses a plain Handler rather than _handlerHolder.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, _handlerHolder, 5, 1);//获取文体列表
                } else {
                    qblt_swipe.setRefreshing(false);
                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                }
            }
        }, 500);
        Log.i("yyk2", "onHiddenChanged: ");
    }

    public BbsAdpater refreshAdapter;

    /**
     * 上拉加载监听
     */
    private void initLoadMoreListener() {
        // Earlier listeners are cleared first. onCreateView can run again on the same cached
        // RecyclerView, and stacked listeners would each send a page request.
        textual_recy.clearOnScrollListeners();
        textual_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated by onScrolled and read when scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑动停止且已滑到最后一项时加载更多
                if (listsize >= 5) {
                    // Loads more only when listsize is at least 5, scrolling has stopped, and the
                    // last visible position is the adapter's last item. For example, with 11 items
                    // in the adapter, lastVisibleItem must be 10.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (lastVisibleItem + 1 == refreshAdapter.getItemCount()) {
                            // Posted 500 ms later, with the network checked at that moment. The
                            // footer is set to LOADING_MORE before the request goes out.
                            _handlerHolder.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                        refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                                        Log.i("-----listsize", listsize + "----" + listsize);
                                        // The offset is advanced by the number of items that come
                                        // back in message 2.
                                        OkhttpHttpClient.FYQueryLTXX(2, listsize, 5, toastUtils, context, _handlerHolder, 5, 1);      //加载下一页数据
                                    } else {
                                        ToastUtils.showShort(context, "请求失败,请连接网络重试");
                                    }
                                }
                            }, 500);
                        }
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Casts to LinearLayoutManager, the type that message 1 installs.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requests the first page when the fragment becomes visible and nothing has loaded yet.
        // This can run before onCreateView, so the handler holder and toast helper are created
        // here if they are still null.
        if (isVisibleToUser) {
            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                if (listsize == 0) {
                    if (_handlerHolder == null) {
                        _handlerHolder = new WeakReferenceHandler.HandlerHolder(UnStudentFragment.this);
                    }
                    if (toastUtils == null) {
                        toastUtils = new ToastUtils(context);
                    }
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, _handlerHolder, 5, 1);//获取文体列表
                }
            } else {
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
            }

        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Reads a flag and a type name from the private "lt" preferences.
        SharedPreferences sharedPreferences = context.getSharedPreferences("lt", Context.MODE_PRIVATE);
        boolean fabltjg = sharedPreferences.getBoolean("fbltjg", false);
        String lt_type_name = sharedPreferences.getString("lt_type_name", "");

        // Only when the flag is set and the name equals the fixed value is the list reloaded and
        // both entries reset, so the reload happens once. commit writes synchronously. A name that
        // does not match leaves the flag set.
        if (fabltjg) {
            if (lt_type_name.equals("大学生足球")) {
                OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, _handlerHolder, 5, 1);//获取文体列表
                SharedPreferences.Editor mEditor = context.getSharedPreferences("lt", Context.MODE_PRIVATE).edit();
                mEditor.putString("lt_type_name", "");
                mEditor.putBoolean("fbltjg", false);
                mEditor.commit();
            }
        }
    }
}
