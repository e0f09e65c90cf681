// Stand-in for cn.sharesdk.framework.PlatformDb (ShareSDK, not served by the registry): the
// signed-in account of a platform. Sign-in never completes here, so it stays empty.
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
