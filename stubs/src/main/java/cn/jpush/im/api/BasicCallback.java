// Stand-in for cn.jpush.im.api.BasicCallback (JMessage, not served by the registry).
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
