/*
 * Hands back the two integer codes of a tapped reply, with no position.
 */
package com.solrovik.ballstarproject.callback;

/**
 * 论坛回复点击回调：两个编号
 */
public interface LthfCallback {
    void OnItemClickListener(int ltDM, int HFDM);
}
