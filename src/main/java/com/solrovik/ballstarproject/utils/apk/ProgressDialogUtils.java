/*
 * Drives one horizontal, determinate progress dialog held in static state. getInstance creates the
 * instance once and, on later calls, swaps in a new ProgressDialog for the given context. show
 * applies the bean's title and message and opens the dialog, setMax and setProgress update the
 * bar, cancel dismisses it and Clear drops the reference. show, setMax, setProgress and cancel all
 * need getInstance to have run first, including after Clear.
 */
package com.solrovik.ballstarproject.utils.apk;

import android.app.ProgressDialog;
import android.content.Context;

import com.solrovik.ballstarproject.entity.ProgressDialogBean;

/**
 * 描述： ProgressDialog工具类
 */
public class ProgressDialogUtils {

    /**
     * Kept only from the first construction; later getInstance calls rebind just the dialog to
     * their context.
     */
    private static Context mContext;
    private static ProgressDialog mProgressDialog;
    private static ProgressDialogUtils mInstance = null;

    /**
     * 初始化
     *
     * @param context  上下文
     */
    public ProgressDialogUtils(Context context) {
        mContext = context;
        mProgressDialog = new ProgressDialog(mContext);
    }

    /**
     * 初始化单例对象
     *
     * @param context  上下文
     * @return ProgressDialogUtils
     */
    public static ProgressDialogUtils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ProgressDialogUtils.class) {
                if (mInstance == null) {
                    mInstance = new ProgressDialogUtils(context);
                }
            }
        } else {
            // After this, cancel, setMax and setProgress act only on this new dialog, not on any
            // earlier one.
            mProgressDialog = new ProgressDialog(context);
        }
        return mInstance;
    }

    /**
     * 显示进度对话框
     * @param dialogEntity 参数实体类
     */
    public static void show(ProgressDialogBean dialogEntity) {
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // ProgressDialog不明确
        mProgressDialog.setIndeterminate(false);
        //设置是否可以取消
        mProgressDialog.setCancelable(true);
        // Back press cancels it, but a touch outside does not.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle(dialogEntity.getTitle());
        mProgressDialog.setMessage(dialogEntity.getMessage());
        mProgressDialog.show();
    }

    /**
     * 设置进度条最大值
     * @param max 最大值
     */
    public static void setMax(int max){
        mProgressDialog.setMax(max);
    }

    /**
     * 设置进度条当前值
     * @param progress 当前值
     */
    public static void setProgress(int progress){
        mProgressDialog.setProgress(progress);
    }

    /**
     * 取消并关闭ProgressDialog
     */
    public static void cancel() {
        mProgressDialog.dismiss();
    }

    /**
     * 清空ProgressDialog
     */
    public static void Clear() {
        if (mProgressDialog != null) {
            mProgressDialog = null;
        }
    }
}
