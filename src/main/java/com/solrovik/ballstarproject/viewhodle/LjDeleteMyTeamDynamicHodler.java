/*
 * Holds the views of one row with five texts and a LinearLayout. ButterKnife assigns the six
 * annotated fields when the holder is built. getView looks up any other child of the row by id
 * once, then answers from its SparseArray cache.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;

public class LjDeleteMyTeamDynamicHodler extends RecyclerView.ViewHolder {
    @BindView(R.id.team_dynamic_time)
    public TextView teamDynamicText;
    @BindView(R.id.team_dynamic_texttwo)
    public TextView teamDynamicTexttwo;
    @BindView(R.id.team_dynamic_textswitch)
    public TextView teamDynamicTextswitch;
    @BindView(R.id.team_dynamic_texfive)
    public TextView teamDynamicTextfive;
    @BindView(R.id.team_dynamic_texfor)
    public TextView teamDynamicTextfor;
    @BindView(R.id.item_layout)
    public LinearLayout item_layout;

    public View convertView;//新建一个convertView
    private final SparseArray<View> views;

    //创建一个ViewHolder的构造函数
    public LjDeleteMyTeamDynamicHodler(View itemView) {
        super(itemView);
        // Throws if the row lacks any of the six ids, so this holder needs a layout carrying all
        // of them.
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
