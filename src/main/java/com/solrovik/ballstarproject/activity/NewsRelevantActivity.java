/*
 * Shows a paged list of system messages relevant to the user. Replies to CourtOkHttp and
 * QueryRoleInfo requests, which are all given the shared weak-reference handler, reach
 * handlerMessage, where the what code picks the action. The first page builds the adapter, later
 * pages are appended, a batch-delete reply updates the empty state, and a role lookup opens
 * PlayerActivity. An edit mode shows a bottom bar where rows are selected by tapping or by
 * select-all and counted in index. After confirmation the selected rows are removed locally and
 * their ids are posted as one batch delete. Views must be bound in onCreate before any click or
 * reply uses them.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.StsteMNewAdpater;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.SystemNewsEntity;
import com.solrovik.ballstarproject.fragment.NewsFragment;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  与我相关
 */

public class NewsRelevantActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Holds the ButterKnife binding so onDestroy can clear the view fields and click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.team_text)
    TextView addschedule_text;
    @BindView(R.id.affair_recy)
    RecyclerView releveant_recy;
    @BindView(R.id.news_relevant_swip)
    SwipeRefreshLayout news_relevant_swip;
    @BindView(R.id.news_relevant_load)
    LoadingLayout news_relevant_load;

    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.schedule_text)
    TextView mBtnEditor;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    @BindView(R.id.add_schedule)
    RelativeLayout add_schedule;

    private static final int MYLIVE_MODE_CHECK = 0;// 普通模式
    private static final int MYLIVE_MODE_EDIT = 1;// 编辑模式

    private int mEditMode = MYLIVE_MODE_CHECK;// 当前状态，默认为普通模式
    private boolean isSelectAll = false;// 是否全部选中
    private boolean editorStatus = false;// 是否处于编辑模式
    /**
     * Kept in step with the select flags on the adapter rows; setBtnBackground enables deletion
     * only while it is nonzero.
     */
    private int index = 0;// 选中个数
    public List<Integer> xiaoxiid;//要删除的消息id
    public ToastUtils toastUtils;
    /**
     * Count of rows requested so far, used as the offset of the next page; it stays 0 until a
     * non-empty first page arrives, which keeps load-more off until then.
     */
    int listsize = 0;
    /**
     * Created in onCreate and passed to every request so replies arrive in handlerMessage; also
     * used for the delayed posts.
     */
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Null until the first non-empty page arrives, so code that may run earlier checks it first.
     */
    private StsteMNewAdpater mRadioAdapter;

    @Override
    public void handlerMessage(Message msg) {
        // Each what code matches one kind of reply: 9 for a role lookup, 1 for the first page, 2
        // for a further page, 5 for a batch delete.
        switch (msg.what) {
            case 9://详情请求返回数据
                // If the lookup returned no role, nothing opens.
                RoleEntity mobjs = (RoleEntity) msg.obj;
                if (mobjs != null) {
                    Intent intent = new Intent(NewsRelevantActivity.this, PlayerActivity.class);
                    intent.putExtra("typeid", mobjs.getTypeid());
                    intent.putExtra("yhid", mobjs.getYhid());
                    startActivity(intent);
                }
                break;
            case 1://初次请求返回数据
                List<SystemNewsEntity> objs = (List<SystemNewsEntity>) msg.obj;
                // Stop the pull-refresh spinner whether or not the page has rows.
                news_relevant_swip.setRefreshing(false);
                if (objs.size() > 0) {
                    // A refresh also lands here, so listsize restarts at the fresh page size; for
                    // example, a full page sets it to 10 and load-more resumes from offset 10.
                    listsize = objs.size();
                    news_relevant_load.showContent();
                    // 为recycleview配置排列模式，水平或竖直
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(OrientationHelper.VERTICAL);
                    releveant_recy.setLayoutManager(layoutManager);
                    //设置固定大小
                    releveant_recy.setHasFixedSize(true);
                    //创建并设置Adapter
                    mRadioAdapter = new StsteMNewAdpater(this, objs, 2);
                    releveant_recy.setAdapter(mRadioAdapter);
                    // Carry the current edit mode over so a refresh while editing keeps rows
                    // selectable, then let clearAll drop any count left over from the old list.
                    mRadioAdapter.setEditMode(mEditMode);
                    clearAll();
                    mRadioAdapter.OnTXItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int rolecode, String url) {
                            // Looks up the role by rolecode using the shared handler; the url
                            // argument is not used here.
                            QueryRoleInfo.QueryByIdReyjs(rolecode, "", NewsRelevantActivity.this, toastUtils, handler);
                        }
                    });
                    mRadioAdapter.setOnItemClickListener(new StsteMNewAdpater.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, List<SystemNewsEntity> data) {
                            // Taps outside edit mode do nothing in this listener.
                            if (editorStatus) {
                                SystemNewsEntity mLive = data.get(position);
                                if (!mLive.isSelect()) {
                                    index += 1;
                                    mLive.setSelect(true);
                                    // Example: with 3 rows and 2 already selected, selecting the
                                    // third makes index 3, equal to data.size(), so the label
                                    // flips to cancel-all.
                                    if (index == data.size()) {
                                        isSelectAll = true;
                                        mSelectAll.setText("取消全选");
                                    }
                                } else {
                                    mLive.setSelect(false);
                                    index -= 1;
                                    // Deselecting any row means not all rows are selected any
                                    // more.
                                    isSelectAll = false;
                                    mSelectAll.setText("全选");
                                }
                                // 根据选中的个数改变button背景色和可点击状态
                                setBtnBackground(index);
                                mTvSelectNum.setText(String.valueOf(index));
                                mRadioAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    news_relevant_load.showEmpty("暂无消息");
                }
                break;
            case 2://上拉加载更多返回数据
                List<SystemNewsEntity> listMore = (List<SystemNewsEntity>) msg.obj;
                // An empty page sets NO_LOAD_MORE and adds no rows.
                if (listMore.size() > 0) {
                    news_relevant_load.showContent();
                    // The page is appended to the existing adapter, which is there because
                    // load-more only fires after a full first page built it.
                    mRadioAdapter.AddFooterItem(listMore);
                    mRadioAdapter.changeMoreStatus(StsteMNewAdpater.LOADING_MORE);
                } else {
                    mRadioAdapter.changeMoreStatus(StsteMNewAdpater.NO_LOAD_MORE);
                }
                break;
            case 5://批量删除消息
                // Rows were already removed locally before the request, so this only switches to
                // the empty view when none remain.
                if (mRadioAdapter.slist.size() == 0) {
                    news_relevant_load.showEmpty("暂无消息");
                }
//                将Fragment下的系统消息的更新变量改为0
                NewsFragment.ResutlObj = "0";
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_relevant);
        // Binding must come before initView and the loading-layout calls, which use the bound
        // fields.
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        // The handler is created before the first request because the request takes it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initView();
        // The loading view stays until case 1 replaces it with content or the empty view; without
        // a network the state view shows instead, and tapping it retries.
        news_relevant_load.showLoading();
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            CourtOkHttp.FYinitYWXG(1, 0, 10, this,handler);
        } else {
            ToastUtils.showShort(this, "无网络连接");
            news_relevant_load.showState();
        }
        //初始化下拉刷新
        initPullRefresh();
        //上拉加载更多
        initLoadMoreListener();
        //加载错误点击重试
        news_relevant_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                news_relevant_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(NewsRelevantActivity.this)) {
                    // A retry asks for the first page again after 600 ms, or shows the state view
                    // again after 100 ms when still offline.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CourtOkHttp.FYinitYWXG(1, 0, 10, NewsRelevantActivity.this,handler);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            news_relevant_load.showState();
                        }
                    }, 100);
                }
            }
        });
        initListener();
    }

    private void initListener() {

    }

    public void initView() {
        addschedule_text.setText("与我相关");
        mBtnEditor.setText("选择");
    }

    public void initPullRefresh() {
        news_relevant_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        news_relevant_swip.setOnRefreshListener(
                //进行刷新
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // After 500 ms a refresh asks for the first page again, offset 0 and 10
                        // rows, which case 1 handles; offline it only stops the spinner.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(NewsRelevantActivity.this)) {
                                    CourtOkHttp.FYinitYWXG(1, 0, 10, NewsRelevantActivity.this,handler);
                                } else {
                                    news_relevant_swip.setRefreshing(false);
                                    ToastUtils.showShort(NewsRelevantActivity.this, "请求失败,请连接网络重试");
                                }
                            }
                        }, 500);
                    }
                });
    }

    //    loadmore
    private void initLoadMoreListener() {
        releveant_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only after a first page of at least 10 rows, which also guarantees the adapter
                // exists.
                if (listsize >= 10) {
                    //滑动停止且已到达底部时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Fires when scrolling stops with the last adapter position visible, for
                        // example position 9 of 10 items.
                        if (lastVisibleItem + 1 == mRadioAdapter.getItemCount()) {
                            //延时请求下一页数据
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (NetworkConnectedUtils.isNetworkConnected(NewsRelevantActivity.this)) {//有网络时
                                        // LOADING_MORE is set only when the request goes out.
                                        mRadioAdapter.changeMoreStatus(StsteMNewAdpater.LOADING_MORE);
                                        Log.i("-----listsize", listsize + "----" + listsize);
                                        // The offset is listsize; after a first page of 10 it asks
                                        // for rows from offset 10, then listsize becomes 20 for
                                        // the next request.
                                        CourtOkHttp.FYinitYWXG(2, listsize, 10, NewsRelevantActivity.this,handler);
                                        listsize = listsize + 10;
                                    } else {
                                        ToastUtils.showShort(NewsRelevantActivity.this, "请求失败,请连接网络重试");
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
                // Tracked on every scroll so the idle check sees the latest position; the cast
                // relies on the LinearLayoutManager set in case 1.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @OnClick({R.id.schedule_back, R.id.btn_delete, R.id.select_all, R.id.add_schedule})
    public void onButtClick(View mView) {
        // All four ids are wired to this method by the binding class.
        switch (mView.getId()) {
            case R.id.schedule_back:
                finish();
                break;
            case R.id.add_schedule:
                updataEditMode();
                break;
            case R.id.select_all://全选
                selectAllMain();
                break;
            case R.id.btn_delete://删除点击事件
                deleteMessages();
                break;
        }
    }

    // 选中所有的数据
    private void selectAllMain() {
        // Before a first page loads there are no rows to select.
        if (mRadioAdapter == null) {
            return;
        }
        if (!isSelectAll) {
            for (int i = 0, j = mRadioAdapter.getMyLiveList().size(); i < j; i++) {
                mRadioAdapter.getMyLiveList().get(i).setSelect(true);
            }
            // index is set to the row count so it agrees with the flags just set.
            index = mRadioAdapter.getMyLiveList().size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            isSelectAll = true;
        } else {
            for (int i = 0, j = mRadioAdapter.getMyLiveList().size(); i < j; i++) {
                mRadioAdapter.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            isSelectAll = false;
        }
        mRadioAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        mTvSelectNum.setText(String.valueOf(index));
    }

    // 点击按钮弹出删除消息dialog
    private void deleteMessages() {
        // With nothing selected, this only disables the button.
        if (index == 0) {
            mBtnDelete.setEnabled(false);
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The custom layout is put on the dialog window after show(), and the title and buttons
        // are looked up inside it afterwards.
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setContentView(R.layout.pop_user);
            TextView title = (TextView) dialog.findViewById(R.id.tv_msg);
            Button cancle = (Button) dialog.findViewById(R.id.btn_cancle);
            Button ok = (Button) dialog.findViewById(R.id.btn_sure);
            if (title != null && cancle != null && ok != null) {
                // One selected row gets a singular prompt; otherwise the count is shown, e.g.
                // index 3 gives a prompt naming 3 messages.
                if (index == 1) {
                    title.setText("删除后不可恢复，是否删除该条目？");
                } else {
                    title.setText("删除后不可恢复，是否删除这" + index + "个消息？");
                }
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xiaoxiid = new ArrayList<>();
                        // Walks from the end so removing a row does not shift the rows still to
                        // visit; with rows a, b, c and a and c selected, c goes at i=3, then a at
                        // i=1.
                        for (int i = mRadioAdapter.getMyLiveList().size(); i > 0; i--) {
                            SystemNewsEntity mLive = mRadioAdapter.getMyLiveList().get(i - 1);
                            if (mLive.isSelect()) {
                                xiaoxiid.add(mLive.getXiaoXiDM());
                                Log.i("--------myLive", mLive.getXiaoXiDM() + "");
                                mRadioAdapter.getMyLiveList().remove(mLive);
                                index = index - 1;
                            }
                        }
                        // The ids go to the server after the rows are already gone from the list;
                        // the reply is handled in case 5.
                        pldelete(xiaoxiid);
                        index = 0;
                        isSelectAll = false;
                        mSelectAll.setText("全选");
                        mTvSelectNum.setText(String.valueOf(0));
                        setBtnBackground(index);
                        // Hides the bottom bar once the list is empty.
                        if (mRadioAdapter.getMyLiveList().size() == 0) {
                            mLlMycollectionBottomDialog.setVisibility(View.GONE);
                        }
                        mRadioAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    //    批量删除消息请求
    public void pldelete(List<Integer> xiaoxiid) {
        try {
            // Builds {"ids":[{"id":n},...]} in the order the ids were collected, last row first.
            JSONObject Jsxg = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < xiaoxiid.size(); i++) {
                JSONObject xgjson = new JSONObject();
                xgjson.put("id", xiaoxiid.get(i));
                jsonArray.put(i, xgjson);
            }
            Jsxg.put("ids", jsonArray);
            LinkedHashMap<String, String> forms = new LinkedHashMap<>();
            // The form fields gn and cz are sent along with the JSON body.
            forms.put("gn", "xx");
            forms.put("cz", "batchdelete");
            CourtOkHttp.PLDelete(forms, Jsxg.toString(), this, toastUtils, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updataEditMode() {
        // Toggles between the two modes.
        mEditMode = (mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK);
        if (mEditMode == MYLIVE_MODE_EDIT) {
            mBtnEditor.setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editorStatus = true;
        } else {
            mBtnEditor.setText("选择");
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            editorStatus = false;
            // Leaving edit mode clears every selection so nothing stays marked for the next edit.
            clearAll();
        }
        // The mode can change before any page loads; case 1 then passes it to the new adapter.
        if (mRadioAdapter != null) {
            mRadioAdapter.setEditMode(mEditMode);
        }
    }

    // 重置选中个数、全选状态和删除按钮
    private void clearAll() {
        // Also called when a new first page arrives, so counts never refer to an old list.
        index = 0;
        if (mRadioAdapter != null) {
            for (int i = 0, j = mRadioAdapter.getMyLiveList().size(); i < j; i++) {
                mRadioAdapter.getMyLiveList().get(i).setSelect(false);
            }
            mRadioAdapter.notifyDataSetChanged();
        }
        mTvSelectNum.setText(String.valueOf(0));
        isSelectAll = false;
        mSelectAll.setText("全选");
        setBtnBackground(0);
    }

    // 根据选中的个数改变button背景色和可点击状态
    private void setBtnBackground(int data) {
        // Any nonzero count enables the delete button with the active style; zero disables it and
        // greys the text.
        if (data != 0) {
            mBtnDelete.setBackgroundResource(R.drawable.yzm_border);
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.WHITE);
        } else {
            mBtnDelete.setBackgroundResource(R.drawable.personal_back);
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(this, R.color.color_b7b8bd));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and their click listeners.
        unbinder.unbind();
        // Drops pending delayed posts and messages so none of them runs against the cleared views.
        handler.removeCallbacksAndMessages(null);
    }
}
