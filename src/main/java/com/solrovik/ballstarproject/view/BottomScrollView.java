package com.solrovik.ballstarproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滑动到底部时回调的 ScrollView（用于上拉加载更多）
 */
public class BottomScrollView extends ScrollView {

    private OnScrollToBottomListener onScrollToBottom;

    public BottomScrollView(Context context) {
        super(context);
    }

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 内容按不限高度（尺寸 0，同 NestedScrollView）测量：带上剩余可见高度时，其中的 RecyclerView 只排出这段高度内的条目 */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightUsed);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollToBottom != null && getChildCount() > 0) {
            View child = getChildAt(0);
            boolean isBottom = t + getHeight() >= child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            onScrollToBottom.onScrollBottomListener(isBottom);
        }
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        onScrollToBottom = listener;
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }
}
