package com.solrovik.ballstarproject.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加载中对话框：一个转动的圆环和下面的提示文字
 */
public class LVCircularRing extends Dialog {

    private final TextView titleView;

    public LVCircularRing(Context context, int themeResId) {
        super(context, themeResId);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xCC000000);
        int size = (int) (48 * density);
        layout.addView(new RingView(context), new LinearLayout.LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(0, pad / 2, 0, 0);
        titleView.setVisibility(View.GONE);
        layout.addView(titleView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** 转动的圆环 */
    private static class RingView extends View {
        private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private float startAngle;

        RingView(Context context) {
            super(context);
            float stroke = 4 * context.getResources().getDisplayMetrics().density;
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(stroke);
            ringPaint.setColor(0x55FFFFFF);
            arcPaint.setStyle(Paint.Style.STROKE);
            arcPaint.setStrokeWidth(stroke);
            arcPaint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float half = ringPaint.getStrokeWidth() / 2;
            oval.set(half, half, getWidth() - half, getHeight() - half);
            canvas.drawArc(oval, 0, 360, false, ringPaint);
            canvas.drawArc(oval, startAngle, 90, false, arcPaint);
            startAngle = (startAngle + 10) % 360;
            if (isShown()) {
                postInvalidateDelayed(30);
            }
        }
    }
}
