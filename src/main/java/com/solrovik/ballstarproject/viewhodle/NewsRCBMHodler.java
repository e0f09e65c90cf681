/*
 * Holds the views of one system-message row. ButterKnife assigns the fourteen annotated fields
 * when the holder is built, including two ZQImageViewRoundOval views, an ImageView bound as
 * mCheckBox, three RelativeLayouts and two LinearLayouts. getView finds any other child by id once
 * and then returns it from a SparseArray cache.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class NewsRCBMHodler extends RecyclerView.ViewHolder {
    @BindView(R.id.xtxx_image)
    public ZQImageViewRoundOval xtxxImage;
    @BindView(R.id.xtxx_time)
    public TextView xtxxTime;
    @BindView(R.id.xtxx_name)
    public TextView xtxxName;
    @BindView(R.id.xtxx_date)
    public TextView xtxxDate;
    /**
     * Bound as an ImageView, so the layout may hold any ImageView subclass at new_check_box.
     */
    @BindView(R.id.new_check_box)
    public ImageView mCheckBox;
    @BindView(R.id.system_bm_linear)
    public RelativeLayout system_bm_linear;
    @BindView(R.id.sysnews_linear)
    public LinearLayout sysnews_linear;

    @BindView(R.id.system_bmbcy_linear)
    public RelativeLayout system_bmbcy_linear;
    @BindView(R.id.system_yty_linear)
    public RelativeLayout system_yty_linear;
    @BindView(R.id.system_yty_text)
    public TextView system_yty_text;
    //用户头像
    @BindView(R.id.yhtx_image)
    public ZQImageViewRoundOval yhtx_image;
    @BindView(R.id.yhtx_name)
    public TextView yhtx_name;
    @BindView(R.id.yzrxs_linear)
    public LinearLayout yzrxs_linear;
    @BindView(R.id.yzr_text)
    public TextView yzr_text;


    public View convertView;//新建一个convertView
    private final SparseArray<View> views;

    //创建一个ViewHolder的构造函数
    public NewsRCBMHodler(View itemView) {
        super(itemView);
        // Throws if the row is missing any of the fourteen ids or holds one of another type, so
        // each layout using this holder needs all of them.
        ButterKnife.bind(this, itemView);
        views = new SparseArray<>();
        convertView = itemView;
    }

    //按id查找View并缓存
    public <T extends View> T getView(int resId) {
        View view = views.get(resId);
        if (view == null) {
            view = convertView.findViewById(resId);
            views.put(resId, view);
        }
        return (T) view;
    }
}
