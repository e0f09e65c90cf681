/*
 * Reports a tapped item as an int, named position, and a name.
 */
package com.solrovik.ballstarproject.callback;

/**
 * 列表项点击回调：编号和文字
 */
public interface SelectTeamInTe {
    void OnItemClick(int position, String name);
}
