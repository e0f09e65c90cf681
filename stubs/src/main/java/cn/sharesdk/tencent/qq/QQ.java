// Stand-in for cn.sharesdk.tencent.qq.QQ (ShareSDK, not served by the registry).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    protected String clientPackage() {
        return "com.tencent.mobileqq";
    }
}
