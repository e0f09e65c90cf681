package com.solrovik.ballstarproject.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可以关闭滑动的 LinearLayoutManager（列表嵌在外层滑动控件里时用）
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
