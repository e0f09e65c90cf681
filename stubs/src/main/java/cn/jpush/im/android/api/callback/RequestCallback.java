// Stand-in for cn.jpush.im.android.api.callback.RequestCallback (JMessage, not served by the registry).
package cn.jpush.im.android.api.callback;

public abstract class RequestCallback<T> {
    public abstract void gotResult(int responseCode, String responseMessage, T result);
}
