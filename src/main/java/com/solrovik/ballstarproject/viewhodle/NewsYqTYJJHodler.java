/*
 * Holds the fourteen Butter Knife-bound views of one RecyclerView row, the same field set as
 * NewsYZHodler. It also offers getView for a lazy, cached lookup of any other id in the row. The
 * constructor binds the fields first, then creates the cache over the same item view that getView
 * searches.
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

public class NewsYqTYJJHodler extends RecyclerView.ViewHolder {
    //item布局
    public View convertView;
    //SparseArray键值对存储集合
    private final SparseArray<View> views;

    @BindView(R.id.xtxx_image)
    public ZQImageViewRoundOval xtxxImage;//头像

    @BindView(R.id.xtxx_name)
    public TextView xtxxName;//姓名

    @BindView(R.id.xtxx_time)
    public TextView xtxxTime;//时间

    @BindView(R.id.xtxx_date)
    public TextView xtxxDate;//日期

    @BindView(R.id.new_check_box)
    public ImageView mCheckBox;//多选框

    @BindView(R.id.system_ty_linear)
    public RelativeLayout system_ty_linear;

    @BindView(R.id.system_jj_linear)
    public RelativeLayout system_jj_linear;

    @BindView(R.id.system_yty_text)
    public TextView system_yty_text;

    @BindView(R.id.system_yty_linear)
    public RelativeLayout system_yty_linear;

    @BindView(R.id.sysnews_linear)
    public LinearLayout sysnews_linear;

    @BindView(R.id.yhtx_image)
    public ZQImageViewRoundOval yhtx_image;

    @BindView(R.id.yhtx_name)
    public TextView yhtx_name;

    @BindView(R.id.yzr_text)
    public TextView yzr_text;

    @BindView(R.id.yzrxs_linear)
    public LinearLayout yzrxs_linear;


    /**
     * Construction fails if itemView lacks any bound id or holds one with a different view class.
     */
    public NewsYqTYJJHodler(View itemView) {
        super(itemView);
        //黄油刀控件绑定
        ButterKnife.bind(this, itemView);
        //实例化
        views = new SparseArray<View>();
        //赋值
        this.convertView = itemView;
    }

    /**
     * The first call for an id searches the row with findViewById and caches the result; later
     * calls return the cached view. The cast is unchecked, so a wrong T surfaces as
     * ClassCastException where the caller assigns the result.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);//从缓存里找
        if (view == null) {//找不到，需要重新加载
            view = convertView.findViewById(viewId);//加载
            // A null result is cached but reads back as a miss, so a missing id is searched again
            // on each call.
            views.put(viewId, view);
        }
        return (T) view;
    }

}
