/*
 * Shows a non-cancelable two-button alert from an AlertDialogBean through a static
 * AlertDialog.Builder that all callers share. getInstance must run before show, and again after
 * cancel, because it is what creates or replaces that builder for the given context.
 */
package com.solrovik.ballstarproject.utils.apk;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.solrovik.ballstarproject.entity.AlertDialogBean;

/**
 * 描述： AlertDialog工具类
 */
public class AlertDialogUtils extends AppCompatActivity {

    /**
     * Set only by the constructor, so it keeps the first caller's context.
     */
    private static Context mContext;
    private static AlertDialog.Builder builder;
    private static AlertDialogUtils mInstance = null;

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public AlertDialogUtils(Context context) {
        mContext = context;
        builder = new AlertDialog.Builder(mContext);
    }

    /**
     * 初始化单例对象
     *
     * @param context 上下文
     * @return AlertDialogUtils
     */
    public static AlertDialogUtils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AlertDialogUtils.class) {
                if (mInstance == null) {
                    mInstance = new AlertDialogUtils(context);
                }
            }
        } else {
            // The instance already exists, so only the builder is rebound to this context; this
            // also restores the builder after cancel has set it to null.
            builder = new AlertDialog.Builder(context);
        }
        return mInstance;
    }

    /**
     * 创建自定义提示框
     *
     * @param listener     事件监听器
     * @param dialogEntity 参数实体类
     */
    public static void show(DialogInterface.OnClickListener listener, AlertDialogBean dialogEntity) {
        Log.i("-------------title值", "t" + dialogEntity.getTitle());
        // A null title shows nothing; both buttons share the one listener, which tells them apart
        // by its which argument.
        if (dialogEntity.getTitle() != null) {
            builder.setTitle(dialogEntity.getTitle());
            builder.setMessage(dialogEntity.getMessage());
            // Back press cannot close it; only a button can.
            builder.setCancelable(false);
            builder.setPositiveButton(dialogEntity.getPositive(), listener);
            builder.setNegativeButton(dialogEntity.getNegative(), listener);
            builder.show();
        }
    }

    /**
     * 清空AlertDialog.Builder
     */
    public static void cancel() {
        if (builder != null) {
            builder = null;
        }
    }
}
