// Stand-in for cn.jpush.im.android.api.JMessageClient (JMessage chat, not served by the registry).
// Works against the in-process store (model.LocalStore): register and log in users, read the
// logged-in user's conversations and unread count, send messages; callbacks come on the main
// thread, events through cn.jpush.im.android.eventbus.EventBus.
package cn.jpush.im.android.api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.DeviceInfo;
import cn.jpush.im.android.api.model.LocalStore;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    private static String describe(int code) {
        switch (code) {
            case LocalStore.OK:
                return "Success";
            case LocalStore.USER_EXIST:
                return "user exist";
            case LocalStore.USER_NOT_EXIST:
                return "user not exist";
            case LocalStore.INVALID_PASSWORD:
                return "invalid password";
            default:
                return "user not logged in";
        }
    }

    private static void answer(final BasicCallback callback, final int code) {
        if (callback == null) {
            return;
        }
        LocalStore.onMain(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, describe(code));
            }
        });
    }

    public static void register(String userName, String password, BasicCallback callback) {
        answer(callback, LocalStore.register(userName, password));
    }

    public static void login(String userName, String password, BasicCallback callback) {
        answer(callback, LocalStore.login(userName, password));
    }

    public static void login(String userName, String password, final RequestCallback<List<DeviceInfo>> callback) {
        final int code = LocalStore.login(userName, password);
        LocalStore.onMain(new Runnable() {
            @Override
            public void run() {
                List<DeviceInfo> devices = new ArrayList<>();
                if (code == LocalStore.OK) {
                    devices.add(new DeviceInfo());
                }
                callback.gotResult(code, describe(code), devices);
            }
        });
    }

    public static void logout() {
        LocalStore.logout();
    }

    public static UserInfo getMyInfo() {
        return LocalStore.me();
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        // Only the nickname is written, and the field argument is ignored. The JMessage SDK
        // updates the field that the call names.
        answer(callback, LocalStore.setNickname(info.getNickname()));
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        answer(callback, LocalStore.setAvatar(avatar));
    }

    public static void getUserInfo(String userName, final GetUserInfoCallback callback) {
        final UserInfo info = LocalStore.user(userName);
        LocalStore.onMain(new Runnable() {
            @Override
            public void run() {
                int code = info == null ? LocalStore.USER_NOT_EXIST : LocalStore.OK;
                callback.gotResult(code, describe(code), info);
            }
        });
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        // The appKey is ignored here, and the conversation is found by user name alone.
        return LocalStore.conversation(userName, false);
    }

    public static List<Conversation> getConversationList() {
        return LocalStore.conversationList();
    }

    public static boolean deleteSingleConversation(String userName, String appKey) {
        return LocalStore.deleteConversation(userName);
    }

    public static int getAllUnReadMsgCount() {
        return LocalStore.unreadTotal();
    }

    public static void sendMessage(Message message, MessageSendingOptions options) {
        // The sending options are ignored here; the message is just handed to LocalStore.send.
        LocalStore.send(message);
    }

    /** No conversation is marked as entered in this stand-in, so there is nothing to leave. */
    public static void exitConversation() {
    }

    public static void registerEventReceiver(Object receiver) {
        EventBus.getDefault().register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        EventBus.getDefault().unregister(receiver);
    }
}
