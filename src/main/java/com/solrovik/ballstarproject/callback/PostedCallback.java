/*
 * Reports a tap by position plus three strings; multi-select adapters send ids, names, "".
 */
package com.solrovik.ballstarproject.callback;

/**
 * 列表项点击回调：位置和三段文字
 */
public interface PostedCallback {
    void OnItemClickListener(int position, String object, String itemname, String itemId);
}
