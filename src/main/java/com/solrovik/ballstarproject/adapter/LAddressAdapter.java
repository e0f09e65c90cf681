/*
 * Shows one row per entry with its type name and marks at most one row, the selected position. The
 * marked row is set selected, shows the location icon and has its name coloured red. setSelection
 * and refresh both redraw every row through notifyDataSetChanged. A row click only reports the
 * view and position to the listener; the selection changes only when the caller calls
 * setSelection.
 */
package com.solrovik.ballstarproject.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;

import java.util.List;

public class LAddressAdapter extends RecyclerView.Adapter {

    /**
     * A value of -1 means no row is selected, since no position matches it.
     */
    private int selected = -1;
    public  List<AbouttheballEntity> list ;
    private Context mContext;


    public LAddressAdapter(Context context, List<AbouttheballEntity> data) {
        this.mContext = context;
        this.list = data;


    }

    public void refresh(List<AbouttheballEntity> list) {
        // The passed list is kept by reference, and the adapter reads from it on the next redraw.
        this.list=list;
        this.notifyDataSetChanged();
    }
    public void setSelection(int position) {
       selected = position;
      this. notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_laddress, viewGroup, false);
        return new MyHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        final MyHolder holder = (MyHolder) viewholder;

        holder.tvName.setText(list.get(position).getType_name());

        if (selected == position) {
            holder.itemView.setSelected(true);

        } else {
            holder.itemView.setSelected(false);

        }
        // The icon is hidden first so that a recycled row that was selected loses it; only the
        // selected row turns it back on.
        holder.iv_location.setVisibility(View.GONE);


        if(selected==position){
            holder.iv_location.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(Color.parseColor("#ff4444"));
        }else {
            // Unselected rows are set back to black for the same recycling reason.
            holder.tvName.setTextColor(Color.parseColor("#000000"));

        }




        holder.ll_itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clicks are ignored when no listener is set; the position reported is the one
                // captured at this bind.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list from the constructor or from refresh would throw here.
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        public TextView tvName;
        public LinearLayout ll_itemView;
        public ImageView iv_location;

        public MyHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.id_tv_namel);
            ll_itemView = (LinearLayout) view.findViewById(R.id.ll_itemView);
            iv_location = (ImageView) view.findViewById(R.id.location);
        }
    }



    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }




}
