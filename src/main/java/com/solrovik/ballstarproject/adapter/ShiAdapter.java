/*
 * Shows CityBean entries as rows in a RecyclerView, each displaying ShiMC and keeping ShiDM as the
 * text view's tag. When typeid is 1 or 2, the row whose position equals currentItem gets a
 * selection mark, and taps are passed to the AddSocioCallback given to onItemClick. For any other
 * typeid, rows are plain text with no click handling. setCurrentItem only stores a position, and
 * the mark moves when rows are bound again.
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
import com.solrovik.ballstarproject.entity.CityBean;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.List;

public class ShiAdapter extends RecyclerView.Adapter<ShiAdapter.ShiHodler>{
    public AddSocioCallback onitemclick;
    public Context context;
    public List<CityBean> cityBeanList;
    public String role_text_player;
    public int typeid;
    /**
     * Index of the marked row. -1 matches no position, so nothing is marked until setCurrentItem
     * is called.
     */
    private int currentItem = -1;

    public void onItemClick(AddSocioCallback onitemclick){
        this.onitemclick=onitemclick;
    }
    public ShiAdapter(Context context,List<CityBean> cityBeanList,int typeid){
        this.context=context;
        this.cityBeanList=cityBeanList;
        this.typeid=typeid;
    }
    @Override
    public ShiHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row is not attached here; the RecyclerView attaches it
        // when the holder is laid out.
        View view= LayoutInflater.from(context).inflate(R.layout.role_xiala,null);
        return new ShiHodler(view);
    }

    @Override
    public void onBindViewHolder(ShiHodler hodler, final int position) {
        hodler.radiotext.setText(cityBeanList.get(position).getShiMC().toString());
        // The tag carries the ShiDM value as an Integer for code that reads the text view later.
        hodler.radiotext.setTag(Integer.valueOf(cityBeanList.get(position).getShiDM()));
        if (typeid==1||typeid==2) {
            // Both branches set the state explicitly because holders are recycled. A holder reused
            // from the marked position would otherwise keep its mark on another row.
            if (currentItem == position){
                hodler.radiotext.setSelected(true);
                hodler.role_xiala_img.setVisibility(View.VISIBLE);
                hodler.role_xiala_img.setImageResource(R.mipmap.selected);
            }else if(currentItem != position){
                hodler.radiotext.setSelected(false);
                hodler.role_xiala_img.setVisibility(View.INVISIBLE);
            }

            hodler.role_xiala_linar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is captured at bind time, so the callback receives the index, ShiDM
                    // and ShiMC of the item bound then.
                    onitemclick.OnItemClickListener(position,cityBeanList.get(position).getShiDM(),cityBeanList.get(position).getShiMC().toString());
                }
            });
        }

    }
    /**
     * Stores the position only. The caller must have the rows rebound, for example with
     * notifyDataSetChanged, before the mark appears on the new row.
     */
    public void setCurrentItem(int position) {
        this.currentItem = position;
    }
    @Override
    public int getItemCount() {
        return cityBeanList.size();
    }
    /**
     * Finds the row's views by id once, so each bind reuses them instead of searching the layout
     * again.
     */
    class ShiHodler extends RecyclerView.ViewHolder{
        LinearLayout role_xiala_linar;
        ImageView role_xiala_img;
        TextView radiotext;
        ZQImageViewRoundOval duihui;

        public ShiHodler(View view) {
            super(view);
            radiotext=view.findViewById(R.id.text_role);
            role_xiala_img=view.findViewById(R.id.role_xiala_img);
            role_xiala_linar=view.findViewById(R.id.role_xiala_linar);
            duihui=view.findViewById(R.id.duihui);
        }
    }
}
