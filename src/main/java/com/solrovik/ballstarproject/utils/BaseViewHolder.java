/*
 * Row holder with two public view fields that start null. The constructor only hands the row view
 * to the superclass, so whatever creates this holder must find and assign both fields before
 * binding data.
 */
package com.solrovik.ballstarproject.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

/**
 * 列表项的持有者：一张圆角图片和一行名称，由适配器查找后赋值
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public ZQImageViewRoundOval lableRoleImage;
    public TextView lableRoleName;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
