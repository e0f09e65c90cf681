/*
 * Holds the child views of one RecyclerView row so an adapter can fill them without searching the
 * view tree each time. The constructor has ButterKnife assign the nine annotated fields, then
 * keeps the row as convertView for getView, which serves ids outside those fields and remembers
 * each result in a SparseArray keyed by resource id.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;

public class DeleteMyTeamDynamicHodler extends RecyclerView.ViewHolder {

    @BindView(R.id.team_dynamic_time)
    public TextView teamDynamicText;
    @BindView(R.id.team_dynamic_image)
    public ImageView teamDynamicImage;
    @BindView(R.id.team_dynamic_video)
    public ImageView team_dynamic_video;
    @BindView(R.id.team_dynamic_texttwo)
    public TextView teamDynamicTexttwo;
    @BindView(R.id.team_dynamic_textswitch)
    public TextView teamDynamicTextswitch;
    @BindView(R.id.team_dynamic_texfive)
    public TextView teamDynamicTextfive;
    @BindView(R.id.team_dynamic_texfor)
    public TextView teamDynamicTextfor;
    @BindView(R.id.video_linear)
    public FrameLayout video_linear;
    @BindView(R.id.item_layout)
    public LinearLayout item_layout;

    public View convertView;//新建一个convertView
    private final SparseArray<View> views;

    //创建一个ViewHolder的构造函数
    public DeleteMyTeamDynamicHodler(View itemView) {
        super(itemView);
        // ButterKnife fills every annotated field here and fails if the row lacks any of their
        // ids.
        ButterKnife.bind(this, itemView);
        views = new SparseArray<>();
        convertView = itemView;
    }

    //按id查找View并缓存
    public <T extends View> T getView(int resId) {
        View view = views.get(resId);
        if (view == null) {
            // A missing id yields null, and a stored null reads back as null, so that id is
            // searched again on each call.
            view = convertView.findViewById(resId);
            views.put(resId, view);
        }
        return (T) view;
    }

}
