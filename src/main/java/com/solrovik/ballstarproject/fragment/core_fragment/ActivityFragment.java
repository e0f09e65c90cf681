/*
 * Shows a list of activity entries under an auto-playing image banner, with pull-to-refresh and
 * load-more when scrolled to the bottom. Requests go to CourtOkHttp and QueryRoleInfo along with
 * the fragment's WeakReferenceHandler, and handlerMessage, that handler's callback, acts on three
 * codes: 1 builds the list from a first page, 2 fills the banner and 3 appends another page.
 * listsize ties the paths together: while it is 0 setUserVisibleHint asks for a first page, and
 * afterwards it gives the offset for load-more. onCreateView must have bound the views before any
 * result is handled.
 */
package com.solrovik.ballstarproject.fragment.core_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.HotSpotActivity;
import com.solrovik.ballstarproject.activity.ParticularsActivity;
import com.solrovik.ballstarproject.adapter.CollectionAdpater;
import com.solrovik.ballstarproject.entity.BannerEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.GlobalInfo;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.solrovik.ballstarproject.view.MyRecycleView;
import com.helin.loadinglayout.LoadingLayout;
import com.stx.xhb.xbanner.XBanner;

import java.io.Serializable;
import java.util.List;

@SuppressLint({"ActivityFragment", "ValidFragment"})
public class ActivityFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    public Context context;
    @BindView(R.id.activity_cyle)
    XBanner mXBanner;

    @BindView(R.id.hd_swiplayoit)
    SwipeRefreshLayout hd_swiplayoit;
    @BindView(R.id.activity_recy)
    MyRecycleView activity_recy;
    @BindView(R.id.hd_scroll)
    BottomScrollView hd_scroll;
    @BindView(R.id.core_actiity_load)
    LoadingLayout core_actiity_load;
    View view;
    Unbinder unbinder;
    // Number of items the list is taken to hold: message 1 sets it to the first page's size and
    // each load-more adds 5.
    int listsize = 0;
    public CollectionAdpater refreshAdapter;
    WeakReferenceHandler.HandlerHolder handler;
    public ToastUtils toastUtils;
    // The one-argument constructor sets context, otherwise onAttach does; every method here reads it.
    public ActivityFragment(){};
    public ActivityFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context;
        }
    }

    public boolean issfkj;

    // msg.obj is cast without a check, so code 1 and 3 must carry a List and code 2 a
    // BannerEntity; other codes are ignored.
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {

            case 1:
                List list = (List) msg.obj;
                // The spinner is stopped here for empty and non-empty pages alike, because a
                // pull-to-refresh also ends with this message.
                hd_swiplayoit.setRefreshing(false);
                if (list.size() > 0) {
                    core_actiity_load.showContent();
                    listsize = list.size();
                    // The list sits inside the BottomScrollView with its own nested scrolling off,
                    // so the outer view does the scrolling and its bottom detection drives
                    // load-more.
                    activity_recy.getParent().requestDisallowInterceptTouchEvent(true);
                    activity_recy.setFocusable(false);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    activity_recy.setNestedScrollingEnabled(false);
                    activity_recy.setLayoutManager(manager);
                    // Every first page builds a new adapter, so a refresh drops any pages appended
                    // through message 3.
                    refreshAdapter = new CollectionAdpater(context, list, 2);
                    activity_recy.setAdapter(refreshAdapter);
                } else {
                    // listsize keeps its previous value here; if it is still 0, the next time the
                    // fragment becomes visible setUserVisibleHint asks for the first page again.
                    core_actiity_load.showEmpty("暂无活动数据!");
                }


                break;
            case 2:
                BannerEntity bannerEntity = (BannerEntity) msg.obj;
                initViewPage(bannerEntity);
                break;
            case 3:
                // This appends to the adapter built for message 1, so a first page must have
                // arrived before this. NO_LOAD_MORE marks the end of the data.
                List hotspotdateList = (List) msg.obj;
                if (hotspotdateList.size() > 0) {
                    core_actiity_load.showContent();
                    refreshAdapter.AddFooterItem(hotspotdateList);
                    // Loading more
                    refreshAdapter.changeMoreStatus(CollectionAdpater.LOADING_MORE);
                } else {
                    // Nothing more to load
                    refreshAdapter.changeMoreStatus(CollectionAdpater.NO_LOAD_MORE);
                }
                break;
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Log.i("-------进入4", "1111111111");

        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // container.
        view = LayoutInflater.from(context).inflate(R.layout.core_activity, null);
        unbinder = ButterKnife.bind(this, view);
        toastUtils = new ToastUtils(context);
        // Replaced on every onCreateView; all requests from here on post their results to this
        // handler.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initPullRefresh();
        initLoadMoreListener();
        core_actiity_load.showLoading();
        // Only the banner is requested here; the first list page comes from setUserVisibleHint or
        // from the retry and refresh paths.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            CourtOkHttp.QueryBanner(5, 2, context, toastUtils, handler);
        } else {
            ToastUtils.showShort(context, "无网络连接");
            core_actiity_load.showState();
        }
        // Retry from the loading layout's state view: after 600 ms it requests both banner and
        // first page, or offline it goes back to the state view after 100 ms; both delays run on
        // handler, so onDestroy cancels them.
        core_actiity_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                core_actiity_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CourtOkHttp.QueryBanner(5, 2, context, toastUtils, handler);
                            QueryRoleInfo.FYQueryHD(1, 0, 8, 1, context, toastUtils, handler,0);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            core_actiity_load.showState();
                        }
                    }, 100);


                }
            }
        });


        return view;
    }

    // The 500 ms delay runs on a plain new Handler, not on handler, so onDestroy does not cancel
    // it. Online, the banner and first page are requested again and message 1 stops the spinner;
    // offline, the spinner is stopped here.
    public void initPullRefresh() {
        hd_swiplayoit.setColorSchemeColors(Color.parseColor("#e4472a"));
        hd_swiplayoit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            CourtOkHttp.QueryBanner(5, 2, context, toastUtils, handler);
                            QueryRoleInfo.FYQueryHD(1, 0, 8, 1, context, toastUtils, handler,0);
                        } else {
                            hd_swiplayoit.setRefreshing(false);
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * 添加上拉刷新
     */
    private void initLoadMoreListener() {
        hd_scroll.setOnScrollToBottomLintener(new BottomScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // Each bottom event with at least five items schedules its own request, so several
                // events before a reply each advance listsize by 5.
                if (isBottom) {
                    // Load-more starts only once at least five items are shown. Example: listsize
                    // 8 requests offset 8 with count 5, then listsize becomes 13 without waiting
                    // for the response.
                    if (listsize >= 5) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                    // Loading more
                                    refreshAdapter.changeMoreStatus(CollectionAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    QueryRoleInfo.FYQueryHD(3, listsize, 5, 1, context, toastUtils, handler,0);
                                    listsize = listsize + 5;
                                } else {
                                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                                }
                            }
                        }, 500);
                    }
                }
            }
        });
    }

    // Creates handler and toastUtils if they are still null, since this can be called before
    // onCreateView; the first page is fetched only when the fragment becomes visible, the network
    // is up and listsize is still 0.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && NetworkConnectedUtils.isNetworkConnected(context) && listsize == 0) {

            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null) {
                toastUtils = new ToastUtils(context);
            }
            QueryRoleInfo.FYQueryHD(1, 0, 8, 1, context, toastUtils, handler,0);
        }


    }


    // Nothing is shown unless the picture list is non-empty. The picture, title, content and
    // jump-id lists are all read at the same position, so they must match in length and order.
    public void initViewPage(final BannerEntity bannerEntity) {

        if (bannerEntity.getTuPian().size() > 0) {
           mXBanner.setData(bannerEntity.getTuPian(), bannerEntity.getBannerMC());
            mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    GlideImgUtils.loadBannerImage(context, bannerEntity.getTuPian().get(position), (ImageView) view);
                }
            });
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, int position) {
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        // Only a positive jump id opens ParticularsActivity: it goes in as
                        // huoDongDM, and the title and content pass through GlobalInfo.delHTMLTag
                        // first.
                        if (bannerEntity.getTiaoZhuanID().get(position) > 0) {
                            Intent intent = new Intent(context, ParticularsActivity.class);
                            intent.putExtra("huoDongDM",
                                    (Serializable)
                                            bannerEntity.getTiaoZhuanID().get(position));
                            intent.putExtra("urlImg", bannerEntity.getTuPian().get(position));
                            intent.putExtra("urlTitle", GlobalInfo.delHTMLTag(bannerEntity.getBannerMC().get(position)));
                            intent.putExtra("urlContent", GlobalInfo.delHTMLTag(bannerEntity.getBannerContent().get(position)));
                            context.startActivity(intent);
                        }
                    } else {
                        ToastUtils.showShort(context, "无网络连接");
                    }
                }
            });
        }
    }

    // Autoplay is started here and stopped in onStop, so it runs only between resume and stop.
    @Override
    public void onResume() {
        super.onResume();
        mXBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    @OnClick(R.id.core_linear)
    public void onButtClick(View view) {
        if (view.getId() == R.id.core_linear) {
            startActivity(new Intent(context, HotSpotActivity.class));

        }
    }


    // Clears every pending message and delayed runnable on handler, including retry and load-more
    // runnables, so none of them runs after the fragment is destroyed.
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
