/*
 * Lists image paths in one of two modes picked by the type given to the constructor. With type 1,
 * each row shows details_item_zqimage, falls back to a placeholder for an empty path and reports
 * taps with their position to selectTeamInTe. With any other type, each row shows the other image
 * view, and a tap opens PhotoViewActivity with the whole path list and the tapped index. The view
 * for the current mode is made visible once per holder in onCreateViewHolder, not on each bind.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PhotoViewActivity;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.utils.GlideImgUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailsAdpater extends RecyclerView.Adapter<DynamicDetailsAdpater.DynamicDetailsHodel>{
    public List<String> slist;

    public Context context;
    /**
     * 1 selects the details_item_zqimage mode; any other value selects the viewer mode.
     */
    public int type;
    //图片点击事件
    public SelectTeamInTe selectTeamInTe;

    public DynamicDetailsAdpater(Context context,List<String> slist,int type){
        this.slist = slist;
        this.context = context;
        this.type = type;
    }

    public void OnItemClick(SelectTeamInTe selectTeamInTe){
        this.selectTeamInTe = selectTeamInTe;
    }

    @Override
    public DynamicDetailsHodel onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.details_item,null);
        DynamicDetailsHodel hodel = new DynamicDetailsHodel(view);
        // Visibility is set here once per holder; onBindViewHolder does not change it.
        if(type == 1){
            hodel.details_item_zqimage.setVisibility(View.VISIBLE);
        }else {
            hodel.zqImageViewRoundOval.setVisibility(View.VISIBLE);
        }
        return hodel;
    }

    @Override
    public void onBindViewHolder(DynamicDetailsHodel hodel, final int position) {

        if(type == 1) {
            if(!slist.get(position).equals("")) {
                //圆形
                GlideImgUtils.loadCircleImage(context, "http://www.teamapp.example" + slist.get(position), hodel.details_item_zqimage);
            }else{
                hodel.details_item_zqimage.setImageResource(R.mipmap.qxll);
            }

            hodel.details_item_zqimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback must be set before a tap; it receives the bind-time position
                    // and an empty string.
                    selectTeamInTe.OnItemClick(position,"");
                }
            });

        }else{
            GlideImgUtils.loadCircleImage(context,"http://www.teamapp.example"+slist.get(position),hodel.zqImageViewRoundOval);

            // Example: with four paths, only position 3 gets new MATCH_PARENT params with zero
            // margins, replacing those from the layout.
            if (position == slist.size() - 1){
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(0,0,0,0);
                hodel.zqImageViewRoundOval.setLayoutParams(params);
            }

            hodel.zqImageViewRoundOval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //进入图片查看器
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    // The cast requires slist to be an ArrayList, otherwise the tap throws
                    // ClassCastException. The viewer gets the full list under image_list and the
                    // tapped index under image_postion.
                    intent.putStringArrayListExtra("image_list", (ArrayList<String>)slist);
                    intent.putExtra("image_postion",position);
                    context.startActivity(intent);
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return slist.size();
    }

    class DynamicDetailsHodel extends RecyclerView.ViewHolder{
        @BindView(R.id.details_item_img)
        ImageView zqImageViewRoundOval;
        @BindView(R.id.details_item_zqimage)
        ImageView details_item_zqimage;

        public DynamicDetailsHodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
