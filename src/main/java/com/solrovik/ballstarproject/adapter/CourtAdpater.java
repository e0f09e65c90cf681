/*
 * Shows a list of court entries in a RecyclerView, one row per CourtEntity. Each row shows the
 * name, address, several tagged attribute fields, the price, the opening time and a picture.
 * Tapping the row opens UpdateCourtActivity for that court. Tapping the delete icon hands the
 * entity to a StadiumCall that the owner registers through onStadiumItemClick.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.UpdateCourtActivity;
import com.solrovik.ballstarproject.entity.CourtEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;

import java.util.List;

/**
 * 球场信息适配器
 */

public class CourtAdpater extends RecyclerView.Adapter<CourtAdpater.CourtHodler> {
    /**
     * Used for inflating rows, loading images and starting the edit activity.
     */
    public Context context;
    /**
     * Stored as passed in, so changes made by the caller show up in the adapter once it is
     * notified.
     */
    public List<CourtEntity> clist;
    /**
     * Set by onStadiumItemClick. It must be set before a delete icon is tapped, or the click
     * handler dereferences null.
     */
    public StadiumCall stadiumCall;

    public CourtAdpater(Context context, List<CourtEntity> clist) {
        this.context = context;
        this.clist = clist;
    }

    //将回调暴露
    public void onStadiumItemClick(StadiumCall call) {
        this.stadiumCall = call;
    }

    @Override
    public CourtHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new row is inflated from groundsman_item and wrapped in a CourtHodler, whose
        // constructor binds the views.
        View view = LayoutInflater.from(context).inflate(R.layout.groundsman_item, null);
        //注入黄油刀
        return new CourtHodler(view);
    }


    @Override
    public void onBindViewHolder(CourtHodler holder, final int position) {
        // The testlist indexes follow the @BindViews order in CourtHodler. Concatenating with ""
        // turns a null field into the text "null" rather than throwing.
        holder.testlist.get(0).setText(clist.get(position).getQiuChangMC() + "");
        holder.testlist.get(1).setText("地址:\t" + clist.get(position).getQiuChangDZ());
        holder.testlist.get(2).setText(clist.get(position).getShiHeSZ() + "");
        // Each attribute view also gets a tag holding an Integer parsed from getTlist_id(). That
        // list needs at least four entries, and each must be a decimal integer, or parseInt throws
        // NumberFormatException.
        holder.testlist.get(2).setTag(Integer.parseInt(clist.get(position).getTlist_id().get(0)));
        holder.testlist.get(3).setText(clist.get(position).getShiNeiSW() + "");
        holder.testlist.get(3).setTag(Integer.parseInt(clist.get(position).getTlist_id().get(1)));
        holder.testlist.get(4).setText(clist.get(position).getYouWuDG()+"灯光");
        holder.testlist.get(4).setTag(Integer.parseInt(clist.get(position).getTlist_id().get(2)));
        holder.testlist.get(5).setText(clist.get(position).getCaoChangLX() + "");
        holder.testlist.get(5).setTag(Integer.parseInt(clist.get(position).getTlist_id().get(3)));
        holder.testlist.get(6).setText("价格:\t" + clist.get(position).getJiaGe());
        // Only set when non-empty, otherwise the view is cleared.
        // Brackets are stripped, so "[9:00-22:00]" shows as "9:00-22:00".
        if (clist.get(position).getKaiFangSJ() != null && !clist.get(position).getKaiFangSJ().equals("")) {
            holder.testlist.get(7).setText("开放时间:\t" + clist.get(position).getKaiFangSJ().replace("[", "").replace("]", ""));
        } else {
            holder.testlist.get(7).setText("");
        }
        // Logs the raw picture list under the tag ---yyk.
        Log.d("---yyk",String.valueOf(clist.get(position).getQiuChangTP()));
        // With a non-null, non-empty picture list, only the first entry is used. It is appended to
        // the server base URL and loaded as a circle. Otherwise the bundled ic_qc image is shown.
        if (clist.get(position).getQiuChangTP() != null && !clist.get(position).getQiuChangTP().isEmpty()){
            GlideImgUtils.loadCircleImage(context, "http://www.courtserver.example" + clist.get(position).getQiuChangTP().get(0).toString(), holder.groun_qiuChangTP);
        }else {
            GlideImgUtils.loadImage(context,R.mipmap.ic_qc,holder.groun_qiuChangTP);
        }
        holder.groundsman_id.setText(clist.get(position).getQiuChangDM() + "");
        // The listener reads clist at click time, using the position captured when the row was
        // bound.
        holder.qc_ground_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,UpdateCourtActivity.class);
                // qc_id is always 2 from this screen. tyc_id and qiuChangDM identify the court
                // that UpdateCourtActivity opens.
                intent.putExtra("qc_id",2);
                intent.putExtra("tyc_id",clist.get(position).getTiYuCGDM());
                intent.putExtra("qiuChangDM",clist.get(position).getQiuChangDM());
                context.startActivity(intent);
            }
        });
        holder.btn_tyc_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  根据保存的实体类  将指定位置实体类返回
                stadiumCall.OnItemClick(clist.get(position));
            }
        });

    }

    //创建回调接口
    public interface StadiumCall {
        /**
         * Receives the entity of the row whose delete icon was tapped.
         */
        void OnItemClick(CourtEntity courtEntity);
    }

    @Override
    public int getItemCount() {
        // clist must not be null; this adapter has no null check here.
        return clist.size();
    }


    static class CourtHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.groun_qiuChangTP)
        ImageView groun_qiuChangTP;
        @BindView(R.id.groundsman_id)
        TextView groundsman_id;
        @BindView(R.id.qc_ground_linear)
        LinearLayout qc_ground_linear;
        @BindView(R.id.btn_tyc_delete)
        ImageView btn_tyc_delete;

        /**
         * The order of ids here defines the testlist indexes used in onBindViewHolder.
         */
        @BindViews({R.id.groun_qiuChangMC, R.id.groun_qiuChangDZ, R.id.groun_shiHeSZ, R.id.groun_shiNeiSW, R.id.groun_youWuDG, R.id.groun_caoChangLX, R.id.groun_jiaGe, R.id.groun_kaiFangSJ})
        List<TextView> testlist;

        public CourtHodler(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so they are usable right after
            // construction.
            ButterKnife.bind(this, itemView);
        }
    }
}
