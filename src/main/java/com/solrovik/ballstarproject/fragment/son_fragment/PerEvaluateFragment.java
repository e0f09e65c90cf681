/*
 * Shows a user's evaluations: a summary score with a per-item breakdown, and a paged list of
 * entries. onCreateView sends QueryPJ and QueryPL for the first five entries. handlerMessage
 * handles replies as what 2 (summary), 3 (first page) and 4 (appended page). Reaching the bottom
 * of the BottomScrollView asks for ten more entries starting at listsize, which the what 3 reply
 * seeds. onStart repeats both queries when "sf_refresh" is set in the "team_sxsj" preferences and
 * then clears that file. A click on personal_linear opens PublicationActivity for a logged-in
 * user.
 */
package com.solrovik.ballstarproject.fragment.son_fragment;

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
import com.solrovik.ballstarproject.entity.EvaluateEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.helin.loadinglayout.LoadingLayout;

import java.util.List;

/**
 * The system recreates fragments with the no-argument constructor, and that leaves context null
 * and yhdm and roleid 0 until onCreateView takes the activity and the saved values.
 */
@SuppressLint("ValidFragment")
public class PerEvaluateFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.player_eval_recy)
    RecyclerView player_eval_recy;
    @BindView(R.id.pjmx_recy)
    RecyclerView pjmx_recy;
    @BindView(R.id.zhpj_linear)
    LinearLayout zhpj_linear;
    @BindView(R.id.ratingbar_personal)
    SeekBar ratingbar_personal;
    @BindView(R.id.ratingbar_personal_fz)
    TextView ratingbar_personal_fz;
    @BindView(R.id.my_evaluate_load)
    LoadingLayout my_evaluate_load;
    Unbinder unbinder;
    @BindView(R.id.person_eval_scroll)
    BottomScrollView person_eval_scroll;

    /**
     * Constructor value, or the activity after re-creation. onStart and every query read it.
     */
    public Context context;
    /**
     * Kept across view re-creation, so the layout is inflated once per fragment instance and
     * reused afterwards.
     */
    View rootView;
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Created only by a what 3 reply with entries. Load-more and what 4 replies use it.
     */
    PerEvaluateAdapter adapter;
    List<EvaluateEntity> entities;
    ToastUtils toastUtils;
    /**
     * User id passed to every query and to PublicationActivity; saved as "yhdm".
     */
    public int yhdm;
    //加载更多时的起始位置
    int listsize;
    /**
     * Passed to every query, and chooses the typename extra in OnButtClick; saved as "roleid".
     */
    public int roleid;

    public PerEvaluateFragment() {

    }
    public PerEvaluateFragment(Context context,int yhdm, int roleid) {
        this.context = context;
        this.yhdm = yhdm;
        this.roleid = roleid;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("yhdm", yhdm);
        outState.putInt("roleid", roleid);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) context = getActivity();
        if (savedInstanceState != null) {
            yhdm = savedInstanceState.getInt("yhdm", yhdm);
            roleid = savedInstanceState.getInt("roleid", roleid);
        }
        // On a later onCreateView the existing rootView is reused, so views keep their old content
        // until new replies arrive.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.personal_evaluate, container, false);
        }
        // A new holder on every onCreateView; the one from the previous view was cleared in
        // onDestroyView.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        my_evaluate_load.showLoading();
        //复用rootView前先从原父布局移除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view that still has a parent cannot be added to another container, so the reused
        // rootView is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        initLoadMoreListener();
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            //查询
            OkhttpHttpClient.QueryPJ(toastUtils, context, handler, yhdm, roleid);
            // Asks for 5 entries from offset 0. The first argument is 3 here and 4 in the
            // load-more call, the same numbers as the what cases for the first page and for
            // appended pages.
            OkhttpHttpClient.QueryPL(3, 0, 5, toastUtils, context, handler, yhdm, roleid);
        }else{
            my_evaluate_load.showState();
        }
        my_evaluate_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                my_evaluate_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //查询
                            OkhttpHttpClient.QueryPJ(toastUtils, context, handler, yhdm, roleid);
                            OkhttpHttpClient.QueryPL(3, 0, 5, toastUtils, context, handler, yhdm, roleid);
                        }
                    }, 600);
                }else{
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            my_evaluate_load.showState();
                        }
                    }, 100);
                }
            }
        });
        return rootView;
    }

    /**
     * Registers the bottom-reached callback on the scroll view. It is called again on every
     * onCreateView against the same reused view.
     */
    private void initLoadMoreListener() {
        person_eval_scroll.setOnScrollToBottomLintener(new BottomScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                if (isBottom) {
                    // A first page shorter than five entries turns load-more off. For example, a
                    // first page of 5 gives listsize 5, the next request uses offset 5, and the
                    // one after uses offset 15.
                    if(listsize>=5) {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            // LOADING_MORE is set before the 500 ms delay. A what 4 reply keeps
                            // it at LOADING_MORE or sets it to NO_LOAD_MORE when the page is
                            // empty.
                            adapter.changeMoreStatus(PerEvaluateAdapter.LOADING_MORE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //查询
                                    Log.i("-----listsize",listsize+"----"+listsize);
                                    OkhttpHttpClient.QueryPL(4, listsize, 10, toastUtils, context, handler, yhdm,roleid);
                                    // Advanced by 10 when the request is sent, not when the reply
                                    // arrives, so a short last page still moves the offset by 10.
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
        // onStart runs after onCreateView, so context is set by this point.
        SharedPreferences applog = context.getSharedPreferences("team_sxsj", Context.MODE_PRIVATE);
        boolean relog = applog.getBoolean("sf_refresh", false);
        if(relog) {
            //查询
            OkhttpHttpClient.QueryPJ(toastUtils, context, handler, yhdm, roleid);
            OkhttpHttpClient.QueryPL(3, 0, 5, toastUtils, context, handler, yhdm, roleid);
            SharedPreferences.Editor editor = applog.edit();
            // clear removes every key in "team_sxsj", not only sf_refresh, so the refresh runs
            // once per time the flag is set.
            editor.clear();
            // commit writes synchronously, so the flag is already gone before the next onStart.
            editor.commit();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending load-more runnables, retries and replies, so none of them touch views
        // after this point.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handlerMessage(Message msg) {

        switch (msg.what){
            case 2:
                List<AppraiseItem> appraiseItems = (List<AppraiseItem>) msg.obj;
                if(appraiseItems.size()>0) {
                    zhpj_linear.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager1 = new LinearLayoutManager(context);
                    manager1.setOrientation(LinearLayoutManager.VERTICAL);
                    pjmx_recy.setLayoutManager(manager1);
                    pjmx_recy.setNestedScrollingEnabled(false);

                    // setProgress takes an int, so the score is truncated. For example, 4.8 gives
                    // progress 4, while the text still shows 4.8分.
                    ratingbar_personal.setProgress((int) appraiseItems.get(0).getAscen_zongHePJ());
                    ratingbar_personal_fz.setText(appraiseItems.get(0).getAscen_zongHePJ() + "分");

                    // Only the first AppraiseItem and the first entry of its alist feed the
                    // breakdown, as three parallel lists of names, counts and scores.
                    MyEvaluateAdapter itemAdapter = new MyEvaluateAdapter(context, appraiseItems.get(0).getAlist().get(0).getAscen_name_list(), appraiseItems.get(0).getAlist().get(0).getAscen_num_list(), appraiseItems.get(0).getAlist().get(0).getAscen_zongHePJ_list(), 1);
                    pjmx_recy.setAdapter(itemAdapter);
                }else{
                    zhpj_linear.setVisibility(View.GONE);
                }
                break;
            case 3:

                List<EvaluateEntity> entities = (List<EvaluateEntity>) msg.obj;
                // Set before the size check, so an empty first page gives listsize 0, and the >= 5
                // check then blocks load-more.
                listsize = entities.size();
                if(entities.size()>0) {
                    my_evaluate_load.showContent();
                    player_eval_recy.setLayoutManager(new LinearLayoutManager(context));
                    player_eval_recy.setNestedScrollingEnabled(false);

                    // A fresh adapter replaces the old one on every what 3 reply, including the
                    // onStart refresh. Pages appended earlier are dropped.
                    adapter = new PerEvaluateAdapter(context, entities);
                    player_eval_recy.setAdapter(adapter);
                    adapter.setOnItemClickListener(new PerEvaluateAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int postion,String roled) {
                        }
                    });
                }else{
                    my_evaluate_load.showEmpty("暂无评价!");
                }
                break;
            case 4:
                List<EvaluateEntity> entities1 = (List<EvaluateEntity>) msg.obj;
                if(entities1.size()>0) {
                    my_evaluate_load.showContent();
                    // Appends the page to the current adapter's list. This relies on a what 3
                    // reply having created the adapter first.
                    adapter.AddFooterItem(entities1);
                    adapter.changeMoreStatus(PerEvaluateAdapter.LOADING_MORE);
                }else{
                    // NO_LOAD_MORE marks that the last page came back empty.
                    adapter.changeMoreStatus(PerEvaluateAdapter.NO_LOAD_MORE);
                }
                break;
        }
    }

    /**
     * Maps roleid to a typename extra: 1 qy, 2 jl, 3 cp, 4 sys, 7 lldy, 8 kfs. Any other roleid,
     * such as 5, sends no typename but still sends yhdm and roleid.
     */
    @OnClick({R.id.personal_linear,})
    public void OnButtClick(View view){
        switch (view.getId()){
            case R.id.personal_linear:
                //判断是否登录
                if(AppConstants.IsSFDL(context)) {
                    Intent intent = new Intent(context, PublicationActivity.class);
                    if(roleid==1) {
                        intent.putExtra("typename", "qy");
                    }else if(roleid==2){
                        intent.putExtra("typename", "jl");
                    }else if(roleid==3){
                        intent.putExtra("typename", "cp");
                    }
                    else if(roleid==4){
                        intent.putExtra("typename", "sys");
                    }
                    else if(roleid==7){
                        intent.putExtra("typename", "lldy");
                    }
                    else if(roleid==8){
                        intent.putExtra("typename", "kfs");
                    }
                    intent.putExtra("yhdm", yhdm);
                    intent.putExtra("roleid", roleid);
                    context.startActivity(intent);
                }
                break;
        }
    }

}
