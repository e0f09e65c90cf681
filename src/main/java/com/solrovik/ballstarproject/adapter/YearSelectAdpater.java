/*
 * Shows a list of strings as selectable rows. The row whose position equals currentItem is drawn
 * selected and every other row unselected. Tapping any row sends its position, a fixed 0 and its
 * text to the callback. setCurrentItem only stores the index, so the caller must notify the
 * adapter for the marker to move.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.AddSocioCallback;

import java.util.List;

public class YearSelectAdpater extends RecyclerView.Adapter<YearSelectAdpater.YearSelectHodler> {



    public List<String> alist;
    public Context context;
    public String role_text_player;
    /**
     * -1 matches no position, so at first no row is selected.
     */
    private int currentItem = -1;
    public AddSocioCallback onitemclick;

    /**
     * Must be set before any row is tapped, because the click listener calls it directly.
     */
    public void onItemClick(AddSocioCallback mOnItemClickListener) {
        this.onitemclick = mOnItemClickListener;
    }

    public YearSelectAdpater(Context context, List<String> alist) {
        this.context = context;
        this.alist = alist;

    }


    @Override
    public YearSelectHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.year_item, null);
        return new YearSelectHodler(view);
    }

    @Override
    public void onBindViewHolder(YearSelectHodler hodler, final int position) {


        hodler.year_role.setText(alist.get(position).toString());

            // Both branches set the selected state explicitly, so a reused holder never keeps the
            // previous row's state.
            if (currentItem == position) {
                hodler.year_role.setSelected(true);
            } else if (currentItem != position) {
                hodler.year_role.setSelected(false);
            }
            hodler.year_xiala_linar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 0 fills the code argument that the county list uses; here the text alone
                    // identifies the choice.
                    onitemclick.OnItemClickListener(position, 0, alist.get(position).toString());
                }
            });


    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public int getItemCount() {
        return alist.size();
    }

    class YearSelectHodler extends RecyclerView.ViewHolder {
        TextView year_role;
        LinearLayout year_xiala_linar;

        public YearSelectHodler(View view) {
            super(view);
            year_role = view.findViewById(R.id.year_role);
            year_xiala_linar = view.findViewById(R.id.year_xiala_linar);

        }

    }

}
