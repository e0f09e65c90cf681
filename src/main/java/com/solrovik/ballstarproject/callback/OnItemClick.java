/*
 * Delivers the tapped row's Groundsman object rather than its position.
 */
package com.solrovik.ballstarproject.callback;

import com.solrovik.ballstarproject.entity.Groundsman;

/**
 * 球场管理员列表项点击回调
 */
public interface OnItemClick {
    void OnClickListener(Groundsman groundsman);
}
