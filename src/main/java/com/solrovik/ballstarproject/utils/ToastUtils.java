package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 短提示工具：静态 showShort，或持有上下文的实例 Toast。网络回调在 OkHttp 的线程里提示，
 * 所以提示总是交给主线程显示。
 */
public class ToastUtils {

    private Context context;

    public ToastUtils(Context context) {
        this.context = context;
    }

    public void Toast(String message) {
        showShort(context, message);
    }

    public void show(String message) {
        showShort(context, message);
    }

    public static void showShort(Context context, CharSequence message) {
        if (context == null || message == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
