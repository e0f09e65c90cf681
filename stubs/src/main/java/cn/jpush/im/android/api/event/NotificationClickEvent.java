// Stand-in for cn.jpush.im.android.api.event.NotificationClickEvent (JMessage, not served by the
// registry). The in-process store shows no notifications, so none is ever posted.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent {
    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
