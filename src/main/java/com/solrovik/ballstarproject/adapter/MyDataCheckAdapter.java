/*
 * Lists strings as checkboxes, keeps at most one of them marked as selected, and reports taps to a
 * listener. map holds a selection flag per position and is seeded to false for every index in the
 * constructor. singlesel clears all flags and sets one, and CheckSelect also records a preselected
 * position in selected. onBindViewHolder decides each checked state from smap, selected and map.
 * Only when a listener is set does it install the tap handler, which flips the flag, rebuilds sb
 * and calls onItemClick.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.solrovik.ballstarproject.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDataCheckAdapter extends RecyclerView.Adapter<MyDataCheckAdapter.MyDataCheckHodler> {
    private int mSelectedPos = 0;
    private Context context;
    private List<String> slist;
    private List<Integer> idlist;
    public Map<Integer, Boolean> smap = new HashMap<Integer, Boolean>();
    private List<CheckBox> checkBoxList = new ArrayList<>();
    private int selected = -1;
    private OnItemClickListener mListener;
    public StringBuffer sb;
    private HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    public String cpnx;

    /**
     * Sets every existing entry to false and then the given pos to true. A pos outside the seeded
     * range is added as a new key.
     */
    public void singlesel(int pos) {

        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            entry.setValue(false);
        }
        //将点击的positon设为true
        map.put(pos, true);

        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickLitener) {
        this.mListener = onItemClickLitener;
    }

    public MyDataCheckAdapter(Context context, List<String> slist, List<Integer> idlist) {
        this.context = context;
        this.slist = slist;
        this.idlist = idlist;

        // Every index needs a key here, because binding and the tap handler unbox
        // map.get(position); a missing key would give null and throw NullPointerException.
        for (int i = 0; i < slist.size(); i++) {
            map.put(i, false);
        }
    }

    @Override
    public MyDataCheckHodler onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.mydata_check_item, parent, false);


        return new MyDataCheckHodler(view);
    }

    /**
     * The position stored in selected shows as checked until the next tap, which resets selected
     * to -1.
     */
    public void CheckSelect(int position) {
        selected = position;
        singlesel(position);

    }

    @Override
    public void onBindViewHolder(final MyDataCheckHodler holder, final int position) {
        holder.item_checkbox.setText("" + slist.get(position).toString());
        final Integer tagid = new Integer(position);
        holder.item_checkbox.setTag(tagid);
        // Without a listener, smap alone decides the checked state, and any position it lacks
        // shows unchecked.
        if (smap.containsKey(tagid)) {
            holder.item_checkbox.setChecked(smap.get(tagid));
        } else {
            holder.item_checkbox.setChecked(false);
        }
        // Each distinct checkbox instance is stored once, so recycled holders are not added again.
        if (!checkBoxList.contains(holder.item_checkbox)) {
            checkBoxList.add(holder.item_checkbox);
        }

        if (mListener == null) {
            return;
        } else {


            if (holder.item_checkbox.isChecked()) {
                smap.put(tagid, true);
            } else {
                smap.put(tagid, false);
            }

            // A position set through CheckSelect shows checked until a tap; CheckSelect marks it
            // in map too, so a tap clears or moves the single selection.
            if (position == selected) {
                holder.item_checkbox.setChecked(true);
            } else {
                holder.item_checkbox.setChecked(map.get(position));
            }
            holder.item_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // sb is recreated on every tap, so it holds at most the tapped item's label.
                    sb = new StringBuffer();

                    selected = -1;
                    // Flips the saved flag. Tapping an unselected item sets it true, and singlesel
                    // then clears all others; tapping the selected item sets it false, leaving
                    // nothing selected.
                    map.put(position, !map.get(position));// 修改map的值保存状态
                    notifyDataSetChanged();

                    if (map.get(position)) {
                        singlesel(position);
                    }

                    // Reads the checkbox's own state, which the tap has already toggled, rather
                    // than map. The label is appended only when the box now shows as checked.
                    if (holder.item_checkbox.isChecked()) {
                        sb.append(holder.item_checkbox.getText().toString());


                    }

                    // cpnx is passed as the public field currently holds it; this class never
                    // assigns it.
                    mListener.onItemClick(position, sb, cpnx);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return slist.size();
    }

    class MyDataCheckHodler extends RecyclerView.ViewHolder {
        CheckBox item_checkbox;

        public MyDataCheckHodler(View itemView) {
            super(itemView);
            item_checkbox = (CheckBox) itemView.findViewById(R.id.mydata_item_check);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, StringBuffer buffer, String cpnx);
    }
}
