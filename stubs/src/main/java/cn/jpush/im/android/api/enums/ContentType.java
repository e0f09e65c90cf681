// Stand-in for cn.jpush.im.android.api.enums.ContentType (JMessage, not served by the registry).
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, custom
}
