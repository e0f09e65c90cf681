/*
 * Returns the chosen filter conditions as one ScreenEntity when the menu closes.
 */
package com.solrovik.ballstarproject.callback;

import com.solrovik.ballstarproject.entity.ScreenEntity;

/**
 * 筛选菜单关闭时交回筛选条件
 */
public interface ScreenMenuCallBack {
    void ScreenCloseMean(ScreenEntity screenEntity);
}
