/*
 * Shows a paged list of team dynamics that can be searched, pulled to refresh and scrolled to load
 * more. Page requests go through OkhttpHttpClient.FYQueryDTXQ with handler. handlerMessage handles
 * three message codes: 1 becomes a fresh adapter, 2 becomes an appended page or the end-of-list
 * state, and 9 becomes a jump to PlayerActivity. listsize, isnotgd and issfdj are shared by the
 * refresh, search and scroll paths; they decide the next offset, whether more pages are asked for,
 * and whether the search text is sent. Views are bound in onCreate before any of these paths can
 * run, and onDestroy unbinds and drops all pending posts.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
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

public class TeamDynamicActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    public ToastUtils toastUtils;
    Unbinder unbinder;
    @BindView(R.id.qd_recy)
    RecyclerView team_dyna_recy;
    @BindView(R.id.dt_swiplayoit)
    SwipeRefreshLayout dt_swiplayoit;
    @BindView(R.id.search_edit)
    EditText search_edit;//搜索信息
    /**
     * Created in onCreate with this activity as its listener; every delayed refresh, retry and
     * load-more runnable is posted on it so onDestroy can cancel them together.
     */
    WeakReferenceHandler.HandlerHolder handler;
    @BindView(R.id.person_dt_loading)
    LoadingLayout person_dt_loading;
    public List<DynamicEntity> entities;
    public boolean issfdj;//是否点击了搜索
    boolean isnotgd;//是否没有更多
    /**
     * Number of items already asked for; it is the offset for the next load-more request and also
     * blocks load-more while it is under 5.
     */
    int listsize = 0;
    /**
     * Created when message 1 brings a non-empty first page; message 2 and the scroll listener call
     * it without a null check.
     */
    public HighlightsAdpater refreshAdapter;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 9:
                // Message 9 carries a RoleEntity; a null one is ignored without navigating.
                final RoleEntity roleEntity = (RoleEntity) msg.obj;
                if (roleEntity != null) {
                    Intent intent1 = new Intent(TeamDynamicActivity.this, PlayerActivity.class);
                    intent1.putExtra("typeid", roleEntity.getTypeid());
                    intent1.putExtra("yhid", roleEntity.getYhid());
                    startActivity(intent1);
                }
                break;
            case 1:
                List<DynamicEntity> entity1 = (List<DynamicEntity>) msg.obj;
                // The spinner stops for both empty and non-empty results, so a pull refresh does
                // not stay spinning once this message arrives.
                dt_swiplayoit.setRefreshing(false);
                if (entity1.size() > 0) {//不为空
                    // listsize is reset to the new first page size, so refreshing or searching
                    // restarts paging; for example, 5 items make the next offset 5.
                    listsize = entity1.size();
                    person_dt_loading.showContent();
                    // A new layout manager and adapter replace the old ones on every non-empty
                    // first page, discarding any pages appended before.
                    LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(TeamDynamicActivity.this);
                    mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                    team_dyna_recy.setHasFixedSize(true);
                    team_dyna_recy.setLayoutManager(mLayoutManager1);
                    refreshAdapter = new HighlightsAdpater(TeamDynamicActivity.this, entity1);
                    team_dyna_recy.setAdapter(refreshAdapter);
                    refreshAdapter.OnItemClickListener(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postion, String data) {
                            // data selects the action: "1" looks up a role for postion and passes
                            // handler along, "2" opens TeamInfoActivity with postion as teamdm,
                            // and any other value does nothing.
                            if (data.equals("1")) {
                                QueryRoleInfo.QueryByIdReyjs(postion, "", TeamDynamicActivity.this, toastUtils, handler);
                            } else if (data.equals("2")) {
                                Intent intent1 = new Intent(TeamDynamicActivity.this, TeamInfoActivity.class);
                                intent1.putExtra("teamdm", postion);
                                startActivity(intent1);
                            }
                        }
                    });

                } else {
                    //无数据
                    person_dt_loading.showEmpty("暂无球队动态");

                }

                break;

            case 2://加载更多
                List<DynamicEntity> entity = (List<DynamicEntity>) msg.obj;
                // A non-empty page is appended to the existing adapter; an empty one sets isnotgd
                // so the scroll listener stops asking and the footer switches to no more.
                if (entity.size() > 0) {//不为空
                    person_dt_loading.showContent();
                    refreshAdapter.AddFooterItem(entity);//更新数据
                    refreshAdapter.changeMoreStatus(HighlightsAdpater.PULLUP_LOAD_MORE);//恢复正常
                } else {
                    isnotgd = true;
                    refreshAdapter.changeMoreStatus(HighlightsAdpater.NO_LOAD_MORE);//停止更新
                }
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound ids in it.
        setContentView(R.layout.team_dynamic);
        unbinder = ButterKnife.bind(this);
        person_dt_loading.showLoading();
        // handler has to exist before the first request, which receives it as an argument.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initPullRefresh();//下啦刷新
        initLoadMoreListener();//上啦加载更多
        if (NetworkConnectedUtils.isNetworkConnected(TeamDynamicActivity.this)) {
            // The second and third arguments behave as offset and page size: the load-more path
            // passes listsize there and then adds 5.
            OkhttpHttpClient.FYQueryDTXQ(1, 0, 5, toastUtils, TeamDynamicActivity.this, handler, 0, 2, "");
        } else {
            person_dt_loading.showState();
            ToastUtils.showShort(TeamDynamicActivity.this, "无网络连接");
        }
        //失败重新加载设置
        person_dt_loading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                person_dt_loading.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(TeamDynamicActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYQueryDTXQ(1, 0, 5, toastUtils, TeamDynamicActivity.this, handler, 0, 2, "");
                        }
                    }, 600);

                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            person_dt_loading.showState();
                        }
                    }, 100);
                }

            }
        });

    }

    public void initPullRefresh() {
        // 设置下拉刷新边框的颜色
        dt_swiplayoit.setColorSchemeColors(Color.parseColor("#e4472a"));
        // 设置下拉刷新的监听
        dt_swiplayoit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This delay runs on handler, so the removeCallbacksAndMessages in onDestroy
                // cancels it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新数据
                        if (NetworkConnectedUtils.isNetworkConnected(TeamDynamicActivity.this)) {
                            // Refresh clears both flags, so it drops any search filter and
                            // re-enables load-more before fetching the unfiltered first page.
                            isnotgd = false;
                            issfdj = false;
                            OkhttpHttpClient.FYQueryDTXQ(1, 0, 5, toastUtils, TeamDynamicActivity.this, handler, 0, 2, "");

                        } else {//没有网络恢复
                            // Offline, no request is made, so the spinner has to be stopped here.
                            dt_swiplayoit.setRefreshing(false);
                            ToastUtils.showShort(TeamDynamicActivity.this, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);

            }
        });
    }

//recy上啦加载更多监听

    private void initLoadMoreListener() {
        team_dyna_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // onScrolled updates this on every scroll, and onScrollStateChanged reads it when
            // scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A first page under 5 items means there is nothing more to load. The check also
                // keeps refreshAdapter from being used too early, because listsize stays 0 until
                // message 1 creates the adapter.
                if (listsize < 5) {
                    return;
                }
                // Fires only when scrolling has stopped with the adapter's last position visible;
                // for example, 6 adapter items and lastVisibleItem 5 qualify.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == refreshAdapter.getItemCount()) {
                    if (!isnotgd) {//是否有更多
                        refreshAdapter.changeMoreStatus(HighlightsAdpater.LOADING_MORE);

                        // The fetch is delayed by 500 ms after the LOADING_MORE footer is shown.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(TeamDynamicActivity.this)) {//有网络
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    // After a search, the next page is filtered by whatever text
                                    // is in the box now, which may differ from the text that was
                                    // searched.
                                    if (issfdj) {
                                        String content = search_edit.getText().toString();
                                        OkhttpHttpClient.FYQueryDTXQ(2, listsize, 5, toastUtils, TeamDynamicActivity.this, handler, 0, 2, content);
                                    } else {
                                        OkhttpHttpClient.FYQueryDTXQ(2, listsize, 5, toastUtils, TeamDynamicActivity.this, handler, 0, 2, "");
                                    }

                                    // listsize advances when the request is sent, not when it
                                    // returns: with 5 loaded, this call asks from offset 5 and the
                                    // next one from 10.
                                    listsize = listsize + 5;
                                } else {
                                    // Offline, listsize is left unchanged, so the next attempt
                                    // asks for the same offset.
                                    ToastUtils.showShort(TeamDynamicActivity.this, "请求失败,请连接网络重试");
                                }

                            }
                        }, 500);

                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Casts to LinearLayoutManager, the manager type that message 1 sets on this
                // RecyclerView.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @OnClick({R.id.search_btn, R.id.search_back_img})
    public void OnButtClick(View view) {
        switch (view.getId()) {

            case R.id.search_btn:
                if (NetworkConnectedUtils.isNetworkConnected(TeamDynamicActivity.this)) {
                    // issfdj is set before the empty-text check, and clearing isnotgd below lets
                    // the search results be paged from the start.
                    issfdj = true;
                    String content = search_edit.getText().toString();
                    if (!content.equals("")) {
                        person_dt_loading.showLoading();
                        isnotgd = false;
                        // A search restarts from offset 0 with the typed text, the same first-page
                        // request that refresh sends without text.
                        OkhttpHttpClient.FYQueryDTXQ(1, 0, 5, toastUtils, TeamDynamicActivity.this, handler, 0, 2, content);

                    } else {
                        ToastUtils.showShort(TeamDynamicActivity.this, "请输入搜索内容");
                    }
                } else {
                    person_dt_loading.showState();
                    ToastUtils.showShort(TeamDynamicActivity.this, "无网络连接");
                }
                break;
            case R.id.search_back_img:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Passing null removes every pending runnable and message on handler, so delayed retries,
        // refreshes and load-more calls cannot reach views that unbind has cleared.
        handler.removeCallbacksAndMessages(null);
    }
}
