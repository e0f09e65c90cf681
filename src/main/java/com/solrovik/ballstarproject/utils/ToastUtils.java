package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示工具
 */
public class ToastUtils {

    public static void showShort(Context context, CharSequence message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
