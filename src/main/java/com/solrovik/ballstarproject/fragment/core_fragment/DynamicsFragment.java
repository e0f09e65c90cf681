/*
 * Shows a list of activity posts in a RecyclerView wrapped in a LoadingLayout, with
 * pull-to-refresh and loading more when scrolled to the end. Requests go to
 * OkhttpHttpClient.FYQueryDTXQ along with the handler holder: 1 and 0 for a fresh list, or 2 and
 * the current listsize for more. Results come back to handlerMessage as message 1 (fresh list) or
 * 2 (more items). Message 1 builds a new adapter and sets listsize, and message 2 appends to that
 * adapter. Message 9 opens PlayerActivity from a RoleEntity, and item clicks pass the same handler
 * to QueryRoleInfo. The first load starts in setUserVisibleHint, and onDestroyView clears
 * everything still queued on the handler.
 */
package com.solrovik.ballstarproject.fragment.core_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PersonDynamicActivity;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.activity.TeamDynamicActivity;
import com.solrovik.ballstarproject.activity.TeamInfoActivity;
import com.solrovik.ballstarproject.adapter.HighlightsAdpater;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.DynamicEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.helin.loadinglayout.LoadingLayout;

import java.util.List;

/**
 * The annotation permits the Context constructor. When the system recreates this fragment it calls
 * the empty constructor, which leaves context null until onAttach assigns it. Everything below uses
 * context.
 */
@SuppressLint("ValidFragment")
public class DynamicsFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.dt_swiplayoit)
    SwipeRefreshLayout dt_swiplayoit;
    /**
     * Switches between loading, content, empty and state views; clicking the state view retries
     * the load.
     */
    @BindView(R.id.core_dynamic_load)
    LoadingLayout core_dynamic_load;
    @BindView(R.id.dynamics_recy)
    RecyclerView dynamics_recy;
    /**
     * Set by the Context constructor or by onAttach, and used for inflating, toasts, intents and
     * network checks.
     */
    public Context context;
    public View view;
    /**
     * Item count the paging is based on: 0 until a non-empty message 1 arrives, then the size of
     * that page, then 5 more per load-more request. For example, a first page of 5 gives 5, and
     * one scroll to the end requests with 5 and raises it to 10.
     */
    int listsize = 0;
    public List<DynamicEntity> entities;
    public ToastUtils toastUtils;
    /**
     * Created in onCreateView or setUserVisibleHint, whichever runs first; network and role
     * queries are given it so their replies reach handlerMessage.
     */
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Replaced by every non-empty message 1; message 2 and the scroll listener use whatever
     * adapter it currently holds.
     */
    public HighlightsAdpater refreshAdapter;

    public DynamicsFragment() {

    }

    public DynamicsFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context passed to the constructor is kept; the attach context is used only when none
        // was given.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void handlerMessage(Message message) {
        switch (message.what) {
            case 1:
                // The cast is unchecked, so the sender must put a List<DynamicEntity> in obj.
                List<DynamicEntity> entity = (List<DynamicEntity>) message.obj;
                // Stops the refresh spinner whether the reply came from pull-to-refresh or the
                // first load, and whether or not it holds items.
                dt_swiplayoit.setRefreshing(false);
                if (entity.size() > 0) {
                    core_dynamic_load.showContent();
                    // Resets paging to this page's size, so a refresh after scrolling (listsize
                    // 15, reply of 5 items) starts again from 5.
                    listsize = entity.size();
                    // Each fresh list installs a new layout manager and adapter, which drops any
                    // pages appended earlier.
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    dynamics_recy.setHasFixedSize(true);
                    dynamics_recy.setLayoutManager(manager);
                    refreshAdapter = new HighlightsAdpater(context, entity);
                    dynamics_recy.setAdapter(refreshAdapter);
                    // Here position carries an id rather than a list index: type "1" sends it to
                    // QueryRoleInfo, and type "2" sends it as the teamdm extra when positive or
                    // shows a toast when zero or below. Any other type does nothing.
                    refreshAdapter.OnItemClickListener(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String type) {
                            if (type.equals("1")) {
                                QueryRoleInfo.QueryByIdReyjs(position, "", context, toastUtils, handler);
                            } else if (type.equals("2")) {
                                if (position > 0) {
                                    Intent intent = new Intent(context, TeamInfoActivity.class);
                                    intent.putExtra("teamdm", position);
                                    context.startActivity(intent);
                                } else {
                                    ToastUtils.showShort(context, "此球队已解散");
                                }

                            }
                        }
                    });
                } else {
                    // listsize stays as it was, so if it is still 0 the next time the fragment
                    // becomes visible it requests the list again.
                    core_dynamic_load.showEmpty("暂无动态");
                }
                break;
            // Appends to the adapter built in case 1, so case 1 must have run first. The
            // more-status becomes PULLUP_LOAD_MORE after new items arrive and NO_LOAD_MORE when
            // the page is empty.
            case 2:
                List<DynamicEntity> moreEntities = (List<DynamicEntity>) message.obj;
                if (moreEntities.size() > 0) {
                    core_dynamic_load.showContent();
                    refreshAdapter.AddFooterItem(moreEntities);
                    refreshAdapter.changeMoreStatus(HighlightsAdpater.PULLUP_LOAD_MORE);
                } else {
                    refreshAdapter.changeMoreStatus(HighlightsAdpater.NO_LOAD_MORE);
                }
                break;
            case 9:
                RoleEntity entity1 = (RoleEntity) message.obj;
                // A null RoleEntity is ignored, and no screen opens.
                if (entity1 != null) {
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("typeid", entity1.getTypeid());
                    intent.putExtra("yhid", entity1.getYhid());
                    startActivity(intent);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i("-------进入3", "1111111111");
        // Inflates with the stored context rather than the given inflater, without attaching to
        // the container.
        view = LayoutInflater.from(context).inflate(R.layout.core_dynamics, container, false);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // ButterKnife.bind below assigns this field again from the same view.
        dt_swiplayoit = (SwipeRefreshLayout) view.findViewById(R.id.dt_swiplayoit);
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Fills the bound fields and wires the two buttons to onButtClick; the calls below need
        // core_dynamic_load and dynamics_recy set.
        ButterKnife.bind(this, view);
        // Online, the loading view stays until a message 1 arrives; offline, it switches straight
        // to the state view.
        core_dynamic_load.showLoading();
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            ToastUtils.showShort(context, "无网络连接");
            core_dynamic_load.showState();
        }
        initPullRefresh();
        initLoadMoreListener();
        // Retry: when online, the fresh list is requested after 600 ms; when offline, the state
        // view returns after 100 ms, so the loading view shows only briefly.
        core_dynamic_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                core_dynamic_load.showLoading();
                // 处理断网网络的重新连接
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYQueryDTXQ(1, 0, 5, toastUtils, context, handler, 0, 3, "");
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            core_dynamic_load.showState();
                        }
                    }, 100);
                }
            }
        });
        return view;
    }

    public void initPullRefresh() {
        dt_swiplayoit.setColorSchemeColors(Color.parseColor("#e4472a"));
        dt_swiplayoit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms, requests the fresh list, or if offline stops the spinner and shows
                // a toast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            OkhttpHttpClient.FYQueryDTXQ(1, 0, 5, toastUtils, context, handler, 0, 3, "");
                        } else {
                            dt_swiplayoit.setRefreshing(false);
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
    }

    /**
     * The scroll listener needs dynamics_recy already bound.
     */
    private void initLoadMoreListener() {
        //recycerView滚动的监听
        dynamics_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so the idle check below knows how far down the list is.
            int lastVisibleItem;

            //RecyclerView开始滚动的回调
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (listsize >= 5) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //最后一个可见item是列表的最后一项时加载更多
                        if (lastVisibleItem + 1 == refreshAdapter.getItemCount()) {

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                        // Message 2 later replaces this status with
                                        // PULLUP_LOAD_MORE or NO_LOAD_MORE.
                                        refreshAdapter.changeMoreStatus(HighlightsAdpater.LOADING_MORE);
                                        Log.i("-----listsize", "" + listsize + "----" + listsize);
                                        OkhttpHttpClient.FYQueryDTXQ(2, listsize, 5, toastUtils, context, handler, 0, 3, "");
                                        // Raised by 5 when the request is sent, not when the reply
                                        // arrives, and by 5 whatever count comes back.
                                        listsize = listsize + 5;
                                    } else {
                                        ToastUtils.showShort(context, "请求失败,请连接网络重试");
                                    }
                                }
                            }, 500);
                        }
                    }
                }
            }

            //滑动过程中一直回调
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because message 1 installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个可见view的位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, so it creates the handler and toastUtils if they are
        // missing. It loads only while listsize is 0, so coming back to a filled list does not
        // reload it.
        if (isVisibleToUser && NetworkConnectedUtils.isNetworkConnected(context) && listsize == 0) {
            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null) {
                toastUtils = new ToastUtils(context);
            }
            OkhttpHttpClient.FYQueryDTXQ(1, 0, 5, toastUtils, context, handler, 0, 3, "");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every pending runnable and message on the holder, so delayed retries and late
        // replies do not reach the views after they are gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Listeners for both ids are set by DynamicsFragment_ViewBinding, which calls this method with
     * the clicked view.
     */
    @OnClick({R.id.dynamics_grdt, R.id.dynamics_qddt})
    public void onButtClick(View view) {
        switch (view.getId()) {

            // 个人动态
            case R.id.dynamics_grdt:
                startActivity(new Intent(getActivity(), PersonDynamicActivity.class));
                break;
            // 球队动态
            case R.id.dynamics_qddt:
                startActivity(new Intent(getActivity(), TeamDynamicActivity.class));
                break;
        }
    }
}
