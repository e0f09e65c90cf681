// Stand-in for cn.jpush.im.android.api.model.UserInfo (JMessage, not served by the registry):
// a chat user of the in-process store.
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class UserInfo {
    public enum Field {
        nickname
    }

    private final String userName;
    private final String appKey;
    private String nickname = "";
    String avatarPath;

    UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    /** Answers on the main thread with the avatar image, or a non-zero code when there is none. */
    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        final String path = avatarPath;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    callback.gotResult(871302, "user has no avatar", null);
                } else {
                    callback.gotResult(0, "Success", bitmap);
                }
            }
        });
    }
}
