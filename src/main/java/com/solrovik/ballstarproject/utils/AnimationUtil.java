/*
 * Builds the slide-in and slide-out animations for a drop-down menu. Both are vertical
 * translations that decelerate over the same 500 ms.
 */
package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 下拉菜单的滑入、滑出动画
 */
public class AnimationUtil {

    private static final long DURATION = 500;

    /**
     * 从 fromYDelta 处滑到原位
     */
    public static Animation createInAnimation(Context context, int fromYDelta) {
        // fromYDelta is a pixel offset from the view's own position. For example, -300 starts 300
        // px above and ends in place.
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromYDelta, 0);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * 从原位滑回 fromYDelta 处，停在那里
     */
    public static Animation createOutAnimation(Context context, int fromYDelta) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, fromYDelta);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(DURATION);
        // The translation only moves the drawing, not the view. This keeps it drawn at the end
        // offset afterwards; without it the menu would jump back when the animation ends.
        animation.setFillAfter(true);
        return animation;
    }
}
