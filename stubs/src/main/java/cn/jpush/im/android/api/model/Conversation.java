// Stand-in for cn.jpush.im.android.api.model.Conversation (JMessage, not served by the registry):
// the logged-in user's single chat with one other user, held by the in-process store.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;

public class Conversation {
    final String owner;
    final UserInfo target;
    final List<Message> messages = new ArrayList<>();
    final List<Message> offline = new ArrayList<>();
    int unread;

    Conversation(String owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
    }

    /** The logged-in user's conversation with that user, made if it does not exist yet (null when logged out). */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return LocalStore.conversation(userName, true);
    }

    public String getTargetId() {
        return target.getUserName();
    }

    public String getTargetAppKey() {
        return target.getAppKey();
    }

    public Object getTargetInfo() {
        return target;
    }

    public String getTitle() {
        String nickname = target.getNickname();
        return nickname == null || nickname.isEmpty() ? target.getUserName() : nickname;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** All messages, oldest first. */
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnReadMsgCnt() {
        return unread;
    }

    public synchronized boolean resetUnreadCount() {
        unread = 0;
        return true;
    }

    /** A message from the logged-in user to this conversation's user, to send with JMessageClient.sendMessage. */
    public Message createSendMessage(MessageContent content) {
        return new Message(content, LocalStore.user(owner), target, System.currentTimeMillis());
    }
}
