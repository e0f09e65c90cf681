/*
 * An ImageView that clips its drawing to an oval, or to a rounded rectangle, inside its padding.
 * Each onDraw rebuilds the clip path from the current size, padding, type and radius, then lets
 * ImageView draw inside it. The setters only store a value and request a redraw.
 */
package com.solrovik.ballstarproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形/椭圆形的图片控件（头像等）：默认把内容裁剪成控件范围内的椭圆，
 * setType(TYPE_ROUND) 后裁剪成圆角矩形，圆角半径由 setRoundRadius 给出（像素）
 */
public class ZQImageViewRoundOval extends ImageView {

    public static final int TYPE_OVAL = 0;
    public static final int TYPE_ROUND = 1;

    /**
     * Any value other than TYPE_ROUND draws as an oval, because onDraw tests only for TYPE_ROUND.
     */
    private int mType = TYPE_OVAL;
    private int mRoundRadius = 10;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public ZQImageViewRoundOval(Context context) {
        this(context, null);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CENTER_CROP fills the padded area, so the clip shape has no empty margins; a later
        // setScaleType call replaces it.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw, so size or padding changes need no separate hook.
        bounds.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clipPath.reset();
        if (mType == TYPE_ROUND) {
            clipPath.addRoundRect(bounds, mRoundRadius, mRoundRadius, Path.Direction.CW);
        } else {
            clipPath.addOval(bounds, Path.Direction.CW);
        }
        // Saving before clipping and restoring after keeps the clip from affecting anything drawn
        // on this canvas afterwards.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    /** 显示类型：TYPE_OVAL 椭圆（默认），TYPE_ROUND 圆角矩形 */
    public void setType(int type) {
        // Skips the redraw when the value is unchanged.
        if (mType != type) {
            mType = type;
            invalidate();
        }
    }

    /** 圆角矩形的圆角半径（像素） */
    public void setRoundRadius(int roundRadius) {
        if (mRoundRadius != roundRadius) {
            mRoundRadius = roundRadius;
            invalidate();
        }
    }
}
