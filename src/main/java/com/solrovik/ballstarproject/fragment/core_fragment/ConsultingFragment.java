/*
 * Shows a banner carousel above a paged list of consult entries, with pull-to-refresh,
 * scroll-to-bottom paging and a retry state when offline. Network calls go through CourtOkHttp,
 * and their results come back to handlerMessage through a WeakReferenceHandler holder. There, what
 * 1 is a fresh first page, 2 is the banner data and 3 is a further page. The banner is requested
 * in onCreateView, while the first page is requested from setUserVisibleHint once the fragment is
 * visible and nothing is loaded yet. listsize and noMoreData are shared by handlerMessage and the
 * scroll listener and decide whether, and from which offset, the next page is requested.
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
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.InformationXQActivity;
import com.solrovik.ballstarproject.adapter.CollectionAdpater;
import com.solrovik.ballstarproject.entity.BannerEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.GlobalInfo;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.solrovik.ballstarproject.view.MyRecycleView;
import com.helin.loadinglayout.LoadingLayout;
import com.stx.xhb.xbanner.XBanner;

import java.io.Serializable;
import java.util.List;

/**
 * The lint suppression covers the constructor that takes a Context. The framework recreates
 * fragments through the no-arg constructor, and in that case context stays null until onCreateView
 * falls back to the activity.
 */
@SuppressLint("ValidFragment")
public class ConsultingFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * The inflated root. If onCreateView is called with no activity attached, this is returned
     * before anything is inflated.
     */
    public View view;
    @BindView(R.id.consu_recy)
    MyRecycleView consu_listv;
    @BindView(R.id.zx_swip)
    SwipeRefreshLayout zx_swip;
    @BindView(R.id.zx_scroll)
    BottomScrollView zx_scroll;

    /**
     * Rebuilt on every what-1 result, which discards any appended pages. Later pages are appended
     * to whichever adapter is current.
     */
    public CollectionAdpater refreshAdapter;

    Unbinder unbinder;

    @BindView(R.id.icv_xbanner)
    XBanner mXBanner;


    ToastUtils toastUtils;
    /**
     * Receives the CourtOkHttp results and also runs the delayed retry and load-more tasks.
     * onDestroyView clears it.
     */
    WeakReferenceHandler.HandlerHolder handler;
    @BindView(R.id.core_cosu_load)
    LoadingLayout core_cosu_load;
    /**
     * The offset for the next page request. It is 0 until a first page arrives and is then set to
     * that page's size. Each load-more request raises it by 10 after sending. For example, a first
     * page of 10 gives 10, the next request asks from offset 10, and the value becomes 20.
     */
    int listsize = 0;
    /**
     * Set when a load-more returns no items, which stops further paging requests. A fresh first
     * page clears it.
     */
    boolean noMoreData = false;
    public Context context;

    /**
     * Keeps the caller's context for the inflation, network checks and toasts used below.
     */
    public ConsultingFragment(Context context) {
        this.context = context;
    }

    public ConsultingFragment() {

    }

    /**
     * Dispatches on msg.what. Each case casts msg.obj to the type that case expects. Unknown codes
     * are ignored.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                List list = (List) msg.obj;
                // The refresh spinner stops on any first-page result, empty or not. That is how a
                // pull-to-refresh ends.
                zx_swip.setRefreshing(false);
                // An empty first page shows the empty state and leaves listsize unchanged. Only a
                // non-empty page resets paging and installs a new layout manager and adapter.
                if (list.size() > 0) {
                    core_cosu_load.showContent();
                    listsize = list.size();
                    noMoreData = false;
                    // Touch interception by the parent is disabled and the list's own nested
                    // scrolling is turned off. Scrolling and the bottom detection that drives
                    // paging therefore happen in the outer zx_scroll.
                    consu_listv.getParent().requestDisallowInterceptTouchEvent(true);
                    consu_listv.setFocusable(false);
                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
                    mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    consu_listv.setLayoutManager(mLinearLayoutManager);
                    consu_listv.setNestedScrollingEnabled(false);

                    // The third argument 1 is passed to CollectionAdpater unchanged. Its meaning
                    // is defined by that adapter.
                    refreshAdapter = new CollectionAdpater(getActivity(), list, 1);

                    consu_listv.setAdapter(refreshAdapter);
                } else {
                    core_cosu_load.showEmpty();
                }
                break;
            case 2:
                BannerEntity bannedr = (BannerEntity) msg.obj;
                // The banner payload is handed straight to initViewPage, which does nothing if it
                // has no images.
                initViewPage(bannedr);
                break;
            case 3:
                List list3 = (List) msg.obj;
                // A non-empty page is appended and the footer is reset so the next bottom scroll
                // can load again. An empty page marks the end and shows the no-more footer, and
                // the scroll listener then stops requesting.
                if (list3.size() > 0) {
                    core_cosu_load.showContent();
                    refreshAdapter.AddFooterItem(list3);
                    refreshAdapter.changeMoreStatus(CollectionAdpater.PULLUP_LOAD_MORE);
                } else {
                    noMoreData = true;
                    refreshAdapter.changeMoreStatus(CollectionAdpater.NO_LOAD_MORE);
                }
                break;


            default:
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no activity, the previous root, or null on first creation, is returned without
        // inflating or binding.
        if (getActivity() == null)
            return view;
        // Covers the no-arg constructor path, where no context was passed in.
        if (context == null)
            context = getActivity();
        view = LayoutInflater.from(context).inflate(R.layout.core_consulting, container, false);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        zx_swip = (SwipeRefreshLayout) view.findViewById(R.id.zx_swip);
        toastUtils = new ToastUtils(getContext());
        // The handler must exist before any request is started below. bind must run before
        // showLoading because it is what assigns core_cosu_load.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        unbinder = ButterKnife.bind(this, view);
        core_cosu_load.showLoading();

        // Only the banner is fetched here. Offline, the loading layout switches to its state view,
        // whose click listener below retries.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            CourtOkHttp.QueryBanner(4, 2, context, toastUtils, handler);
        } else {
            ToastUtils.showShort(context, "无网络连接");
            core_cosu_load.showState();
        }

        initPullRefresh();

        initLoadMoreListener();

        //加载页面监听
        core_cosu_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry path shows loading again, then after 600 ms requests both the banner
                // and the first page. Offline, it returns to the state view after 100 ms.
                core_cosu_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CourtOkHttp.QueryBanner(4, 2, context, toastUtils, handler);
                            CourtOkHttp.FYQueryConsult(1, 0, 10, context, toastUtils, handler);
                        }
                    }, 600);
                } else {

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            core_cosu_load.showState();
                        }
                    }, 100);
                }

            }
        });


        return view;
    }

    /**
     * 下拉刷新
     */
    public void initPullRefresh() {
        //设置下拉刷新显示
        zx_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        // A pull waits 500 ms and then reloads the banner and page one. The what-1 result ends the
        // spinner. Offline, the spinner is stopped at once and a toast is shown.
        zx_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            CourtOkHttp.QueryBanner(4, 2, context, toastUtils, handler);
                            CourtOkHttp.FYQueryConsult(1, 0, 10, context, toastUtils, handler);
                        } else {
                            zx_swip.setRefreshing(false);
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * 监听滑动加载更多
     */
    private void initLoadMoreListener() {
        //加载更多
        zx_scroll.setOnScrollToBottomLintener(new BottomScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // Paging needs all three conditions: the scroll is at the bottom, at least 10
                // items are loaded, and no empty page has been seen. A first page of 7 items gives
                // listsize 7, so no further page is ever requested.
                if (isBottom) {
                    if (listsize >= 10 && !noMoreData) {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            // The loading footer appears immediately, while the request itself
                            // goes out 500 ms later through the fragment's handler.
                            refreshAdapter.changeMoreStatus(CollectionAdpater.LOADING_MORE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    // The leading 3 matches the what code handled as an appended
                                    // page. listsize is the offset and 10 is the page size.
                                    CourtOkHttp.FYQueryConsult(3, listsize, 10, context, toastUtils, handler);
                                    // The offset always advances by 10 regardless of how many
                                    // items the page returns.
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

    /**
     * fragment预加载机制
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager may call this before onCreateView. For that reason handler and toastUtils are
        // created here if they are still missing.
        super.setUserVisibleHint(isVisibleToUser);
        // The listsize check limits the automatic fetch to when nothing has been loaded. An empty
        // first page leaves listsize at 0, so the fetch repeats each time the fragment becomes
        // visible.
        if (isVisibleToUser && NetworkConnectedUtils.isNetworkConnected(context) && listsize == 0) {
            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null) {
                toastUtils = new ToastUtils(context);
            }
            CourtOkHttp.FYQueryConsult(1, 0, 10, context, toastUtils, handler);
        }
    }

    /**
     * getTuPian, getBannerMC, getTiaoZhuanID and getBannerContent are read as parallel lists
     * indexed by the same banner position.
     */
    public void initViewPage(final BannerEntity bannedr) {
        if (bannedr.getTuPian().size() > 0) {

            mXBanner.setData(bannedr.getTuPian(), bannedr.getBannerMC());
            mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // The image is taken by position from getTuPian, not from the model argument.
                    GlideImgUtils.loadBannerImage(context, bannedr.getTuPian().get(position), (ImageView) view);
                }
            });

            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, int position) {
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        // Only a positive jump id opens the detail screen. HTML tags are stripped
                        // from the title and content before they are passed as extras.
                        if (bannedr.getTiaoZhuanID().get(position) > 0) {
                            Intent intent = new Intent(context, InformationXQActivity.class);
                            // The cast selects the Serializable overload of putExtra for the id
                            // value.
                            intent.putExtra("lunTanDM", (Serializable) bannedr.getTiaoZhuanID().get(position));
                            intent.putExtra("urlImg", bannedr.getTuPian().get(position));
                            intent.putExtra("urlTitle", GlobalInfo.delHTMLTag(bannedr.getBannerMC().get(position)));
                            intent.putExtra("urlContent", GlobalInfo.delHTMLTag(bannedr.getBannerContent().get(position)));
                            context.startActivity(intent);
                        }
                    } else {
                        ToastUtils.showShort(context, "无网络连接");
                    }

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only between onResume and onStop.
        mXBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending retry and load-more tasks and any undelivered results, so that they do not
        // reach views after this fragment's views are destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
