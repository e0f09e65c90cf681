/*
 * Drives a team screen that has a banner, a paged team list inside a scroll view with
 * pull-to-refresh, buttons that open team activities, and an optional location lookup that fills
 * the city label with the province. Network calls through CourtOkHttp get the context, toastUtils
 * and the weak handler. handlerMessage then handles the results by message code: 1 replaces the
 * list, 2 appends a page, 3 fills the banner. listsize is shared between the first-page result and
 * the load-more listener as the offset of the next page. onCreateView must bind views and create
 * the handler before any request. onDestroyView cancels pending handler work, stops location,
 * unregisters from EventBus and unbinds the views.
 */
package com.solrovik.ballstarproject.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.InformationXQActivity;
import com.solrovik.ballstarproject.activity.SelectCityMapActivity;
import com.solrovik.ballstarproject.activity.SelectTeamTypeActivity;
import com.solrovik.ballstarproject.activity.TeamActivity;
import com.solrovik.ballstarproject.adapter.TeamAdpater;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.BannerEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.GlobalInfo;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.helin.loadinglayout.LoadingLayout;
import com.stx.xhb.xbanner.XBanner;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because of the two-argument constructor. When the platform
 * recreates a fragment it uses the empty constructor, so context is then filled from getActivity
 * in onCreateView and gd stays 0.
 */
@SuppressLint({"ValidFragment"})
public class TeamFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.city_qb_text)
    TextView city_qb_text;
    // Number of list items counted so far. A first-page result sets it to that page's size, and
    // each load-more request adds 10 before its reply arrives.
    int listsize;
    public Context context;
    // Top padding in pixels, applied to team_rela by init.
    public int gd;
    // Receives request results for handlerMessage and also runs the delayed runnables, so clearing
    // it in onDestroyView cancels both.
    WeakReferenceHandler.HandlerHolder handler;
    private LocationClient mLocationClient;
    @BindView(R.id.rqtj_personal)
    XBanner mXBanner;
    @BindView(R.id.team_load)
    LoadingLayout team_load;
    @BindView(R.id.team_recycle)
    RecyclerView team_recycle;
    @BindView(R.id.team_rela)
    RelativeLayout team_rela;
    @BindView(R.id.team_scroll)
    BottomScrollView team_scroll;
    @BindView(R.id.team_swip)
    SwipeRefreshLayout team_swip;
    TeamAdpater teamadpater;
    public ToastUtils toastUtils;
    Unbinder unbinder;
    public BDLocationListener myListener = new MyLocationListener();

    public class MyLocationListener implements BDLocationListener {
        /**
         * The built text is only logged. Only the province reaches the UI, written into
         * city_qb_text, and a null province leaves the label unchanged.
         */
        public void onReceiveLocation(BDLocation location) {
            StringBuilder currentPosition = new StringBuilder();
            currentPosition.append("维度：").append(location.getLatitude()).append("\n");
            currentPosition.append("经度：").append(location.getLongitude()).append("\n");
            currentPosition.append("国家：").append(location.getCountry()).append("\n");
            currentPosition.append("省：").append(location.getProvince()).append("\n");
            currentPosition.append("市：").append(location.getCity()).append("\n");
            currentPosition.append("区：").append(location.getDistrict()).append("\n");
            currentPosition.append("街道：").append(location.getStreet()).append("\n");
            currentPosition.append("门牌号：").append(location.getStreetNumber()).append("\n");
            currentPosition.append("定位方式：");
            if (location.getProvince() != null) {
                TeamFragment.this.city_qb_text.setText("" + location.getProvince());
            }
            Log.i("--currentPosition", "" + currentPosition.toString());
        }
    }

    public TeamFragment() {
        this.listsize = 0;
    }

    public TeamFragment(Activity context, int gd) {
        this.listsize = 0;
        this.context = context;
        this.gd = gd;
    }

    // After onDestroyView the bound views are cleared, so getView null drops a result that arrives
    // late instead of touching missing views.
    public void handlerMessage(Message msg) {
        if (getView() == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                // First page: stops the refresh spinner and, if not empty, builds a new layout
                // manager and adapter each time, replacing the old list.
                List list_lunTan = (List) msg.obj;
                this.team_swip.setRefreshing(false);
                // For example, a first page of 10 items sets listsize to 10, which is the smallest
                // size that lets the bottom-of-scroll listener ask for more.
                if (list_lunTan.size() > 0) {
                    this.team_load.showContent();
                    this.listsize = list_lunTan.size();
                    LinearLayoutManager manager = new LinearLayoutManager(this.context);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    // The list sits inside BottomScrollView. With nested scrolling off and focus
                    // off, the outer view scrolls the whole list, and its bottom detection drives
                    // paging.
                    this.team_recycle.getParent().requestDisallowInterceptTouchEvent(true);
                    this.team_recycle.setFocusable(false);
                    this.team_recycle.setHasFixedSize(true);
                    this.team_recycle.setNestedScrollingEnabled(false);
                    this.team_recycle.setLayoutManager(manager);
                    this.teamadpater = new TeamAdpater(this.context, list_lunTan);
                    this.team_recycle.setAdapter(this.teamadpater);
                    return;
                }
                // An empty first page shows the empty state and leaves listsize at its earlier
                // value.
                this.team_load.showEmpty();
                return;
            case 2:
                // Appended page: it uses the adapter built by case 1. A non-empty page is added
                // and keeps the footer in LOADING_MORE, and an empty one switches the footer to
                // NO_LOAD_MORE.
                List list_lunTan2 = (List) msg.obj;
                if (list_lunTan2.size() > 0) {
                    this.team_load.showContent();
                    this.teamadpater.AddFooterItem(list_lunTan2);
                    this.teamadpater.changeMoreStatus(TeamAdpater.LOADING_MORE);
                    return;
                }
                this.teamadpater.changeMoreStatus(TeamAdpater.NO_LOAD_MORE);
                return;
            case 3:
                initViewPage((BannerEntity) msg.obj);
                return;
            default:
                return;
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.context == null) {
            this.context = getActivity();
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_team, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        init();
        this.toastUtils = new ToastUtils(getActivity());
        this.handler = new WeakReferenceHandler.HandlerHolder(this);
        this.team_load.showLoading();
        if (NetworkConnectedUtils.isNetworkConnected(this.context)) {
            CourtOkHttp.QueryBanner(2, 3, this.context, this.toastUtils, this.handler);
        } else {
            this.team_load.showState();
        }
        initPullRefresh();
        initLoadMoreListener();
        // Retry from the loading layout's state view. It shows loading again, and after 600 ms it
        // fetches the banner and the first page if online; if offline it returns to the state view
        // after 100 ms.
        this.team_load.setStateClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TeamFragment.this.team_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(TeamFragment.this.context)) {
                    TeamFragment.this.handler.postDelayed(new Runnable() {
                        public void run() {
                            CourtOkHttp.QueryBanner(2, 3, TeamFragment.this.context, TeamFragment.this.toastUtils, TeamFragment.this.handler);
                            // A full reload always passes 0 and 1 here, while paging passes
                            // listsize and 2, which line up with the replace (1) and append (2)
                            // cases in handlerMessage.
                            CourtOkHttp.initTeam2(0, 10, 1, TeamFragment.this.context, TeamFragment.this.toastUtils, TeamFragment.this.handler);
                        }
                    }, 600);
                    return;
                }
                TeamFragment.this.handler.postDelayed(new Runnable() {
                    public void run() {
                        TeamFragment.this.team_load.showState();
                    }
                }, 100);
            }
        });
        return view;
    }

    public void initPullRefresh() {
        this.team_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        // The refresh reloads both the banner and the first page, so the spinner is stopped by
        // case 1 in handlerMessage, or right here when offline.
        this.team_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Going through handler lets onDestroyView cancel this pending refresh.
                TeamFragment.this.handler.postDelayed(new Runnable() {
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(TeamFragment.this.context)) {
                            CourtOkHttp.QueryBanner(2, 3, TeamFragment.this.context, TeamFragment.this.toastUtils, TeamFragment.this.handler);
                            CourtOkHttp.initTeam2(0, 10, 1, TeamFragment.this.context, TeamFragment.this.toastUtils, TeamFragment.this.handler);
                            return;
                        }
                        TeamFragment.this.team_swip.setRefreshing(false);
                        ToastUtils.showShort(TeamFragment.this.context, "请求失败,请连接网络重试");
                    }
                }, 500);
            }
        });
    }

    private void initLoadMoreListener() {
        this.team_scroll.setOnScrollToBottomLintener(new BottomScrollView.OnScrollToBottomListener() {
            public void onScrollBottomListener(boolean isBottom) {
                // Paging is only tried at the bottom and only when at least 10 items are counted,
                // so a first page shorter than 10 never asks for more.
                if (isBottom && TeamFragment.this.listsize >= 10) {
                    TeamFragment.this.handler.postDelayed(new Runnable() {
                        public void run() {
                            if (NetworkConnectedUtils.isNetworkConnected(TeamFragment.this.context)) {
                                TeamFragment.this.teamadpater.changeMoreStatus(TeamAdpater.LOADING_MORE);
                                Log.i("-----listsize", TeamFragment.this.listsize + "----" + TeamFragment.this.listsize);
                                // With listsize 10 this asks for offset 10 and then sets listsize
                                // to 20 at once, so the next bottom hit asks for offset 20 even
                                // before this reply arrives.
                                CourtOkHttp.initTeam2(TeamFragment.this.listsize, 10, 2, TeamFragment.this.context, TeamFragment.this.toastUtils, TeamFragment.this.handler);
                                TeamFragment.this.listsize = TeamFragment.this.listsize + 10;
                                return;
                            }
                            ToastUtils.showShort(TeamFragment.this.context, "请求失败,请连接网络重试");
                        }
                    }, 500);
                }
            }
        });
    }

    public void initViewPage(final BannerEntity bannedr) {
        // Nothing is set when there are no pictures. Item clicks index the picture, title, jump id
        // and content lists with the same position, so these lists must be the same length.
        if (bannedr.getTuPian().size() > 0) {
            this.mXBanner.setData(bannedr.getTuPian(), bannedr.getBannerMC());
            this.mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    GlideImgUtils.loadBannerImage(TeamFragment.this.context, bannedr.getTuPian().get(position), (ImageView) view);
                }
            });
            this.mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                public void onItemClick(XBanner xBanner, int position) {
                    if (NetworkConnectedUtils.isNetworkConnected(TeamFragment.this.context)) {
                        // Only a positive jump id opens the detail screen; 0 or below ignores the
                        // click.
                        if (bannedr.getTiaoZhuanID().get(position).intValue() > 0) {
                            Intent intent = new Intent(TeamFragment.this.context, InformationXQActivity.class);
                            intent.putExtra("lunTanDM", (Serializable) bannedr.getTiaoZhuanID().get(position));
                            intent.putExtra("urlImg", bannedr.getTuPian().get(position));
                            // delHTMLTag strips markup from the title and content before they are
                            // passed as extras.
                            intent.putExtra("urlTitle", GlobalInfo.delHTMLTag(bannedr.getBannerMC().get(position)));
                            intent.putExtra("urlContent", GlobalInfo.delHTMLTag(bannedr.getBannerContent().get(position)));
                            TeamFragment.this.context.startActivity(intent);
                        }
                        return;
                    }
                    ToastUtils.showShort(TeamFragment.this.context, "无网络连接");
                }
            });
        }
    }

    public void onResume() {
        // Auto-play is started in onResume and stopped in onStop, so the banner keeps scrolling
        // while the fragment is paused but still visible.
        super.onResume();
        this.mXBanner.startAutoPlay();
    }

    public void onStop() {
        super.onStop();
        this.mXBanner.stopAutoPlay();
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again through show and hide, the first page is reloaded;
        // hiding only prints a line.
        if (hidden) {
            System.out.println("不可见");
            return;
        }
        if (NetworkConnectedUtils.isNetworkConnected(this.context)) {
            CourtOkHttp.initTeam2(0, 10, 1, this.context, this.toastUtils, this.handler);
        } else {
            this.team_load.showState();
            ToastUtils.showShort(this.context, "无网络连接");
        }
    }

    public void onStart() {
        super.onStart();
        // A one-shot flag kept in AppConstants: if it is set, the first page is reloaded and the
        // flag is cleared so the next onStart skips the reload.
        if (AppConstants.getIsTeamRefer(this.context)) {
            CourtOkHttp.initTeam2(0, 10, 1, this.context, this.toastUtils, this.handler);
            AppConstants.IsTeamRefer(this.context, false);
        }
        // A null or empty stored city name shows a fixed label; otherwise the label shows the
        // stored name.
        if (AppConstants.getCityName(this.context) == null) {
            this.city_qb_text.setText("全国");
        } else if (AppConstants.getCityName(this.context).equals("")) {
            this.city_qb_text.setText("全国");
        } else {
            this.city_qb_text.setText(AppConstants.getCityName(this.context));
        }
    }

    public void init() {
        // Pushes the content down by gd pixels from the top.
        this.team_rela.setPadding(0, this.gd, 0, 0);
    }

    // Every registered click lands here and is dispatched on the view id; some branches check the
    // network first, and others open TeamActivity directly.
    @OnClick({2131297981, 2131296827, 2131297519, 2131296395, 2131297409, 2131296796, 2131297541})
    public void onBuffClick(View view) {
        // team_type 0 to 4 selects which list TeamActivity opens. addteam_rela does nothing unless
        // AppConstants.IsSFDL is true.
        switch (view.getId()) {
            case R.id.addteam_rela:
                if (AppConstants.IsSFDL(this.context)) {
                    // Opening team type selection needs both the IsSFDL check and a network
                    // connection.
                    if (NetworkConnectedUtils.isNetworkConnected(getContext())) {
                        startActivity(new Intent(getActivity(), SelectTeamTypeActivity.class));
                        return;
                    } else {
                        ToastUtils.showShort(this.context, "无网络连接");
                        return;
                    }
                }
                return;
            case R.id.dxs_team:
                Intent dxs_intent = new Intent(getActivity(), TeamActivity.class);
                dxs_intent.putExtra("team_type", 2);
                startActivity(dxs_intent);
                return;
            case R.id.edit_ecllpse:
                if (NetworkConnectedUtils.isNetworkConnected(getContext())) {
                    Intent mg_intent = new Intent(getActivity(), TeamActivity.class);
                    mg_intent.putExtra("team_type", 0);
                    startActivity(mg_intent);
                    return;
                }
                ToastUtils.showShort(this.context, "无网络连接");
                return;
            case R.id.personal_team:
                Intent per_intent = new Intent(getActivity(), TeamActivity.class);
                per_intent.putExtra("team_type", 1);
                startActivity(per_intent);
                return;
            case R.id.qsn_team:
                Intent qsn_intent = new Intent(getActivity(), TeamActivity.class);
                qsn_intent.putExtra("team_type", 3);
                startActivity(qsn_intent);
                return;
            case R.id.qd_rqtj_linear:
                Intent rq_intent = new Intent(getActivity(), TeamActivity.class);
                rq_intent.putExtra("team_type", 4);
                startActivity(rq_intent);
                return;
            case R.id.team_select_city_linear:
                // City selection opens only when online; otherwise a toast is shown and nothing
                // opens.
                if (NetworkConnectedUtils.isNetworkConnected(this.context)) {
                    startActivity(new Intent(this.context, SelectCityMapActivity.class));
                    return;
                } else {
                    ToastUtils.showShort(this.context, "无网络连接");
                    return;
                }
            default:
                return;
        }
    }

    // Delivered on the main thread. Only the "tjqdcg" message matters, and it reloads the first
    // page; the null guards create a handler and toastUtils if they do not exist yet.
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String msg) {
        if (msg.equals("tjqdcg")) {
            if (this.handler == null) {
                this.handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (this.toastUtils == null) {
                this.toastUtils = new ToastUtils(this.context);
            }
            CourtOkHttp.initTeam2(0, 10, 1, this.context, this.toastUtils, this.handler);
        }
    }

    // The location client is started before the permission check. context must be set here
    // because it is used for the permission check. Request code 1 is matched in
    // onRequestPermissionsResult.
    public void initDW() {
        // A new client is created and started on each call. If the permission is already granted,
        // requestLocation sets the options and starts the client again.
        initLocation();
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            permissionList.add("android.permission.ACCESS_FINE_LOCATION");
        }
        if (permissionList.isEmpty()) {
            requestLocation();
        } else {
            // Requested through the fragment so that the result comes back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(permissionList.toArray(new String[permissionList.size()]), 1);
        }
    }

    private void initLocation() {
        this.mLocationClient = new LocationClient(this.context);
        this.mLocationClient.registerLocationListener(this.myListener);
        this.mLocationClient.start();
    }

    private void requestLocation() {
        LocationClientOption option = new LocationClientOption();
        // Asks for a new fix every 5000 ms with address lookup on, so MyLocationListener is called
        // again and again and getProvince can be filled.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        this.mLocationClient.setLocOption(option);
        this.mLocationClient.start();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        switch (requestCode) {
            case 1:
                // Any denied result shows a toast and stops before location starts. An empty
                // result array, which the platform returns when the request is interrupted, gets
                // the other toast.
                if (grantResult.length > 0) {
                    for (int result : grantResult) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(this.context, "同意权限才能使用定位哦", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    requestLocation();
                    return;
                }
                Toast.makeText(this.context, "稍后再试", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Teardown stops new events, then clears pending handler messages and delayed runnables,
        // stops location updates and unbinds the views last; after that, getView null in
        // handlerMessage drops anything still in flight.
        EventBus.getDefault().unregister(this);
        this.handler.removeCallbacksAndMessages(null);
        if (this.mLocationClient != null) {
            this.mLocationClient.unRegisterLocationListener(this.myListener);
            this.mLocationClient.stop();
        }
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }
}
