/*
 * Holds the activity it was created for in a final field, set only by the constructor.
 */
package com.solrovik.ballstarproject.utils;

import android.app.Activity;

/**
 * 双击返回键退出的帮助类，持有所在界面
 */
public class DoubleClickExitHelper {

    private final Activity mActivity;

    public DoubleClickExitHelper(Activity activity) {
        mActivity = activity;
    }
}
