/*
 * A RecyclerView meant to sit inside a scroll container: it measures tall enough to hold every
 * row, so the outer view does the scrolling.
 */
package com.solrovik.ballstarproject.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 里的 RecyclerView：按全部条目的高度测量，由外层滑动
 */
public class MyRecycleView extends RecyclerView {

    public MyRecycleView(Context context) {
        super(context);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 fits in the MeasureSpec size bits, whose top two bits hold the
        // mode; AT_MOST with it lets the list take its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
