/*
 * Shows a paged list of coach recruitment posts with a search box, a right-side filter drawer,
 * pull refresh and scroll-to-end load-more. Every fetch goes through
 * OkhttpHttpClient.FYRequestZMJLDate with the shared handler, and results come back to
 * handlerMessage: what 2 replaces the list with a first page, what 3 appends a later page, and
 * what 9 opens a player screen for a tapped item. The fields pub_scre (active search or filter),
 * listsize (next offset) and isnotgd (end reached) are shared by all these paths, and paths that
 * start a new first page clear them before requesting. The drawer, scroll listener and refresh
 * listener are set up only after ButterKnife binds the views in onCreate.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.CommunityAdpater;
import com.solrovik.ballstarproject.callback.ScreenMenuCallBack;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.CommunityEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.ScreenEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.RightSideslipLay;
import com.helin.loadinglayout.LoadingLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ZCoachesActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindView(R.id.search_sq)
    EditText search_sq;
    @BindView(R.id.role_text_player)
    TextView textloist;
    @BindView(R.id.about_drawer)
    DrawerLayout drawer;
    @BindView(R.id.about_view)
    LinearLayout about_view;
    @BindView(R.id.about_recy)
    RecyclerView about_recy;
    @BindView(R.id.about_load)
    LoadingLayout about_load;
    @BindView(R.id.about_linear)
    LinearLayout about_linear;
    @BindView(R.id.zxyq_swipe)
    SwipeRefreshLayout zxyq_swipe;
    Unbinder unbinder;
    /**
     * Offset for the next load-more request. It is set to the first page's size, then raised by 5
     * each time a load-more request is posted. For example, a first page of 5 gives offset 5, the
     * next request uses 5 and leaves listsize at 10.
     */
    int listsize = 0;
    public RightSideslipLay menuHeaderView;
    ToastUtils toastUtils;
    /**
     * Receives request results through handlerMessage and also runs the delayed retry, refresh,
     * filter and load-more runnables; onDestroy empties its queue.
     */
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Becomes true once a load-more page comes back empty, which stops further load-more. A new
     * search, filter, cleared search box or pull refresh sets it back to false.
     */
    boolean isnotgd;
    /**
     * Adapter for about_recy. It stays null until a first page with at least one item arrives, and
     * after that the empty case and case 3 reuse it.
     */
    CommunityAdpater comm;
    /**
     * Search or filter behind the current list. Load-more passes it on so later pages match the
     * first; null means unfiltered.
     */
    ScreenEntity pub_scre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zcoaches);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        // Built with this activity as the receiver, so posted results land in handlerMessage.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Needed for helloEventBus to be called; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initView();
        about_load.showLoading();
        initabout_drawer();
        initPullRefresh();
        initLoadMoreListener();
        if (NetworkConnectedUtils.isNetworkConnected(ZCoachesActivity.this)) {
            // Calls that start a fresh list pass 2 and offset 0 with page size 5; load-more passes
            // 3 and listsize, matching the two list cases in handlerMessage.
            OkhttpHttpClient.FYRequestZMJLDate(2, 0, 5, 1, null, toastUtils, handler, ZCoachesActivity.this);
        } else {
            toastUtils.Toast("无网络连接");
            about_load.showState();
        }

        search_sq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke starts a new first-page request. Non-empty text becomes a
                // ScreenEntity holding only the search name, kept in pub_scre so load-more keeps
                // searching; empty text drops back to the unfiltered list.
                if (!search_sq.getText().toString().equals("")) {
                    isnotgd = false;
                    ScreenEntity scre = new ScreenEntity();
                    scre.setSrarch_name(search_sq.getText().toString());
                    pub_scre = scre;
                    OkhttpHttpClient.FYRequestZMJLDate(2, 0, 5, 1, scre, toastUtils, handler, ZCoachesActivity.this);
                } else {
                    isnotgd = false;
                    pub_scre = null;
                    OkhttpHttpClient.FYRequestZMJLDate(2, 0, 5, 1, null, toastUtils, handler, ZCoachesActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Retry from the error state: it shows loading, then requests after 600 ms if online, or
        // returns to the error state after 100 ms if still offline.
        about_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                about_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(ZCoachesActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYRequestZMJLDate(2, 0, 5, 1, null, toastUtils, handler, ZCoachesActivity.this);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            about_load.showState();
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    public void handlerMessage(Message msg) {
        // Dispatches results posted to the handler; message codes other than 9, 2 and 3 are
        // ignored.
        switch (msg.what) {
            case 9: {
                // A tapped item's role lookup result; when it is null nothing opens.
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                if (roleEntity != null) {
                    Intent intent = new Intent(ZCoachesActivity.this,
                            PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid", roleEntity.getYhid());
                    startActivity(intent);
                }

                break;
            }
            case 2:
                List<CommunityEntity> firstPage = (List<CommunityEntity>) msg.obj;
                // The refresh spinner is stopped whether the page is empty or not.
                zxyq_swipe.setRefreshing(false);
                if (firstPage.size() > 0) {
                    // listsize starts from the first page's size, so a first page under 5 items
                    // blocks load-more through the listsize >= 5 test.
                    listsize = firstPage.size();
                    about_load.showContent();
                    // A new adapter and layout manager are built for every first page, replacing
                    // whatever list was shown before.
                    comm = new CommunityAdpater(
                            ZCoachesActivity.this, firstPage, 5);
                    LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(
                            this);
                    mLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
                    about_recy.setLayoutManager(mLayoutManager3);
                    about_recy.setAdapter(comm);
                    // Item taps hand the clicked position, toastUtils and the handler to
                    // QueryRoleInfo.QueryByIdReyjs.
                    comm.setChatlick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int po, String name) {
                            QueryRoleInfo.QueryByIdReyjs(po, "", ZCoachesActivity.this, toastUtils, handler);
                        }
                    });
                } else {
                    // An empty first page clears any existing adapter rows before the empty state
                    // is shown.
                    if (comm != null) {
                        List<CommunityEntity> list = new ArrayList<>();
                        comm.EmptyDate(list);
                    }
                    about_load.showEmpty();

                }

                break;
            case 3:
                List<CommunityEntity> nextPage = (List<CommunityEntity>) msg.obj;
                // A non-empty page is appended and the footer returns to pull-up. An empty page
                // sets isnotgd, so no further load-more is triggered until a new first page resets
                // it.
                if (nextPage.size() > 0) {
                    about_load.showContent();
                    comm.AddFooterItem(nextPage);
                    comm.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                } else {
                    isnotgd = true;
                    comm.changeMoreStatus(CommunityAdpater.NO_LOAD_MORE);
                }
                break;
        }
    }

    private void initLoadMoreListener() {
        about_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Position of the last visible row, updated by onScrolled on every scroll and read
            // when scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped with the final adapter row visible,
                // the end flag is clear and listsize is at least 5. For example, with 6 rows,
                // lastVisibleItem 5 gives 5 + 1 == 6.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == comm.getItemCount()
                        &&
                        !isnotgd && listsize >= 5) {
                    // LOADING_MORE is set before the delayed request. Case 3 later sets it to
                    // PULLUP_LOAD_MORE or NO_LOAD_MORE.
                    comm.changeMoreStatus(CommunityAdpater.LOADING_MORE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("-----listsize", listsize + "----" + listsize);
                            // Passing pub_scre keeps the next page under the same search or filter
                            // as the first.
                            if (pub_scre != null) {
                                OkhttpHttpClient.FYRequestZMJLDate(3, listsize,
                                        5, 1, pub_scre, toastUtils, handler, ZCoachesActivity.this);
                            } else {
                                OkhttpHttpClient.FYRequestZMJLDate(3, listsize,
                                        5, 1, null, toastUtils, handler, ZCoachesActivity.this);
                            }
                            // The offset advances by a fixed 5 right after posting, not by the
                            // number of items returned.
                            listsize = listsize + 5;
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

    /**
     * 下拉刷新数据
     */
    public void initPullRefresh() {
        zxyq_swipe.setColorSchemeColors(Color.parseColor("#e4472a")); // 设置指示器显示的颜色
        zxyq_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops any search or filter and clears the end flag before reloading the
                // unfiltered first page.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        isnotgd = false;
                        pub_scre = null;
                        OkhttpHttpClient.FYRequestZMJLDate(2, 0, 5, 1, null, toastUtils, handler, ZCoachesActivity.this);
                    }
                }, 500); // 延迟500毫秒后重新请求
            }
        });
    }

    /**
     * Reloads the unfiltered first page when the string event "5" arrives, delivered on the main
     * thread. handler and toastUtils are recreated if null; pub_scre and isnotgd are left
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
        if (message.equals("5")) {
            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null) {
                toastUtils = new ToastUtils(this);
            }
            OkhttpHttpClient.FYRequestZMJLDate(2, 0, 5, 1, null, toastUtils, handler, ZCoachesActivity.this);
        }
    }

    public void initView() {
        schedule_text.setText("发布招募");
    }

    @OnClick({R.id.about_back, R.id.schedule_rela,R.id.about_linear,R.id.about_qy_linear})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.about_back:
                finish();
                break;
            case R.id.schedule_rela:
                // The posting screen opens only when AppConstants.IsSFDL returns true for this
                // activity.
                if (AppConstants.IsSFDL(ZCoachesActivity.this)) {
                    startActivity(new Intent(ZCoachesActivity.this, PostedCoachActivity.class));
                }
                break;
            case R.id.about_linear:
                openMenu();//打开抽屉
                break;
            case R.id.about_qy_linear:
                // Marks role_text_player selected, clears pub_scre and reloads the unfiltered
                // first page; when offline it only shows a toast.
                if (NetworkConnectedUtils.isNetworkConnected(ZCoachesActivity.this)) {
                    textloist.setSelected(true);
                    pub_scre = null;
                    OkhttpHttpClient.FYRequestZMJLDate(2, 0, 5, 1, null, toastUtils, handler, this);
                } else {
                    toastUtils.Toast("无网络连接");
                }
                break;
        }
    }

    /**
     * 初始化侧滑栏的方法
     */
    public void initabout_drawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);// 允许右面的侧滑菜单滑动
        // The drawer body is a RightSideslipLay added into about_view; its close, filter and reset
        // callbacks are wired below.
        menuHeaderView = new RightSideslipLay(this, 13);

        about_view.addView(menuHeaderView);
        //关闭侧滑菜单
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                ZCoachesActivity.this.closeMenu();
            }
        });
        //实现筛选
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(final ScreenEntity screen) {
                if (NetworkConnectedUtils.isNetworkConnected(ZCoachesActivity.this)) {
                    about_load.showLoading();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // pub_scre changes only when this delayed runnable runs, so a
                            // load-more fired before then still uses the old filter.
                            pub_scre = screen;
                            isnotgd = false;
                            OkhttpHttpClient.FYRequestZMJLDate(2, 0, 5, 1, screen, toastUtils, handler, ZCoachesActivity.this);
                        }
                    }, 400);
                } else {
                    Toast.makeText(ZCoachesActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                    about_load.showState();
                }
            }
        });
        // 重置筛选
        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int po, String msg) {
                // Reset rebuilds the drawer. The old view is removed and initabout_drawer creates
                // and wires a fresh RightSideslipLay, then the unfiltered first page is requested.
                about_view.removeView(menuHeaderView);
                initabout_drawer();
                pub_scre = null;
                if (NetworkConnectedUtils.isNetworkConnected(ZCoachesActivity.this)) {
                    OkhttpHttpClient.FYRequestZMJLDate(2, 0, 5, 1, null,toastUtils, handler, ZCoachesActivity.this);
                } else {
                    toastUtils.Toast("无网络连接");
                    about_load.showState();
                }
            }
        });
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        drawer.closeDrawer(Gravity.END);
    }

    /**
     * 打开菜单
     */
    public void openMenu() {
        drawer.openDrawer(Gravity.END);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields and detaches their click listeners.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Drops pending delayed runnables and messages so none reach the activity after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
