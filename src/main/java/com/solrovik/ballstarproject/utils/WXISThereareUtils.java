package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 微信是否安装
 */
public class WXISThereareUtils {

    public static boolean isWeChatAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
