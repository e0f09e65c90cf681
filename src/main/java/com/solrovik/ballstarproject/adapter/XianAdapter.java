/*
 * Lists counties by name as rows, and each name view is tagged with its county code. When typeid
 * is 1 or 2, the row at currentItem gets a selected state and a visible check image, and each row
 * forwards clicks to the callback with its position, code and name. For other typeid values rows
 * only show the name. setCurrentItem changes which row is marked but does not refresh the list, so
 * the caller must notify the adapter.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.CountyBean;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.List;

public class XianAdapter extends RecyclerView.Adapter<XianAdapter.XianHodler> {



    public List<CountyBean> countyBeanList;
    public Context context;
    public String role_text_player;
    /**
     * -1 matches no position, so at first no row is marked.
     */
    private int currentItem = -1;
    public int typeid;
    public AddSocioCallback onitemclick;

    /**
     * Must be set before a row is tapped when typeid is 1 or 2, because the click listener calls
     * it directly.
     */
    public void onItemClick(AddSocioCallback mOnItemClickListener) {
        this.onitemclick = mOnItemClickListener;
    }

    public XianAdapter(Context context, List<CountyBean> countyBeanList, int typeid) {
        this.context = context;
        this.countyBeanList = countyBeanList;
        this.typeid = typeid;
    }


    @Override
    public XianHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.role_xiala, null);
        return new XianHodler(view);
    }

    @Override
    public void onBindViewHolder(XianHodler hodler, final int position) {


        hodler.radiotext.setText(countyBeanList.get(position).getXianMC().toString());
        // The tag keeps the county code on the view alongside the displayed name.
        hodler.radiotext.setTag(countyBeanList.get(position).getXianDM());
        if (typeid == 1 || typeid == 2) {
            if (currentItem == position) {
                hodler.radiotext.setSelected(true);
                hodler.role_xiala_img.setVisibility(View.VISIBLE);
                hodler.role_xiala_img.setImageResource(R.mipmap.selected);
            } else if (currentItem != position) {
                hodler.radiotext.setSelected(false);
                // INVISIBLE rather than GONE keeps the image's space, so row text stays aligned
                // whether or not it is selected.
                hodler.role_xiala_img.setVisibility(View.INVISIBLE);
            }
            hodler.role_xiala_linar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the position, the county code and the name, in that order.
                    onitemclick.OnItemClickListener(position, countyBeanList.get(position).getXianDM(), countyBeanList.get(position).getXianMC().toString());
                }
            });


        }

    }

    public void setCurrentItem(int currentItem) {
        // Only stores the index; the marker moves after the caller triggers a rebind.
        this.currentItem = currentItem;
    }

    @Override
    public int getItemCount() {
        return countyBeanList.size();
    }

    class XianHodler extends RecyclerView.ViewHolder {
        TextView radiotext;
        LinearLayout role_xiala_linar;
        ImageView role_xiala_img;
        ZQImageViewRoundOval duihui;

        public XianHodler(View view) {
            super(view);
            radiotext = (TextView) view.findViewById(R.id.text_role);
            role_xiala_img = (ImageView) view.findViewById(R.id.role_xiala_img);
            role_xiala_linar = (LinearLayout) view.findViewById(R.id.role_xiala_linar);
            duihui = (ZQImageViewRoundOval) view.findViewById(R.id.duihui);

        }

    }

}
