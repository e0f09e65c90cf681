/*
 * Runs a one-to-one chat screen on JMessage. onCreate binds the views, then initRecy reads the
 * target user id, app key and title from the launching intent, opens or creates the single
 * conversation and builds the list adapter that initListView attaches. Incoming MessageEvents for
 * the same target are added to that adapter, and the send button builds a text message, sends it
 * and adds it to the list straight away. Profile lookups from the title icon or a list item go
 * through QueryRoleInfo with this activity's handler, and a RoleEntity delivered to the handler as
 * what 9 opens PlayerActivity. onStart and onPause leave the conversation, and onStart also posts
 * the typed text as a draft event.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.ChattingListAdapter;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.jgim.Event;
import com.solrovik.ballstarproject.jgim.EventType;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.DropDownListView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Locale;

/**
 * Receives handler messages through OnReceiveMessageListener, so handlerMessage runs for
 * everything posted to the HandlerHolder created in onCreate.
 */
public class ContacthimActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.news_message)
    EditText news_message;
    @BindView(R.id.addschedule_text)
    TextView addschedule_textl;
    @BindView(R.id.news_send)
    Button news_send;
    @BindView(R.id.title_ren)
    ImageView btn_title_ren;
    @BindView(R.id.lv_chat)
    DropDownListView lvChat;

    @BindView(R.id.activity_contacthim)
    RelativeLayout rootViewContacthim;

    public ToastUtils toast;
    public Intent intent;
    public Unbinder unbinder;
    /**
     * Target user name, app key and screen title, all read from intent extras in initRecy;
     * mTargetId stays null when the extra is absent.
     */
    String mTargetId;
    String mTitle;
    String mTargetAppKey;
    /**
     * Created only when mTargetId is non-empty, so it can be null after onCreate; onResume checks
     * for that.
     */
    ChattingListAdapter mChatAdapter;
    Activity mContext;
    UserInfo mMyInfo;

    /**
     * Assigned together with mChatAdapter in initRecy, so the null check in the send branch also
     * covers the adapter call made there.
     */
    private Conversation conversation;
    UserInfo userInfo;
    WeakReferenceHandler.HandlerHolder handler;

    /**
     * Dispatches on msg.what: 1 carries an Integer type id that is passed to
     * QueryRoleInfo.QueryByIdReyjs with this handler, and 9 carries a RoleEntity whose typeid and
     * yhid open PlayerActivity along with the current chat target.
     */
    @Override
    public void handlerMessage(android.os.Message msg) {
        switch (msg.what) {
            case 1:
                // The cast requires msg.obj to be an Integer for what 1; any other object throws
                // ClassCastException here.
                Integer typeId =(Integer) msg.obj;
                QueryRoleInfo.QueryByIdReyjs(typeId, "", ContacthimActivity.this, toast,handler);
                break;
            case 9:
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                // A null RoleEntity skips navigation without any message to the user.
                if (roleEntity != null) {
                    Intent intent = new Intent(ContacthimActivity.this, PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid", roleEntity.getYhid());
                    intent.putExtra("targetId", mTargetId);
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * Copies the text of a long-pressed chat item to the clipboard and records the sender in the
     * userInfo field.
     */
    private ChattingListAdapter.ContentLongClickListener longClickListener = new ChattingListAdapter.ContentLongClickListener() {

        @Override
        public void onContentLongClick(int position, View view) {
            final Message msg = mChatAdapter.getItem(position);
            // Positions with no message return before the clipboard is touched.
            if (msg == null) {
                return;
            }
            userInfo = msg.getFromUser();
            String finalStr = "";
            // The cast expects the item's content to be TextContent; image, voice or custom
            // messages throw ClassCastException here.
            TextContent tc = (TextContent) msg.getContent();
            finalStr = tc.getText();
            // Above API level HONEYCOMB the content ClipboardManager receives the text as plain
            // ClipData.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Simple text", finalStr);
                cmb.setPrimaryClip(clipData);
            } else {
                android.text.ClipboardManager cmb = (android.text.ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                if (cmb.hasText()) {
                    cmb.getText();
                }
            }
            toast.Toast("已复制");
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacthim);
        // Registers this activity for the JMessage event callbacks handled by the onEvent
        // overloads; onDestroy unregisters it.
        JMessageClient.registerEventReceiver(this);
        // Binding has to come before initRecy, which sets btn_title_ren visible and writes the
        // title into addschedule_textl.
        unbinder = ButterKnife.bind(this);
        intent = getIntent();
        toast = new ToastUtils(this);
        mContext = this;
        // Built before initRecy so the click listeners created there capture a non-null handler.
        handler = new WeakReferenceHandler.HandlerHolder( this);
        // initRecy must run before initListView because it creates mChatAdapter; with no target id
        // the list gets a null adapter.
        initRecy();
        initListView();
        scrollToBottom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        // Refreshes rows on return to the screen; skipped when no conversation was opened.
        if (null != mChatAdapter) {
            mChatAdapter.notifyDataSetChanged();
        }
        if (!StringUtil.isEmpty(mTargetId)) {
            JMessageClient.getUserInfo(mTargetId, new GetUserInfoCallback() {
                @Override
                public void gotResult(int i, String s, UserInfo userInfo) {

                }
            });
        }
    }

    /**
     * Attaches the adapter built in initRecy; the scroll listener's two callbacks have empty
     * bodies.
     */
    private void initListView() {
        lvChat.setAdapter(mChatAdapter);
        lvChat.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * requestLayout and then post defer the selection until the list has laid out its current
     * rows, e.g. 12 rows select index 11; an empty list passes -1.
     */
    private void scrollToBottom() {
        lvChat.requestLayout();
        lvChat.post(new Runnable() {
            @Override
            public void run() {
                lvChat.setSelection(lvChat.getCount() - 1);
            }
        });
    }

    /**
     * Reads the chat target from the intent and prepares the conversation and adapter; any
     * exception is printed and swallowed, so later fields may stay unset.
     */
    public void initRecy() {
        try {
            if (intent != null) {
                mTargetId = intent.getStringExtra("targetId");
                mTargetAppKey = intent.getStringExtra("targetAppKey");
                mTitle = intent.getStringExtra("conv_title");
                mMyInfo = JMessageClient.getMyInfo();
                btn_title_ren.setVisibility(View.VISIBLE);

                // Only a non-empty target id gets a title-icon listener, which looks up the
                // profile by that id through QueryRoleInfo.
                if (!TextUtils.isEmpty(mTargetId)) {
                    btn_title_ren.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QueryRoleInfo.QueryByphoneReyjs(mTargetId,
                                    ContacthimActivity.this, toast,handler);
                        }
                    });
                }

                if (!TextUtils.isEmpty(mTargetId)) {
                    addschedule_textl.setText(mTitle);
                    // Reuses the stored single conversation for this user and app key, creating a
                    // new one only when JMessage returns null.
                    conversation = JMessageClient.getSingleConversation(mTargetId, mTargetAppKey);
                    if (conversation == null) {
                        conversation = Conversation.createSingleConversation(mTargetId, mTargetAppKey);
                    }
                    mChatAdapter = new ChattingListAdapter(this, conversation, longClickListener);
                    //条目点击跳转
                    mChatAdapter.OnNewsClickItem(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String phone) {
                            QueryRoleInfo.QueryByphoneReyjs(phone,
                                    ContacthimActivity.this,toast,handler);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the content into locals per content type for logging, then updates the list on the UI
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onEvent(MessageEvent event) {
        final Message message = event.getMessage();
        Log.i("-------TAG", "收到来自" + message.getFromName() + "的消息" +
                message.getContentType());

        switch (message.getContentType()) {
            case text:
                TextContent textContent = (TextContent) message.getContent();
                String text = textContent.getText();
                break;
            case image:
                ImageContent imageContent = (ImageContent) message.getContent();
                String path = imageContent.getLocalPath();
                String thumbPath = imageContent.getLocalThumbnailPath();
                break;
            case voice:
                VoiceContent voiceContent = (VoiceContent) message.getContent();
                String voicePath = voiceContent.getLocalPath();
                int voiceDuration = voiceContent.getDuration();
                break;
            case custom:
                CustomContent customContent = (CustomContent) message.getContent();
                Number numberCustom = customContent.getNumberValue("custom_num");
                String booleanCustom = String.valueOf(customContent.getBooleanValue("custom_boolean"));
                String stringCustom = customContent.getStringValue("custom_string");
                break;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only single-chat messages are handled, and only after the adapter exists.
                if (message.getTargetType() == ConversationType.single && null != mChatAdapter) {
                    UserInfo userInfo = (UserInfo) message.getTargetInfo();
                    String targetId = userInfo.getUserName();
                    String targetAppKey = userInfo.getAppKey();
                    Message lastMsg = mChatAdapter.getLastMsg();
                    // Both user name and app key must match the open chat; a message from the same
                    // user name under another app key is ignored.
                    if (targetId.equals(mTargetId) && targetAppKey.equals(mTargetAppKey)) {
                        // When the incoming message has the same id as the adapter's last message,
                        // the row is refreshed instead of added, so a repeated event for id 57
                        // when the last row is 57 does not create a second row.
                        if (null != lastMsg && message.getId() == lastMsg.getId()) {
                            mChatAdapter.notifyDataSetChanged();
                        } else {
                            mChatAdapter.addMsgToList(message);
                        }
                    }
                }
            }
        });
    }

    /**
     * Offline batches are only announced by toast and logged with their count and sender id; none
     * of the messages reach the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onEvent(OfflineMessageEvent event) {
        Toast.makeText(this, "离线消息", Toast.LENGTH_SHORT).show();
        Conversation conversation = event.getConversation();
        List<Message> newMessageList = event.getOfflineMessageList();
        Log.e("TAG------", "收到消息了");
        String targetId = conversation.getTargetId();
        Log.e("TAG------", String.format(Locale.SIMPLIFIED_CHINESE,
                "收到%d条来自%s的离线消息。\n", newMessageList.size(), targetId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        // Leaves the active conversation while the screen is paused.
        JMessageClient.exitConversation();
    }

    /**
     * Handles the send button and the back arrow; the title icon has its own listener from
     * initRecy.
     */
    @OnClick({R.id.news_send, R.id.title_back})
    public void onButtClick(View view) {
        switch (view.getId()) {

            case R.id.news_send:
                String newsMessage = news_message.getText().toString();
                // Only the exact empty string is rejected, so whitespace-only text is sent; no
                // conversation means nothing is sent.
                if (!newsMessage.equals("") && null != conversation) {
                    String mTargetId = this.mTargetId;
                    String mTitle = this.mTitle;
                    scrollToBottom();
                    Log.i("----------name", mTargetId + "---" + mTitle);
                    TextContent content = new TextContent(newsMessage);
                    Message message = conversation.createSendMessage(content);
                    // Both outcomes of the send only write the response code and description to
                    // the log.
                    message.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String LoginDesc) {
                            if (responseCode == 0) {
                                Log.i("ContacthimActivity", "JMessageClient.createSingleTextMessage, responseCode = " + responseCode + " ; LoginDesc = " + LoginDesc);
                            } else {
                                Log.i("ContacthimActivity", "JMessageClient.createSingleTextMessage, responseCode = " + responseCode + " ; LoginDesc = " + LoginDesc);
                            }
                        }
                    });
                    // Asks for read receipts, keeps the message for offline delivery and shows a
                    // notification on the receiving side.
                    MessageSendingOptions options = new MessageSendingOptions();
                    options.setNeedReadReceipt(true);
                    options.setRetainOffline(true);
                    options.setShowNotification(true);
                    JMessageClient.sendMessage(message, options);
                    // Adds the message to the list right after sendMessage, before the completion
                    // callback reports success or failure.
                    mChatAdapter.addMsgFromReceiptToList(message);
                    news_message.setText("");
                    // Clears the input and posts a draft event built without a conversation.
                    EventBus.getDefault().post(new Event.Builder().setType(EventType.draft).build());
                }
                break;
            case R.id.title_back://返回键
                finish();
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the first one right after onCreate.
        returnBtn();
    }

    /**
     * Exits the conversation and posts the current input text as the draft for this conversation;
     * does nothing when no conversation was opened.
     */
    private void returnBtn() {
        if (null != conversation) {
            JMessageClient.exitConversation();
            EventBus.getDefault().post(new Event.Builder()
                    .setType(EventType.draft)
                    .setConversation(conversation)
                    .setDraft(news_message.getText().toString())
                    .build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
        // Drops any pending messages and callbacks so no queued handler message reaches the
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }
}
