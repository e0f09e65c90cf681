/*
 * Shows a list of collection entries with swipe-to-delete, pull-to-refresh and loading more when
 * the list is scrolled to its end. onCreate binds the views and calls CourtOkHttp.FYQuerySC for
 * the first page (first argument 1, offset 0, count 10), passing the handler. handlerMessage takes
 * what 1 messages, which rebuild the list and adapter, and what 2 messages, which append a page.
 * The shared listsize field holds the offset for paging: it is reset to the size of the first page
 * and grows by ten with each load-more request. Tapping a row opens a detail screen chosen by the
 * entry's collection_ltlx value, and the delete button calls DeleteWDSC and then removes the row
 * from the list.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.CollectionDeleteAdpater;
import com.solrovik.ballstarproject.callback.OnItemClickListener;
import com.solrovik.ballstarproject.entity.CollectionEntity;
import com.solrovik.ballstarproject.utils.GlobalInfo;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.DeleteRecyclerView;
import com.helin.loadinglayout.LoadingLayout;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to WeakReferenceHandler.HandlerHolder as the listener, so messages handled there
 * reach handlerMessage in this activity.
 */
public class MyCollectionActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.collection_recy)
    DeleteRecyclerView collection_recy;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    @BindView(R.id.my_colle_swip)
    SwipeRefreshLayout my_colle_swip;
    @BindView(R.id.my_collection_load)
    LoadingLayout my_collection_load;

    /**
     * Returned by ButterKnife.bind in onCreate. Its unbind call in onDestroy sets the four view
     * fields to null, and handlerMessage checks one of them for that.
     */
    Unbinder unbinder;
    public ToastUtils toastUtils;

    CollectionDeleteAdpater    colladpater;
    /**
     * One handler is used by every request and every delayed runnable, so a single
     * removeCallbacksAndMessages call in onDestroy clears all of them.
     */
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Offset for the next load-more request and a limit on paging. It stays 0 until a non-empty
     * what 1 message arrives. For example, a first page of 10 sets it to 10; the next load-more
     * asks for offset 10 and raises it to 20.
     */
    int listsize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        collection_recy.Typeid(3);
        // The loading view stays visible until handlerMessage calls showContent or showEmpty, or
        // until the offline branch below calls showState.
        my_collection_load.showLoading();
        initView();
        initPullRefresh();
        initLoadMoreListener();
        // When offline, no request is sent and the state view is shown; its click listener, set
        // just below, is the way to retry.
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            CourtOkHttp.FYQuerySC(1, 0, 10, this, toastUtils, handler);
        } else {
            ToastUtils.showShort(this, "无网络连接");
            my_collection_load.showState();
        }
        // Retry from the state view. It shows loading at once, then after 600 ms requests the
        // first page again. When offline it goes back to the state view after 100 ms.
        my_collection_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                my_collection_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(MyCollectionActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CourtOkHttp.FYQuerySC(1, 0, 10, MyCollectionActivity.this, toastUtils, handler);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            my_collection_load.showState();
                        }
                    }, 100);
                }

            }
        });
    }

    public void initView() {
        addschedule_text.setText("我的收藏");
    }

    public void initPullRefresh() {
        my_colle_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        my_colle_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the first page is requested again, and the what 1 reply stops the
                // spinner and replaces the adapter. When offline the spinner is stopped here,
                // because no request is sent.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(MyCollectionActivity.this)) {
                            CourtOkHttp.FYQuerySC(1, 0, 10, MyCollectionActivity.this, toastUtils, handler);
                        } else {
                            my_colle_swip.setRefreshing(false);
                            ToastUtils.showShort(MyCollectionActivity.this, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    //上拉监听，用做加载更多
    private void initLoadMoreListener() {
        collection_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled and read when scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Positions start at 0, so the last visible position plus one equals the item
                // count only when the end of the list is in view. Paging starts only once the
                // scroll has stopped there.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == colladpater.getItemCount()) {
                    // When the first page had fewer than five entries, scrolling to the end sends
                    // no further request.
                    if (listsize >= 5) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(MyCollectionActivity.this)) {
                                    // The footer is set to LOADING_MORE before the request; the
                                    // what 2 reply sets it to LOADING_MORE or NO_LOAD_MORE.
                                    colladpater.changeMoreStatus(CollectionDeleteAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    CourtOkHttp.FYQuerySC(2, listsize, 10, MyCollectionActivity.this, toastUtils, handler);
                                    // The offset grows as soon as the request is sent, whatever
                                    // the page returns. Each later scroll to the end asks for the
                                    // next block of ten.
                                    listsize = listsize + 10;
                                } else {
                                    ToastUtils.showShort(MyCollectionActivity.this, "请求失败,请连接网络重试");
                                }
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The cast depends on the LinearLayoutManager that handlerMessage installs before
                // it sets the adapter.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }


    /**
     * Wired to the back button by MyCollectionActivity_ViewBinding through a debouncing listener.
     */
    @OnClick(R.id.title_back)
    public void CollectionBack(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * what 1 carries a full first page, from the first load, a retry or a refresh. what 2 carries
     * a page to append. Other values are ignored.
     */
    @Override
    public void handlerMessage(Message msg) {
        // A reply that arrives after onDestroy finds the views unbound and is skipped.
        if (my_colle_swip == null) return;
        switch (msg.what) {
            case 1:
                List<CollectionEntity> clist = (List<CollectionEntity>) msg.obj;
                // The spinner stops for a full page, even an empty one, so a refresh that returns
                // nothing does not leave it spinning.
                my_colle_swip.setRefreshing(false);
                if (clist.size() > 0) {
                    // A refresh resets the offset to the new first page, so paging starts again
                    // from there.
                    listsize = clist.size();
                    my_collection_load.showContent();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyCollectionActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    collection_recy.setLayoutManager(linearLayoutManager);
                    collection_recy.setHasFixedSize(true);
                    // A new adapter and a new click listener are built for each full page, so both
                    // use the clist received in this message.
                    colladpater = new CollectionDeleteAdpater(MyCollectionActivity.this, clist, 1);
                    collection_recy.setAdapter(colladpater);
                    collection_recy.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {
                            // The screen depends on collection_ltlx. A value of 1 opens
                            // BBSConsultingActivity, 2 or 0 opens InformationXQActivity, and 3
                            // opens ParticularsActivity with the same ID under the key huoDongDM.
                            // Any other value does nothing.
                            if (clist.get(postion).getCollection_ltlx() == 1) {
                                Intent BBSintent = new Intent(MyCollectionActivity.this, BBSConsultingActivity.class);
                                BBSintent.putExtra("lunTanDM", clist.get(postion).getLunTanDM());
                                startActivity(BBSintent);
                            } else if (clist.get(postion).getCollection_ltlx() == 2 || clist.get(postion).getCollection_ltlx() == 0) {
                                Intent InformationIntent = new Intent(MyCollectionActivity.this, InformationXQActivity.class);
                                InformationIntent.putExtra("lunTanDM", clist.get(postion).getLunTanDM());
                                InformationIntent.putExtra("urlImg", "http://www.sports-app.example" + clist.get(postion).getCollection_image());
                                // GlobalInfo.delHTMLTag strips markup from the title and content
                                // before they are passed on. The image extra is the entry's image
                                // path added to a fixed host prefix.
                                InformationIntent.putExtra("urlTitle", GlobalInfo.delHTMLTag(clist.get(postion).getCollection_title()));
                                InformationIntent.putExtra("urlContent", GlobalInfo.delHTMLTag(clist.get(postion).getCollection_data()));
                                startActivity(InformationIntent);
                            } else if (clist.get(postion).getCollection_ltlx() == 3) {
                                Intent ActivityInformationIntent = new Intent(MyCollectionActivity.this, ParticularsActivity.class);
                                ActivityInformationIntent.putExtra("huoDongDM", clist.get(postion).getLunTanDM());
                                ActivityInformationIntent.putExtra("urlImg", "http://www.sports-app.example" + clist.get(postion).getCollection_image());
                                ActivityInformationIntent.putExtra("urlTitle", GlobalInfo.delHTMLTag(clist.get(postion).getCollection_title()));
                                ActivityInformationIntent.putExtra("urlContent", GlobalInfo.delHTMLTag(clist.get(postion).getCollection_data()));
                                startActivity(ActivityInformationIntent);
                            }
                        }

                        @Override
                        public void onDeleteClick(int postion) {
                            if (NetworkConnectedUtils.isNetworkConnected(MyCollectionActivity.this)) {
                                // The delete request runs asynchronously, and its result is shown
                                // only as a toast. After a 500 ms pause the row is removed from
                                // the adapter whatever the server answers. When offline nothing is
                                // removed.
                                DeleteWDSC(clist.get(postion).getWoDeSCDM());
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                colladpater.removeItem(postion);
                            } else {
                                Toast.makeText(MyCollectionActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                            }


                        }
                    });
                } else {
                    my_collection_load.showEmpty("暂无收藏");
                }
                break;
            case 2:
                List<CollectionEntity> mlist = (List<CollectionEntity>) msg.obj;
                // A non-empty page is appended and the footer goes back to LOADING_MORE; an empty
                // page sets NO_LOAD_MORE.
                if (mlist.size() > 0) {
                    my_collection_load.showContent();
                    colladpater.AddFooterItem(mlist);
                    colladpater.changeMoreStatus(CollectionDeleteAdpater.LOADING_MORE);
                } else {
                    colladpater.changeMoreStatus(CollectionDeleteAdpater.NO_LOAD_MORE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends a delete request for one entry by its WoDeSCDM id. The query is built by joinURL from
     * gn, cz and id, and LinkedHashMap keeps those parameters in the order they were inserted. A
     * success flag of true shows a confirmation toast; otherwise the server's errorMsg is shown. A
     * reply that is not valid JSON is only printed.
     */
    public void DeleteWDSC(final int SCDM) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("gn", "wdsz");
        map.put("cz", "delete");
        map.put("id", SCDM + "");
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "", "", "", this), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the whole string is kept for parsing.
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        toastUtils.Toast("刪除成功");
                    } else {
                        String errormsg = jsonObject.getString("errorMsg");
                        toastUtils.Toast(errormsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and detaches the back-button listener, then drops the
        // retry, refresh and load-more runnables still pending.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }
}
