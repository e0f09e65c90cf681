// Stand-in for cn.sharesdk.wechat.friends.Wechat (ShareSDK, not served by the registry).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    protected String clientPackage() {
        return "com.tencent.mm";
    }
}
