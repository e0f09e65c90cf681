/*
 * Holds the views of one collection row. ButterKnife assigns the image, three texts and the
 * RelativeLayout when the holder is built. getView reaches any other child of the row by id and
 * caches each answer in a SparseArray, so later calls for that id skip the tree search.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;

public class DetailsCollectionHodler extends RecyclerView.ViewHolder {
    @BindView(R.id.colle_image)
    public ImageView colleImage;
    @BindView(R.id.colle_title)
    public TextView colleTitle;
    @BindView(R.id.colle_data)
    public TextView colleData;
    @BindView(R.id.colle_time)
    public TextView colleTime;
    @BindView(R.id.collection_rela)
    public RelativeLayout collection_rela;

    public View convertView;//新建一个convertView
    private final SparseArray<View> views;

    //创建一个ViewHolder的构造函数
    public DetailsCollectionHodler(View itemView) {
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
            views.put(resId, view);
        }
        // The cast is unchecked, so a wrong type shows up as a ClassCastException where the caller
        // assigns the result.
        return (T) view;
    }
}
