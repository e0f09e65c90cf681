// Stand-in for com.hedgehog.ratingbar.RatingBar (hedgehog RatingBar, not served by the registry).
// A row of five stars (described "1星" to "5星"); tapping a star sets the rating to that star's
// number and tells the listener.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * The layout's star attributes are ignored in this stub: it always draws five platform star
     * icons, starts empty and rates only in whole stars, while hedgehog RatingBar takes its star
     * count, images and step from them.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setClickable(true);
            star.setContentDescription((i + 1) + "星");
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = indexOfChild(v) + 1;
                    fill(count);
                    if (listener != null) {
                        listener.onRatingChange(count);
                    }
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        fill(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void fill(int count) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < count
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
