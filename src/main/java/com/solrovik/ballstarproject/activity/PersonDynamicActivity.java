/*
 * Shows a searchable list of dynamic entries, loaded in pages of 5, with pull-to-refresh and
 * loading at the end of the scroll. onCreate, pull-to-refresh, the retry click and the search
 * button each request a first page from offset 0 through OkhttpHttpClient.FYQueryDTXQ. The scroll
 * listener requests later pages at the offset held in listsize. Results come back through
 * handlerMessage on the handler given to each call: case 1 replaces the adapter, case 2 appends to
 * it and case 9 opens PlayerActivity. The issfdj and isnotgd flags are shared by the search
 * button, the refresh listener and the scroll listener, and control which text later page requests
 * carry and whether they are sent at all.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.HighlightsAdpater;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.DynamicEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.helin.loadinglayout.LoadingLayout;

import java.util.List;

public class PersonDynamicActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener{

    @BindView(R.id.qd_recy)
    RecyclerView qd_recy;
    @BindView(R.id.dt_swiplayoit)
    SwipeRefreshLayout dt_swiplayoit;
    @BindView(R.id.search_edit)
    EditText search_edit;
    /**
     * Passed to every query so results come back to handlerMessage; it also runs the delayed
     * retry, refresh and load-more tasks, and onDestroy clears everything queued on it.
     */
    WeakReferenceHandler.HandlerHolder handler;
    public ToastUtils toastUtils;
    Unbinder unbinder;
    @BindView(R.id.person_dt_loading)
    LoadingLayout person_dt_loading;
    public HighlightsAdpater refreshAdapter;
    public List<DynamicEntity> entities;
    /**
     * Offset for the next load-more request. Case 1 sets it to the first page's size, and it rises
     * by 5 each time a load-more request is sent.
     */
    int listsize = 0;
    /**
     * When true, load-more requests send the current search text. The search button sets it and
     * pull-to-refresh clears it.
     */
    public boolean issfdj;
    /**
     * When true, reaching the end of the list sends no more requests. An empty appended page sets
     * it, and refresh or a new search clears it.
     */
    boolean isnotgd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_dynamic);
        unbinder=ButterKnife.bind(this);
        toastUtils=new ToastUtils(this);
        // The loading view stays up until case 1 of handlerMessage shows the content or the empty
        // state.
        person_dt_loading.showLoading();
        // The handler must exist before the listeners below post to it and before the first
        // request is given it.
        handler=new WeakReferenceHandler.HandlerHolder(this);
        initPullRefresh();
        initLoadMoreListener();
        search_edit.setHint("可输入用户名称");
        // First page: offset 0, size 5, no search text.
        if (NetworkConnectedUtils.isNetworkConnected(this)){
            OkhttpHttpClient.FYQueryDTXQ(1,0,5,toastUtils,this,handler,0,1,"");
        }else{
            person_dt_loading.showState();
            ToastUtils.showShort(this,"无网络连接");
        }
        // A retry from the error state waits 600 ms before requesting, or 100 ms before going back
        // to the error state when still offline, so the loading view shows briefly either way.
        person_dt_loading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                person_dt_loading.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(PersonDynamicActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYQueryDTXQ(1,0,5,toastUtils,PersonDynamicActivity.this,handler,0,1,"");
                        }
                    },600);
                }else{
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            person_dt_loading.showState();
                        }
                    },100);
                }
            }
        });
    }

    public void initPullRefresh() {
        dt_swiplayoit.setColorSchemeColors(Color.parseColor("#e4472a"));
        dt_swiplayoit. setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // The refresh runs after 500 ms. Both flags are reset so later pages are
                // unfiltered and load-more can work again.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(PersonDynamicActivity.this)) {
                            isnotgd=false;
                            issfdj=false;
                            OkhttpHttpClient.FYQueryDTXQ(1,0,5,toastUtils,
                                    PersonDynamicActivity.this,handler,0,1,"");
                        } else {
                            // No response is coming to stop the spinner, so it is stopped here.
                            dt_swiplayoit.setRefreshing(false);
                            ToastUtils.showShort(PersonDynamicActivity.this,"请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });

    }

    private void initLoadMoreListener() {
        qd_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept current by onScrolled so onScrollStateChanged can test whether the final
            // adapter position is on screen.
            int lastVisibleItem;
            @Override
            public void onScrollStateChanged (RecyclerView recyclerView,int newState){
                super.onScrollStateChanged(recyclerView, newState);
                // A first page shorter than 5 items leaves listsize below 5, so the list counts as
                // complete and load-more never starts.
                if (listsize>=5){
                    // Fires only when scrolling has stopped and lastVisibleItem + 1 equals
                    // getItemCount(), that is, when the last adapter position is visible.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == refreshAdapter.getItemCount()) {
                        if (!isnotgd){
                            handler.postDelayed(new Runnable(){
                                public void run() {
                                    if (NetworkConnectedUtils.isNetworkConnected(PersonDynamicActivity.this)) {
                                        // 设置正在加载更多
                                        refreshAdapter.changeMoreStatus(HighlightsAdpater.LOADING_MORE);
                                        Log.i("-----listsize",listsize+"----"+listsize);
                                        if (issfdj){
                                            String fygj= search_edit.getText().toString();
                                            // The search text is read again at request time, so
                                            // any text edited since the search is what gets sent.
                                            OkhttpHttpClient.FYQueryDTXQ(2,listsize,5
                                                    ,toastUtils,PersonDynamicActivity.this,handler,0,1,fygj);
                                        }else{
                                            OkhttpHttpClient.FYQueryDTXQ(2,listsize,5,toastUtils,
                                                    PersonDynamicActivity.this,handler,0,1,"");
                                        }

                                        // listsize advances when the request is sent, not when
                                        // results arrive. For example, a first page of 5 sets
                                        // listsize to 5, the first load-more then asks from offset
                                        // 5, and listsize becomes 10.
                                        listsize=listsize+5;
                                    } else {
                                        ToastUtils.showShort(PersonDynamicActivity.this,"请求失败,请连接网络重试");
                                    }
                                }
                            }, 500);
                        }
                    }
                }

            }
            @Override
            public void onScrolled (RecyclerView recyclerView,int dx, int dy){
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Each case 1 builds a new layout manager and adapter, so a refresh or a search
                // replaces the list instead of appending to it.
                List<DynamicEntity> entities = (List<DynamicEntity>) msg.obj;
                dt_swiplayoit.setRefreshing(false);
                if (entities.size() > 0) {
                    // Resets the load-more offset to the size of the new first page.
                    listsize=entities.size();
                    person_dt_loading.showContent();
                    LinearLayoutManager manager = new LinearLayoutManager(PersonDynamicActivity.this);
                    manager.setOrientation(RecyclerView.VERTICAL);
                    qd_recy.setHasFixedSize(true);
                    qd_recy.setLayoutManager(manager);
                    refreshAdapter = new HighlightsAdpater(PersonDynamicActivity.this, entities);
                    qd_recy.setAdapter(refreshAdapter);
                    // Type "1" passes the id and the handler to QueryRoleInfo, and a RoleEntity
                    // result is handled in case 9. Type "2" opens TeamInfoActivity with the id
                    // under "teamdm". Any other type does nothing.
                    refreshAdapter.OnItemClickListener(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int dm,String cxlx) {
                            if (cxlx.equals("1")) {
                                QueryRoleInfo.QueryByIdReyjs(dm,"",PersonDynamicActivity.this,
                                        toastUtils,handler);
                            } else if(cxlx.equals("2")){
                                Intent intent = new Intent(PersonDynamicActivity.this, TeamInfoActivity.class);
                                intent.putExtra("teamdm",dm);
                                startActivity(intent);
                            }
                        }
                    });
                }else{
                    // An empty first page shows the empty state, and listsize keeps its previous
                    // value.
                    person_dt_loading.showEmpty("暂无个人动态");
                }
                break;
                case 2:
                    List<DynamicEntity> entities2 = (List<DynamicEntity>) msg.obj;
                    if (entities2.size()>0){
                        person_dt_loading.showContent();
                        // Case 2 relies on the adapter that an earlier case 1 created.
                        refreshAdapter.AddFooterItem(entities2);
                        // 上拉加载更多
                        refreshAdapter.changeMoreStatus(HighlightsAdpater.PULLUP_LOAD_MORE);
                    }else{
                        // An empty page marks the end, and the scroll listener stops requesting.
                        isnotgd=true;
                        // 没有更多数据
                        refreshAdapter.changeMoreStatus(HighlightsAdpater.NO_LOAD_MORE);
                    }
                    break;
            case 9:
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                // A null role leaves the screen as it is.
                if (roleEntity != null) {
                    Intent intent = new Intent(PersonDynamicActivity.this, PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid", roleEntity.getYhid());
                    startActivity(intent);
                }
                break;
        }
    }
    @OnClick({R.id.search_back_img,R.id.search_btn})
    public void OnButtClick(View view){
        switch (view.getId()) {
            case R.id.search_back_img:
                finish();
                break;
                case R.id.search_btn:
                    if (NetworkConnectedUtils.isNetworkConnected(this)){
                        issfdj=true;
                        String fygj= search_edit.getText().toString();
                        if (!fygj.equals("")){
                            person_dt_loading.showLoading();
                            isnotgd=false;
                            // A search restarts from offset 0, and case 1 then replaces the list
                            // with the filtered results.
                            OkhttpHttpClient.FYQueryDTXQ(1,0,5,toastUtils,PersonDynamicActivity.this
                                    ,handler,0,1,fygj);
                        }else{
                            ToastUtils.showShort(PersonDynamicActivity.this,"请输入搜索内容");
                        }
                    }else{
                        person_dt_loading.showState();
                        ToastUtils.showShort(this,"无网络连接");
                    }
                    break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Drops pending delayed tasks and messages so none of them touch the views after they are
        // unbound.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Jzvd gets the back press first, for example to leave a full-screen video. The activity
        // closes only when Jzvd does not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
