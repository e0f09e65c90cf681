/*
 * Shows the teams this account follows as a list, with a loading, empty and error state view.
 * onCreateView sends the first-page request, pull-to-refresh and the retry click send it again,
 * and a scroll listener asks for more pages at a growing offset. Replies reach handlerMessage
 * through the handler: what code 1 builds the adapter straight from the reply list and 2 appends
 * to it. onDestroyView clears the handler and unbinds, after which the null check in
 * handlerMessage makes late replies do nothing.
 */
package com.solrovik.ballstarproject.fragment.follow_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.solrovik.ballstarproject.adapter.MyFollowAdpater;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.helin.loadinglayout.LoadingLayout;

import java.util.List;

/**
 * 球队Fragment的UI控制类
 * 继承自Fragment，实现了WeakReferenceHandler.OnReceiveMessageListener
 * @see WeakReferenceHandler
 *
 */
@SuppressLint("ValidFragment")
public class MyTeamFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener{

    @BindView(R.id.myteam_recycle)
    RecyclerView my_recycle;
    @BindView(R.id.team_gz_swip)
    SwipeRefreshLayout team_gz_swip;
    @BindView(R.id.myteam_frag_load)
    LoadingLayout myteam_frag_load;
    Unbinder unbinder;
    /**
     * Next paging offset: the size of the first-page reply, plus 10 after each paging request.
     */
    int listsize = 0;
    MyFollowAdpater roleadpa;
    /**
     * Null when the fragment is built with the no-argument constructor, until onCreateView fills
     * it from the host activity.
     */
    Context context;
    ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder hanlder;

    public MyTeamFragment(){}

    public MyTeamFragment(Context context){
        this.context=context;
    }

    /**
     * Fragment的handle_message 回传方法
     * @see WeakReferenceHandler.HandlerHolder
     * handle类，传入网络请求的返回信息并判断相应
     * @param msg
     */
    @Override
    public void handlerMessage(Message msg) {
        // After onDestroyView unbinds, my_recycle is null, so a reply that arrives later is
        // ignored here.
        if(my_recycle==null) return;
        switch (msg.what){
            case 1://接收到消息列表
                // The reply list goes to the adapter as it is, with no copying of rows.
                List resultList=(List)msg.obj;
                //暂停刷新动画
                team_gz_swip.setRefreshing(false);
                if(resultList.size()>0){
                    myteam_frag_load.showContent();
                    //每页显示条数
                    listsize=resultList.size();
                    // getContext() is used for the layout manager and the adapter, while requests
                    // and toasts use the context field.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    my_recycle.setLayoutManager(layoutManager);
                    roleadpa=new MyFollowAdpater(getContext(),resultList);
                    my_recycle.setAdapter(roleadpa);
                }else{
                    // An empty first page shows the empty state and leaves any earlier adapter on
                    // the list.
                    myteam_frag_load.showEmpty("你还没有关注的球队哦");
                }
                break;
            case 2://加载更多
                List resultList2=(List)msg.obj;
                // roleadpa was set by an earlier page-1 reply, because paging starts only from the
                // scroll listener that reads it. An empty page sets NO_LOAD_MORE.
                if(resultList2.size()>0){
                    myteam_frag_load.showContent();
                    roleadpa.AddFooterItem(resultList2);
                    roleadpa.changeMoreStatus(MyFollowAdpater.LOADING_MORE);
                }else{
                    roleadpa.changeMoreStatus(MyFollowAdpater.NO_LOAD_MORE);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater comes from the constructor context, or from the host activity when none was given.
        if(context==null) context=getActivity();
        View view = LayoutInflater.from(context).inflate(R.layout.myteam_fragment, container, false);
        toastUtils=new ToastUtils(context);
        // Binding has to come before myteam_frag_load is used on the next lines.
        unbinder = ButterKnife.bind(this, view);
        // The handler has to exist before the first request and before the listeners that post to
        // it.
        hanlder=new WeakReferenceHandler.HandlerHolder(this);
        myteam_frag_load.showLoading();
        if(NetworkConnectedUtils.isNetworkConnected(context)){
            // First-page request from offset 0; paging below passes 2 and the running listsize.
            CourtOkHttp.FYQueryTeamGZ(1,0,10,context,toastUtils,hanlder);
        }else{
            myteam_frag_load.showState();
            ToastUtils.showShort(context,"无网络连接");
        }
        //下拉刷新
        initPullRefresh();
        //上拉加载
        initLoadMoreListener();
        //为LoadingLayout设置重新加载监听
        myteam_frag_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myteam_frag_load.showLoading();
                // On retry, the request is sent after 600 ms when online; otherwise the state view
                // comes back after 100 ms.
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    hanlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CourtOkHttp.FYQueryTeamGZ(1,0,10,context,toastUtils,hanlder);
                        }
                    }, 600);
                } else {
                    hanlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myteam_frag_load.showState();
                        }
                    }, 100);

                }
            }
        });
        return view;
    }

    /**
     * 下拉刷新初始化，添加下拉样式等
     * 添加监听以网络请求刷新数据
     */
    public void initPullRefresh(){
        team_gz_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        team_gz_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms and then fetches page one again; case 1 of the reply stops the
                // spinner, and the offline branch stops it here.
                hanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(NetworkConnectedUtils.isNetworkConnected(context)){
                            CourtOkHttp.FYQueryTeamGZ(1,0,10,context,toastUtils,hanlder);
                        }else{
                            team_gz_swip.setRefreshing(false);
                            ToastUtils.showShort(context,"请求失败,请连接网络重试");
                        }
                    }
                },500);

            }
        });

    }

    /**
     * 滑动上划加载初始化
     * 对滑动的状态进行监听
     */
    private void initLoadMoreListener() {
        my_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible position; onScrolled updates it and it is compared with the adapter's
            // item count when scrolling stops.
            int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with an item count of 10 and listsize 10, stopping with position 9
                // visible sends a request at offset 10 and raises listsize to 20.
                super.onScrollStateChanged(recyclerView, newState);
                //SCROLL_STATE_IDLE 是当屏幕停止滚动时为0；当屏幕滚动且用户使用的触碰或手指还在屏幕上时为1；
                //由于用户的操作，屏幕产生惯性滑动时为2
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == roleadpa.getItemCount() && listsize>=9) {
                    hanlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(NetworkConnectedUtils.isNetworkConnected(context)){
                                roleadpa.changeMoreStatus(MyFollowAdpater.LOADING_MORE);
                                Log.i("-----listsize",listsize+"----"+listsize);
                                CourtOkHttp.FYQueryTeamGZ(2,listsize,10,context,toastUtils,hanlder);
                                // The offset moves on when the request is sent, whatever the size
                                // of the reply.
                                listsize=listsize+10;
                            }else{
                                ToastUtils.showShort(context,"请求失败,请连接网络重试");
                            }
                        }
                    },500);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个可见view的位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears pending tasks and replies first; unbind then nulls the view fields.
        hanlder.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
