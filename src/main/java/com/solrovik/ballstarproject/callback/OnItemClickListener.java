/*
 * Splits taps into a general click with its view and a delete by position.
 */
package com.solrovik.ballstarproject.callback;

import android.view.View;

/**
 * 列表项点击回调
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onDeleteClick(int position);
}
