/*
 * Shows a team's appraisal screen: an overall score bar with a breakdown list on top, and a paged
 * list of individual reviews below it. onCreateView binds the views, creates a
 * WeakReferenceHandler holder and, when online, starts two OkhttpHttpClient queries for team_dm.
 * Their results come back to handlerMessage, where code 2 fills the score section, code 3 the
 * first page of reviews and code 4 each later page. Reaching the bottom of my_eval_scroll asks for
 * the next page, and listsize is the offset that the scroll listener and the message cases share.
 * onStart runs both queries again when a refresh flag is set in shared preferences.
 */
package com.solrovik.ballstarproject.fragment.team_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PublicationActivity;
import com.solrovik.ballstarproject.adapter.MyEvaluateAdapter;
import com.solrovik.ballstarproject.adapter.PerEvaluateAdapter;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.AppraiseItem;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.helin.loadinglayout.LoadingLayout;

import java.util.List;

/**
 * This fragment takes its context and team_dm only through the constructor, which is why the lint
 * check is suppressed. Nothing stores them in the arguments Bundle. The empty constructor, which
 * re-creation uses, leaves team_dm 0 and context to onCreateView, which takes the host activity.
 */
@SuppressLint("ValidFragment")
public class TeamAppraiseFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Inflated once and kept across view re-creation; onCreateView detaches it from any old parent
     * before returning it.
     */
    public View rootView;
    public Context context;
    public int team_dm;
    WeakReferenceHandler.HandlerHolder handler;
    public ToastUtils toastUtils;
    PerEvaluateAdapter adapter;
    /**
     * Offset of the next review page: set to the first page's size in case 3 and raised by 10 with
     * each load-more request; while it is below 5, no further pages are requested.
     */
    int listsize;
    Unbinder unbinder;

    @BindView(R.id.zhpj_linear)
    LinearLayout zhpj_linear;
    @BindView(R.id.appraise_recy)
    RecyclerView appraise_recy;
    @BindView(R.id.pjmx_recy)
    RecyclerView pjmx_recy;
    @BindView(R.id.ratingbar_personal)
    SeekBar ratingbar_personal;
    @BindView(R.id.ratingbar_personal_fz)
    TextView ratingbar_personal_fz;
    @BindView(R.id.team_appraise_load)
    LoadingLayout team_appraise_load;
    @BindView(R.id.my_eval_scroll)
    BottomScrollView my_eval_scroll;


    public TeamAppraiseFragment() {
    }

    public TeamAppraiseFragment(Context context, int team_dm) {
        this.context = context;
        this.team_dm = team_dm;
    }

    /**
     *弱引用Handler拿到上级数据
     */
    @Override
    public void handlerMessage(Message msg) {
        // msg.what tells which query result msg.obj carries; any other code is ignored.
        switch (msg.what) {
            case 2:
                List<AppraiseItem> appraiseList = (List<AppraiseItem>) msg.obj;
                // An empty list hides the whole overall-score section instead of showing a zero
                // score.
                if(appraiseList.size()>0){
                    zhpj_linear.setVisibility(View.VISIBLE);
                    // The bar works in tenths: a score of 4.5 becomes progress 45, while the text
                    // beside it shows the raw 4.5 with a suffix appended.
                    ratingbar_personal.setProgress((int)(appraiseList.get(0).getAscen_zongHePJ()*10));
                    ratingbar_personal_fz.setText(appraiseList.get(0).getAscen_zongHePJ()+"分");
                    LinearLayoutManager llm =new LinearLayoutManager(context);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    pjmx_recy.setLayoutManager(llm);
                    // With nested scrolling off, the list moves with the enclosing
                    // BottomScrollView, whose bottom-reached callback drives paging.
                    pjmx_recy.setNestedScrollingEnabled(false);
                    // Only the first list entry, and the first element of its Alist, feed the
                    // breakdown; its three parallel lists go to MyEvaluateAdapter along with the
                    // flag 1.
                    MyEvaluateAdapter myEvaluateAdapter = new MyEvaluateAdapter(context, appraiseList.get(0).getAlist().get(0).getAscen_name_list(),appraiseList.get(0).getAlist().get(0).getAscen_num_list(), appraiseList.get(0).getAlist().get(0).getAscen_zongHePJ_list(),1);
                    pjmx_recy.setAdapter(myEvaluateAdapter);
                }else {
                    zhpj_linear.setVisibility(View.GONE);

                }

                break;
            case 3:
                List personalItemList = (List) msg.obj;
                // The page size becomes the next offset: the first request asks for 5, so a full
                // page of 5 lets load-more start at offset 5.
                listsize = personalItemList.size();
                if(personalItemList.size()>0){
                    team_appraise_load.showContent();
                    appraise_recy.setLayoutManager(new LinearLayoutManager(context));
                    appraise_recy.setNestedScrollingEnabled(false);
                    // A new adapter replaces any earlier one, so a refresh through case 3 drops
                    // the pages that case 4 appended.
                    adapter = new PerEvaluateAdapter(context,personalItemList);
                    appraise_recy.setAdapter(adapter);
                    adapter.setOnItemClickListener(new PerEvaluateAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String from) {

                        }
                    });

                }else {
                    team_appraise_load.showEmpty("暂无评价!");
                }


                break;
            case 4:
                List moreItemList = (List) msg.obj;
                // Case 4 uses the adapter created in case 3, so a first page must have arrived
                // before any later page. LOADING_MORE is set after items are appended, and
                // NO_LOAD_MORE once a page comes back empty.
                if(moreItemList.size()>0){
                    team_appraise_load.showContent();
                    adapter.AddFooterItem(moreItemList);
                    adapter.changeMoreStatus(PerEvaluateAdapter.LOADING_MORE);
                }else {
                    adapter.changeMoreStatus(PerEvaluateAdapter.NO_LOAD_MORE);
                }
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The empty constructor leaves context null, so the host activity is used instead.
        if (context == null) context = getActivity();
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.teamappraise, container, false);
        }
        // A view can have only one parent; a cached rootView still attached to an earlier
        // container must be removed, or adding it again would fail.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // A new handler is made for each view creation; onDestroyView clears its pending callbacks
        // and messages.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        unbinder=ButterKnife.bind(this,rootView);
        toastUtils = new ToastUtils(context);
        team_appraise_load.showLoading();
        initLoadMoreListener();
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            OkhttpHttpClient.QueryPJ(toastUtils, context, handler, team_dm ,9);
            // QueryPL's first argument, 3, equals the message code that handlerMessage treats as
            // the first review page, and 0 and 5 sit where the load-more call passes listsize and
            // 10; the trailing 9 also goes to every other query here.
            OkhttpHttpClient.QueryPL(3, 0, 5, toastUtils, context, handler, team_dm,9);
        }else {
            ToastUtils.showShort(context,"无网络连接");
            // showState shows the layout's error state; tapping it runs the retry listener below.
            team_appraise_load.showState();
        }
        team_appraise_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                team_appraise_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    // Retry waits 600 ms before querying, so the loading state set just above
                    // stays on screen; offline, the error state returns after 100 ms.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.QueryPJ(toastUtils, context, handler, team_dm,9);
                            OkhttpHttpClient.QueryPL(3, 0, 5, toastUtils, context, handler, team_dm,9);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            team_appraise_load.showState();
                            ToastUtils.showShort(context, "无网络连接");
                        }
                    }, 100);
                }
            }
        });
        return rootView;
    }
    private void initLoadMoreListener() {
        my_eval_scroll.setOnScrollToBottomLintener(new BottomScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean scrollBottom) {
                if (scrollBottom) {
                    // Fewer than 5 items in the first page means there is nothing more to load.
                    // Example: a first page of 5 sends a request at offset 5 for 10 items,
                    // listsize becomes 15, and the next bottom hit asks from 15.
                    if (listsize < 5) {//停止加载更多
                    } else {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            // listsize reaches 5 only through case 3 receiving at least 5 items,
                            // and that case creates the adapter, so it exists by the time this
                            // runs.
                            adapter.changeMoreStatus(PerEvaluateAdapter.LOADING_MORE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Log.i("-----listsize",listsize+"----"+listsize);
                                    OkhttpHttpClient.QueryPL(4, listsize, 10, toastUtils, context, handler,team_dm,9);
                                    // listsize grows by 10 when the request is sent, not when
                                    // items arrive, so each bottom hit moves to the next block
                                    // even if a page comes back short.
                                    listsize = listsize + 10;
                                }
                            }, 500);
                        } else {
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }
                    }
                }
            }
        });

    }
    @Override
    public void onStart() {
        super.onStart();
        // sf_refresh in the team_sxsj preferences is checked on every start; when it is true, both
        // first-page queries run again.
        SharedPreferences teamsxsj=context.getSharedPreferences("team_sxsj",Context.MODE_PRIVATE);
        boolean sf_refresh=teamsxsj.getBoolean("sf_refresh",false);
        if (sf_refresh){

            OkhttpHttpClient.QueryPJ(toastUtils, context, handler,team_dm,9);
            OkhttpHttpClient.QueryPL(3, 0, 5, toastUtils, context, handler,team_dm,9);
            SharedPreferences.Editor editor=context.getSharedPreferences("team_sxsj",Context.MODE_PRIVATE).edit();
            // clear removes every key in team_sxsj, not only sf_refresh, and commit writes
            // synchronously, so each time the flag is set the refresh runs once.
            editor.clear();
            editor.commit();
        }

    }
    @OnClick({R.id.personal_linear})
    public void OnButtClick(View v){
        switch (v.getId()){
            case R.id.personal_linear:
                // When AppConstants.IsSFDL returns false, the click does nothing.
                if(AppConstants.IsSFDL(context)){
                    Intent intent= new Intent(context, PublicationActivity.class);
                    intent.putExtra("typename","qd");
                    // team_dm goes out under the key yhdm, and roleid 9 matches the value passed
                    // to every query in this fragment.
                    intent.putExtra("yhdm",team_dm);
                    intent.putExtra("roleid",9);
                    context.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops delayed retry and load-more runnables and undelivered messages, so none of them
        // runs after the view is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
