package com.solrovik.ballstarproject.utils;

import android.view.View;

/**
 * 视图尺寸
 */
public class ViewUtils {

    /**
     * 在未显示前测量视图，返回其所需高度
     */
    public static int getViewMeasuredHeight(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }
}
