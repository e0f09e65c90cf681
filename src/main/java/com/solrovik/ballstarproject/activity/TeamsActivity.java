/*
 * Shows a paged list of teams for one of three categories, with a category drop-down, sort tabs,
 * name search and a right-side filter drawer. Every list request goes through
 * CourtOkHttp.FYQueryInforTeam with the shared handler, and the results come back to
 * handlerMessage: what 1 replaces the list and what 2 appends a page. Most requests pick their
 * type number from the category label in team_player.get(0). The field screen holds the drawer
 * filter that load-more reuses, and listsize holds the offset of the next page. onCreate must bind
 * views and create the handler before initView runs, because initView can already send a request.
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
import com.solrovik.ballstarproject.adapter.TeamsAdpater;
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

/**
 * Receives request results through WeakReferenceHandler.OnReceiveMessageListener, so responses are
 * delivered to handlerMessage on the handler's thread.
 */
public class TeamsActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.team_drawer)
    DrawerLayout drawer;

    /**
     * Kept so onDestroy can release the ButterKnife bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.team_sear_edit)
    EditText team_sear_edit;

    @BindView(R.id.recycle_team)
    RecyclerView recycle_team;
    TeamsAdpater teamadpater;
    //侧拉布局
    public RightSideslipLay menuHeaderView;
    @BindView(R.id.team_nav_view)
    LinearLayout navigationView;//侧拉结构布局
    @BindView(R.id.team_sy_swip)
    SwipeRefreshLayout team_sy_swip;//下拉刷新
    @BindView(R.id.team_fragment)
    FrameLayout team_fragment;
    ToastUtils toastUtils;
    private boolean isPopWindowShowing = false;//列表显示状态
    public Intent intent;
    public ScreenEntity screen;//筛选数据实体
    //阴影布局
    @BindView(R.id.team_gray_view)
    public View mGrayLayout;
    @BindView(R.id.team_role_load)
    LoadingLayout team_role_load;
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Start offset of the popup's slide animation, computed in showPopupWindow and reused by
     * dissims so the window slides out the same distance it slid in.
     */
    int fromYDelta;
    private PopupWindow mPopupWindow;
    /**
     * Order matters: index 0 holds the category label that the requests read, and indices 1 to 3
     * are the tab texts whose selected state marks the active tab.
     */
    @BindViews({R.id.team_player, R.id.team_popularity_text, R.id.team_popularity_texts, R.id.screen_text})
    List<TextView> team_player;
    @BindViews({R.id.team_type, R.id.team_popularity, R.id.team_popularitys, R.id.team_screening})
    List<LinearLayout> llist;
    @BindView(R.id.team_popularity)
    LinearLayout team_popularity;
    @BindView(R.id.team_popularity_text)
    TextView team_popularity_text;
    @BindView(R.id.team_popularity_texts)
    TextView team_popularity_texts;
    /**
     * Offset passed to the next load-more request. handlerMessage sets it to the first page's row
     * count, and each load-more adds 10 after sending.
     */
    int listsize = 0;
    /**
     * Category number from the launching Intent, defaulting to 0; values 1 to 3 map to a label in
     * initView, and 4 gets its own sorted first request.
     */
    int team_type;
    /**
     * Passed through to TeamsAdpater with every new first page; defaults to 0 when the Intent has
     * no extra.
     */
    int team_id;//队id

    /**
     * Handles the tab row and the search button. Each tab marks exactly one of the four
     * team_player texts as selected, so the highlighted tab tracks the last tap.
     */
    @OnClick({R.id.team_popularity, R.id.team_popularitys, R.id.team_search_btn, R.id.team_screening, R.id.team_type})
    public void OnButtClick(View view) {
        switch (view.getId()) {
            case R.id.team_popularity:
                try {
                    // Builds the sort array [{"property":"guanZhuRS","dir":"DESC"}] and sends it
                    // as a string in the eighth argument; the other requests send "" there.
                    JSONObject obj = new JSONObject();
                    obj.put("property", "guanZhuRS");
                    obj.put("dir", "DESC");
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(0, obj);

                    // Maps the label to a type: "社会球队" gives 1, "大学生球队" gives 2, and any other
                    // text, including "青少年球队", gives 3.
                    if (team_player.get(0).getText().toString().equals("社会球队")) {
                        CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "", 1, jsonArray.toString(), this, toastUtils, handler);
                    } else if (team_player.get(0).getText().toString().equals("大学生球队")) {
                        CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "", 2, jsonArray.toString(), this, toastUtils, handler);
                    } else {
                        CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "", 3, jsonArray.toString(), this, toastUtils, handler);
                    }
                    team_player.get(0).setSelected(false);
                    team_player.get(1).setSelected(true);
                    team_player.get(2).setSelected(false);
                    team_player.get(3).setSelected(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.team_popularitys:
                if (NetworkConnectedUtils.isNetworkConnected(TeamsActivity.this)) {
                    // Uses the launch type team_type, not the label, so after the drop-down
                    // changes category this tab requests the category the screen opened with.
                    CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "", team_type, "", TeamsActivity.this, toastUtils, handler);
                } else {
                    ToastUtils.showShort(TeamsActivity.this, "无网络连接");
                    // The loading layout's state view carries the retry listener set in onCreate.
                    team_role_load.showState();
                }
                team_player.get(0).setSelected(false);
                team_player.get(1).setSelected(false);
                team_player.get(2).setSelected(true);
                team_player.get(3).setSelected(false);
                break;
            case R.id.team_screening:
                team_player.get(0).setSelected(false);
                team_player.get(1).setSelected(false);
                team_player.get(2).setSelected(false);
                team_player.get(3).setSelected(true);
                openMenu();
                break;
            case R.id.team_type:
                showPopupWindow(view);
                break;
            case R.id.team_search_btn:
                if (NetworkConnectedUtils.isNetworkConnected(TeamsActivity.this)) {
                    String teams_sear_edit = team_sear_edit.getText().toString();
                    String teams_name = team_player.get(0).getText().toString();
                    if (!teams_sear_edit.equals("")) {
                        // A name search sends type 0 and no filter. An empty box sends nothing and
                        // only shows a toast.
                        CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, teams_sear_edit, "", 0, "", TeamsActivity.this, toastUtils, handler);
                    } else {
                        ToastUtils.showShort(TeamsActivity.this, "请输入球队名称");
                    }
                } else {
                    ToastUtils.showShort(TeamsActivity.this, "无网络连接");
                }
                break;
        }

    }

    /**
     * Builds a fresh RightSideslipLay for drawerType and wires its three callbacks: close, apply
     * filter and reset. The panel is added to navigationView, so a caller that rebuilds it has to
     * remove the old one first, as the reset callback does.
     */
    public void initDrawer(int drawerType) {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        menuHeaderView = new RightSideslipLay(TeamsActivity.this, drawerType);
        navigationView.addView(menuHeaderView);
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });

        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(ScreenEntity screenEntity) {
                if (NetworkConnectedUtils.isNetworkConnected(TeamsActivity.this)) {
                    // Storing the filter lets load-more pages reuse the same conditions until a
                    // reset clears it.
                    screen = screenEntity;
                    final String team_name = team_player.get(0).getText().toString();
                    Log.i("------------球队筛选", "" + team_name);
                    team_role_load.showLoading();
                    // The 400 ms delay lets the drawer close and the loading view show before the
                    // request goes out. The type comes from the label read at the moment the
                    // filter is applied.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (team_name.equals("社会球队")) {
                                CourtOkHttp.FYQueryInforTeam(1, 0, 10, screenEntity, "", "", 1, "", TeamsActivity.this, toastUtils, handler);
                            } else if (team_name.equals("大学生球队")) {
                                CourtOkHttp.FYQueryInforTeam(1, 0, 10, screenEntity, "", "", 2, "", TeamsActivity.this, toastUtils, handler);
                            } else {
                                CourtOkHttp.FYQueryInforTeam(1, 0, 10, screenEntity, "", "", 3, "", TeamsActivity.this, toastUtils, handler);
                            }
                        }
                    }, 400);

                } else {
                    team_role_load.showState();
                    Toast.makeText(TeamsActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        });
        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int type, String nam) {
                // Reset replaces the whole panel with a new one built from the same drawerType
                // instead of clearing fields. Setting screen to null makes later load-more pages
                // unfiltered.
                navigationView.removeView(menuHeaderView);
                initDrawer(drawerType);
                screen = null;
            }
        });
    }


    public void closeMenu() {
        // Uses END while initDrawer unlocks RIGHT; these are the same edge in a left-to-right
        // layout.
        drawer.closeDrawer(Gravity.END);
    }

    public void openMenu() {
        drawer.openDrawer(Gravity.END);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams);
        // Binding has to come first, since everything below reads the bound views.
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(TeamsActivity.this);
        intent = getIntent();
        team_type = intent.getIntExtra("team_type", 0);
        team_id = intent.getIntExtra("team_id", 0);
        // Created before initView, which passes handler to its first request when team_type is 4.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initView();
        team_role_load.showLoading();
        initPullRefresh();
        initLoadMoreListener();//上拉加载更多

        if (NetworkConnectedUtils.isNetworkConnected(TeamsActivity.this)) {
            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "", team_type, "", TeamsActivity.this, toastUtils, handler);
        } else {
            ToastUtils.showShort(TeamsActivity.this, "无网络连接");
            team_role_load.showState();
        }
        team_role_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows loading at once. When online it waits 600 ms before requesting; when
                // offline it switches back to the state view after 100 ms, so the loading view
                // shows briefly either way.
                team_role_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(TeamsActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "", team_type, "", TeamsActivity.this, toastUtils, handler);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            team_role_load.showState();
                        }
                    }, 100);
                }
            }
        });
        // Marks the default tab as selected on first display.
        team_popularity_texts.setSelected(true);
    }

    /**
     * Pull-to-refresh reloads the first page after 500 ms for the category shown in the label. It
     * sends no filter and no sort order.
     */
    public void initPullRefresh() {
        team_sy_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        team_sy_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(TeamsActivity.this)) {
                            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "", shownTeamType(), "", TeamsActivity.this, toastUtils, handler);
                        } else {
                            // Stops the spinner here, since without a request no what 1 message
                            // will arrive to stop it.
                            team_sy_swip.setRefreshing(false);
                            ToastUtils.showShort(TeamsActivity.this, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Loads the next page when scrolling stops with the last adapter item visible. The listsize >=
     * 9 gate means a first page of 5 rows sets listsize to 5, and load-more then never fires.
     */
    private void initLoadMoreListener() {
        recycle_team.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll in onScrolled, so onScrollStateChanged reads the position
            // from the last scroll movement.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (listsize >= 9) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItem + 1 == teamadpater.getItemCount()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(TeamsActivity.this)) {
                                    // Shows the loading footer as the request goes out. Case 2 sets
                                    // it back to LOADING_MORE when rows arrive, or to NO_LOAD_MORE
                                    // when the page is empty.
                                    teamadpater.changeMoreStatus(TeamsAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    if (screen != null) {
                                        CourtOkHttp.FYQueryInforTeam(2, listsize, 10, screen, "", "", shownTeamType(), "", TeamsActivity.this, toastUtils, handler);
                                    } else {
                                        CourtOkHttp.FYQueryInforTeam(2, listsize, 10, null, "", "", shownTeamType(), "", TeamsActivity.this, toastUtils, handler);
                                    }
                                    // Worked example: a first page of 10 rows sets listsize to 10,
                                    // this request sends offset 10, then listsize becomes 20 for
                                    // the next page. The increment happens whether or not the page
                                    // comes back with rows.
                                    listsize = listsize + 10;
                                } else {
                                    ToastUtils.showShort(TeamsActivity.this, "请求失败,请连接网络重试");
                                }
                            }
                        }, 500);
                    }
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
     * Sets the label and builds the drawer for categories 1 to 3, with drawer codes 19, 20 and 21.
     * For 4 it builds drawer 19 and at once requests type 1 sorted by guanZhuRS DESC; for any
     * other value it builds no drawer.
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
            try {
                JSONObject obj = new JSONObject();
                obj.put("property", "guanZhuRS");
                obj.put("dir", "DESC");
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(0, obj);
                initDrawer(19);
                CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "", 1, jsonArray.toString(), TeamsActivity.this, toastUtils, handler);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves the type number for refresh and load-more, preferring the visible label. Example:
     * launched with 4, the label is never set by initView, so unless the layout's own text matches
     * a category this returns 1, the same type as the first request.
     */
    private int shownTeamType() {
        String name = team_player.get(0).getText().toString();
        if (name.equals("社会球队")) {
            return 1;
        } else if (name.equals("大学生球队")) {
            return 2;
        } else if (name.equals("青少年球队")) {
            return 3;
        }
        return team_type == 4 ? 1 : team_type;
    }

    //返回按钮
    @OnClick(R.id.ivm)
    public void OnBuffClick(View view) {
        switch (view.getId()) {
            case R.id.ivm:
                TeamsActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed runnables and messages so none run after the views are unbound.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }


    //关闭弹窗
    public void dissims() {
        // Plays the slide-out animation, then dismisses after 500 ms so the window stays visible
        // while the animation runs. It relies on mPopupWindow already set by showPopupWindow.
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createOutAnimation(this, fromYDelta));
        mPopupWindow.getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.dismiss();
            }
        }, 500L);
    }

    /**
     * Opens the category drop-down under the anchor, with the current label passed to the adapter
     * as the checked item. Picking an item updates the label, closes the popup, rebuilds the
     * drawer for that category and, 400 ms later, reloads the first page.
     */
    private void showPopupWindow(final View anchor) {
        // 根据xml文件的布局获得View
        View popupView = LayoutInflater.from(this).inflate(R.layout.role_list, null);
        //角色
        RecyclerView recycle_role = (RecyclerView) popupView.findViewById(R.id.recycle_role_two);
        String[] shtype = new String[]{"社会球队", "大学生球队", "青少年球队"};
        final List<String> typeNames = new ArrayList<>();
        for (int k = 0; k < shtype.length; k++) {
            typeNames.add(shtype[k]);
        }
        final RoleListAdapter roleAdpater = new RoleListAdapter(this, typeNames, team_player.get(0).getText().toString());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_role.setLayoutManager(layoutManager);
        recycle_role.setAdapter(roleAdpater);
        mPopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //显示阴影
        mGrayLayout.setVisibility(View.VISIBLE);
        // 设置外部区域 是否可用
        mPopupWindow.setOutsideTouchable(true);
        // 用于获取焦点
        mPopupWindow.setFocusable(true);
        // On older Android versions a PopupWindow needs a background drawable before outside
        // touches dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        int viewHeight = ViewUtils.getViewMeasuredHeight(popupView);
        mPopupWindow.showAsDropDown(anchor, 0, 0);       //x轴偏移为0 y轴偏移为0
        // Example: a popup measured at 300 px gives -340, so the content starts 40 px above its
        // own height and slides down into place.
        fromYDelta = -viewHeight - 40;
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(this, fromYDelta));
        // 监听关闭窗口
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopWindowShowing = false;
                // The gray overlay is hidden here, so it goes away however the popup is closed.
                mGrayLayout.setVisibility(View.GONE);
            }
        });
        isPopWindowShowing = true;
        roleAdpater.onItemClick(new RoleActivity.onItemClick() {
            @Override
            public void OnItemClickListener(int v, final String checkedName) {
                team_player.get(0).setText(typeNames.get(v).toString());
                roleAdpater.setCurrentItem(v);
                roleAdpater.notifyDataSetChanged();
                dissims();
                checkDropDownMenu(checkedName);
                Log.i("--------checckedit", checkedName + "");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List(checkedName);
                    }
                }, 400);
            }
        });
    }

    //判断球队类型   刷新侧拉布局
    public void checkDropDownMenu(String nam) {
        // Stays 0 when the name matches none of the three labels; such a name only reaches this
        // method if it differs from them.
        int navi = 0;
        if (null != navigationView) {
            // Clears the panel before any new one is added, so only one panel sits in the drawer.
            navigationView.removeAllViews();
        }
        String[] type = new String[]{"社会球队", "大学生球队", "青少年球队"};
        if (nam != null) {
            if (nam.equals(type[0])) {
                navi = 19;
            } else if (nam.equals(type[1])) {
                navi = 20;
            } else if (nam.equals(type[2])) {
                navi = 21;
            }
            menuHeaderView = new RightSideslipLay(TeamsActivity.this, navi);
            navigationView.addView(menuHeaderView);
            close();
        }
        // When nam is null, the callback goes onto the panel built earlier. This callback sends
        // the filter only in its own request and does not store it in screen.
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(ScreenEntity screen) {
                String team_name = team_player.get(0).getText().toString();
                if (team_name.equals("社会球队")) {
                    CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "", "", 1, "", TeamsActivity.this, toastUtils, handler);
                } else if (team_name.equals("大学生球队")) {
                    CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "", "", 2, "", TeamsActivity.this, toastUtils, handler);
                } else {
                    CourtOkHttp.FYQueryInforTeam(1, 0, 10, screen, "", "", 3, "", TeamsActivity.this, toastUtils, handler);
                }
            }
        });
    }


    public void close() {
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
    }

    //球队
    public void List(String resultData) {
        String[] type = new String[]{"社会球队", "大学生球队", "青少年球队"};
        if (resultData.equals(type[0].toString())) {
            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "", 1, "", TeamsActivity.this, toastUtils, handler);
        } else if (resultData.equals(type[1])) {
            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "", 2, "", TeamsActivity.this, toastUtils, handler);
        } else if (resultData.equals(type[2])) {
            CourtOkHttp.FYQueryInforTeam(1, 0, 10, null, "", "", 3, "", TeamsActivity.this, toastUtils, handler);
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        // After unbind ButterKnife clears the bound fields, so a late response returns here
        // without touching views.
        if (team_sy_swip == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                // First page: the adapter and layout manager are replaced outright, and listsize
                // restarts at the row count.
                List<TeamEntity> teComList = (List<TeamEntity>) msg.obj;
                team_sy_swip.setRefreshing(false);
                if (teComList.size() > 0) {
                    listsize = teComList.size();
                    team_role_load.showContent();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recycle_team.setLayoutManager(layoutManager);
                    teamadpater = new TeamsAdpater(this, teComList, team_id);
                    recycle_team.setAdapter(teamadpater);
                } else {
                    if (teamadpater != null) {
                        // An empty result clears the old rows before the empty view is shown, so
                        // stale teams stay hidden.
                        List<TeamEntity> teComLists = new ArrayList<>();
                        teamadpater.EmptyDate(teComLists);
                    }
                    team_role_load.showEmpty();
                }
                break;
            case 2:
                // Appended page: rows are added to the existing adapter, which case 1 must already
                // have created.
                List<TeamEntity> teColList = (List<TeamEntity>) msg.obj;
                if (teColList.size() > 0) {
                    team_role_load.showContent();
                    teamadpater.AddFooterItem(teColList);
                    teamadpater.changeMoreStatus(TeamsAdpater.LOADING_MORE);
                } else {
                    teamadpater.changeMoreStatus(TeamsAdpater.NO_LOAD_MORE);
                }
                break;
        }
    }
}
