/*
 * Shows a list of teams, each with a name, a round logo and a checkbox, and reports which row was
 * tapped together with that team's type id. The list is read by index only and never copied.
 * Selection is single-choice and set from outside with setCurrentItem, which only stores the
 * index. The caller must refresh the list for the change to show. The click listener must be set
 * before a row can be tapped.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择自己负责的球队
 *
 */

public class SelectTeamAdapter extends RecyclerView.Adapter<SelectTeamAdapter.SelectTeamHodler> {

    private Context context;
    private List<AbouttheballEntity> slist;
    /**
     * -1 means no row shows as checked, because no position equals it.
     */
    private int currentItem = -1;

    //定义一个监听接口
    public interface OnItemClickListener {

        //寻找对应的位置和对应内容的item
        void onItemClick(int position, String s);
    }

    //设置监听事件
    private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public SelectTeamAdapter(Context context, List<AbouttheballEntity> slist) {
        this.context = context;
        this.slist = slist;
    }

    /**
     * Only stores the index; the checkboxes change on the next bind, so the caller must trigger a
     * refresh.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public SelectTeamHodler onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_teamadpater, null);
        return new SelectTeamHodler(view);
    }

    //储存勾选框状态的map集合
  public   Map<Integer, Boolean> smap = new HashMap<Integer, Boolean>();
    private List<CheckBox> checkBoxList = new ArrayList<>();

    @Override
    public void onBindViewHolder(SelectTeamHodler holder, final int position) {
        holder.yz_team_name.setText(""+slist.get(position).getType_name().toString());
        // A non-empty logo path is appended to a fixed host prefix and loaded as a circle; an
        // empty path falls back to a bundled placeholder.
        if (!slist.get(position).getDuihui().equals("")){
            GlideImgUtils.loadCircleImage(context,"http://www.media-host.example"+slist.get(position).getDuihui(), holder.yz_tema_image);
        }else {
            holder.yz_tema_image.setImageResource(R.mipmap.team_qxll);
        }

        // Both branches are needed because holders are recycled: without the unchecking branch, a
        // reused holder would keep the tick of the row it showed before. Example: with currentItem
        // 2, only row 2 is ticked.
        if (currentItem == position) {
            holder.sele_check_start.setChecked(true);
        } else if (currentItem != position) {
            holder.sele_check_start.setChecked(false);
        }


        holder.select_rela_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured at bind time; the type id is turned into a String
                // by concatenation with an empty string.
                mListener.onItemClick(position,""+slist.get(position).getType_id());

            }
        });
    }


    @Override
    public int getItemCount() {
        return slist.size();
    }

    class SelectTeamHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.select_rela_line)
        RelativeLayout select_rela_line;
        @BindView(R.id.yz_tema_image)
        ZQImageViewRoundOval yz_tema_image;
        @BindView(R.id.yz_team_name)
        TextView yz_team_name;
        @BindView(R.id.sele_check_start)
        CheckBox sele_check_start;

        public SelectTeamHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
