// Stand-in for cn.jpush.im.android.api.callback.GetAvatarBitmapCallback (JMessage, not served by the registry).
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

public abstract class GetAvatarBitmapCallback {
    public abstract void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap);
}
