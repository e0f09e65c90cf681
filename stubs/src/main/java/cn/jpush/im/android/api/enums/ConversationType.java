// Stand-in for cn.jpush.im.android.api.enums.ConversationType (JMessage, not served by the registry).
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group
}
