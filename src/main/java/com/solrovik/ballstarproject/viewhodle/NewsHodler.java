/*
 * Holds the views of one message row. ButterKnife collects three TextViews into textlist in
 * annotation order, so index 0 is conv_item_name, 1 is msg_item_date and 2 is msg_item_content. It
 * binds the head icon and the count separately, and getView reaches other children by id through a
 * SparseArray cache.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;

import java.util.List;

public class NewsHodler extends RecyclerView.ViewHolder {
    @BindViews({R.id.conv_item_name, R.id.msg_item_date, R.id.msg_item_content})
    public List<TextView> textlist;
    @BindView(R.id.msg_item_head_icon)
    public ImageView msg_item_head_icon;
    @BindView(R.id.new_group_msg_number)
    public TextView new_group_msg_number;

    public View convertView;//新建一个convertView
    private final SparseArray<View> views;

    //创建一个ViewHolder的构造函数
    public NewsHodler(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        views = new SparseArray<>();
        convertView = itemView;
    }

    //按id查找View并缓存
    public <T extends View> T getView(int resId) {
        View view = views.get(resId);
        if (view == null) {
            view = convertView.findViewById(resId);
            // Stores the result even when null; a null entry reads as a miss, so that id is
            // searched again next time.
            views.put(resId, view);
        }
        return (T) view;
    }
}
