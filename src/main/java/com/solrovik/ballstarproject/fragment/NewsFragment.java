/*
 * Shows a messages screen with three summary rows and a list of recent chat conversations. onStart
 * reads conversations from JMessageClient and starts three loads; each load hands a list of
 * SystemNewsEntity to the shared handler under a what code. handlerMessage writes the first
 * entry's text and time into the matching pair of tlist views. Codes 1 and 2 match the first
 * argument passed to the two CourtOkHttp loaders, and initXTXX sends code 3 itself. Views must be
 * bound in onCreateView before any load, and onDestroyView undoes the registrations, drops pending
 * messages and unbinds.
 */
package com.solrovik.ballstarproject.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.ContacthimActivity;
import com.solrovik.ballstarproject.activity.NewsAffairActivity;
import com.solrovik.ballstarproject.activity.NewsRelevantActivity;
import com.solrovik.ballstarproject.activity.SystemNewsActivity;
import com.solrovik.ballstarproject.adapter.NewsAdpater;
import com.solrovik.ballstarproject.callback.OnItemClickListener;
import com.solrovik.ballstarproject.entity.SystemNewsEntity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.CustomLinearLayoutManager;
import com.solrovik.ballstarproject.view.DeleteRecyclerView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻
 *
 */
@SuppressLint("ValidFragment")
public class NewsFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.zjlx_recy)
    DeleteRecyclerView zjlx_recy;
    @BindView(R.id.null_conversation)
    TextView null_conversation;
    @BindView(R.id.news_linear)
    LinearLayout news_linear;//父布局
    /**
     * Index order is fixed by the binding: 0–1 are the text and time for code 1, 2–3 for code 2,
     * and 4–5 for code 3, which handlerMessage relies on.
     */
    @BindViews({R.id.ywxg_data_text, R.id.ywxg_time_text, R.id.qdsw_data_text,R.id.qdsw_time_text,
            R.id.xt_data_text, R.id.xt_time_text})
    List<TextView> tlist;


    /**
     * Fields filled by the two-argument constructor; with the no-argument constructor gd stays 0
     * and context is taken from the activity in onCreateView.
     */
    public View view;
    public Context context;
    public int gd;
    Unbinder unbinder;

    List<Conversation> conversationList;
    NewsAdpater newsAdpater;

    /**
     * Static, so it is shared by every instance and outlives this fragment. onResume reloads the
     * first two summaries only when its toString is "0", then clears it so the reload happens once
     * per value set.
     */
    public static Object ResutlObj;

    /**
     * Network results reach the views through this holder with this fragment as the listener, so
     * handlerMessage does the view updates.
     */
    WeakReferenceHandler.HandlerHolder handler;

    ToastUtils toastUtils;

    public NewsFragment() {
    }

    @Override
    public  void handlerMessage(Message message){
        // tlist is set to null by unbind in onDestroyView, so a result that arrives later is
        // dropped here.
        if (tlist == null) {
            return;
        }
        switch (message.what) {
            case 1:
                List<SystemNewsEntity> list = (List<SystemNewsEntity>) message.obj;
                // Only the first entity is shown; for a list of three entries, entry 0's text and
                // time fill views 0 and 1. An empty list blanks both views, so a stale value does
                // not remain.
                if (list.size()>0){
                    tlist.get(0).setText(list.get(0).getYwxg_date());
                    tlist.get(1).setText(list.get(0).getYwxg_time());
                }else {
                    tlist.get(0).setText("");
                    tlist.get(1).setText("");
                }
                break;
            case 2:
                List<SystemNewsEntity> list1 = (List<SystemNewsEntity>) message.obj;
                if (list1.size()>0){
                    tlist.get(2).setText(list1.get(0).getYwxg_date());
                    tlist.get(3).setText(list1.get(0).getYwxg_time());
                }else {
                    tlist.get(2).setText("");
                    tlist.get(3).setText("");
                }
                break;
            case 3:
                List<SystemNewsEntity> list2 = (List<SystemNewsEntity>) message.obj;
                if (list2.size()>0){
                    tlist.get(4).setText(list2.get(0).getYwxg_date());
                    tlist.get(5).setText(list2.get(0).getYwxg_time());
                }else {
                    tlist.get(4).setText("");
                    tlist.get(5).setText("");
                }

                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_news, null);
        // Binding must come before init, which reads news_linear.
        unbinder=ButterKnife.bind(this,view);
        // The two-argument constructor has already set context; otherwise it falls back to the
        // host activity.
        if (context == null) {
            context = getActivity();
        }
        // Both this registration and the JMessageClient one are undone in onDestroyView, so each
        // view lifetime registers once.
        EventBus.getDefault().register(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        init();
        toastUtils = new ToastUtils(getActivity());
        JMessageClient.registerEventReceiver(this);
        return view;
    }

    /**
     * paddingTop becomes the top padding of news_linear in init. A fragment recreated through the
     * no-argument constructor keeps gd at 0, and the ValidFragment lint check is suppressed for
     * this constructor.
     */
    public NewsFragment(Activity context, int paddingTop) {
        this.context = context;
        this.gd = paddingTop;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again refreshes only the first two summaries. The system-message
        // summary is reloaded only in onStart.
        if (hidden) {
            System.out.println("不可见");
        } else {
            // These may still be null if the fragment is shown before onCreateView has run, so
            // they are created here.
            if (toastUtils==null){
                toastUtils=new ToastUtils(context);
            }
            if (handler==null){
                handler=new WeakReferenceHandler.HandlerHolder(this);
            }
            CourtOkHttp.FYinitYWXG(1, 0, 1, context, handler);
            CourtOkHttp.FYinitQDSW(2,0,1,context,toastUtils,handler);
            System.out.println("当前可见");

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ResutlObj != null) {
            if ("0".equals(ResutlObj.toString())) {
                CourtOkHttp.FYinitYWXG(1, 0, 1, context, handler);
                CourtOkHttp.FYinitQDSW(2, 0, 1, context, toastUtils,handler);
            }
            // Cleared whether or not it was "0", so a later resume does not reload again.
            ResutlObj = null;
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        //加载最近联系人列表
        initHhLB();
        // Results arrive later through handler and are applied in handlerMessage.
        CourtOkHttp.FYinitYWXG(1, 0, 1, context, handler);
        CourtOkHttp.FYinitQDSW(2,0,1,context,toastUtils,handler);

        //加载系统消息的数据
        initXTXX();
    }

    //系统消息
    public void initXTXX() {
        // Sends a POST that asks for the content and send-time properties of messages whose
        // category short code equals xtxx. It then turns the rows into entities and sends them as
        // code 3.
        try {
            JSONArray sortProperties = new JSONArray();
            sortProperties.put(0, "neiRong");
            sortProperties.put(1,"faSongSJ");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("property", "xiaoXiLB.yingWenJC");
            jsonObject.put("operator", "=");
            jsonObject.put("value", "xtxx");

            JSONArray filter = new JSONArray();
            filter.put(0, jsonObject);

            // LinkedHashMap keeps insertion order, so joinURL gets gn before cz.
            LinkedHashMap<String, String> mLinkedHashMap = new LinkedHashMap<>();
            mLinkedHashMap.put("gn", "xx");
            mLinkedHashMap.put("cz", "list");

            final String url = OkHttpUtils.joinURL(mLinkedHashMap);
            final Call request = OkHttpUtils.doPost(url, "", sortProperties.toString(), filter.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        Log.i("-----------result", "" + result);
                        JSONObject responseJson = new JSONObject(result);
                        Boolean success = responseJson.getBoolean("success");
                        // An unsuccessful response sends no message, so the system-message row
                        // keeps its previous text.
                        if (!success) {
                            return;
                        }
                        JSONArray rows = responseJson.getJSONArray("rows");
                        List<SystemNewsEntity> list = new ArrayList<>();
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                int xiaoXiDM = rows.getJSONObject(i).getInt("xiaoXiDM");
                                String neiRong = rows.getJSONObject(i).getString("neiRong");
                                String faSongSJ = rows.getJSONObject(i).getString("faSongSJ");

                                SystemNewsEntity xxlbGain = new SystemNewsEntity();
                                // The content is stored in the date field because handlerMessage
                                // shows that field as the row's text.
                                xxlbGain.setYwxg_date(neiRong);
                                xxlbGain.setYwxg_name("系统消息");
                                xxlbGain.setXiaoXiDM(xiaoXiDM);
                                // Two trailing characters are dropped, then the text is parsed as
                                // yyyy-MM-dd HH:mm and reformatted to MM-dd HH:mm. A
                                // ParseException on any row abandons the whole batch, and nothing
                                // is sent.
                                faSongSJ=faSongSJ.substring(0,faSongSJ.length()-2);
                                String timeString = GetTime.stringToDate(faSongSJ, "yyyy-MM-dd HH:mm", "MM-dd HH:mm");
                                xxlbGain.setYwxg_time(timeString);
                                list.add(xxlbGain);
                            }
                        }
                        Message message = new Message();
                        message.what = 3;
                        message.obj = list;

                        // Sent even when rows is empty, so the row is blanked in that case.
                        handler.sendMessage(message);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void init() {
        // With the no-argument constructor gd is 0, so no top padding is added.
        news_linear.setPadding(0, gd, 0, 0);

    }

    @OnClick({R.id.qdsw_linear, R.id.ywxg_linear, R.id.xtxx_linear})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.qdsw_linear:
                startActivity(new Intent(getContext(), NewsAffairActivity.class));
                break;
            case R.id.ywxg_linear:
                startActivity(new Intent(getContext(), NewsRelevantActivity.class));
                break;
            case R.id.xtxx_linear:
                startActivity(new Intent(getContext(), SystemNewsActivity.class));
                break;
        }
    }

    /**
     * 最近联系人列表
     */
    public void initHhLB() {
        // The list is made visible first and then swapped for the empty-state text when there are
        // no conversations.
        zjlx_recy.setVisibility(View.VISIBLE);
        null_conversation.setVisibility(View.GONE);
        conversationList = JMessageClient.getConversationList();
        if (conversationList != null && conversationList.size()>0) {
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
            linearLayoutManager.setScrollEnabled(false);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            zjlx_recy.setLayoutManager(linearLayoutManager);
            zjlx_recy.Typeid(6);
            // The adapter receives the same list that the click handlers index by position.
            newsAdpater = new NewsAdpater(context, conversationList);
            zjlx_recy.setAdapter(newsAdpater);
            zjlx_recy.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The unread count is reset before the chat opens. The target is cast to
                    // UserInfo, so this path expects single-user conversations.
                    conversationList.get(position).resetUnreadCount();
                    // Its nickname becomes the chat title, and its user name becomes targetId.
                    UserInfo targetInfo = (UserInfo) conversationList.get(position).getTargetInfo();
                    String targetId = ((UserInfo) conversationList.get(position).getTargetInfo()).getUserName();
                    Intent intent = new Intent();
                    intent.putExtra("conv_title", targetInfo.getNickname());
                    intent.putExtra("targetId", targetId);
                    intent.putExtra("targetAppKey", conversationList.get(position).getTargetAppKey());
                    intent.setClass(context, ContacthimActivity.class);
                    Log.i("-----------news", targetInfo.getNickname() + "--" + targetId + "---" + conversationList.get(position).getTargetAppKey());
                    context.startActivity(intent);
                }

                @Override
                public void onDeleteClick(int position) {
                    // The conversation is removed from JMessageClient by user name and app key,
                    // then removed from the adapter by position.
                    JMessageClient.deleteSingleConversation(((UserInfo) conversationList.get(position).getTargetInfo()).getUserName(), conversationList.get(position).getTargetAppKey());
                    newsAdpater.removeItem(position);
                }
            });
        }else{
            zjlx_recy.setVisibility(View.GONE);
            null_conversation.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs on the main thread for each incoming chat message. The list is rebuilt only when the
     * total unread count is above zero.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(MessageEvent event) {
        int count_news = JMessageClient.getAllUnReadMsgCount();
        Log.i("------------count_news", "" + count_news);
        if (count_news > 0) {
            // Posting through handler means removeCallbacksAndMessages in onDestroyView also
            // cancels a rebuild that has not run yet.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    initHhLB();
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);
        // Passing null removes every pending result and posted rebuild, so none reach views after
        // unbind. unbind goes last because it nulls tlist and the other bound fields.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

}
