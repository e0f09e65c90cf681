// Stand-in for cn.sharesdk.wechat.utils.WXAppExtendObject (ShareSDK, not served by the registry).
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
