/*
 * A ScrollView that takes a drag only while it is no more horizontal than vertical, so sideways
 * swipes reach its children.
 */
package com.solrovik.ballstarproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 只在竖直方向拦截滑动的 ScrollView，横向手势留给里面的控件
 */
public class MyScrollView extends ScrollView {

    /**
     * Where the current gesture went down; set on ACTION_DOWN and compared with each ACTION_MOVE.
     */
    private float downX, downY;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Ties count as vertical: a move of dx 10, dy 10 falls through to the normal
                // check.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    // Not intercepting leaves the horizontal gesture with the child.
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
