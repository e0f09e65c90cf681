/*
 * Looks up the four views of the load-more footer row once, when the holder is created, so the
 * adapter can switch the spinner, text and end-of-list image without further lookups.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;

/**
 * 列表底部"加载更多"的 FootView：转圈、提示文字和"没有更多"图标
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout mLoadLayout;
    public ProgressBar mPbLoad;
    public TextView mTvLoadText;
    public ImageView wgd_image;

    public FooterViewHolder(View itemView) {
        super(itemView);
        // A missing id leaves its field null; an id bound to another view type makes the cast
        // throw ClassCastException.
        mLoadLayout = (LinearLayout) itemView.findViewById(R.id.load_layout);
        mPbLoad = (ProgressBar) itemView.findViewById(R.id.pb_load);
        mTvLoadText = (TextView) itemView.findViewById(R.id.tv_load_text);
        wgd_image = (ImageView) itemView.findViewById(R.id.wgd_image);
    }
}
