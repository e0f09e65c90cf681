/*
 * Shows the users this account follows as a list, with pull-to-refresh, paging on scroll and a
 * loading, empty and error state view. onCreateView binds the views, creates the handler and sends
 * the first-page request. Pull-to-refresh and the retry click send that request again, and the
 * scroll listener asks for more pages at an offset. Replies come back through the handler to
 * handlerMessage: what code 1 builds a new adapter, 2 appends rows to it and 9 opens a player
 * page. listsize and roleadpa are shared by the reply code and the scroll listener, so a
 * first-page reply has to arrive before any paging.
 */
package com.solrovik.ballstarproject.fragment.follow_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.adapter.RoleAdpater;
import com.solrovik.ballstarproject.callback.RoleCallback;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.RoleListEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我Fragment的UI控制类
 * 继承自Fragment，实现了WeakReferenceHandler.OnReceiveMessageListener
 *
 * @see WeakReferenceHandler
 */
@SuppressLint("ValidFragment")
public class MyFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.my_recycle)
    RecyclerView my_recycle;
    @BindView(R.id.person_gz_swip)
    SwipeRefreshLayout person_gz_swip;
    @BindView(R.id.my_frag_load)
    LoadingLayout my_frag_load;
    /**
     * Holds the binding made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Offset for the next page request; it is set from the size of a first-page reply and goes up
     * by 10 after each paging request.
     */
    int listsize = 0;
    RoleAdpater roleadpa;
    /**
     * Context from the one-argument constructor; used for toasts, network checks, the layout
     * manager, the adapter and intents.
     */
    Context context;
    ToastUtils toastUtils;
    /**
     * Created in onCreateView with this fragment as the listener; every request and delayed task
     * in this class posts through it.
     */
    WeakReferenceHandler.HandlerHolder hanlder;

    public MyFragment() {
    }

    public MyFragment(Context context) {
        this.context = context;
    }

    /**
     * Fragment的handle_message 回传方法
     *
     * @param msg
     * @see WeakReferenceHandler.HandlerHolder
     * handle类，传入网络请求的返回信息并判断相应
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 9://页面跳转
                // A null entity leaves the page unchanged.
                RoleEntity entity = (RoleEntity) msg.obj;
                if (entity != null) {
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("typeid", entity.getTypeid());
                    intent.putExtra("yhid", entity.getYhid());
                    startActivity(intent);
                }
                break;
            case 1://接收到消息列表
                // Only the first element of the reply is read; its getRole_xt_user rows become the
                // list items, while listsize takes the size of this outer list.
                List<RoleListEntity> list = (List) msg.obj;
                //暂停刷新动画
                person_gz_swip.setRefreshing(false);
                if (list.size() > 0) {
                    my_frag_load.showContent();
                    //每页显示条数
                    listsize = list.size();
                    // Each first-page reply replaces the layout manager and the adapter, so a
                    // refresh drops rows that earlier paging added.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    my_recycle.setLayoutManager(layoutManager);
                    List<RoleEntity> resultList = new ArrayList<>();
                    my_recycle.setHasFixedSize(true);
                    // Each row is copied into a new RoleEntity field by field (yhid, the two
                    // names, address, age, image, jib, RenYuanJS); other fields of the copy keep
                    // their defaults.
                    for (int k = 0; k < list.get(0).getRole_xt_user().size(); k++) {
                        RoleEntity entity1 = list.get(0).getRole_xt_user().get(k);
                        RoleEntity entity2 = new RoleEntity();
                        entity2.setYhid(entity1.getYhid());
                        entity2.setRole_perple_name(entity1.getRole_perple_name());
                        entity2.setYh_name(entity1.getYh_name());
                        entity2.setRole_perple_address(entity1.getRole_perple_address());
                        entity2.setRole_perple_age(entity1.getRole_perple_age());
                        entity2.setRole_perple_img(entity1.getRole_perple_img());
                        entity2.setRole_perple_jib(entity1.getRole_perple_jib());
                        entity2.setRenYuanJS(entity1.getRenYuanJS());
                        resultList.add(entity2);
                    }
                    roleadpa = new RoleAdpater(context, resultList, 2);
                    my_recycle.setAdapter(roleadpa);
                    // A tapped row sends a lookup by yhid and passes the handler, so a reply
                    // posted to it comes back through handlerMessage.
                    roleadpa.setOnItemClick(new RoleCallback() {
                        @Override
                        public void RoleOnItemClick(int pos, RoleEntity entity) {
                            //跳转到个人主页
                            //跳转需要yhid
                            QueryRoleInfo.QueryByIdReyjs(entity.getYhid(), "", context, toastUtils, hanlder);
                        }
                    });
                    person_gz_swip.setRefreshing(false);
                } else {
                    // An empty first page shows the empty state and leaves any earlier adapter on
                    // the list.
                    my_frag_load.showEmpty("你还没有关注的人哦");
                }
                break;
            case 2://加载更多
                List<RoleListEntity> list2 = (List) msg.obj;
                // Paging is only triggered by the scroll listener, which reads roleadpa first, so
                // roleadpa exists here. A non-empty page is appended with LOADING_MORE; an empty
                // page sets NO_LOAD_MORE.
                if (list2.size() > 0) {
                    my_frag_load.showContent();
                    List<RoleEntity> list3 = new ArrayList<>();

                    // This is the same copy as for the first page, but the rows are appended
                    // through AddFooterItem instead of starting a new adapter.
                    for (int i = 0; i < list2.get(0).getRole_xt_user().size(); i++) {
                        RoleEntity entity1 = list2.get(0).getRole_xt_user().get(i);
                        RoleEntity entity2 = new RoleEntity();
                        entity2.setYhid(entity1.getYhid());
                        entity2.setRole_perple_name(entity1.getRole_perple_name());
                        entity2.setYh_name(entity1.getYh_name());
                        entity2.setRole_perple_address(entity1.getRole_perple_address());
                        entity2.setRole_perple_age(entity1.getRole_perple_age());
                        entity2.setRole_perple_img(entity1.getRole_perple_img());
                        entity2.setRole_perple_jib(entity1.getRole_perple_jib());
                        entity2.setRenYuanJS(entity1.getRenYuanJS());
                        list3.add(entity2);
                    }
                    roleadpa.AddFooterItem(list3);
                    roleadpa.changeMoreStatus(RoleAdpater.LOADING_MORE);
                } else {
                    roleadpa.changeMoreStatus(RoleAdpater.NO_LOAD_MORE);
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment, container, false);
        toastUtils = new ToastUtils(context);
        // Binding has to happen before my_frag_load, person_gz_swip or my_recycle are used below.
        unbinder = ButterKnife.bind(this, view);
        // The handler has to exist before the first request and before the listeners that post to
        // it.
        hanlder = new WeakReferenceHandler.HandlerHolder(this);
        my_frag_load.showLoading();
        // First-page request from offset 0; the paging call below passes 2 and the running
        // listsize in the first two slots.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            //网络请求
            CourtOkHttp.FYQueryWDGZ(1, 0, 10, context, toastUtils, hanlder);
        } else {
            // Without a network, the state view with its retry click is shown and no request is
            // made.
            my_frag_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }
        initPullRefresh();
        initLoadMoreListener();
        //为LoadingLayout设置重新加载监听
        my_frag_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                my_frag_load.showLoading();
                // After the retry click, the request follows 600 ms later; if still offline, the
                // state view returns after 100 ms.
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    hanlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //数据请求
                            CourtOkHttp.FYQueryWDGZ(1, 0, 10, context, toastUtils, hanlder);
                        }
                    }, 600);
                } else {
                    hanlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            my_frag_load.showState();
                        }
                    }, 100);
                }
            }
        });
        return view;
    }

    /**
     * 下拉刷新初始化，添加下拉样式等
     * 添加监听以网络请求刷新数据
     */
    public void initPullRefresh() {
        // Sets the color of the refresh spinner.
        person_gz_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        person_gz_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh waits 500 ms and then sends the first-page request again; case 1 of
                // the reply stops the spinner, and the offline branch stops it here.
                hanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            //网络请求
                            CourtOkHttp.FYQueryWDGZ(1, 0, 10, context, toastUtils, hanlder);
                        } else {
                            person_gz_swip.setRefreshing(false);
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });

    }

    /**
     * 滑动上划加载初始化
     * 对滑动的状态进行监听
     */
    private void initLoadMoreListener() {
        my_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible adapter position; onScrolled refreshes it and the idle check reads it.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Paging fires when scrolling stops, the last adapter item is visible and listsize
                // is at least 9. Example: with an item count of 10, last visible position 9 and
                // listsize 10, it requests offset 10 and moves listsize to 20.
                super.onScrollStateChanged(recyclerView, newState);
                //SCROLL_STATE_IDLE 是当屏幕停止滚动时为0；当屏幕滚动且用户使用的触碰或手指还在屏幕上时为1；
                //由于用户的操作，屏幕产生惯性滑动时为2
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == roleadpa.getItemCount() && listsize >= 9) {
                    hanlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                // The footer is set to LOADING_MORE before the request; an empty
                                // reply later switches it to NO_LOAD_MORE.
                                roleadpa.changeMoreStatus(RoleAdpater.LOADING_MORE);
                                //网络请求
                                Log.i("-----listsize", listsize + "----" + listsize);
                                CourtOkHttp.FYQueryWDGZ(2, listsize, 10, context, toastUtils, hanlder);
                                // listsize moves on right after sending, not when the reply
                                // arrives, so the offset grows by 10 even if that page returns
                                // fewer rows.
                                listsize += 10;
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
                // The cast relies on the LinearLayoutManager that the first-page reply installs.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个可见view的位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending delayed tasks and queued replies so none of them runs after the view is
        // gone.
        hanlder.removeCallbacksAndMessages(null);
    }
}
