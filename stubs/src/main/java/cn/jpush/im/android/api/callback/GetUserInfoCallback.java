// Stand-in for cn.jpush.im.android.api.callback.GetUserInfoCallback (JMessage, not served by the registry).
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetUserInfoCallback {
    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);
}
