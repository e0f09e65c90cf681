/*
 * A FrameLayout that paints a small red dot in its top-right corner, over its children.
 */
package com.solrovik.ballstarproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 右上角带小红点的布局（消息入口的提示）
 */
public class RedDotLayout extends FrameLayout {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RedDotLayout(Context context) {
        this(context, null);
    }

    public RedDotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.RED);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super puts the dot above the children.
        super.dispatchDraw(canvas);
        // A 4 dp radius in pixels: at density 2.0 it is 8 px.
        float r = 4 * getResources().getDisplayMetrics().density;
        // Centering at (width - r, r) makes the circle touch the top and right edges; for a 100 px
        // wide layout and r 8 the center is (92, 8).
        canvas.drawCircle(getWidth() - r, r, r, dotPaint);
    }
}
