/*
 * Shows a paged list of teams of one kind, chosen by the "team_type" Intent extra, and lets the
 * user refresh, load more, sort, search and filter it. Every action builds a request through
 * CourtOkHttp.FYQueryInforTeam with the shared handler, and results come back to handlerMessage.
 * There, message 1 replaces the whole list and message 2 appends a page. The fields fansSortMode
 * (sort), screen (drawer filter) and listsize (next offset) carry state between actions. The
 * refresh and load-more paths read them to rebuild the same query. The right-hand drawer is a
 * RightSideslipLay added to navigationView, and its callbacks send the filter and reset requests.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.RoleListAdapter;
import com.solrovik.ballstarproject.adapter.TeamAdpater;
import com.solrovik.ballstarproject.callback.ScreenMenuCallBack;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.ScreenEntity;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.utils.AnimationUtil;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ViewUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.RightSideslipLay;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Header cells in order: kind, popularity sort, default sort, screening. Index 3 is hidden
     * when team_type is 0.
     */
    @BindViews({R.id.team_type, R.id.team_popularity, R.id.team_popularitys, R.id.team_screening})
    List<LinearLayout> llist;
    /**
     * Labels for the same four cells. Index 0 holds the current kind name, which later code
     * compares as a string to pick kind 1, 2 or 3. The selected flags on indexes 1–3 mark the
     * active sort or filter tab.
     */
    @BindViews({R.id.team_player, R.id.team_popularity_text, R.id.team_popularity_texts, R.id.screen_text})
    List<TextView> team_player;
    @BindView(R.id.team_drawer)
    DrawerLayout drawer;
    @BindView(R.id.team_nav_view)
    LinearLayout navigationView;
    @BindView(R.id.team_fragment)
    FrameLayout team_fragment;
    @BindView(R.id.recycle_team)
    RecyclerView recycle_team;
    @BindView(R.id.team_gray_view)
    public View mGrayLayout;
    /**
     * Same view id as llist index 1, so both refer to one view.
     */
    @BindView(R.id.team_popularity)
    LinearLayout team_popularity;
    @BindView(R.id.team_role_load)
    LoadingLayout team_role_load;
    /**
     * Same view as team_player index 1.
     */
    @BindView(R.id.team_popularity_text)
    TextView team_popularity_text;
    /**
     * Same view as team_player index 2, which onCreate marks selected as the default sort.
     */
    @BindView(R.id.team_popularity_texts)
    TextView team_popularity_texts;
    @BindView(R.id.team_sy_swip)
    SwipeRefreshLayout team_sy_swip;
    @BindView(R.id.team_sear_edit)
    EditText team_sear_edit;
    // 用于标记右侧菜单的对象
    public RightSideslipLay menuHeaderView;
    /**
     * Created anew on each non-empty first-page result in handlerMessage. listsize only becomes
     * non-zero at that same point, so the load-more path, gated on listsize >= 9, runs only once
     * an adapter exists.
     */
    TeamAdpater teamadpater;
    private PopupWindow mPopupWindow;
    /**
     * Kinds 1, 2 and 3 map to drawer types 19, 20 and 21 and to their label texts. Kind 4 shows
     * social teams with drawer 19. Kind 0 (extra absent) gets no label or drawer and hides the
     * screening tab.
     */
    int team_type;
    public ScreenEntity screen;
    public Intent intent;
    /**
     * Offset of the next page. It is set to the row count of a non-empty first page, then raised
     * by 10 each time a load-more request is sent, not when its rows arrive. Example: first page
     * of 10 rows gives 10, the next request asks offset 10, and listsize becomes 20.
     */
    int listsize = 0;
    /**
     * 1 means sort by guanZhuRS, 0 means sort by qiuDuiDM. Pull-to-refresh and load-more read it
     * to repeat the current sort.
     */
    int fansSortMode = 0;
    ToastUtils toastUtils;
    /**
     * Set true when the popup is shown and false in its dismiss listener.
     */
    private boolean isPopWindowShowing = false;
    /**
     * Start offset of the popup's slide-in, computed in showPopupWindow and reused by dissims so
     * the slide-out runs the same distance.
     */
    int fromYDelta;
    /**
     * Copy of the Intent type, which the drawer callbacks send as the kind.
     */
    int team_types = 0;

    /**
     * Released in onDestroy.
     */
    Unbinder unbinder;

    /**
     * Delivers request results to handlerMessage and also runs every delayed Runnable here.
     * onDestroy clears both kinds of pending work.
     */
    WeakReferenceHandler.HandlerHolder handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before ButterKnife binds, or the bound views would be missing.
        setContentView(R.layout.activity_team2);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        intent = getIntent();
        // Defaults to 0 when the extra is missing.
        team_type = intent.getIntExtra("team_type", 0);
        // Created before initView, because for kind 4 initView already sends a request that needs
        // it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initView();
        if (team_type == 0) {
            llist.get(3).setVisibility(View.GONE);
        }
        team_types = team_type;
        // The loading view stays up until handlerMessage shows content or the empty state, or
        // until the offline branch shows the retry state.
        team_role_load.showLoading();
        initPullRefresh();
        initLoadMoreListener();
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            try {
                JSONObject js_data = new JSONObject();
                // Kind 4 sorts by followers (guanZhuRS). Every other kind sorts by qiuDuiDM.
                js_data.put("property", team_type == 4 ? "guanZhuRS" : "qiuDuiDM");
                js_data.put("dir", "DESC");
                JSONArray jsonArray = new JSONArray();
                // The sort argument is a JSON array holding one object {"property": ..., "dir":
                // "DESC"}, the same shape used by every sorted request below.
                jsonArray.put(0, js_data);
                // First page: mode 1, offset 0, 10 rows, no filter, sorted by qiuDuiDM descending.
                // For type 4 this is a second request, after the one sent from initView, and is
                // sorted by guanZhuRS as that one, so whichever answers last lists by popularity.
                CourtOkHttp.FYQueryInforTeam(1, 0, 10, null,"","", team_type, jsonArray.toString(), this, toastUtils, handler);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort(this, "无网络连接");
            // The retry state, whose click listener is set just below.
            team_role_load.showState();
        }
        // Retry: shows loading again, then after 600 ms asks for the first page. Offline, it
        // returns to the retry state after 100 ms, so the spinner appears only briefly.
        team_role_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                team_role_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(TeamActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                // Unlike the other first-page requests, this one sends an empty
                                // sort string.
                                CourtOkHttp.FYQueryInforTeam(1, 0, 10, null,"","",team_type, "",TeamActivity.this, toastUtils, handler);
                        }
                    },600);

                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            team_role_load.showState();
                        }
                    },100);

                }
            }
        });
        // Marks the default-sort tab as active at start, matching fansSortMode 0.
        team_popularity_texts.setSelected(true);
    }


    @Override
    public void handlerMessage(Message msg) {
        // Results that arrive after the views were unbound are dropped.
        if (team_role_load == null) {
            return;
        }
        List<TeamEntity> teamList = null;
        switch (msg.what) {
            case 1://刷新后数据填充
                // Unchecked cast: msg.obj is taken to be a List<TeamEntity>. A null obj would fail
                // at size() below.
                teamList = (List<TeamEntity>) msg.obj;
                // Stops the pull-to-refresh spinner for every first-page result, not only for
                // swipe refreshes.
                team_sy_swip.setRefreshing(false);
                if (teamList.size() > 0) {
                    // Row count of this page becomes the next offset. Example: 10 rows makes
                    // listsize 10. A page of fewer than 9 rows keeps load-more disabled.
                    listsize = teamList.size();
                    team_role_load.showContent();
                    // A new layout manager and adapter replace the old ones, so a first page never
                    // merges with rows already shown.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                    recycle_team.setLayoutManager(linearLayoutManager);
                    teamadpater = new TeamAdpater(this, teamList);
                    recycle_team.setAdapter(teamadpater);
                } else {
                    // With no adapter yet there is nothing to clear, and only the empty state is
                    // shown.
                    if (teamadpater != null) {
                        List<TeamEntity> strings = new ArrayList<TeamEntity>();
                        teamadpater.EmptyDate(strings);
                    }
                    team_role_load.showEmpty();
                }
                break;
            case 2://加载后数据填充
                // listsize is not changed here because the load-more path already raised it when
                // it sent the request.
                teamList = (List<TeamEntity>) msg.obj;
                if (teamList.size() > 0) {
                    team_role_load.showContent();
                    // Appends the page below the rows already in the adapter.
                    teamadpater.AddFooterItem(teamList);
                    // LOADING_MORE is set after a page arrives, and NO_LOAD_MORE when no rows
                    // came back.
                    teamadpater.changeMoreStatus(TeamAdpater.LOADING_MORE);
                } else {
                    // 没有更多数据
                    teamadpater.changeMoreStatus(TeamAdpater.NO_LOAD_MORE);
                }

                break;
        }
    }


    /**
     * Sets up swipe-to-refresh. Each swipe waits 500 ms, then reloads the first page with the
     * current sort and filter.
     */
    public void initPullRefresh() {
        team_sy_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        team_sy_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(TeamActivity.this)) {
                            // Popularity sort picks the kind from the label text: "社会球队" gives 1,
                            // "大学生球队" gives 2, anything else gives 3. The sixth argument is "1"
                            // only when a filter is present.
                            if (fansSortMode == 1) {
                                JSONObject js_data = new JSONObject();
                                try {
                                    js_data.put("property", "guanZhuRS");
                                    js_data.put("dir", "DESC");
                                    JSONArray jsonArray = new JSONArray();
                                    jsonArray.put(0, js_data);
                                    if (screen != null) {
                                        if (team_player.get(0).getText().toString().equals("社会球队")) {
                                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "", "1",1, jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                                        } else if (team_player.get(0).getText().toString().equals("大学生球队")) {
                                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "", "1",2, jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                                        } else {
                                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "", "1",3, jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                                        }
                                    } else {
                                        if (team_player.get(0).getText().toString().equals("社会球队")) {
                                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "","", 1,jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                                        } else if (team_player.get(0).getText().toString().equals("大学生球队")) {
                                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "","", 2,jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                                        } else {
                                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "","", 3,jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Re-marks the popularity tab as active, since the list now shows
                                // that sort.
                                fansSortMode = 1;
                                team_player.get(0).setSelected(false);
                                team_player.get(1).setSelected(true);
                                team_player.get(2).setSelected(false);
                                team_player.get(3).setSelected(false);
                            } else {
                                // Default sort passes team_type as the kind, not the kind read
                                // from the label.
                                JSONObject js_data = new JSONObject();
                                try {
                                    js_data.put("property", "qiuDuiDM");
                                    js_data.put("dir", "DESC");
                                    JSONArray jsonArray = new JSONArray();
                                    jsonArray.put(0, js_data);
                                    if (screen != null) {
                                        CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "","1",team_type, jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                                    } else {
                                        CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "","",team_type, jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Offline, the spinner must be stopped here, since no result will
                            // arrive to stop it.
                            team_sy_swip.setRefreshing(false);
                            ToastUtils.showShort(TeamActivity.this, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });


    }

    // 加载更多监听
    private void initLoadMoreListener() {
        // Loads the next page when scrolling stops with the last adapter item visible.
        recycle_team.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step, so it holds the latest value when the scroll state
            // turns idle.
            int lastVisibleItem;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cast holds because handlerMessage always installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requires the first page to have had at least 9 rows. Example: a first page of 7
                // rows leaves listsize at 7, and the list never asks for more.
                if (listsize >= 9) {
                    // Example: with getItemCount() of 11, the request fires only when position 10
                    // is the last one visible.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == teamadpater.getItemCount() ) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(TeamActivity.this)) {
                                    // The footer switches to loading before the request is sent,
                                    // and handlerMessage switches it again when the page arrives.
                                    teamadpater.changeMoreStatus(TeamAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    if (fansSortMode == 1) { //按关注度
                                        JSONObject js_data = new JSONObject();
                                        try {
                                            js_data.put("property", "guanZhuRS");
                                            js_data.put("dir", "DESC");
                                            JSONArray jsonArray = new JSONArray();
                                            jsonArray.put(0, js_data);
                                            if (screen != null) {
                                                // Mode 2 with offset listsize asks for the next 10
                                                // rows. Here the sixth argument stays "" even when a
                                                // filter is passed.
                                                CourtOkHttp.FYQueryInforTeam(2, listsize, 10, screen, "","",team_type, jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                                            } else {
                                                CourtOkHttp.FYQueryInforTeam(2, listsize, 10, null, "","",team_type, jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // Re-marks the popularity tab as active, matching the sort
                                        // of the page just requested.
                                        fansSortMode = 1;
                                        team_player.get(0).setSelected(false);
                                        team_player.get(1).setSelected(true);
                                        team_player.get(2).setSelected(false);
                                        team_player.get(3).setSelected(false);
                                    } else { //默认排序
                                        JSONObject js_data = new JSONObject();
                                        try {
                                            js_data.put("property", "qiuDuiDM");
                                            js_data.put("dir", "DESC");
                                            JSONArray jsonArray = new JSONArray();
                                            jsonArray.put(0, js_data);
                                            if (screen != null) {
                                                CourtOkHttp.FYQueryInforTeam(2, listsize, 10, screen, "","",team_type, jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                                            } else {
                                                CourtOkHttp.FYQueryInforTeam(2, listsize, 10, null, "","",team_type, jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Raised right after sending, whatever count comes back. A
                                    // second idle scroll before the reply therefore asks the
                                    // following offset, for example 20 after 10.
                                    listsize = listsize + 10;
                                } else {
                                    // Offline, the footer status set above is not reached and the
                                    // offset stays unchanged.
                                    ToastUtils.showShort(TeamActivity.this, "请求失败,请连接网络重试");
                                }

                            }
                        }, 500);
                    }

                }
            }

        });

    }

    /**
     * Sets the kind label and builds the drawer for team_type. Kind 4 additionally sends its own
     * popularity-sorted first page.
     */
    public void initView() {
        if (team_type == 1) {
            team_player.get(0).setText("社会球队");
            initDrawer(19);
        } else if (team_type == 2) {
            team_player.get(0).setText("大学生球队");
            initDrawer(20);
        } else if (team_type == 3) {
            team_player.get(0).setText("青少年球队");
            initDrawer(21);
        } else if (team_type == 4) {
            // Kind 4 reuses the social-team label and drawer type 19.
            team_player.get(0).setText("社会球队");
            try {
                JSONObject js_data = new JSONObject();
                js_data.put("property", "guanZhuRS");
                js_data.put("dir", "DESC");
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(0, js_data);
                initDrawer(19);
                // Type 4 asks for kind 1 (social teams) sorted by guanZhuRS.
                CourtOkHttp.FYQueryInforTeam(1, 0, 10, null,"","",1, jsonArray.toString(), this, toastUtils, handler);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.team_type, R.id.team_popularity, R.id.team_popularitys, R.id.team_screening,R.id.team_search_btn})
    public void OnButtClick(View v) {
        // Dispatches header and search clicks by view id.
        switch (v.getId()) {
            case R.id.team_type:
                // The kind cell does nothing when tapped.
                break;
            case R.id.team_search_btn:
                // Search sends the typed name as the fifth argument, with no filter and no sort.
                // listsize becomes the size of the returned page.
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    String teamName = team_sear_edit.getText().toString();
                    if (!teamName.equals("")) {
                        String txt = team_player.get(0).getText().toString();
                        if (!teamName.equals("")) {
                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, teamName, "",team_type, "", this, toastUtils, handler);
                        }
                    } else {
                        // Empty input sends nothing and only shows a toast.
                        ToastUtils.showShort(TeamActivity.this, "请输入球队名称");
                    }
                } else {
                    ToastUtils.showShort(TeamActivity.this, "无网络连接");
                }
                break;
            // Popularity sort has no network check. The kind comes from the label text, as in the
            // refresh path.
            case R.id.team_popularity: //按关注度排序
                try {
                    JSONObject js_data = new JSONObject();
                    js_data.put("property", "guanZhuRS");
                    js_data.put("dir", "DESC");
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(0, js_data);
                    if (screen != null) {
                        if (team_player.get(0).getText().toString().equals("社会球队")) {
                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "", "1",1, jsonArray.toString(), this, toastUtils, handler);
                        } else if (team_player.get(0).getText().toString().equals("大学生球队")) {
                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "", "1",2, jsonArray.toString(), this, toastUtils, handler);
                        } else {
                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "", "1",3, jsonArray.toString(), this, toastUtils, handler);
                        }
                    } else {
                        if (team_player.get(0).getText().toString().equals("社会球队")) {
                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "",1, jsonArray.toString(), this, toastUtils, handler);
                        } else if (team_player.get(0).getText().toString().equals("大学生球队")) {
                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "",2, jsonArray.toString(), this, toastUtils, handler);
                        } else {
                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "",3, jsonArray.toString(), this, toastUtils, handler);
                        }
                    }
                    // Set only after the requests are built, so a JSONException leaves the
                    // previous mode and tab selection in place.
                    fansSortMode = 1;
                    team_player.get(0).setSelected(false);
                    team_player.get(1).setSelected(true);
                    team_player.get(2).setSelected(false);
                    team_player.get(3).setSelected(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Default sort uses team_type as the kind and the stored filter, if any.
            case R.id.team_popularitys: //默认排序
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    try {
                        JSONObject js_data = new JSONObject();
                        js_data.put("property", "qiuDuiDM");
                        js_data.put("dir", "DESC");
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(0, js_data);
                        if (screen != null) {
                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "", "1",team_type, jsonArray.toString(), this, toastUtils, handler);
                        } else {
                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "",team_type, jsonArray.toString(), this, toastUtils, handler);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                    team_role_load.showState();
                }
                // Mode and tab are switched even when offline, so the next refresh uses qiuDuiDM.
                fansSortMode = 0;
                team_player.get(0).setSelected(false);
                team_player.get(1).setSelected(false);
                team_player.get(2).setSelected(true);
                team_player.get(3).setSelected(false);
                break;
            // Marks the screening tab active and opens the right-hand drawer.
            case R.id.team_screening: //进行筛选
                team_player.get(0).setSelected(false);
                team_player.get(1).setSelected(false);
                team_player.get(2).setSelected(false);
                team_player.get(3).setSelected(true);
                openMenu();
                break;
        }
    }

    /**
     * drawerType is 19, 20 or 21. Each call adds one more RightSideslipLay to navigationView.
     */
    public void initDrawer(int drawerType) {
        // 设置DrawerLayout的手势滑动模式
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
        // menuHeaderView always points to the newest drawer view. Older ones stay in
        // navigationView unless removed.
        menuHeaderView = new RightSideslipLay(this, drawerType);
        //  获取  View中的关闭控件 和关闭事件
        navigationView.addView(menuHeaderView);

        // The drawer's close control closes the END drawer.
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });

        //设置抽屉筛选的回调
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(ScreenEntity screen) {
                // Offline, the filter is not stored and the retry state is shown.
                if (NetworkConnectedUtils.isNetworkConnected(TeamActivity.this)) {
                    // Stored so that refresh, load-more and sort requests reuse the filter.
                    TeamActivity.this.screen = screen;
                    Log.i("------------球队筛选", "" + team_player.get(0).getText().toString());
                    team_role_load.showLoading();
                    // After 400 ms asks for the filtered first page of kind team_types sorted by
                    // qiuDuiDM. fansSortMode keeps its value, so later refreshes use that mode's
                    // sort.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject js_data = new JSONObject();
                                js_data.put("property", "qiuDuiDM");
                                js_data.put("dir", "DESC");
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(0, js_data);
                                // Guards against the callback having passed a null filter.
                                if (TeamActivity.this.screen != null) {
                                    CourtOkHttp.FYQueryInforTeam(1, 0, 10, TeamActivity.this.screen, "", "1", team_types,jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, 400);
                } else {
                    team_role_load.showState();
                    Toast.makeText(TeamActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Reset: swaps this drawer for a fresh one of the same type with all callbacks re-wired,
        // clears the filter, and reloads the unfiltered first page.
        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int pos, String str) {
                //点击重置
                navigationView.removeView(menuHeaderView);
                initDrawer(drawerType);
                // Cleared after the new drawer is built. The request below passes null itself, so
                // the order does not affect it.
                screen = null;
                if (NetworkConnectedUtils.isNetworkConnected(TeamActivity.this)) {
                    JSONObject js_data = new JSONObject();
                    try {
                        js_data.put("property", "qiuDuiDM");
                        js_data.put("dir", "DESC");
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(0, js_data);
                        CourtOkHttp.FYQueryInforTeam(1, 0, 10, null,"",""
                                ,team_types, jsonArray.toString(), TeamActivity.this, toastUtils, handler);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort(TeamActivity.this, "无网络连接");
                    team_role_load.showState();
                }

            }
        });
    }

    //关闭menu
    public void closeMenu() {
        // Closes the drawer anchored at the END edge, the one the screening tab opens.
        drawer.closeDrawer(Gravity.END);
    }

    //打开menu
    public void openMenu() {
        drawer.openDrawer(Gravity.END);
    }

    /**
     * The back icon closes the activity.
     */
    @OnClick(R.id.ivm)
    public void OnBuffClick(View v) {
        switch (v.getId()) {
            case R.id.ivm:
                finish();
                break;
        }
    }

    //消失动画
    public void dissims() {
        // Must follow showPopupWindow, which creates mPopupWindow and sets fromYDelta. The window
        // is dismissed 500 ms later so the slide-out can play first.
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createOutAnimation(this, fromYDelta));
        mPopupWindow.getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.dismiss();
            }
        }, 500);
    }

    //role点击事件监听
    private void showPopupWindow(View anchorView) {
        // Builds a drop-down of the three kind names below anchorView, with the current label
        // highlighted and a gray overlay behind it.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.role_list, null);
        RecyclerView recycle_role = (RecyclerView) contentView.findViewById(R.id.recycle_role_two);
        // Position in this array matches kind 1, 2 and 3, and drawer types 19, 20 and 21.
        String role[] = {"社会球队", "大学生球队", "青少年球队"};
        final List<String> strings = new ArrayList<String>();
        for (int i = 0; i < role.length; i++) {
            strings.add(role[i]);
        }
        final RoleListAdapter reclist = new RoleListAdapter(this, strings, team_player.get(0).getText().toString());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycle_role.setLayoutManager(linearLayoutManager);
        recycle_role.setAdapter(reclist);
        // Full width, with height fitting the list.
        mPopupWindow = new PopupWindow(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 显示遮罩
        mGrayLayout.setVisibility(View.VISIBLE);
        // 设置允许在外点击消失
        mPopupWindow.setOutsideTouchable(true);

        // 获取焦点，点击屏幕或物理返回键，PopupWindow消失
        mPopupWindow.setFocusable(true);

        // 设置背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //PopupView 高度  用于出现的动画
        int h = ViewUtils.getViewMeasuredHeight(contentView);
        // 设置位置
        mPopupWindow.showAsDropDown(anchorView, 0, 0);
        //出现动画
        fromYDelta = -h - 40;
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(this, fromYDelta));
        // Any dismissal, including outside touches and back, hides the overlay and clears the
        // showing flag.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopWindowShowing = false;
                mGrayLayout.setVisibility(View.GONE);
            }
        });
        isPopWindowShowing = true;

        // Choosing a kind sets the label, highlights it, slides the popup out and rebuilds the
        // drawer for that kind. After 400 ms it loads the unfiltered first page of that kind.
        reclist.onItemClick(new RoleActivity.onItemClick() {
            @Override
            public void OnItemClickListener(int pos, final String checkedit) {
                team_player.get(0).setText(strings.get(pos).toString());
                reclist.setCurrentItem(pos);
                reclist.notifyDataSetChanged();
                dissims();
                checkDropDownMenu(checkedit);
                Log.i("--------checckedit", checkedit + "");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List(checkedit);
                    }
                }, 400);

            }
        });

    }

    //点击角色分别进行筛选
    public void checkDropDownMenu(String str) {
        // Removes every drawer view, including ones stacked by earlier initDrawer calls.
        if (navigationView != null) {
            navigationView.removeAllViews();
        }
        String role[] = {"社会球队", "大学生球队", "青少年球队"};
        // With a null name, no new view is added and the callback below is set on the existing
        // menuHeaderView.
        if (str != null) {
            // A name outside the three kinds leaves the drawer type at 0.
            int menuType = 0;
            if (str.equals(role[0])) {
                menuType = 19;
            } else if (str.equals(role[1])) {
                menuType = 20;
            } else if (str.equals(role[2])) {
                menuType = 21;
            }
            menuHeaderView = new RightSideslipLay(this, menuType);
            navigationView.addView(menuHeaderView);
            // Wires the close control of the new drawer view.
            close();
        }
        // Unlike the initDrawer version, this filter callback does not store screen, sends no
        // sort, and picks the kind from the label text.
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(ScreenEntity screen) {
                String team_name = team_player.get(0).getText().toString();
                if (team_name.equals("社会球队")) {
                    CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "", "",1, "", TeamActivity.this, toastUtils, handler);
                } else if (team_name.equals("大学生球队")) {
                    CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "", "",2, "", TeamActivity.this, toastUtils, handler);
                } else {
                    CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "", "",3, "", TeamActivity.this, toastUtils, handler);
                }
            }
        });
    }

    //关闭抽屉
    public void close() {
        // Makes the current drawer's close control close the END drawer.
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
    }

    //点击角色进行相应筛选
    public void List(String str) {
        // Sends the unfiltered first page of the named kind. A name outside the three sends
        // nothing, and str must not be null.
        String role[] = {"社会球队", "大学生球队", "青少年球队"};
        if (str.equals(role[0].toString())) {
            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "",1, "", TeamActivity.this, toastUtils, handler);
        } else if (str.equals(role[1])) {
            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "",2, "", TeamActivity.this, toastUtils, handler);
        } else if (str.equals(role[2])) {
            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "","", 3, "", TeamActivity.this, toastUtils, handler);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed Runnables and messages so none of them runs after the views are
        // unbound on the next line.
        handler.removeCallbacksAndMessages(null);
        // Clears the bound view fields, which is what the null check at the top of handlerMessage
        // relies on.
        unbinder.unbind();
    }
}
