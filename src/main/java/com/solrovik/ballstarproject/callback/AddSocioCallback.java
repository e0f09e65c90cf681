/*
 * Passes a clicked item's position along with its integer id and name.
 */
package com.solrovik.ballstarproject.callback;

/**
 * 列表项点击回调：位置、编号、名称
 */
public interface AddSocioCallback {
    void OnItemClickListener(int position, int id, String name);
}
