/*
 * Lists provinces as single-choice rows, each showing a name and storing the province code as the
 * text view's tag. In modes 1 and 2 the chosen row shows a selected state and icon. A tap sends
 * the position, code and name through the AddSocioCallback. The selection itself changes only when
 * the caller calls setCurrentItem and refreshes the list. Any other typeid only shows the names.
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
import com.solrovik.ballstarproject.entity.ProvinceBean;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.List;

public class ShengAdapter extends RecyclerView.Adapter<ShengAdapter.ShengHodler> {
    public Context context;
    public List<ProvinceBean> provinceBeanList;
    public int typeid;
    /**
     * -1 leaves every row unselected.
     */
    private int currentItem = -1;
    public String role_text_player;
    //点击回调接口
    public AddSocioCallback onitemclick;

    //给回调接口设置值
    public void onItemClick(AddSocioCallback OnItemClick) {
        this.onitemclick = OnItemClick;
    }

    public ShengAdapter(Context context, List<ProvinceBean> provinceBeanList, int typeid) {
        this.context = context;
        this.provinceBeanList = provinceBeanList;
        this.typeid = typeid;
    }


    @Override
    public ShengHodler onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.role_xiala, null);
        return new ShengHodler(view);
    }

    @Override
    public void onBindViewHolder(final ShengHodler holder, final int i) {
        holder.radiotext.setText(provinceBeanList.get(i).getShengMC().toString());
        holder.radiotext.setTag(provinceBeanList.get(i).getShengDM());
        // Modes other than 1 and 2 attach no click handler and set no selection state, so those
        // rows only show text.
        if (typeid == 1 || typeid == 2) {
            // Both states are set each time because holders are recycled. INVISIBLE hides the icon
            // on unselected rows but keeps its space, so the text does not shift when the
            // selection moves.
            if (currentItem == i) {
                holder.radiotext.setSelected(true);
                holder.role_xiala_img.setVisibility(View.VISIBLE);
                holder.role_xiala_img.setImageResource(R.mipmap.selected);
            } else if (currentItem != i) {
                holder.radiotext.setSelected(false);
                holder.role_xiala_img.setVisibility(View.INVISIBLE);

            }
            // Uses the position captured at bind; the callback must be registered through
            // onItemClick before a tap.
            holder.role_xiala_linar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onitemclick.OnItemClickListener(i, provinceBeanList.get(i).getShengDM(), provinceBeanList.get(i).getShengMC().toString());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return provinceBeanList.size();
    }

    /**
     * Only stores the index, so the caller must refresh the list for the new selection to show.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    class ShengHodler extends RecyclerView.ViewHolder {
        public TextView radiotext;
        LinearLayout role_xiala_linar;
        public ImageView role_xiala_img;
        ZQImageViewRoundOval duihui;

        public ShengHodler(View itemView) {
            super(itemView);
            radiotext = (TextView) itemView.findViewById(R.id.text_role);
            role_xiala_img = (ImageView) itemView.findViewById(R.id.role_xiala_img);
            role_xiala_linar = (LinearLayout) itemView.findViewById(R.id.role_xiala_linar);
            duihui = (ZQImageViewRoundOval) itemView.findViewById(R.id.duihui);
        }
    }
}
