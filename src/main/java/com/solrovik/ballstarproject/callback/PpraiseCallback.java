/*
 * Passes five values in one call, each paired with the pj_idmx argument of the same suffix.
 */
package com.solrovik.ballstarproject.callback;

/**
 * 评价打分回调：五项分值和各自的评价明细编号
 */
public interface PpraiseCallback {
    void PpraiseItemClick(int value, int value1, int value2, int value3, int value4,
                          int pj_idmx, int pj_idmx1, int pj_idmx2, int pj_idmx3, int pj_idmx4);
}
