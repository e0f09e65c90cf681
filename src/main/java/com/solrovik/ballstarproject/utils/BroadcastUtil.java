/*
 * Caches one LocalBroadcastManager in a static field, created from the first context passed in and
 * returned unchanged on every later call.
 */
package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 获取本地广播管理器
 */

public class BroadcastUtil {

    private static LocalBroadcastManager localBroadcastManager;

    public static LocalBroadcastManager getMyLocalBroadcast(Context context)
    {
        if(localBroadcastManager==null)
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
        return  localBroadcastManager;
    }

}
