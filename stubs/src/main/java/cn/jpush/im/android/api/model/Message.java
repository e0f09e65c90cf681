// Stand-in for cn.jpush.im.android.api.model.Message (JMessage, not served by the registry):
// one message of a single chat, as held in one user's conversation. Its target is the other
// side of that conversation.
package cn.jpush.im.android.api.model;

import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final MessageContent content;
    private final UserInfo fromUser;
    private final UserInfo targetInfo;
    private final long createTime;
    BasicCallback sendCompleteCallback;

    Message(MessageContent content, UserInfo fromUser, UserInfo targetInfo, long createTime) {
        this.content = content;
        this.fromUser = fromUser;
        this.targetInfo = targetInfo;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getFromName() {
        String nickname = fromUser.getNickname();
        return nickname == null || nickname.isEmpty() ? fromUser.getUserName() : nickname;
    }

    public String getFromAppKey() {
        return fromUser.getAppKey();
    }

    /**
     * Always single in this stub, since the store keeps only single chats, whereas JMessage gives
     * group for a message of a group chat.
     */
    public ConversationType getTargetType() {
        return ConversationType.single;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTargetID() {
        return targetInfo.getUserName();
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }
}
