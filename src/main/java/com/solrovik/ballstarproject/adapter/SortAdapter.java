/*
 * Shows a list of names that the caller has already sorted by their letter field, and puts a
 * letter header above the first row of each letter group. When a row is bound, it gets its section
 * (the first char of its letters) and asks for the first position with that char; only that row
 * shows the header. updateList swaps in a new list, such as a filtered one, and rebinds
 * everything.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.SortModel;

import java.util.List;

/**
 * 按拼音首字母排好序的名称列表：每组字母的第一条上方显示该字母
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<SortModel> mData;
    private OnItemClickListener mOnItemClickListener;

    public SortAdapter(Context context, List<SortModel> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.sort_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int section = getSectionForPosition(position);
        // 该分类首字母第一次出现的位置显示字母
        if (position == getPositionForSection(section)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(position).getLetters());
        } else {
            // GONE takes the header out of the layout, so recycled rows do not keep a header that
            // belongs to another row.
            holder.tvTag.setVisibility(View.GONE);
        }
        holder.tvName.setText(mData.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, so it matches the current list after
                    // updateList.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /** 数据改变（如输入过滤）时更新列表 */
    public void updateList(List<SortModel> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    /** 根据位置取该条首字母的 char 值 */
    public int getSectionForPosition(int position) {
        // The char is returned as its int value, e.g. 'A' gives 65.
        return mData.get(position).getLetters().charAt(0);
    }

    /** 根据首字母的 char 值取它第一次出现的位置，没有则为 -1 */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so the first match is returned; it runs once for each bound
        // row.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            // The first letter is upper-cased before the comparison.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag, tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTag = (TextView) itemView.findViewById(R.id.sort_catalog);
            tvName = (TextView) itemView.findViewById(R.id.sort_name);
        }
    }
}
