/*
 * View holder for a list row whose child views are bound into public fields by ButterKnife, plus a
 * per-holder cache for views looked up by id. ButterKnife.bind runs first in the constructor and
 * fills the annotated fields through StsteMNewHodler_ViewBinding. getView then serves any other id
 * from the row, searching the row once and reusing the result.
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

public class StsteMNewHodler extends RecyclerView.ViewHolder{

    private final SparseArray<View> views;

    /**
     * The row's root view, which getView searches.
     */
    public View convertView;
    public StsteMNewHodler(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.views=new SparseArray<>();
        this.convertView = itemView;

    }
    @BindView(R.id.xtxx_image)
    public ZQImageViewRoundOval xtxxImage;
    @BindView(R.id.xtxx_name)
    public TextView xtxxName;
    @BindView(R.id.xtxx_time)
    public TextView xtxxTime;
    @BindView(R.id.xtxx_date)
    public TextView xtxxDate;

    @BindView(R.id.system_ty_linear)
    public RelativeLayout system_ty_linear;

    @BindView(R.id.system_yty_linear)
    public RelativeLayout system_yty_linear;

    @BindView(R.id.system_yty_text)
    public TextView system_yty_text;

    @BindView(R.id.system_jj_linear)
    public RelativeLayout system_jj_linear;


    @BindView(R.id.system_bm_linear)
    public RelativeLayout system_bm_linear;

    @BindView(R.id.system_bmbcy_linear)
    public RelativeLayout system_bmbcy_linear;


    @BindView(R.id.yzrxs_linear)
    public LinearLayout yzrxs_linear;

    @BindView(R.id.yhtx_image)
    public ZQImageViewRoundOval yhtx_image;

    @BindView(R.id.yhtx_name)
    public TextView yhtx_name;

    @BindView(R.id.yzr_text)
    public TextView yzr_text;

    @BindView(R.id.item_layout)
    public RelativeLayout item_layout;


    @BindView(R.id.sysnews_linear)
    public LinearLayout sysnews_linear;


    @BindView(R.id.new_check_box)
    public ImageView mCheckBox;




    /**
     * The cast is unchecked: if T does not match the found view, a ClassCastException appears
     * where the caller uses the result.
     */
    public <T extends View> T getView(int viewId){
        View view=views.get(viewId);
        // A null result is also stored, but null counts as a miss, so an id that is not in the row
        // is searched again on every call.
        if (view==null) {
            view=convertView.findViewById(viewId);
            views.put(viewId,view);
        }
        return (T) view;
    }
}
