/*
 * Shows a paged list of community entries that can be narrowed by a search box or by a filter
 * drawer, and opens PlayerActivity for an entry's role. Every load calls
 * OkhttpHttpClient.FYRequestZLLDYDate with this activity's handler and page size 5. Replies come
 * back to handlerMessage, where what 2 replaces the list with a first page and what 3 appends a
 * later page. pub_scre holds the filter reused by load-more, listsize is the next page's offset,
 * and isnotgd stops paging after an empty page. ButterKnife binds the views in onCreate, and
 * onDestroy unbinds them, unregisters from EventBus and clears the handler.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

public class SpellItLaLaActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.role_text_player)
    TextView textloist;
    @BindView(R.id.search_sq)
    EditText search_sq;

    @BindView(R.id.about_recy)
    RecyclerView about_recy;

    @BindView(R.id.about_drawer)
    DrawerLayout drawer;
    @BindView(R.id.about_view)
    LinearLayout about_view;
    /**
     * Drawer content view. initabout_drawer creates a new one each time it runs, and the reset
     * callback removes the previous one before calling it.
     */
    public RightSideslipLay menuHeaderView;
    /**
     * Filter reused by load-more requests; null means unfiltered. It is set either from the search
     * text or from the drawer's four fields, never both at once, since each path builds a fresh
     * ScreenEntity.
     */
    public ScreenEntity pub_scre;

    /**
     * Replaced by a new adapter on every non-empty first page and null until the first one
     * arrives. Case 3 and the scroll listener both read it, so paging relies on a first page
     * already being shown.
     */
    CommunityAdpater comm;

    Unbinder unbinder;
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Offset for the next load-more request. It is set to the first page's size on a non-empty
     * what-2 reply and raised by 5 each time loadNextPage fires. Paging starts only when it is at
     * least 5, so a first page shorter than the page size never triggers load-more.
     */
    int listsize = 0;
    /**
     * Set once a load-more page comes back empty. It blocks further load-more until a refresh or
     * a new or emptied filter clears it.
     */
    boolean isnotgd;
    ToastUtils toastUtils;

    @BindView(R.id.zxyq_swipe)
    SwipeRefreshLayout zxyq_swipe;
    @BindView(R.id.about_linear)
    LinearLayout about_linear;

    @BindView(R.id.schedule_text)
    TextView schedule_text;

    @BindView(R.id.about_load)
    LoadingLayout about_load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zcamera);
        unbinder = ButterKnife.bind(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(this);
        EventBus.getDefault().register(this);
        initView();
        // The loading state stays until the first reply's case 2 switches it to content or to
        // empty.
        about_load.showLoading();
        initabout_drawer();
        if (NetworkConnectedUtils.isNetworkConnected(SpellItLaLaActivity.this)) {
            // First argument 2 here and 3 in loadNextPage are the same values as handlerMessage's
            // cases. Offset is 0 and page size is 5.
            OkhttpHttpClient.FYRequestZLLDYDate(2, 0, 5, 1, null, toastUtils, handler,
                    SpellItLaLaActivity.this);
        } else {
            ToastUtils.showShort(SpellItLaLaActivity.this, "无网络连接");
            // The state view's click listener, set below, retries the request.
            about_load.showState();
        }

        search_sq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every character change sends a new first-page request, using the whole text as
                // the search name, or an unfiltered one once the box is emptied. Only the search
                // name is set, so any drawer filter held in pub_scre is replaced.
                if (!SpellItLaLaActivity.this.search_sq.getText().toString().equals("")) {
                    ScreenEntity screenEntity = new ScreenEntity();
                    screenEntity.setSrarch_name(search_sq.getText().toString());
                    pub_scre = screenEntity;
                    isnotgd = false;
                    OkhttpHttpClient.FYRequestZLLDYDate(2, 0, 5, 1, screenEntity, toastUtils, handler,
                            SpellItLaLaActivity.this);
                } else {
                    isnotgd = false;
                    pub_scre = null;
                    OkhttpHttpClient.FYRequestZLLDYDate(2, 0, 5, 1, null, toastUtils, handler,
                            SpellItLaLaActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initPullRefresh();
        initLoadMoreListener();

        // The retry shows the loading indicator at once. After 600 ms it requests the unfiltered
        // first page, or after 100 ms it shows the state view again if there is still no network.
        // Posting through handler lets onDestroy cancel a retry that is still waiting.
        about_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                about_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(SpellItLaLaActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYRequestZLLDYDate(2, 0, 5, 1, null, toastUtils, handler,
                                    SpellItLaLaActivity.this);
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

    private void initLoadMoreListener() {
        about_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step by onScrolled and read once scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging starts only when scrolling has stopped with the adapter's last item
                // visible. If getItemCount returns 6, lastVisibleItem must be 5.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == comm.getItemCount()) {
                    //滚到底判断
                    if (!isnotgd && listsize >= 5) {//是否拉到底标识
                        // Status values used here: LOADING_MORE before a load, PULLUP_LOAD_MORE
                        // after a non-empty page, NO_LOAD_MORE once a page comes back empty.
                        comm.changeMoreStatus(CommunityAdpater.LOADING_MORE);//设置当前状态
                        loadNextPage();//开始加载数据
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * After 500 ms, requests the page starting at listsize with the current pub_scre (possibly
     * null), then moves listsize on by 5 before any reply comes back. With a first page of 5, the
     * first call asks for offset 5 and leaves listsize at 10, and the next call asks for 10. The
     * offset still advances when the reply is empty, but isnotgd then blocks further calls.
     */
    private void loadNextPage() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("-----listsize", listsize + "----" + listsize);
                if (pub_scre != null) {
                    OkhttpHttpClient.FYRequestZLLDYDate(3, listsize, 5, 1, pub_scre, toastUtils, handler,
                            SpellItLaLaActivity.this);
                } else {
                    OkhttpHttpClient.FYRequestZLLDYDate(3, listsize, 5, 1, null, toastUtils, handler,
                            SpellItLaLaActivity.this);
                }
                listsize += 5;
            }
        }, 500);
    }

    public void initPullRefresh() {
        zxyq_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        zxyq_swipe.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh drops any filter and clears isnotgd before asking for the
                        // unfiltered first page; case 2 of handlerMessage stops the spinner.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isnotgd = false;
                                pub_scre = null;
                                OkhttpHttpClient.FYRequestZLLDYDate(2, 0, 5, 1, null, toastUtils, handler,
                                        SpellItLaLaActivity.this);
                            }
                        }, 500);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
        // Only the string "10" triggers a reload of the unfiltered first page, and other strings
        // are ignored. pub_scre and isnotgd keep their current values on this path.
        if (message.equals("10")) {
            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null) {
                toastUtils = new ToastUtils(this);
            }
            OkhttpHttpClient.FYRequestZLLDYDate(2, 0, 5, 1, null, toastUtils, handler,
                    SpellItLaLaActivity.this);
        }
    }

    public void initView() {
        schedule_text.setText("发布信息");
    }

    @OnClick(
            {
                    R.id.schedule_rela, R.id.about_qy_linear, R.id.about_back, R.id.about_linear
            })
    public void onButtClick(View v) {
        switch (v.getId()) {
            case R.id.schedule_rela:
                // Opens FindLaLaActivity only when AppConstants.IsSFDL returns true; otherwise the
                // click does nothing here.
                if (AppConstants.IsSFDL(this)) {
                    startActivity(new Intent(this, FindLaLaActivity.class));
                }
                break;
            case R.id.about_qy_linear:
                if (NetworkConnectedUtils.isNetworkConnected(SpellItLaLaActivity.this)) {
                    // Marks the role tab as selected and reloads the first page without a filter;
                    // isnotgd is not cleared on this path.
                    textloist.setSelected(true);
                    pub_scre = null;
                    OkhttpHttpClient.FYRequestZLLDYDate(2, 0, 5, 1, null, toastUtils, handler,
                            SpellItLaLaActivity.this);
                } else {
                    ToastUtils.showShort(SpellItLaLaActivity.this, "无网络连接");
                }
                break;
            case R.id.about_back:
                finish();
                break;
            case R.id.about_linear:
                openMenu();
                break;

        }
    }

    /**
     * Unlocks the END-side drawer, creates a RightSideslipLay with argument 18 and adds it to
     * about_view. It then wires three callbacks: close, apply filter and reset. The reset callback
     * removes the previous view before calling this again, so about_view holds one instance at a
     * time.
     */
    public void initabout_drawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
        menuHeaderView = new RightSideslipLay(this, 18);
        about_view.addView(menuHeaderView);
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(final ScreenEntity screenEntity) {
                if (NetworkConnectedUtils.isNetworkConnected(SpellItLaLaActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ScreenEntity screenEntity1 = new ScreenEntity();
                            screenEntity1.setJieshouname(screenEntity.getJieshouname());
                            screenEntity1.setJieshoutwo(screenEntity.getJieshoutwo());
                            screenEntity1.setJieshifou(screenEntity.getJieshifou());
                            screenEntity1.setAddress(screenEntity.getAddress());
                            pub_scre = screenEntity1;
                            isnotgd = false;
                            OkhttpHttpClient.FYRequestZLLDYDate(2, 0, 5, 1, screenEntity1, toastUtils, handler,
                                    SpellItLaLaActivity.this);
                        }
                    }, 200);
                } else {
                    ToastUtils.showShort(SpellItLaLaActivity.this, "无网络连接");
                    // Without a network the list is replaced by the state view, whose click
                    // listener retries an unfiltered load.
                    about_load.showState();
                }
            }
        });

        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int position, String type) {
                // Rebuilds the drawer view to clear its selections, drops the filter and reloads
                // the unfiltered list.
                about_view.removeView(menuHeaderView);
                // Calling initabout_drawer again also re-registers all three callbacks on the new
                // view.
                initabout_drawer();
                pub_scre = null;
                isnotgd = false;
                OkhttpHttpClient.FYRequestZLLDYDate(2, 0, 5, 1, null, toastUtils, handler,
                        SpellItLaLaActivity.this);
            }
        });
    }

    /**
     * 关闭侧边栏
     */
    public void closeMenu() {
        drawer.closeDrawer(Gravity.END);
    }

    /**
     * 开启侧边栏
     */
    public void openMenu() {
        drawer.openDrawer(Gravity.END);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the ButterKnife fields, which handlerMessage tests through about_load.
        // Clearing the handler cancels any delayed retry, refresh, filter or load-more runnable
        // still waiting.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void handlerMessage(Message msg) {
        // Views are null once unbound in onDestroy, so late replies are dropped.
        if (about_load == null) {
            return;
        }
        switch (msg.what) {
            case 2:
                List<CommunityEntity> communityEntity = (List<CommunityEntity>) msg.obj;
                // Stops the pull-to-refresh spinner for every first-page reply, empty or not.
                zxyq_swipe.setRefreshing(false);
                if (communityEntity.size() > 0) {
                    // A non-empty first page resets the offset to its size and builds a fresh
                    // adapter and layout manager, discarding any pages appended before.
                    listsize = communityEntity.size();
                    about_load.showContent();
                    comm = new CommunityAdpater(this, communityEntity, 10);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    about_recy.setLayoutManager(layoutManager);
                    about_recy.setAdapter(comm);
                    comm.setChatlick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String type) {
                            // Row clicks look up role info for the clicked position through
                            // QueryRoleInfo with this handler; case 9 below takes a RoleEntity
                            // from msg.obj.
                            QueryRoleInfo.QueryByIdReyjs(position, "", SpellItLaLaActivity.this, toastUtils,
                                    handler);
                        }
                    });
                } else {
                    // An empty first page clears any rows still shown by giving the old adapter an
                    // empty list, then shows the empty state; listsize keeps its old value.
                    if (comm != null) {
                        List<CommunityEntity> lists = new ArrayList<>();
                        comm.EmptyDate(lists);
                    }
                    about_load.showEmpty();
                }
                break;
            case 3:
                List<CommunityEntity> communityEntitygd = (List<CommunityEntity>) msg.obj;
                // A non-empty later page is appended and the footer returns to PULLUP_LOAD_MORE.
                // An empty one sets isnotgd, so the scroll listener stops calling loadNextPage.
                if (communityEntitygd.size() > 0) {
                    about_load.showContent();
                    comm.AddFooterItem(communityEntitygd);
                    comm.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                } else {
                    isnotgd = true;
                    comm.changeMoreStatus(CommunityAdpater.NO_LOAD_MORE);
                }

                break;
            case 9:
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                // A null role entity opens nothing; otherwise PlayerActivity receives its typeid
                // and yhid as extras.
                if (roleEntity != null) {
                    Intent intent = new Intent(SpellItLaLaActivity.this, PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid", roleEntity.getYhid());
                    startActivity(intent);
                }
                break;
        }

    }
}
