/*
 * Click listener base class that forwards a click to onSingleClick unless it comes within 800 ms
 * of the previous one.
 */
package com.solrovik.ballstarproject.utils;

import android.view.View;

/**
 * 防止快速点击实现类
 */
public abstract class OnClickListenerWrapper implements View.OnClickListener {
    /**
     * Static, so one timestamp covers every instance: a click on one view right after a click on
     * another is also dropped.
     */
    private static long lastClickTime=0;
    @Override
    public void onClick(View v) {
        if (isFastDuplicateClick()) {
            return;
        }
        onSingleClick(v);
    }

    protected abstract void onSingleClick(View v);

    protected boolean isFastDuplicateClick() {
        long time = System.currentTimeMillis();
        long duration = time - lastClickTime ;
        // A duration of 0 or less counts as a fresh click. Every click, dropped or not, moves
        // lastClickTime, so tapping steadily faster than 800 ms drops every tap after the first.
        if (0 < duration && duration < 800) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
