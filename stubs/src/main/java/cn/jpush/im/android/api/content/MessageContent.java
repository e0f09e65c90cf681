// Stand-in for cn.jpush.im.android.api.content.MessageContent (JMessage, not served by the
// registry): what a message carries.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {
    public abstract ContentType getContentType();
}
