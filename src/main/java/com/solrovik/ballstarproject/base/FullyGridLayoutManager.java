/*
 * Measures a vertical grid at the full height of all its rows instead of the height its parent
 * offers. This lets it sit inside a scrolling page without scrolling itself. Each item is measured
 * at one column's width, and the tallest cell of each row sets that row's height. The summed rows
 * plus padding become the measured height.
 */
package com.solrovik.ballstarproject.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按全部条目撑开高度的 GridLayoutManager（图片选择网格放在滚动页面里时，整块显示而不是自己滚动）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int count = Math.min(state.getItemCount(), getItemCount());
        // With no items, horizontal orientation or an unspecified width there is no column width
        // to work from, so the normal measuring applies.
        if (count == 0 || getOrientation() != VERTICAL || widthMode == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int span = getSpanCount();
        // Integer division drops the remainder: 1080 px over 4 spans gives 270 px per cell.
        int cellWidth = widthSize / span;
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY);
            // An unspecified parent height lets each child take its own layout height, or wrap its
            // content.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, p.height);
            child.measure(childWidthSpec, childHeightSpec);
            // A row is as tall as its tallest cell, including that cell's top and bottom margins.
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + p.topMargin + p.bottomMargin);
            // The view goes back to the recycler so the real layout pass can reuse it.
            recycler.recycleView(child);
            // A row closes at its last column or at the last item. With 3 spans and 7 items, rows
            // close at i = 2, 5 and 6, which makes three rows.
            if (i % span == span - 1 || i == count - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        height += getPaddingTop() + getPaddingBottom();
        // heightSpec is not consulted here, so the result can exceed the height the parent
        // offered.
        setMeasuredDimension(widthSize, height);
    }
}
