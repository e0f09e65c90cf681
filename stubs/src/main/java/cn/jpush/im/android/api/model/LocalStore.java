// Part of the stand-in for JMessage (cn.jpush.im.*, not served by the registry): the in-process
// chat store behind JMessageClient. It holds the registered users (with their passwords), who is
// logged in, and each user's single conversations. A message sent to a user goes into that user's
// conversation with the sender and raises its unread count; when that user is the one logged in,
// a MessageEvent is posted, and messages that came while the user was logged out are told by an
// OfflineMessageEvent at the next login. Callbacks and events come on the main thread.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

public final class LocalStore {
    public static final String APP_KEY = "jmessage.local";
    public static final int OK = 0;
    public static final int USER_EXIST = 898001;
    public static final int USER_NOT_EXIST = 898002;
    public static final int INVALID_PASSWORD = 801004;
    public static final int NOT_LOGGED_IN = 871300;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * These maps live only in memory, so users, passwords and conversations are gone when the
     * process ends, unlike JMessage, whose accounts are kept on its server.
     */
    private static final Map<String, UserInfo> USERS = new HashMap<>();
    private static final Map<String, String> PASSWORDS = new HashMap<>();
    private static final Map<String, Map<String, Conversation>> CONVERSATIONS = new HashMap<>();
    private static String me;

    private LocalStore() {
    }

    public static void onMain(Runnable r) {
        MAIN.post(r);
    }

    public static synchronized int register(String userName, String password) {
        if (userName == null || userName.isEmpty() || password == null) {
            return USER_NOT_EXIST;
        }
        if (USERS.containsKey(userName)) {
            return USER_EXIST;
        }
        USERS.put(userName, new UserInfo(userName, APP_KEY));
        PASSWORDS.put(userName, password);
        return OK;
    }

    public static int login(String userName, String password) {
        final List<OfflineMessageEvent> offline = new ArrayList<>();
        synchronized (LocalStore.class) {
            if (!USERS.containsKey(userName)) {
                return USER_NOT_EXIST;
            }
            if (!PASSWORDS.get(userName).equals(password)) {
                return INVALID_PASSWORD;
            }
            me = userName;
            for (Conversation c : conversations(userName).values()) {
                synchronized (c) {
                    if (!c.offline.isEmpty()) {
                        offline.add(new OfflineMessageEvent(c, new ArrayList<>(c.offline)));
                        c.offline.clear();
                    }
                }
            }
        }
        if (!offline.isEmpty()) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    for (OfflineMessageEvent event : offline) {
                        EventBus.getDefault().post(event);
                    }
                }
            });
        }
        return OK;
    }

    public static synchronized void logout() {
        me = null;
    }

    public static synchronized UserInfo me() {
        return me == null ? null : USERS.get(me);
    }

    public static synchronized UserInfo user(String userName) {
        return USERS.get(userName);
    }

    public static synchronized int setNickname(String nickname) {
        if (me == null) {
            return NOT_LOGGED_IN;
        }
        USERS.get(me).setNickname(nickname);
        return OK;
    }

    public static synchronized int setAvatar(File avatar) {
        if (me == null) {
            return NOT_LOGGED_IN;
        }
        USERS.get(me).avatarPath = avatar.getAbsolutePath();
        return OK;
    }

    /** The logged-in user's conversation with that user; made when create is true and it does not exist. */
    public static synchronized Conversation conversation(String target, boolean create) {
        if (me == null || target == null) {
            return null;
        }
        return conversationOf(me, target, create);
    }

    private static Conversation conversationOf(String owner, String target, boolean create) {
        Map<String, Conversation> mine = conversations(owner);
        Conversation c = mine.get(target);
        if (c == null && create) {
            UserInfo info = USERS.get(target);
            c = new Conversation(owner, info != null ? info : new UserInfo(target, APP_KEY));
            mine.put(target, c);
        }
        return c;
    }

    private static Map<String, Conversation> conversations(String owner) {
        Map<String, Conversation> mine = CONVERSATIONS.get(owner);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            CONVERSATIONS.put(owner, mine);
        }
        return mine;
    }

    /** The logged-in user's conversations, latest message first (empty when logged out). */
    public static synchronized List<Conversation> conversationList() {
        List<Conversation> list = me == null ? new ArrayList<Conversation>()
                : new ArrayList<>(conversations(me).values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(time(b), time(a));
            }
        });
        return list;
    }

    private static long time(Conversation c) {
        Message latest = c.getLatestMessage();
        return latest == null ? 0 : latest.getCreateTime();
    }

    public static synchronized boolean deleteConversation(String target) {
        return me != null && conversations(me).remove(target) != null;
    }

    public static synchronized int unreadTotal() {
        int total = 0;
        if (me != null) {
            for (Conversation c : conversations(me).values()) {
                total += c.getUnReadMsgCnt();
            }
        }
        return total;
    }

    /** Puts the message into the sender's conversation and, when the receiver exists, into the receiver's. */
    public static void send(final Message message) {
        final String from = message.getFromUser().getUserName();
        final String to = message.getTargetID();
        final int code;
        Message delivered = null;
        boolean receiverOnline = false;
        synchronized (LocalStore.class) {
            Conversation out = conversationOf(from, to, true);
            synchronized (out) {
                out.messages.add(message);
            }
            if (!USERS.containsKey(to)) {
                code = USER_NOT_EXIST;
            } else {
                code = OK;
                Conversation in = conversationOf(to, from, true);
                delivered = new Message(message.getContent(), USERS.get(from), in.target, message.getCreateTime());
                // Only the user logged in within this same process counts as online here, whereas
                // JMessage reaches the receiver on whatever device it is logged in.
                receiverOnline = to.equals(me);
                synchronized (in) {
                    in.messages.add(delivered);
                    in.unread++;
                    if (!receiverOnline) {
                        in.offline.add(delivered);
                    }
                }
            }
        }
        final BasicCallback callback = message.sendCompleteCallback;
        final Message event = receiverOnline ? delivered : null;
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(code, code == OK ? "Success" : "user not exist");
                }
                if (event != null) {
                    EventBus.getDefault().post(new MessageEvent(event));
                }
            }
        });
    }
}
