// Stand-in for cn.sharesdk.wechat.utils.WXMediaMessage (ShareSDK, not served by the registry).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
