/*
 * Draws a fixed column of 27 index labels, spaced evenly down the view's height, and maps touches
 * onto them. A touch or drag picks the label under the finger by its vertical position, highlights
 * it, calls the listener and shows the label in an optional TextView. Release or cancel clears the
 * highlight and hides that TextView. The listener fires only when the chosen index changes.
 */
package com.solrovik.ballstarproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条：按住或滑过某个字母时回调，并在中间的提示框里显示该字母
 */
public class SideBar extends View {

    /**
     * Public, static and mutable: onDraw and dispatchTouchEvent both use its length, so changing
     * it changes row height and hit mapping for every SideBar.
     */
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index into letters of the highlighted label; -1 means none.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a height of 540 gives 540 / 27 = 20 px per row, and any remainder
        // stays blank at the bottom.
        int singleHeight = height / letters.length;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
            paint.setFakeBoldText(i == choose);
            float xPos = width / 2f - paint.measureText(letters[i]) / 2;
            // Baseline at the bottom edge of row i, so row 0 ("A") sits at y = 20 for 20 px rows.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // For example, y = 100 on a height of 540 gives 100 / 540 * 27 = 5.0, so index 5 ("F"); y
        // past the bottom gives 27 or more, which the range check below ignores.
        int letterIndex = (int) (event.getY() / getHeight() * letters.length);
        // Release is handled before hit testing, so lifting the finger never picks a letter.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            // Returning true consumes the whole gesture, so later MOVE and UP events keep arriving
            // here.
            return true;
        }
        // Staying inside one row, or moving out of range, fires nothing and keeps the last
        // highlight.
        if (choose != letterIndex && letterIndex >= 0 && letterIndex < letters.length) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(letters[letterIndex]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(letters[letterIndex]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            choose = letterIndex;
            invalidate();
        }
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
