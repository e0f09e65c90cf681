/*
 * Shows a paged list of followed people with pull-to-refresh in a RecyclerView wrapped in a
 * LoadingLayout. Pages are requested through CourtOkHttp.FYQueryGZGR, and the replies reach
 * handlerMessage through the WeakReferenceHandler. Requests pass 1 for the first page or a refresh
 * and 2 for each later page, the same codes handlerMessage switches on. Code 1 builds a new
 * adapter, code 2 appends to that adapter, and code 9 opens PlayerActivity. Every request shares
 * context, toastUtils and hanlder, so all three must be set in onCreateView before any listener
 * fires.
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
import com.solrovik.ballstarproject.adapter.FolowMyAdpater;
import com.solrovik.ballstarproject.callback.RoleCallback;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.RoleListEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.helin.loadinglayout.LoadingLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because of the Context constructor; when the system recreates a
 * fragment it uses the no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class FolowMyFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    public Context context;
    public ToastUtils toastUtils;
    /**
     * Created only when a code-1 reply has rows. Code 2, the load-more check and both status
     * changes all call methods on it.
     */
    FolowMyAdpater roleadpa;

    public Unbinder unbinder;
    @BindView(R.id.folow_recy)
    RecyclerView folow_recy;

    @BindView(R.id.gzgd_team_swip)
    SwipeRefreshLayout gzgd_team_swip;

    @BindView(R.id.follow_my_load)
    LoadingLayout follow_my_load;
    /**
     * Made in onCreateView with this fragment as its listener. It delivers request replies to
     * handlerMessage and runs every delayed retry, refresh and load-more runnable.
     */
    WeakReferenceHandler.HandlerHolder hanlder;

    public FolowMyFragment() {
    }

    public FolowMyFragment(Context context) {
        // context is set here. The no-argument constructor leaves it unset until onCreateView,
        // which takes the host activity; inflation, toasts and requests all use it.
        this.context = context;
    }
    /**
     * Serves both as the offset for the next page and as the gate for loading more, which needs at
     * least 9. A code-1 reply with 10 rows sets it to 10, so the next request starts at offset 10
     * and listsize then becomes 20.
     */
    int listsize=0;
    @Override
    public void handlerMessage(Message message) {
        if (folow_recy == null) return;
        switch (message.what) {
            // Code 9 carries a single RoleEntity, and a null payload opens nothing.
            case 9:
                RoleEntity roleist = (RoleEntity) message.obj;
                if (roleist != null) {
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("typeid", roleist.getTypeid());
                    intent.putExtra("yhid", roleist.getYhid());
                    startActivity(intent);
                }
                break;
            case 1:
                List<RoleListEntity> roleEntities = (List<RoleListEntity>) message.obj;
                // Stops the refresh spinner whether or not the reply has rows.
                gzgd_team_swip.setRefreshing(false);
                // Only the first RoleListEntity is read, and its getRole_xt_user list supplies the
                // rows.
                if (roleEntities.size()>0){
                    follow_my_load.showContent();
                    // Resetting listsize here means a refresh restarts paging from the size of
                    // this page instead of the old offset.
                    listsize = roleEntities.get(0).getRole_xt_user().size();
                    // Each code-1 reply installs a new layout manager and adapter, so a refresh
                    // replaces the list rather than adding to it.
                    LinearLayoutManager liner = new LinearLayoutManager(context);
                    liner.setOrientation(LinearLayoutManager.VERTICAL);
                    folow_recy.setLayoutManager(liner);
                    List<RoleEntity> listentity= new ArrayList<>();
                    folow_recy.setHasFixedSize(true);
                    // Rows are copied field by field into new RoleEntity objects. Only yhid, the
                    // two names, address, age, image, jib and RenYuanJS are carried over.
                    for (int a = 0; a < roleEntities.get(0).getRole_xt_user().size(); a++) {
                        RoleEntity rolelist=roleEntities.get(0).getRole_xt_user().get(a);
                        RoleEntity roleEntity=new RoleEntity();
                        roleEntity.setYhid(rolelist.getYhid());
                        roleEntity.setRole_perple_name(rolelist.getRole_perple_name());
                        roleEntity.setYh_name(rolelist.getYh_name());
                        roleEntity.setRole_perple_address(rolelist.getRole_perple_address());
                        roleEntity.setRole_perple_age(rolelist.getRole_perple_age());
                        roleEntity.setRole_perple_img(rolelist.getRole_perple_img());
                        roleEntity.setRole_perple_jib(rolelist.getRole_perple_jib());
                        roleEntity.setRenYuanJS(rolelist.getRenYuanJS());
                        listentity.add(roleEntity);
                    }
                    roleadpa = new FolowMyAdpater(context, listentity, 2);
                    folow_recy.setAdapter(roleadpa);
                    // A row tap passes hanlder to QueryRoleInfo.QueryByIdReyjs, so any message
                    // that call posts goes to handlerMessage.
                    roleadpa.setOnItemClick(new RoleCallback() {
                        @Override
                        public void RoleOnItemClick(int itemposition, RoleEntity roleid) {
                            QueryRoleInfo.QueryByIdReyjs(roleid.getYhid(), "", context, toastUtils, hanlder);
                        }
                    });
                }else {
                    follow_my_load.showEmpty();
                }

                break;

            // Appends to the adapter created by code 1. A non-empty page sets footer status
            // LOADING_MORE, and an empty outer list sets NO_LOAD_MORE.
            case 2:
                List<RoleListEntity> roleEntities2 = (List<RoleListEntity>) message.obj;
                if (roleEntities2.size()>0){
                    follow_my_load.showContent();
                    List<RoleEntity> listentity= new ArrayList<>();
                    // The outer list is checked, not the inner one, so an outer list whose first
                    // entry has no users still counts as a page and sets LOADING_MORE.
                    for (int a = 0; a < roleEntities2.get(0).getRole_xt_user().size(); a++) {
                        RoleEntity rolelist=roleEntities2.get(0).getRole_xt_user().get(a);
                        RoleEntity roleEntity=new RoleEntity();
                        roleEntity.setYhid(rolelist.getYhid());
                        roleEntity.setRole_perple_name(rolelist.getRole_perple_name());
                        roleEntity.setYh_name(rolelist.getYh_name());
                        roleEntity.setRole_perple_address(rolelist.getRole_perple_address());
                        roleEntity.setRole_perple_age(rolelist.getRole_perple_age());
                        roleEntity.setRole_perple_img(rolelist.getRole_perple_img());
                        roleEntity.setRole_perple_jib(rolelist.getRole_perple_jib());
                        roleEntity.setRenYuanJS(rolelist.getRenYuanJS());
                        listentity.add(roleEntity);
                    }
                    roleadpa.AddFooterItem(listentity);
                    roleadpa.changeMoreStatus(FolowMyAdpater.LOADING_MORE);
                }else {
                    roleadpa.changeMoreStatus(FolowMyAdpater.NO_LOAD_MORE);
                }

                break;

        }
    }

    /**
     * Sticky main-thread subscriber for RoleEntity events; the event is received and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void helloEventBus(RoleEntity roleEntity) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.folow_my_fragment, container, false);
        // Binding must come before any use of the three view fields. The Unbinder it returns is
        // the one onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView, so each new view registers this fragment
        // exactly once.
        EventBus.getDefault().register(this);
        toastUtils = new ToastUtils(context);
        // Must exist before the first request, because FYQueryGZGR and every later delayed
        // runnable post through it.
        hanlder = new WeakReferenceHandler.HandlerHolder(this);

        follow_my_load.showLoading();
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            // First page: code 1, offset 0, ten rows.
            CourtOkHttp.FYQueryGZGR(1, 0, 10, context, toastUtils, hanlder);
        } else {
            ToastUtils.showShort(context, "无网络连接");
            follow_my_load.showState();
        }
        initPullRefresh();
        initLoadMoreListener();
        // A retry tap shows loading. If online, it re-requests the first page after 600 ms; if
        // still offline, it shows the state view again after 100 ms. Both delays run on hanlder,
        // so removing its callbacks cancels them.
        follow_my_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow_my_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    hanlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CourtOkHttp.FYQueryGZGR(1, 0, 10, context, toastUtils, hanlder);
                        }
                    }, 600);
                } else {
                    hanlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            follow_my_load.showState();
                        }
                    }, 100);
                }
            }
        });

        return view;
    }

    /**
     * A pull waits 500 ms on hanlder, then re-requests the first page as code 1, and that reply
     * rebuilds the adapter and resets listsize. When offline, it stops the spinner itself.
     */
    public void initPullRefresh() {
        gzgd_team_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        gzgd_team_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                hanlder.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            CourtOkHttp.FYQueryGZGR(1, 0, 10, context, toastUtils, hanlder);
                        } else {
                            gzgd_team_swip.setRefreshing(false);
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });

    }

    private void initLoadMoreListener() {
        //加载更多监听
        folow_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated by onScrolled on each scroll. The cast holds because code 1 installs a
            // LinearLayoutManager.
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState == RecyclerView.SCROLL_STATE_IDLE 这个表示RecyclerView不在滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == roleadpa.getItemCount() && listsize>=9) {
                    hanlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("-----listsize", listsize+ "----" + listsize);

                            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                    //请求前先改变上拉加载的状态
                                    roleadpa.changeMoreStatus(FolowMyAdpater.LOADING_MORE);
                                    // The offset is advanced right after the call rather than when
                                    // the reply arrives. Two load-mores before any reply ask for
                                    // offsets 10 and 20.
                                    CourtOkHttp.FYQueryGZGR(2, listsize, 10, context, toastUtils, hanlder);
                                    listsize=listsize+10;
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
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound, EventBus is unregistered, and the null token drops every pending
        // runnable and message. A reply that arrives later finds folow_recy null and is skipped by
        // handlerMessage.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);//反注册EventBus
        hanlder.removeCallbacksAndMessages(null);
    }
}
