// Stand-in for cn.jpush.im.android.api.options.MessageSendingOptions (JMessage, not served by the
// registry). Kept with the message; the in-process store delivers at once, so the receipt,
// offline and notification choices change nothing here.
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {
    private boolean needReadReceipt;
    private boolean retainOffline = true;
    private boolean showNotification = true;

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public void setRetainOffline(boolean retainOffline) {
        this.retainOffline = retainOffline;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }
}
