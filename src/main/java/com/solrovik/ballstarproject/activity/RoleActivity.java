/*
 * Shows a paged, sortable and filterable list of users for one role type, picked first from the
 * launching intent and later from a drop-down of role labels. Every list request goes through
 * OkhttpHttpClient.QueryInforent with a JSON condition array, a JSON sort array, the role number
 * and the handler. The first argument is 1 for a first page and 2 for a following page, matching
 * the two cases handlerMessage handles: replace the list or append to it. Shared fields tie the
 * paths together: role_type picks the role, screenEntity1 and tyid hold the drawer filter,
 * fansSortMode picks fan-count or user-id order, and listsize and listsi hold the next offset for
 * unfiltered and filtered paging. Pull-to-refresh, scroll-to-end paging, the retry button, the
 * sort tabs, the drawer and the search box each rebuild a request from these fields.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.RoleAdpater;
import com.solrovik.ballstarproject.adapter.RoleListAdapter;
import com.solrovik.ballstarproject.application.App;
import com.solrovik.ballstarproject.callback.RoleCallback;
import com.solrovik.ballstarproject.callback.ScreenMenuCallBack;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.RoleListEntity;
import com.solrovik.ballstarproject.entity.ScreenEntity;
import com.solrovik.ballstarproject.utils.AnimationUtil;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.IsMobile;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ViewUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.RightSideslipLay;
import com.helin.loadinglayout.LoadingLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the handler listener so the WeakReferenceHandler.HandlerHolder created in onCreate,
 * with this activity as its listener, can pass messages to handlerMessage.
 */
public class RoleActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.role_dropmenu)
    ImageView role_dropmenu;

    @BindView(R.id.role_load)
    LoadingLayout role_load;

    @BindView(R.id.recycle_role)
    RecyclerView recycle_role;

    @BindView(R.id.role_text_player)
    TextView role_text_player;

    /**
     * Dimming layer, made visible when the role drop-down popup opens and hidden again by the
     * popup's dismiss listener.
     */
    @BindView(R.id.gray_layout)
    public View mGrayLayout;

    @BindView(R.id.sax_view)
    View sax_view;

    @BindView(R.id.screen_text)
    TextView screen_text;

    @BindView(R.id.popularity_text)
    TextView popularity_text;

    @BindView(R.id.popularity_texts)
    TextView popularity_texts;

    /**
     * Search text. The search button sends it either as an exact phone-number condition or as a
     * like match on the user name, depending on its form.
     */
    @BindView(R.id.sear_edit_ecllpse)
    public EditText sear_edit_ecllpse;

    @BindView(R.id.popularity_linear)
    LinearLayout popularity_linear;

    @BindView(R.id.activity_role_linear)
    LinearLayout activity_role_linear;

    /**
     * Filter menu inside nav_view. initDrawer and checkDropDownMenu each replace it with a new
     * RightSideslipLay built for a role type, and callbacks belong to one instance, so they must
     * be attached again after every replacement.
     */
    public RightSideslipLay menuHeaderView;

    /**
     * Looked up in initDrawer and used as the container that the filter menu is removed from and
     * added to.
     */
    private LinearLayout navigationView;

    /**
     * Set to true right after the popup is shown and back to false in its dismiss listener.
     */
    private boolean isPopWindowShowing = false;

    @BindView(R.id.role_swipe)
    SwipeRefreshLayout role_swipe;

    public FrameLayout fragment_layout;

    public Intent intent;
    /**
     * Role number currently listed. onCreate takes it from the intent extra, defaulting to 0, and
     * ListById rewrites it when a role label is chosen; refresh, retry and unfiltered load-more
     * read it when they fire.
     */
    int role_type;
    /**
     * Offset for the next unfiltered load-more request. handlerMessage sets it from a first page
     * and each load-more adds 10 after sending, so a first page of 10 users leads to offsets 10,
     * 20 and 30 on the following pages.
     */
    int listsize = 0;
    /**
     * Offset for filtered requests, changed only by QueryByItem and QueryByItems: reset to 0 for a
     * first page and raised by 10 before each appended page is sent, so filtered paging asks for
     * 0, then 10, then 20.
     */
    int listsi = 0;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    /**
     * Last filter submitted from the drawer, or null when none is in effect; checkDropDownMenu
     * clears it when the role changes. While it is set, refresh, load-more and both sort tabs go
     * through QueryByItems with it instead of an unfiltered request.
     */
    ScreenEntity screenEntity1 = null;
    /**
     * Role drop-down popup. showPopupWindow creates a new one on each open, dissims animates it
     * out, and onDestroy dismisses it and sets it to null.
     */
    public PopupWindow mPopupWindow;
    /**
     * Type id of the last applied filter. 0 means no filter is in effect for the current role
     * type.
     */
    int tyid = 0;

    /**
     * Kept so onDestroy can release the view bindings ButterKnife made in onCreate.
     */
    public Unbinder unbinder;

    public ToastUtils toastUtils;

    /**
     * List adapter. A new one is created for every first-page result, while appended pages and the
     * footer's load-more status go to the current one, so it must exist before any load-more runs.
     */
    public RoleAdpater roleadpa;

    /**
     * Passed to every QueryInforent call and used for every delayed runnable here, which is why
     * onDestroy clears all of its pending callbacks and messages.
     */
    WeakReferenceHandler.HandlerHolder handler;

    /**
     * Copy of the intent's role type taken in onCreate; unlike role_type, ListById never rewrites
     * it.
     */
    int role_types;

    //1 粉丝数 0 ID
    int fansSortMode = 0;

    /**
     * Order matters here: the layout is set before ButterKnife binds views, and the handler and
     * ToastUtils exist before any request or network check uses them. The role extra then picks
     * the label text and the first request. Types 1 to 5 and 7 get a fixed label and QueryPlear,
     * type 10 starts in fan-count order, and any other value sends no request, so the loading view
     * stays up unless the network check below replaces it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role);
        // Registration is undone in onDestroy; helloEventBus is the subscriber method this class
        // offers the bus.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        // Created before the first request because every QueryInforent call passes it and every
        // listener posts its delayed work to it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        fragment_layout = (FrameLayout) findViewById(R.id.fragment_layout);
        toastUtils = new ToastUtils(this);
        intent = getIntent();
        // Without the extra the default 0 matches none of the branches below, so no first request
        // is sent.
        role_type = intent.getIntExtra("role_type", 0);
        role_types = role_type;
        // Loading view stays until handlerMessage switches it to content or empty, or the
        // missing-network check below switches it to the retry state.
        role_load.showLoading();
        // Both listeners are attached once. They read role_type, screenEntity1, tyid and
        // fansSortMode when they fire, so later changes to these fields take effect without
        // attaching them again.
        initPullRefresh(role_type);
        initLoadMoreListener(role_type);
        if (role_type == 1) {
            role_text_player.setText("球员");
            QueryPlear(role_type);
        } else if (role_type == 2) {
            role_text_player.setText("裁判");
            QueryPlear(role_type);
        } else if (role_type == 3) {
            role_text_player.setText("教练");
            QueryPlear(role_type);
        } else if (role_type == 4) {
            role_text_player.setText("球场管理");
            QueryPlear(role_type);
        } else if (role_type == 5) {
            role_text_player.setText("摄影师");
            QueryPlear(role_type);
        } else if (role_type == 7) {
            role_text_player.setText("球迷");
            QueryPlear(role_type);
        } else if (role_type == 10) {
            // Type 10 sorts by suoYouZhe.fenSiSL descending and builds the drawer for role 7.
            // ListById then picks the role from whatever text the label holds from the layout, and
            // sends nothing if that text is not one of its role names. fansSortMode stays 0 here,
            // so a later pull-to-refresh asks for user-id order.
            role_text_player.setSelected(true);
            JSONArray jsonArray = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("property", "suoYouZhe.fenSiSL");
                jsonObject.put("dir", "DESC");
                jsonArray = new JSONArray();
                jsonArray.put(0, jsonObject);
                initDrawer(7);
                ListById(role_text_player.getText().toString(), jsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Checked after the first request has been handed to QueryInforent; without a network the
        // retry state replaces the loading view at once.
        if (!NetworkConnectedUtils.isNetworkConnected(RoleActivity.this)) {
            toastUtils.Toast("无网络连接");
            role_load.showState();
        }

        // Retry handler for the state view. With a network it requests the first page of role_type
        // again after 600 ms, with only the city condition and an empty sort string, so any drawer
        // filter or fan-count order is left out. Without a network it returns to the retry state
        // after 100 ms.
        role_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                role_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(RoleActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JSONArray jsonArray = new JSONArray();
                            // selectedCityCode returns "" when no usable city code is stored; the
                            // condition array then stays [] and the request is not limited by
                            // city.
                            if (!selectedCityCode().equals("")) {
                                try {
                                    jsonArray.put(0, AppConstants.SQCityName(selectedCityCode()));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (role_type == 4) {
                                OkhttpHttpClient.QueryInforent(1, 0, 10, "", "", role_type, RoleActivity.this, handler);
                            }

                            OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray.toString(), "", role_type, RoleActivity.this, handler);
                        }
                    }, 600);

                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            role_load.showState();
                        }
                    }, 100);
                }
            }
        });

        // popularity_texts, the user-id order tab, starts selected to match fansSortMode 0.
        popularity_texts.setSelected(true);
    }

    /**
     * Each refresh waits 500 ms, then requests the first page again in the current sort: fan count
     * when fansSortMode is 1, user id otherwise. A stored filter goes through QueryByItems with
     * load 1, which resets listsi to 0. Without one, fan order goes through ListById and user-id
     * order goes straight to QueryInforent. listsize is not reset here; the first-page result sets
     * it again.
     */
    public void initPullRefresh(final int role_tyid) {
        // 设置下拉进度的主题颜色
        role_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        // 下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会回调这个方法
        role_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The network is checked when the delayed task runs, not when the gesture
                        // starts. Without a network no request is sent, so the spinner has to be
                        // stopped here instead of in handlerMessage.
                        if (NetworkConnectedUtils.isNetworkConnected(RoleActivity.this)) {
                            JSONArray jsonArray = new JSONArray();
                            if (!selectedCityCode().equals("")) {
                                try {
                                    jsonArray.put(0, AppConstants.SQCityName(selectedCityCode()));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (role_type == 4) {
                                OkhttpHttpClient.QueryInforent(1, 0, 10, "", "", role_type, RoleActivity.this, handler);
                            }

                            // Fan-count order: the tab states are set again so they match the
                            // request, and the sort array is
                            // [{"property":"suoYouZhe.fenSiSL","dir":"DESC"}].
                            if (fansSortMode == 1) {
                                try {
                                    popularity_texts.setSelected(false);
                                    popularity_text.setSelected(true);
                                    role_text_player.setSelected(false);
                                    screen_text.setSelected(false);
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("property", "suoYouZhe.fenSiSL");
                                    jsonObject.put("dir", "DESC");
                                    JSONArray jsonArray1 = new JSONArray();
                                    jsonArray1.put(0, jsonObject);

                                    if (screenEntity1 != null) {
                                        QueryByItems(screenEntity1, screenEntity1.getTypeid(), 1, jsonArray1.toString());
                                    } else {
                                        // ListById maps the label text back to a role number,
                                        // stores it in role_type and rebuilds the drawer before
                                        // sending.
                                        ListById(role_text_player.getText().toString(), jsonArray1.toString());
                                    }
                                    fansSortMode = 1;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // User-id order follows the same flow with suoYouZhe.yongHuDM
                                // descending; the unfiltered request keeps the city array built
                                // above.
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("property", "suoYouZhe.yongHuDM");
                                    jsonObject.put("dir", "DESC");
                                    JSONArray jsonArray1 = new JSONArray();
                                    jsonArray1.put(0, jsonObject);
                                    if (screenEntity1 != null) {
                                        QueryByItems(screenEntity1, screenEntity1.getTypeid(), 1, jsonArray1.toString());
                                    } else {
                                        // Reads the role_type field, which ListById may have
                                        // changed since the listener was set up.
                                        OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray.toString(), jsonArray1.toString(), role_type, RoleActivity.this, handler);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // 停止刷新,设置当前为非刷新状态
                            role_swipe.setRefreshing(false);
                            ToastUtils.showShort(RoleActivity.this, "请求失败,请连接网络重试");
                        }

                    }
                }, 500);

            }
        });
    }

    /**
     * Requests the next page when scrolling stops with the last adapter item visible. The
     * role_type parameter shadows the field, so the unfiltered requests name the field through
     * RoleActivity.this.
     */
    private void initLoadMoreListener(final int role_type) {
        // The anonymous listener keeps lastVisibleItem between callbacks: onScrolled updates it on
        // every scroll step and onScrollStateChanged reads it when scrolling settles.
        recycle_role.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // findLastVisibleItemPosition gives the adapter index of the last row at least
                // partly on screen.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Triggers when scrolling stops and the last visible index equals the item count
                // minus one; for example, with 11 items the trigger needs index 10 on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == roleadpa.getItemCount()) {
                    // Paging starts only after a first page of at least 9 rows. Because listsize
                    // grows by 10 per request, it stays at or above 9 after the first load-more.
                    // Paging then stops only through NO_LOAD_MORE, when an appended page comes
                    // back empty.
                    if (listsize >= 9) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The network is checked when the delayed task runs. Without a
                                // network nothing is sent and listsize keeps its value, so the
                                // same offset is asked for on the next try.
                                if (NetworkConnectedUtils.isNetworkConnected(RoleActivity.this)) {
                                    // LOADING_MORE is set once the request is sent, and is set
                                    // again when an appended page arrives.
                                    roleadpa.changeMoreStatus(RoleAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    JSONArray jsonArray = new JSONArray();
                                    if (!selectedCityCode().equals("")) {
                                        try {
                                            jsonArray.put(0, AppConstants.SQCityName(selectedCityCode()));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // tyid above 0 means a drawer filter is in effect, so paging
                                    // goes through QueryByItems with load 2, which raises listsi
                                    // by 10 and sends it as the offset. In this branch listsize is
                                    // still raised below but is not sent.
                                    if (tyid > 0) {
                                        if (fansSortMode == 1) {
                                            try {
                                                popularity_texts.setSelected(false);
                                                popularity_text.setSelected(true);
                                                role_text_player.setSelected(false);
                                                screen_text.setSelected(false);
                                                JSONObject jsonObject = new JSONObject();
                                                jsonObject.put("property", "suoYouZhe.fenSiSL");
                                                jsonObject.put("dir", "DESC");
                                                JSONArray jsonArray1 = new JSONArray();
                                                jsonArray1.put(0, jsonObject);

                                                if (screenEntity1 != null) {
                                                    QueryByItems(screenEntity1, screenEntity1.getTypeid(), 2, jsonArray1.toString());
                                                } else {
                                                    QueryByItems(screenEntity1, tyid, 2, jsonArray1.toString());
                                                }
                                                fansSortMode = 1;
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                JSONObject jsonObject = new JSONObject();
                                                jsonObject.put("property", "suoYouZhe.yongHuDM");
                                                jsonObject.put("dir", "DESC");
                                                JSONArray jsonArray1 = new JSONArray();
                                                jsonArray1.put(0, jsonObject);
                                                if (screenEntity1 != null) {
                                                    QueryByItems(screenEntity1, screenEntity1.getTypeid(), 2, jsonArray1.toString());
                                                } else {
                                                    QueryByItems(screenEntity1, tyid, 2, jsonArray1.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // No filter: the request sends listsize as the offset, the
                                        // city array as conditions and the field role_type as the
                                        // role. For example, after a first page of 10 the first
                                        // load-more asks for offset 10 and page size 10.
                                        if (fansSortMode == 1) {
                                            try {
                                                popularity_texts.setSelected(false);
                                                popularity_text.setSelected(true);
                                                role_text_player.setSelected(false);
                                                screen_text.setSelected(false);
                                                JSONObject jsonObject = new JSONObject();
                                                jsonObject.put("property", "suoYouZhe.fenSiSL");
                                                jsonObject.put("dir", "DESC");
                                                JSONArray jsonArray1 = new JSONArray();
                                                jsonArray1.put(0, jsonObject);
                                                if (screenEntity1 != null) {
                                                    QueryByItems(screenEntity1, screenEntity1.getTypeid(), 2, jsonArray1.toString());
                                                } else {
                                                    OkhttpHttpClient.QueryInforent(2, listsize, 10, jsonArray.toString(), jsonArray1.toString(), RoleActivity.this.role_type, RoleActivity.this, handler);
                                                }
                                                fansSortMode = 1;
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                JSONObject jsonObject = new JSONObject();
                                                jsonObject.put("property", "suoYouZhe.yongHuDM");
                                                jsonObject.put("dir", "DESC");
                                                JSONArray jsonArray1 = new JSONArray();
                                                jsonArray1.put(0, jsonObject);
                                                if (screenEntity1 != null) {
                                                    QueryByItems(screenEntity1, screenEntity1.getTypeid(), 2, jsonArray1.toString());
                                                } else {
                                                    OkhttpHttpClient.QueryInforent(2, listsize, 10, jsonArray.toString(), jsonArray1.toString(), RoleActivity.this.role_type, RoleActivity.this, handler);
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }


                                    // Raised after the request in every branch. If listsize was
                                    // 10, this pass sent offset 10 and leaves 20 for the next one.
                                    listsize = listsize + 10;

                                } else {
                                    ToastUtils.showShort(RoleActivity.this, "请求失败,请连接网络重试");
                                }

                            }
                        }, 500);

                    }
                }
            }
        });
    }

    //1 球员 2 裁判，3 教练 4 球场管理，5 摄影师 6赞助商 7 球迷 8 运动康复师
    //查询地区条件查询
    public void QueryPlear(final int roleType) {
        // Sends the first page for roleType in descending user-id order, limited to the selected
        // city when one is stored, marks the role label tab selected and rebuilds the drawer for
        // that role. It changes none of role_type, screenEntity1, tyid or fansSortMode.
        try {
            JSONArray jsonArray = new JSONArray();
            if (!selectedCityCode().equals("")) {
                jsonArray.put(0, AppConstants.SQCityName(selectedCityCode()));
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("property", "suoYouZhe.yongHuDM");
            jsonObject.put("dir", "DESC");
            JSONArray jsonArray1 = new JSONArray();
            jsonArray1.put(0, jsonObject);
            OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray.toString(), jsonArray1.toString(), roleType, RoleActivity.this, handler);
            role_text_player.setSelected(true);
            initDrawer(roleType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same first-page request as QueryPlear but leaves the drawer alone, so a caller
     * that has just rebuilt the drawer itself can use it.
     */
    public void QueryPlears(final int roleType) {
        try {
            JSONArray jsonArray = new JSONArray();
            if (!selectedCityCode().equals("")) {
                jsonArray.put(0, AppConstants.SQCityName(selectedCityCode()));
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("property", "suoYouZhe.yongHuDM");
            jsonObject.put("dir", "DESC");
            JSONArray jsonArray1 = new JSONArray();
            jsonArray1.put(0, jsonObject);
            OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray.toString(), jsonArray1.toString(), roleType, RoleActivity.this, handler);
            role_text_player.setSelected(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a drawer filter into a condition array for typeid 1, 2, 3, 4, 5 or 7 and sends it with
     * an empty sort string; any other typeid sends nothing. A condition object is filled only when
     * its field is set, yet every fixed slot is still written, so unset fields go out as empty
     * objects {} at their positions.
     */
    public void QueryByItem(ScreenEntity screenEntity, int typeid, int load) {
        try {
            // load 2 means an appended page, so listsi goes up by 10 before it is sent as the
            // offset; any other load starts again at 0. Example: load 1, then 2, then 2 gives
            // offsets 0, 10 and 20.
            if (load == 2) {
                listsi = listsi + 10;
            } else {
                listsi = 0;
            }
            if (typeid == 1) {
                JSONObject jsonObject1 = new JSONObject();
                // String fields are tested with equals(""), so an unset field must be an empty
                // string, not null, or this call throws.
                if (!screenEntity.getQiuYuanLB().equals("")) {
                    jsonObject1.put("property", "qiuYuanLB.qiuYuanLBDM");
                    jsonObject1.put("operator", "=");
                    jsonObject1.put("value", screenEntity.getQiuYuanLB());
                }

                JSONObject jsonObject2 = new JSONObject();
                if (!screenEntity.getDsqk().equals("")) {
                    jsonObject2.put("property", "danShenQK.danShenQKDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getDsqk());
                }

                JSONObject jsonObject3 = new JSONObject();
                if (!screenEntity.getXingBie().equals("")) {
                    jsonObject3.put("property", "suoYouZhe.xingBie.xingBieDM");
                    jsonObject3.put("operator", "=");
                    jsonObject3.put("value", screenEntity.getXingBie());
                }

                JSONObject jsonObject4 = new JSONObject();
                // Age bounds become birth-date bounds. A start value above 0 adds
                // suoYouZhe.chuShengRQ < GetTime.getDate(start), a stop value above 0 adds
                // chuShengRQ > GetTime.getDate(stop), and 0 leaves the slot empty.
                if (screenEntity.getStart_price() > 0) {
                    jsonObject4.put("property", "suoYouZhe.chuShengRQ");
                    jsonObject4.put("operator", "<");
                    jsonObject4.put("value", GetTime.getDate(screenEntity.getStart_price()));
                }

                JSONObject jsonObject5 = new JSONObject();
                if (screenEntity.stop_price > 0) {
                    jsonObject5.put("property", "suoYouZhe.chuShengRQ");
                    jsonObject5.put("operator", ">");
                    jsonObject5.put("value", GetTime.getDate(screenEntity.getStop_price()));
                }

                JSONObject jsonObject6 = new JSONObject();
                // Only one region condition is sent, from the first non-zero code in the order
                // xian, shi, sheng. Example: xian 0, shi 12, sheng 3 gives
                // suoYouZhe.xian.shi.shiDM = 12 and ignores sheng.
                if (screenEntity.getQy_xian() > 0) {
                    jsonObject6.put("property", "suoYouZhe.xian.xianDM");
                    jsonObject6.put("operator", "=");
                    jsonObject6.put("value", screenEntity.getQy_xian());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() > 0)) {
                    jsonObject6.put("property", "suoYouZhe.xian.shi.shiDM");
                    jsonObject6.put("operator", "=");
                    jsonObject6.put("value", screenEntity.getQy_shi());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() == 0) && (screenEntity.getQy_sheng() > 0)) {
                    jsonObject6.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    jsonObject6.put("operator", "=");
                    jsonObject6.put("value", screenEntity.getQy_sheng());
                }

                JSONObject jsonObject7 = new JSONObject();
                if (!screenEntity.getQiuYuanJLMC().equals("")) {
                    jsonObject7.put("property", "qiuYuanJL.qiuYuanJLDM");
                    jsonObject7.put("operator", "=");
                    jsonObject7.put("value", screenEntity.getQiuYuanJLMC());
                }

                JSONObject jsonObject8 = new JSONObject();
                if (!screenEntity.getQiuYuanTQWZ().equals("")) {
                    // The stored multi-select string loses its final character before it is sent
                    // with the inset operator. The empty check above keeps its length at 1 or
                    // more, so the substring end cannot go negative; a 6-character value is sent
                    // as its first 5.
                    String aNew = screenEntity.getQiuYuanTQWZ();
                    String res = aNew.substring(0, aNew.length() - 1);
                    jsonObject8.put("property", "qiuYuanTQWZC");
                    jsonObject8.put("operator", "inset");
                    jsonObject8.put("value", res);
                }

                // Positions are fixed, so this is the order of conditions in the request; slot 1
                // holds the jsonObject8 condition and slot 2 the jsonObject2 one.
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(0, jsonObject1);
                jsonArray.put(1, jsonObject8);
                jsonArray.put(2, jsonObject2);
                jsonArray.put(3, jsonObject3);
                jsonArray.put(4, jsonObject4);
                jsonArray.put(5, jsonObject5);
                jsonArray.put(6, jsonObject6);
                jsonArray.put(7, jsonObject7);
                // JSONArray.put with an index past the end pads the gap with null. With a usable
                // city code stored, this condition lands at 9 and slot 8 becomes null; otherwise
                // it lands at 8, right after slot 7.
                if (!screenEntity.getQiuYuanSQMC().equals("")) {
                    String aNew = screenEntity.getQiuYuanSQMC();
                    String res = aNew.substring(0, aNew.length() - 1);
                    JSONObject jsonObject9 = new JSONObject();
                    jsonObject9.put("property", "qiuYuanSQC");
                    jsonObject9.put("operator", "inset");
                    jsonObject9.put("value", res);
                    if (!selectedCityCode().equals("")) {
                        jsonArray.put(9, jsonObject9);
                    } else {
                        jsonArray.put(8, jsonObject9);
                    }
                }
                // The role number sent is fixed per branch and follows typeid, not the role_type
                // field.
                OkhttpHttpClient.QueryInforent(load, listsi, 10, jsonArray.toString(), "", 1, RoleActivity.this, handler);
            } else if (typeid == 2) {
                // typeid 2 fills five slots in the order caiPanNX, caiPanDJ, region, then the
                // lower and upper birth-date bounds, each an empty object when unset.
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();
                if (!screenEntity.getCaiPanNXMC().equals("")) {
                    jsonObject1.put("property", "caiPanNX.caiPanNXDM");
                    jsonObject1.put("operator", "=");
                    jsonObject1.put("value", screenEntity.getCaiPanNXMC());
                }
                JSONObject jsonObject2 = new JSONObject();
                if (screenEntity.getStart_price() > 0) {
                    jsonObject2.put("property", "suoYouZhe.chuShengRQ");
                    jsonObject2.put("operator", "<");
                    jsonObject2.put("value", GetTime.getDate(screenEntity.getStart_price()));
                }
                JSONObject jsonObject3 = new JSONObject();
                if (screenEntity.stop_price > 0) {
                    jsonObject3.put("property", "suoYouZhe.chuShengRQ");
                    jsonObject3.put("operator", ">");
                    jsonObject3.put("value", GetTime.getDate(screenEntity.getStop_price()));
                }
                JSONObject jsonObject4 = new JSONObject();
                if (!screenEntity.getCaiPanDJMC().equals("")) {
                    jsonObject4.put("property", "caiPanDJ.caiPanDJDM");
                    jsonObject4.put("operator", "=");
                    jsonObject4.put("value", screenEntity.getCaiPanDJMC());
                }

                JSONObject jsonObject5 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {
                    jsonObject5.put("property", "suoYouZhe.xian.xianDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getQy_xian());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() > 0)) {
                    jsonObject5.put("property", "suoYouZhe.xian.shi.shiDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getQy_shi());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() == 0) && (screenEntity.getQy_sheng() > 0)) {
                    jsonObject5.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getQy_sheng());
                }
                jsonArray.put(0, jsonObject1);
                jsonArray.put(1, jsonObject4);
                jsonArray.put(2, jsonObject5);
                jsonArray.put(3, jsonObject2);
                jsonArray.put(4, jsonObject3);
                OkhttpHttpClient.QueryInforent(load, listsi, 10, jsonArray.toString(), "", 2, RoleActivity.this, handler);
            } else if (typeid == 3) {

                // typeid 3 takes its birth-date bounds from Jl_start_age and Jl_stop_age instead
                // of start_price and stop_price, and places them after zhiJiaoNX, jiaoLianDJ and
                // region.
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject0 = new JSONObject();
                JSONObject jsonObject6 = new JSONObject();
                if (screenEntity.getJl_start_age() > 0) {
                    jsonObject6.put("property", "suoYouZhe.chuShengRQ");
                    jsonObject6.put("operator", "<");
                    jsonObject6.put("value", GetTime.getDate(screenEntity.getJl_start_age()));
                }
                JSONObject jsonObject7 = new JSONObject();
                if (screenEntity.getJl_stop_age() > 0) {
                    jsonObject7.put("property", "suoYouZhe.chuShengRQ");
                    jsonObject7.put("operator", ">");
                    jsonObject7.put("value", GetTime.getDate(screenEntity.getJl_stop_age()));
                }

                if (!screenEntity.getZhiJiaoNXMC().equals("")) {
                    jsonObject0.put("property", "zhiJiaoNX.zhiJiaoNXDM");
                    jsonObject0.put("operator", "=");
                    jsonObject0.put("value", screenEntity.getZhiJiaoNXMC());
                }
                JSONObject jsonObject1 = new JSONObject();
                if (!screenEntity.getJiaoLianDJMC().equals("")) {
                    jsonObject1.put("property", "jiaoLianDJ.jiaoLianDJDM");
                    jsonObject1.put("operator", "=");
                    jsonObject1.put("value", screenEntity.getJiaoLianDJMC());
                }

                JSONObject jsonObject2 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {
                    jsonObject2.put("property", "suoYouZhe.xian.xianDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getQy_xian());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() > 0)) {
                    jsonObject2.put("property", "suoYouZhe.xian.shi.shiDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getQy_shi());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() == 0) && (screenEntity.getQy_sheng() > 0)) {
                    jsonObject2.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getQy_sheng());
                }
                jsonArray.put(0, jsonObject0);
                jsonArray.put(1, jsonObject1);
                jsonArray.put(2, jsonObject2);
                jsonArray.put(3, jsonObject6);
                jsonArray.put(4, jsonObject7);
                OkhttpHttpClient.QueryInforent(load, listsi, 10, jsonArray.toString(), "", 3, RoleActivity.this, handler);
            } else if (typeid == 4) {
                // typeid 4 sends a price range on jiaGe. Qc_start_price above 0 adds jiaGe > start
                // and Qc_stop_price above 0 adds jiaGe < stop, so both bounds are strict: 50 and
                // 200 match prices strictly between them.
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();
                if (!screenEntity.getShiHeSZMC().equals("")) {
                    jsonObject1.put("property", "shiHeSZ.shiHeSZDM");
                    jsonObject1.put("operator", "=");
                    jsonObject1.put("value", screenEntity.getShiHeSZMC());
                }

                JSONObject jsonObject2 = new JSONObject();
                if (!screenEntity.getShiNeiSWMC().equals("")) {
                    jsonObject2.put("property", "shiNeiSW.shiNeiSWDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getShiNeiSWMC());
                }

                JSONObject jsonObject3 = new JSONObject();
                if (!screenEntity.getYouWuDGMC().equals("")) {
                    jsonObject3.put("property", "youWuDG.youWuDGDM");
                    jsonObject3.put("operator", "=");
                    jsonObject3.put("value", screenEntity.getYouWuDGMC());
                }
                JSONObject jsonObject4 = new JSONObject();
                if (!screenEntity.getCaoChangLXMC().equals("")) {
                    jsonObject4.put("property", "caoChangLX.caoChangLXDM");
                    jsonObject4.put("operator", "=");
                    jsonObject4.put("value", screenEntity.getCaoChangLXMC());
                }
                JSONObject jsonObject5 = new JSONObject();
                if (screenEntity.getQc_start_price() > 0) {
                    jsonObject5.put("property", "jiaGe");
                    jsonObject5.put("operator", ">");
                    jsonObject5.put("value", screenEntity.getQc_start_price());
                }

                JSONObject jsonObject6 = new JSONObject();
                if (screenEntity.getQc_stop_price() > 0) {
                    jsonObject6.put("property", "jiaGe");
                    jsonObject6.put("operator", "<");
                    jsonObject6.put("value", screenEntity.getQc_stop_price());
                }

                JSONObject jsonObject7 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {
                    jsonObject7.put("property", "suoYouZhe.xian.xianDM");
                    jsonObject7.put("operator", "=");
                    jsonObject7.put("value", screenEntity.getQy_xian());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() > 0)) {
                    jsonObject7.put("property", "suoYouZhe.xian.shi.shiDM");
                    jsonObject7.put("operator", "=");
                    jsonObject7.put("value", screenEntity.getQy_shi());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() == 0) && (screenEntity.getQy_sheng() > 0)) {
                    jsonObject7.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    jsonObject7.put("operator", "=");
                    jsonObject7.put("value", screenEntity.getQy_sheng());
                }
                jsonArray.put(0, jsonObject1);
                jsonArray.put(1, jsonObject2);
                jsonArray.put(2, jsonObject3);
                jsonArray.put(3, jsonObject4);
                jsonArray.put(4, jsonObject5);
                jsonArray.put(5, jsonObject6);
                jsonArray.put(6, jsonObject7);
                OkhttpHttpClient.QueryInforent(load, listsi, 10, jsonArray.toString(), "", 4, RoleActivity.this, handler);
            } else if (typeid == 5) {
                // typeid 5 always fills slots 0 to 2. paiSheNR is added only when set: at index 4
                // with a usable city code stored, leaving index 3 as null padding, or at index 3
                // without one.
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();
                if (!screenEntity.getPaiSheZTMC().equals("")) {
                    jsonObject1.put("property", "sheYingSSF.sheYingSSFDM");
                    jsonObject1.put("operator", "=");
                    jsonObject1.put("value", screenEntity.getPaiSheZTMC());
                }

                JSONObject jsonObject4 = new JSONObject();
                if (!screenEntity.getSheYingDQMC().equals("")) {
                    jsonObject4.put("property", "sheYingDQ.sheYingDQDM");
                    jsonObject4.put("operator", "=");
                    jsonObject4.put("value", screenEntity.getSheYingDQMC());
                }
                JSONObject jsonObject5 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {
                    jsonObject5.put("property", "suoYouZhe.xian.xianDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getQy_xian());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() > 0)) {
                    jsonObject5.put("property", "suoYouZhe.xian.shi.shiDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getQy_shi());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() == 0) && (screenEntity.getQy_sheng() > 0)) {
                    jsonObject5.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getQy_sheng());
                }
                jsonArray.put(0, jsonObject1);
                jsonArray.put(1, jsonObject4);
                jsonArray.put(2, jsonObject5);

                if (!screenEntity.getPaiSheNRMC().equals("")) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("property", "paiSheNR.paiSheNR.paiSheNRDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getPaiSheNRMC());

                    if (!selectedCityCode().equals("")) {
                        jsonArray.put(4, jsonObject2);
                    } else {
                        jsonArray.put(3, jsonObject2);
                    }
                }
                OkhttpHttpClient.QueryInforent(load, listsi, 10, jsonArray.toString(), "", 5, RoleActivity.this, handler);
            } else if (typeid == 7) {
                // typeid 7 fills six fixed slots. The optional Qm_zysq condition drops its final
                // character as in the typeid 1 branch, then goes to index 7 with a usable city
                // code stored, padding 6 with null, or to index 6 otherwise.
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();
                if (!screenEntity.getDanShenQKMC().equals("")) {
                    jsonObject1.put("property", "danShenQK.danShenQKDM");
                    jsonObject1.put("operator", "=");
                    jsonObject1.put("value", screenEntity.getDanShenQKMC());
                }

                JSONObject jsonObject2 = new JSONObject();
                if (!screenEntity.getQm_xingBieMC().equals("")) {
                    jsonObject2.put("property", "suoYouZhe.xingBie.xingBieDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getQm_xingBieMC());
                }

                JSONObject jsonObject4 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {
                    jsonObject4.put("property", "suoYouZhe.xian.xianDM");
                    jsonObject4.put("operator", "=");
                    jsonObject4.put("value", screenEntity.getQy_xian());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() > 0)) {
                    jsonObject4.put("property", "suoYouZhe.xian.shi.shiDM");
                    jsonObject4.put("operator", "=");
                    jsonObject4.put("value", screenEntity.getQy_shi());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() == 0) && (screenEntity.getQy_sheng() > 0)) {
                    jsonObject4.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    jsonObject4.put("operator", "=");
                    jsonObject4.put("value", screenEntity.getQy_sheng());
                }

                JSONObject jsonObject5 = new JSONObject();
                if (!screenEntity.getShiFouXQP().equals("")) {
                    jsonObject5.put("property", "shiFouXQP.pinLvDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getShiFouXQP());
                }

                JSONObject jsonObject6 = new JSONObject();
                if (!screenEntity.getShiFouMZC().equals("")) {
                    jsonObject6.put("property", "shiFouMZC.pinLvDM");
                    jsonObject6.put("operator", "=");
                    jsonObject6.put("value", screenEntity.getShiFouMZC());
                }

                JSONObject jsonObject7 = new JSONObject();
                if (!screenEntity.getShiFouJCQXCKQ().equals("")) {
                    jsonObject7.put("property", "shiFouJCQXCKQ.pinLvDM");
                    jsonObject7.put("operator", "=");
                    jsonObject7.put("value", screenEntity.getShiFouJCQXCKQ());
                }
                jsonArray.put(0, jsonObject1);
                jsonArray.put(1, jsonObject2);
                jsonArray.put(2, jsonObject4);
                jsonArray.put(3, jsonObject5);
                jsonArray.put(4, jsonObject6);
                jsonArray.put(5, jsonObject7);

                if (!screenEntity.getQm_zysq().equals("")) {
                    String aNew = screenEntity.getQm_zysq();
                    String res = aNew.substring(0, aNew.length() - 1);
                    JSONObject jsonObject3 = new JSONObject();
                    jsonObject3.put("property", "laLaDYSQC");
                    jsonObject3.put("operator", "inset");
                    jsonObject3.put("value", res);

                    if (!selectedCityCode().equals("")) {
                        jsonArray.put(7, jsonObject3);
                    } else {
                        jsonArray.put(6, jsonObject3);
                    }

                }
                OkhttpHttpClient.QueryInforent(load, listsi, 10, jsonArray.toString(), "", 7, RoleActivity.this, handler);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the same conditions as QueryByItem for each typeid but sends orderJson as the sort.
     * The drawer, the sort tabs, refresh and load-more use it so that fan-count or user-id order
     * holds while a filter is in effect. It shares listsi with QueryByItem, so calls to either
     * continue one offset sequence.
     */
    public void QueryByItems(ScreenEntity screenEntity, int typeid, int load, String orderJson) {
        try {
            // A first-page call, such as a new filter or a sort tap, starts again at offset 0, so
            // a re-sorted list is fetched from the top.
            if (load == 2) {
                listsi = listsi + 10;
            } else {
                listsi = 0;
            }

            if (typeid == 1) {
                JSONObject jsonObject1 = new JSONObject();
                if (!screenEntity.getQiuYuanLB().equals("")) {
                    jsonObject1.put("property", "qiuYuanLB.qiuYuanLBDM");
                    jsonObject1.put("operator", "=");
                    jsonObject1.put("value", screenEntity.getQiuYuanLB());
                }

                JSONObject jsonObject2 = new JSONObject();
                if (!screenEntity.getDsqk().equals("")) {
                    jsonObject2.put("property", "danShenQK.danShenQKDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getDsqk());
                }

                JSONObject jsonObject3 = new JSONObject();
                if (!screenEntity.getXingBie().equals("")) {
                    jsonObject3.put("property", "suoYouZhe.xingBie.xingBieDM");
                    jsonObject3.put("operator", "=");
                    jsonObject3.put("value", screenEntity.getXingBie());
                }

                JSONObject jsonObject4 = new JSONObject();
                if (screenEntity.getStart_price() > 0) {
                    jsonObject4.put("property", "suoYouZhe.chuShengRQ");
                    jsonObject4.put("operator", "<");
                    jsonObject4.put("value", GetTime.getDate(screenEntity.getStart_price()));
                }

                JSONObject jsonObject5 = new JSONObject();
                if (screenEntity.stop_price > 0) {
                    jsonObject5.put("property", "suoYouZhe.chuShengRQ");
                    jsonObject5.put("operator", ">");
                    jsonObject5.put("value", GetTime.getDate(screenEntity.getStop_price()));
                }

                JSONObject jsonObject6 = new JSONObject();
                // Same xian, shi, sheng precedence as in QueryByItem; at most one region condition
                // goes out.
                if (screenEntity.getQy_xian() > 0) {
                    jsonObject6.put("property", "suoYouZhe.xian.xianDM");
                    jsonObject6.put("operator", "=");
                    jsonObject6.put("value", screenEntity.getQy_xian());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() > 0)) {
                    jsonObject6.put("property", "suoYouZhe.xian.shi.shiDM");
                    jsonObject6.put("operator", "=");
                    jsonObject6.put("value", screenEntity.getQy_shi());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() == 0) && (screenEntity.getQy_sheng() > 0)) {
                    jsonObject6.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    jsonObject6.put("operator", "=");
                    jsonObject6.put("value", screenEntity.getQy_sheng());
                }

                JSONObject jsonObject7 = new JSONObject();
                if (!screenEntity.getQiuYuanJLMC().equals("")) {
                    jsonObject7.put("property", "qiuYuanJL.qiuYuanJLDM");
                    jsonObject7.put("operator", "=");
                    jsonObject7.put("value", screenEntity.getQiuYuanJLMC());
                }
                JSONObject jsonObject8 = new JSONObject();
                if (!screenEntity.getQiuYuanTQWZ().equals("")) {
                    String aNew = screenEntity.getQiuYuanTQWZ();
                    String res = aNew.substring(0, aNew.length() - 1);
                    jsonObject8.put("property", "qiuYuanTQWZC");
                    jsonObject8.put("operator", "inset");
                    jsonObject8.put("value", res);
                }

                JSONArray jsonArray = new JSONArray();
                jsonArray.put(0, jsonObject1);
                jsonArray.put(1, jsonObject8);
                jsonArray.put(2, jsonObject2);
                jsonArray.put(3, jsonObject3);
                jsonArray.put(4, jsonObject4);
                jsonArray.put(5, jsonObject5);
                jsonArray.put(6, jsonObject6);
                jsonArray.put(7, jsonObject7);
                // Same null-padded placement of the qiuYuanSQC condition as in QueryByItem: index
                // 9 with a usable city code stored, index 8 without one.
                if (!screenEntity.getQiuYuanSQMC().equals("")) {
                    String aNew = screenEntity.getQiuYuanSQMC();
                    String res = aNew.substring(0, aNew.length() - 1);
                    JSONObject jsonObject9 = new JSONObject();
                    jsonObject9.put("property", "qiuYuanSQC");
                    jsonObject9.put("operator", "inset");
                    jsonObject9.put("value", res);
                    if (!selectedCityCode().equals("")) {
                        jsonArray.put(9, jsonObject9);
                    } else {
                        jsonArray.put(8, jsonObject9);
                    }
                }
                // Apart from orderJson, the request is identical to the matching QueryByItem call.
                OkhttpHttpClient.QueryInforent(load, listsi, 10, jsonArray.toString(), orderJson, 1, RoleActivity.this, handler);
            } else if (typeid == 2) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();
                if (!screenEntity.getCaiPanNXMC().equals("")) {
                    jsonObject1.put("property", "caiPanNX.caiPanNXDM");
                    jsonObject1.put("operator", "=");
                    jsonObject1.put("value", screenEntity.getCaiPanNXMC());
                }
                JSONObject jsonObject2 = new JSONObject();
                if (screenEntity.getStart_price() > 0) {
                    jsonObject2.put("property", "suoYouZhe.chuShengRQ");
                    jsonObject2.put("operator", "<");
                    jsonObject2.put("value", GetTime.getDate(screenEntity.getStart_price()));
                }
                JSONObject jsonObject3 = new JSONObject();
                if (screenEntity.stop_price > 0) {
                    jsonObject3.put("property", "suoYouZhe.chuShengRQ");
                    jsonObject3.put("operator", ">");
                    jsonObject3.put("value", GetTime.getDate(screenEntity.getStop_price()));
                }
                JSONObject jsonObject4 = new JSONObject();
                if (!screenEntity.getCaiPanDJMC().equals("")) {
                    jsonObject4.put("property", "caiPanDJ.caiPanDJDM");
                    jsonObject4.put("operator", "=");
                    jsonObject4.put("value", screenEntity.getCaiPanDJMC());
                }

                JSONObject jsonObject5 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {
                    jsonObject5.put("property", "suoYouZhe.xian.xianDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getQy_xian());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() > 0)) {
                    jsonObject5.put("property", "suoYouZhe.xian.shi.shiDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getQy_shi());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() == 0) && (screenEntity.getQy_sheng() > 0)) {
                    jsonObject5.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getQy_sheng());
                }
                jsonArray.put(0, jsonObject1);
                jsonArray.put(1, jsonObject4);
                jsonArray.put(2, jsonObject5);
                jsonArray.put(3, jsonObject2);
                jsonArray.put(4, jsonObject3);
                // Role 2 is sent with the caller's sort and the five fixed slots built above.
                OkhttpHttpClient.QueryInforent(load, listsi, 10, jsonArray.toString(), orderJson, 2, RoleActivity.this, handler);
            } else if (typeid == 3) {

                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject0 = new JSONObject();
                JSONObject jsonObject6 = new JSONObject();
                // Coach age bounds, as in QueryByItem, become strict birth-date comparisons
                // through GetTime.getDate.
                if (screenEntity.getJl_start_age() > 0) {
                    jsonObject6.put("property", "suoYouZhe.chuShengRQ");
                    jsonObject6.put("operator", "<");
                    jsonObject6.put("value", GetTime.getDate(screenEntity.getJl_start_age()));
                }
                JSONObject jsonObject7 = new JSONObject();
                if (screenEntity.getJl_stop_age() > 0) {
                    jsonObject7.put("property", "suoYouZhe.chuShengRQ");
                    jsonObject7.put("operator", ">");
                    jsonObject7.put("value", GetTime.getDate(screenEntity.getJl_stop_age()));
                }

                if (!screenEntity.getZhiJiaoNXMC().equals("")) {
                    jsonObject0.put("property", "zhiJiaoNX.zhiJiaoNXDM");
                    jsonObject0.put("operator", "=");
                    jsonObject0.put("value", screenEntity.getZhiJiaoNXMC());
                }
                JSONObject jsonObject1 = new JSONObject();
                if (!screenEntity.getJiaoLianDJMC().equals("")) {
                    jsonObject1.put("property", "jiaoLianDJ.jiaoLianDJDM");
                    jsonObject1.put("operator", "=");
                    jsonObject1.put("value", screenEntity.getJiaoLianDJMC());
                }

                JSONObject jsonObject2 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {
                    jsonObject2.put("property", "suoYouZhe.xian.xianDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getQy_xian());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() > 0)) {
                    jsonObject2.put("property", "suoYouZhe.xian.shi.shiDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getQy_shi());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() == 0) && (screenEntity.getQy_sheng() > 0)) {
                    jsonObject2.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getQy_sheng());
                }
                jsonArray.put(0, jsonObject0);
                jsonArray.put(1, jsonObject1);
                jsonArray.put(2, jsonObject2);
                jsonArray.put(3, jsonObject6);
                jsonArray.put(4, jsonObject7);
                OkhttpHttpClient.QueryInforent(load, listsi, 10, jsonArray.toString(), orderJson, 3, RoleActivity.this, handler);
            } else if (typeid == 4) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();
                if (!screenEntity.getShiHeSZMC().equals("")) {
                    jsonObject1.put("property", "shiHeSZ.shiHeSZDM");
                    jsonObject1.put("operator", "=");
                    jsonObject1.put("value", screenEntity.getShiHeSZMC());
                }

                JSONObject jsonObject2 = new JSONObject();
                if (!screenEntity.getShiNeiSWMC().equals("")) {
                    jsonObject2.put("property", "shiNeiSW.shiNeiSWDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getShiNeiSWMC());
                }

                JSONObject jsonObject3 = new JSONObject();
                if (!screenEntity.getYouWuDGMC().equals("")) {
                    jsonObject3.put("property", "youWuDG.youWuDGDM");
                    jsonObject3.put("operator", "=");
                    jsonObject3.put("value", screenEntity.getYouWuDGMC());
                }
                JSONObject jsonObject4 = new JSONObject();
                if (!screenEntity.getCaoChangLXMC().equals("")) {
                    jsonObject4.put("property", "caoChangLX.caoChangLXDM");
                    jsonObject4.put("operator", "=");
                    jsonObject4.put("value", screenEntity.getCaoChangLXMC());
                }
                JSONObject jsonObject5 = new JSONObject();
                // Both jiaGe bounds are strict, so a price equal to an entered bound is not
                // matched.
                if (screenEntity.getQc_start_price() > 0) {
                    jsonObject5.put("property", "jiaGe");
                    jsonObject5.put("operator", ">");
                    jsonObject5.put("value", screenEntity.getQc_start_price());
                }

                JSONObject jsonObject6 = new JSONObject();
                if (screenEntity.getQc_stop_price() > 0) {
                    jsonObject6.put("property", "jiaGe");
                    jsonObject6.put("operator", "<");
                    jsonObject6.put("value", screenEntity.getQc_stop_price());
                }

                JSONObject jsonObject7 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {
                    jsonObject7.put("property", "suoYouZhe.xian.xianDM");
                    jsonObject7.put("operator", "=");
                    jsonObject7.put("value", screenEntity.getQy_xian());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() > 0)) {
                    jsonObject7.put("property", "suoYouZhe.xian.shi.shiDM");
                    jsonObject7.put("operator", "=");
                    jsonObject7.put("value", screenEntity.getQy_shi());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() == 0) && (screenEntity.getQy_sheng() > 0)) {
                    jsonObject7.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    jsonObject7.put("operator", "=");
                    jsonObject7.put("value", screenEntity.getQy_sheng());
                }
                jsonArray.put(0, jsonObject1);
                jsonArray.put(1, jsonObject2);
                jsonArray.put(2, jsonObject3);
                jsonArray.put(3, jsonObject4);
                jsonArray.put(4, jsonObject5);
                jsonArray.put(5, jsonObject6);
                jsonArray.put(6, jsonObject7);
                OkhttpHttpClient.QueryInforent(load, listsi, 10, jsonArray.toString(), orderJson, 4, RoleActivity.this, handler);
            } else if (typeid == 5) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();
                if (!screenEntity.getPaiSheZTMC().equals("")) {
                    jsonObject1.put("property", "sheYingSSF.sheYingSSFDM");
                    jsonObject1.put("operator", "=");
                    jsonObject1.put("value", screenEntity.getPaiSheZTMC());
                }

                JSONObject jsonObject4 = new JSONObject();
                if (!screenEntity.getSheYingDQMC().equals("")) {
                    jsonObject4.put("property", "sheYingDQ.sheYingDQDM");
                    jsonObject4.put("operator", "=");
                    jsonObject4.put("value", screenEntity.getSheYingDQMC());
                }
                JSONObject jsonObject5 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {
                    jsonObject5.put("property", "suoYouZhe.xian.xianDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getQy_xian());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() > 0)) {
                    jsonObject5.put("property", "suoYouZhe.xian.shi.shiDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getQy_shi());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() == 0) && (screenEntity.getQy_sheng() > 0)) {
                    jsonObject5.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getQy_sheng());
                }
                jsonArray.put(0, jsonObject1);
                jsonArray.put(1, jsonObject4);
                jsonArray.put(2, jsonObject5);

                if (!screenEntity.getPaiSheNRMC().equals("")) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("property", "paiSheNR.paiSheNR.paiSheNRDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getPaiSheNRMC());

                    // paiSheNR placement depends on the stored city code exactly as in
                    // QueryByItem.
                    if (!selectedCityCode().equals("")) {
                        jsonArray.put(4, jsonObject2);
                    } else {
                        jsonArray.put(3, jsonObject2);
                    }
                }
                OkhttpHttpClient.QueryInforent(load, listsi, 10, jsonArray.toString(), orderJson, 5, RoleActivity.this, handler);
            } else if (typeid == 7) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();
                if (!screenEntity.getDanShenQKMC().equals("")) {
                    jsonObject1.put("property", "danShenQK.danShenQKDM");
                    jsonObject1.put("operator", "=");
                    jsonObject1.put("value", screenEntity.getDanShenQKMC());
                }

                JSONObject jsonObject2 = new JSONObject();
                if (!screenEntity.getQm_xingBieMC().equals("")) {
                    jsonObject2.put("property", "suoYouZhe.xingBie.xingBieDM");
                    jsonObject2.put("operator", "=");
                    jsonObject2.put("value", screenEntity.getQm_xingBieMC());
                }

                JSONObject jsonObject4 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {
                    jsonObject4.put("property", "suoYouZhe.xian.xianDM");
                    jsonObject4.put("operator", "=");
                    jsonObject4.put("value", screenEntity.getQy_xian());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() > 0)) {
                    jsonObject4.put("property", "suoYouZhe.xian.shi.shiDM");
                    jsonObject4.put("operator", "=");
                    jsonObject4.put("value", screenEntity.getQy_shi());
                } else if ((screenEntity.getQy_xian() == 0) && (screenEntity.getQy_shi() == 0) && (screenEntity.getQy_sheng() > 0)) {
                    jsonObject4.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    jsonObject4.put("operator", "=");
                    jsonObject4.put("value", screenEntity.getQy_sheng());
                }

                JSONObject jsonObject5 = new JSONObject();
                if (!screenEntity.getShiFouXQP().equals("")) {
                    jsonObject5.put("property", "shiFouXQP.pinLvDM");
                    jsonObject5.put("operator", "=");
                    jsonObject5.put("value", screenEntity.getShiFouXQP());
                }

                JSONObject jsonObject6 = new JSONObject();
                if (!screenEntity.getShiFouMZC().equals("")) {
                    jsonObject6.put("property", "shiFouMZC.pinLvDM");
                    jsonObject6.put("operator", "=");
                    jsonObject6.put("value", screenEntity.getShiFouMZC());
                }

                JSONObject jsonObject7 = new JSONObject();
                if (!screenEntity.getShiFouJCQXCKQ().equals("")) {
                    jsonObject7.put("property", "shiFouJCQXCKQ.pinLvDM");
                    jsonObject7.put("operator", "=");
                    jsonObject7.put("value", screenEntity.getShiFouJCQXCKQ());
                }
                jsonArray.put(0, jsonObject1);
                jsonArray.put(1, jsonObject2);
                jsonArray.put(2, jsonObject4);
                jsonArray.put(3, jsonObject5);
                jsonArray.put(4, jsonObject6);
                jsonArray.put(5, jsonObject7);

                if (!screenEntity.getQm_zysq().equals("")) {
                    String aNew = screenEntity.getQm_zysq();
                    String res = aNew.substring(0, aNew.length() - 1);
                    JSONObject jsonObject3 = new JSONObject();
                    jsonObject3.put("property", "laLaDYSQC");
                    jsonObject3.put("operator", "inset");
                    jsonObject3.put("value", res);

                    // Qm_zysq placement depends on the stored city code exactly as in QueryByItem.
                    if (!selectedCityCode().equals("")) {
                        jsonArray.put(7, jsonObject3);
                    } else {
                        jsonArray.put(6, jsonObject3);
                    }

                }
                OkhttpHttpClient.QueryInforent(load, listsi, 10, jsonArray.toString(), orderJson, 7, RoleActivity.this, handler);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    //1 球员 2 裁判，3 教练 4 球场管理，5 摄影师 6赞助商 7 球迷 8 运动康复师
    public void ListById(String type, String jsonSort) {
        // Sends the first page for the role whose label text is type, with the city condition and
        // the given sort, which may be "" as the drop-down passes. A label with no branch sends
        // nothing and leaves role_type as it was.
        try {
            JSONArray jsonArray = new JSONArray();
            if (!selectedCityCode().equals("")) {
                jsonArray.put(0, AppConstants.SQCityName(selectedCityCode()));
            }
            String[] listTitle = getResources().getStringArray(R.array.mlist_title);
            // Maps the label to a role type and stores it in role_type, which the refresh,
            // load-more and retry paths read. initDrawer rebuilds the drawer, and a single
            // first-page request then carries jsonSort.
            if (type.equals("球员")) {
                role_type = 1;
                initDrawer(role_type);
                OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray.toString(), jsonSort, 1, RoleActivity.this, handler);

            } else if (type.equals("裁判")) {
                role_type = 2;
                initDrawer(role_type);
                OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray.toString(), jsonSort, 2, RoleActivity.this, handler);
            } else if (type.equals("教练")) {
                role_type = 3;
                initDrawer(role_type);
                OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray.toString(), jsonSort, 3, RoleActivity.this, handler);
            } else if (type.equals("球场管理")) {
                role_type = 4;
                initDrawer(role_type);
                OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray.toString(), jsonSort, 4, RoleActivity.this, handler);
            } else if (type.equals("摄影师")) {
                role_type = 5;
                initDrawer(role_type);
                OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray.toString(), jsonSort, 5, RoleActivity.this, handler);
            } else if (type.equals("赞助商")) {
                role_type = 6;
                initDrawer(role_type);
                OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray.toString(), jsonSort, 6, RoleActivity.this, handler);
            } else if (type.equals("球迷")) {
                role_type = 7;
                initDrawer(role_type);
                OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray.toString(), jsonSort, 7, RoleActivity.this, handler);
            } else if (type.equals("运动康复师")) {
                OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray.toString(), jsonSort, 8, RoleActivity.this, handler);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call removes the current menu from nav_view, then builds a new RightSideslipLay and
     * adds it. The right-side drawer is unlocked so the filter menu can be opened.
     */
    public void initDrawer(final int type) {
        navigationView = (LinearLayout) findViewById(R.id.nav_view);
        navigationView.removeView(menuHeaderView);
        // The lock mode is set for Gravity.RIGHT while openMenu and closeMenu use Gravity.END;
        // these name the same edge in left-to-right layouts.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        // The menu is built for type, so the filter fields it offers follow the role. The
        // callbacks below are attached to this instance only.
        menuHeaderView = new RightSideslipLay(RoleActivity.this, type);
        navigationView.addView(menuHeaderView);
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
        //传参
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(final ScreenEntity screenEntity) {
                // Submitting a filter: without a network the state view shows and nothing else
                // changes. With a network, after 400 ms the filter goes into screenEntity1 and
                // tyid and the first filtered page is requested in user-id order, which resets
                // listsi to 0. fansSortMode is left unchanged even though this request uses
                // user-id order.
                if (NetworkConnectedUtils.isNetworkConnected(RoleActivity.this)) {
                    role_load.showLoading();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Stored inside the delayed task, so during the 400 ms a refresh or
                            // load-more still uses the previous filter.
                            screenEntity1 = screenEntity;
                            tyid = screenEntity.getTypeid();
                            JSONArray jsonArray = null;
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("property", "suoYouZhe.yongHuDM");
                                jsonObject.put("dir", "DESC");
                                jsonArray = new JSONArray();
                                jsonArray.put(0, jsonObject);
                                QueryByItems(screenEntity, screenEntity.getTypeid(), 1, jsonArray.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, 400);
                } else {
                    role_load.showState();
                }
            }
        });
        // Role choice inside the menu: initDrawer(typeid) replaces this menu and attaches new
        // callbacks, then QueryPlears(type) requests a first page in user-id order for the type
        // this drawer was built with.
        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int typeid, String name) {
                navigationView.removeView(menuHeaderView);
                initDrawer(typeid);
                QueryPlears(type);
            }
        });

    }

    /**
     * Handles taps on the header controls by view id: back, role drop-down, the two sort tabs, the
     * filter drawer and search.
     */
    @OnClick({2131297740, 2131297473, 2131297474, 2131297669, 2131297671, 2131297100})
    public void onButtOnClick(View view) {
        switch (view.getId()) {
            case R.id.ivm:
                finish();
                break;
            case R.id.role_linear:
                showPopupWindow(view);
                break;
            // Fan-count sort: only popularity_text stays selected, and the first page is requested
            // sorted by suoYouZhe.fenSiSL descending, through QueryByItems when a filter is stored
            // and through ListById otherwise. fansSortMode 1 is recorded so refresh and paging
            // keep this order.
            case R.id.popularity_linear:
                try {
                    popularity_texts.setSelected(false);
                    popularity_text.setSelected(true);
                    role_text_player.setSelected(false);
                    screen_text.setSelected(false);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("property", "suoYouZhe.fenSiSL");
                    jsonObject.put("dir", "DESC");
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(0, jsonObject);

                    if (screenEntity1 != null) {
                        QueryByItems(screenEntity1, screenEntity1.getTypeid(), 1, jsonArray.toString());
                    } else {
                        // ListById resolves the role from the label text, so a request goes out
                        // only when the label holds one of its role names.
                        ListById(role_text_player.getText().toString(), jsonArray.toString());
                    }
                    fansSortMode = 1;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // User-id sort: without a filter QueryPlear builds its own yongHuDM order and rebuilds
            // the drawer, so the array built here is used only with a stored filter.
            case R.id.popularity_linears:
                popularity_texts.setSelected(true);
                popularity_text.setSelected(false);
                role_text_player.setSelected(false);
                screen_text.setSelected(false);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("property", "suoYouZhe.yongHuDM");
                    jsonObject.put("dir", "DESC");
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(0, jsonObject);
                    if (screenEntity1 != null) {
                        QueryByItems(screenEntity1, screenEntity1.getTypeid(), 1, jsonArray.toString());
                    } else {
                        QueryPlear(role_type);
                    }
                    fansSortMode = 0;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Opens the filter drawer and marks screen_text selected; popularity_texts keeps
            // whatever state it had.
            case R.id.role_linear_switch:
                popularity_text.setSelected(false);
                role_text_player.setSelected(false);
                screen_text.setSelected(true);
                openMenu();
                break;
            // Search needs a network and non-empty text. The condition array holds the search
            // condition at index 0 and, when a usable city code is stored, the city condition at
            // index 1; the sort is empty and the role comes from the label text.
            case R.id.search_btn:
                if (NetworkConnectedUtils.isNetworkConnected(RoleActivity.this)) {
                    if (!sear_edit_ecllpse.getText().toString().equals("")) {
                        try {
                            String type = role_text_player.getText().toString();
                            String nikename = sear_edit_ecllpse.getText().toString();
                            if (NetworkConnectedUtils.isNetworkConnected(RoleActivity.this)) {
                                JSONObject jsonObject = new JSONObject();
                                // Input that IsMobile.ISNumber reports as 1 and that has exactly
                                // 11 characters is matched exactly against suoYouZhe.shouJiHM. Any
                                // other input, numeric or not, gets a like match on
                                // suoYouZhe.yongHuMC; a 6-character numeric entry, for example, is
                                // searched as a name.
                                if (IsMobile.ISNumber(nikename) == 1) {
                                    if (nikename.length() == 11) {
                                        Log.i("-----------is", "1111");
                                        jsonObject.put("property", "suoYouZhe.shouJiHM");
                                        jsonObject.put("operator", "=");
                                        jsonObject.put("value", nikename);
                                    } else {
                                        Log.i("-----------is", "2222");
                                        jsonObject.put("property", "suoYouZhe.yongHuMC");
                                        jsonObject.put("operator", "like");
                                        jsonObject.put("value", nikename);
                                    }
                                } else {
                                    jsonObject.put("property", "suoYouZhe.yongHuMC");
                                    jsonObject.put("operator", "like");
                                    jsonObject.put("value", nikename);
                                }
                                JSONArray jsonArray1 = new JSONArray();
                                jsonArray1.put(0, jsonObject);

                                if (!selectedCityCode().equals("")) {
                                    jsonArray1.put(1, AppConstants.SQCityName(selectedCityCode()));
                                }

                                // Search leaves screenEntity1, tyid and fansSortMode as they were,
                                // and refresh and load-more build their requests from those fields
                                // rather than from the search text.
                                if (type.equals("球员")) {
                                    OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray1.toString(), "", 1, RoleActivity.this, handler);

                                } else if (type.equals("裁判")) {
                                    OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray1.toString(), "", 2, RoleActivity.this, handler);
                                } else if (type.equals("教练")) {
                                    OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray1.toString(), "", 3, RoleActivity.this, handler);
                                } else if (type.equals("球场管理")) {
                                    OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray1.toString(), "", 4, RoleActivity.this, handler);
                                } else if (type.equals("摄影师")) {
                                    OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray1.toString(), "", 5, RoleActivity.this, handler);
                                } else if (type.equals("赞助商")) {
                                    OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray1.toString(), "", 6, RoleActivity.this, handler);
                                } else if (type.equals("球迷")) {
                                    OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray1.toString(), "", 7, RoleActivity.this, handler);
                                } else if (type.equals("运动康复师")) {
                                    OkhttpHttpClient.QueryInforent(1, 0, 10, jsonArray1.toString(), "", 8, RoleActivity.this, handler);
                                }
                            } else {
                                Toast.makeText(RoleActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        ToastUtils.showShort(RoleActivity.this, "请输入用户昵称或手机号");
                    }
                } else {
                    ToastUtils.showShort(RoleActivity.this, "无网络连接");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Plays the slide-out animation with the same fromYDelta used to slide the popup in, then
     * dismisses after 500 ms so the animation can run first; the dismiss listener then hides the
     * gray layer. It assumes showPopupWindow has already set mPopupWindow.
     */
    public void dissims() {
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createOutAnimation(RoleActivity.this, fromYDelta));
        mPopupWindow.getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.dismiss();
            }
        }, 500);
    }

    /**
     * Builds a new popup on every open from role_list, listing every role title except index 0 of
     * mlist_title, so adapter position p shows listTitle[p + 1]. The current label text is also
     * handed to the adapter.
     */
    private void showPopupWindow(View v) {
        View layout = LayoutInflater.from(RoleActivity.this).inflate(R.layout.role_list, null);
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recycle_role_two);
        String[] listTitle = getResources().getStringArray(R.array.mlist_title);
        final List<String> titleList = new ArrayList<>();
        for (int j = 1; j < listTitle.length; j++) {
            titleList.add(listTitle[j]);
        }
        final RoleListAdapter roleAdpater = new RoleListAdapter(this, titleList, role_text_player.getText().toString());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RoleActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(roleAdpater);
        // Full width and content height. With outside touch and focus enabled, a tap outside
        // dismisses the popup, and the dismiss listener then resets the arrow icon and the gray
        // layer.
        mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mGrayLayout.setVisibility(View.VISIBLE);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Height is measured before showing so the slide-in can start above the anchor: fromYDelta
        // is the negative height minus 40, so a measured height of 300 gives -340.
        int h = ViewUtils.getViewMeasuredHeight(layout);
        mPopupWindow.showAsDropDown(v, 0, 0);
        fromYDelta = -h - 40;
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(RoleActivity.this, fromYDelta));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                role_dropmenu.setImageResource(R.mipmap.role_horn_bottom);
                isPopWindowShowing = false;
                mGrayLayout.setVisibility(View.GONE);
            }
        });
        isPopWindowShowing = true;
        // Choosing a role sets the label text, which the sort tabs and search read later, marks
        // the chosen row and closes the popup. checkDropDownMenu then clears the filter and
        // replaces the menu, and after 400 ms ListById sets role_type, rebuilds the drawer and
        // loads the first page with an empty sort.
        roleAdpater.onItemClick(new onItemClick() {
            @Override
            public void OnItemClickListener(int position, final String checkedit) {
                role_text_player.setText(titleList.get(position).toString());
                roleAdpater.setCurrentItem(position);
                roleAdpater.notifyDataSetChanged();
                dissims();
                checkDropDownMenu(checkedit);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ListById(checkedit, "");
                    }
                }, 400);
            }
        });
    }

    /**
     * Called with a role name when the role changes. It empties nav_view, clears screenEntity1 and
     * tyid so refresh and paging go unfiltered, adds a new menu built for the matching role number
     * and wires its close and filter callbacks. A name with no match still gets a menu, built with
     * type 0.
     */
    public void checkDropDownMenu(String typename) {
        if (navigationView != null) {
            navigationView.removeAllViews();
        }
        int menuType = 0;
        if (typename != null) {
            screenEntity1 = null;
            tyid = 0;
            if (typename.equals("球员")) {
                menuType = 1;
            } else if (typename.equals("裁判")) {
                menuType = 2;
            } else if (typename.equals("教练")) {
                menuType = 3;
            } else if (typename.equals("球场管理")) {
                menuType = 4;
            } else if (typename.equals("摄影师")) {
                menuType = 5;
            } else if (typename.equals("赞助商")) {
                menuType = 6;
            } else if (typename.equals("球迷")) {
                menuType = 7;
            } else if (typename.equals("运动康复师")) {
                menuType = 8;
            }
            menuHeaderView = new RightSideslipLay(RoleActivity.this, menuType);
            // Relies on navigationView having been looked up by an earlier initDrawer call.
            navigationView.addView(menuHeaderView);
            close();
        }
        // This callback stores the filter in screenEntity1 and tyid, so later refresh, load-more
        // and sort taps see it, then passes it to QueryByItems.
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(ScreenEntity screenEntity) {
                // Unlike the callback set in initDrawer, this one runs immediately, with no
                // network check, loading view or delay.
                screenEntity1 = screenEntity;
                tyid = screenEntity.getTypeid();
                JSONArray jsonArray = null;
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("property", "suoYouZhe.yongHuDM");
                    jsonObject.put("dir", "DESC");
                    jsonArray = new JSONArray();
                    jsonArray.put(0, jsonObject);
                    QueryByItems(screenEntity, screenEntity.getTypeid(), 1, jsonArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Attaches the close-button callback to the current menu; each new RightSideslipLay needs it
     * again because callbacks belong to one instance.
     */
    public void close() {
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
    }

    /**
     * Called from the menu's close callback.
     */
    public void closeMenu() {
        drawer.closeDrawer(Gravity.END);
    }

    /**
     * Called when role_linear_switch is tapped.
     */
    public void openMenu() {
        drawer.openDrawer(Gravity.END);
    }

    /**
     * Repeats the missing-network toast on every start, including a return from PlayerActivity;
     * unlike onCreate it leaves the loading view as it is.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!NetworkConnectedUtils.isNetworkConnected(RoleActivity.this)) {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Sticky subscriber on the main thread with an empty body, so RoleEntity events it receives
     * change nothing here; onDestroy removes all sticky events from the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void helloEventBus(RoleEntity roleEntity) {
    }

    /**
     * what 1 carries a first page and replaces the list, what 2 carries a following page and
     * appends it, and other values are ignored. msg.obj is cast to List<RoleListEntity> without a
     * check.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                List<RoleListEntity> list = (List<RoleListEntity>) msg.obj;
                // The spinner stops for every first-page result, empty or not, so a refresh that
                // sent a request ends here.
                role_swipe.setRefreshing(false);
                if (list.size() > 0) {
                    role_load.showContent();
                    // listsize comes from the user list inside the first entity, not from
                    // list.size(), while the rows shown come from AppConstants.initRoleList(list).
                    // An inner list of 10 users gives listsize 10, which meets the paging
                    // threshold of 9.
                    listsize = list.get(0).getRole_xt_user().size();
                    // A new layout manager and adapter are installed for every first page, which
                    // drops the old rows and the scroll position.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recycle_role.setLayoutManager(linearLayoutManager);
                    recycle_role.setHasFixedSize(true);
                    List<RoleEntity> list1 = AppConstants.initRoleList(list);
                    roleadpa = new RoleAdpater(this, list1, 1);
                    recycle_role.setAdapter(roleadpa);

                    roleadpa.setOnItemClick(new RoleCallback() {
                        @Override
                        public void RoleOnItemClick(int position, RoleEntity roleEntity) {
                            String[] listTitle = getResources().getStringArray(R.array.mlist_title);
                            // Position 0 opens nothing; other rows open PlayerActivity with that
                            // row's typeid and yhid as extras.
                            if (position > 0) {
                                Intent mIndent = new Intent(RoleActivity.this, PlayerActivity.class);
                                mIndent.putExtra("typeid", roleEntity.getTypeid());
                                mIndent.putExtra("yhid", roleEntity.getYhid());
                                startActivity(mIndent);
                            }
                        }
                    });
                } else {
                    // An empty first page clears the old rows when an adapter exists and then
                    // shows the empty view.
                    if (roleadpa != null) {
                        List<RoleEntity> list1 = new ArrayList<>();
                        roleadpa.EmptyDate(list1);
                    }
                    role_load.showEmpty();
                }
            }
            break;
            case 2: {
                List<RoleListEntity> list = (List<RoleListEntity>) msg.obj;
                if (list.size() > 0) {
                    if (role_load != null) {
                        role_load.showContent();
                    }
                    // Appended rows use the same initRoleList conversion and are added to the
                    // current adapter, so roleadpa must already hold a first page.
                    List<RoleEntity> list1 = AppConstants.initRoleList(list);
                    roleadpa.AddFooterItem(list1);
                    roleadpa.changeMoreStatus(RoleAdpater.LOADING_MORE);
                } else {
                    // An empty next page sets NO_LOAD_MORE. Only this stops the load-more
                    // trigger, because listsize keeps growing.
                    roleadpa.changeMoreStatus(RoleAdpater.NO_LOAD_MORE);
                }
            }
            break;
        }
    }

    /**
     * showPopupWindow registers one of these with RoleListAdapter; the name it receives is the
     * role name passed on to checkDropDownMenu and ListById.
     */
    public interface onItemClick {
        void OnItemClickListener(int position, String name);
    }


    /**
     * Returns the stored city code only when it is non-null, non-empty and IsMobile.ISNumber
     * returns 1 for it, and "" otherwise. Callers test for "" to decide whether to add the
     * AppConstants.SQCityName condition. AppConstants.getCityCode is called up to three times per
     * call.
     */
    public String selectedCityCode() {
        String cityname = "";
        if (AppConstants.getCityCode(RoleActivity.this) != null) {
            if (!AppConstants.getCityCode(RoleActivity.this).equals("")) {
                String city = AppConstants.getCityCode(RoleActivity.this);
                if (IsMobile.ISNumber(city) == 1) {
                    cityname = city;
                }
            }
        }
        return cityname;
    }

    /**
     * Teardown: the view bindings are released and the popup is dismissed and cleared. Every
     * pending runnable and message on handler is dropped, so no delayed request or view update
     * runs after this point. All sticky events on the default bus are removed, the activity
     * unregisters, and the RefWatcher from App watches it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        App.getRefWatcher(this).watch(this);
    }


    /**
     * Vertical offset shared by the popup's slide-in and slide-out; set in showPopupWindow and
     * read by dissims.
     */
    int fromYDelta;

}
