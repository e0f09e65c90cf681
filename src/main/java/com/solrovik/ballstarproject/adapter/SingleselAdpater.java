/*
 * Shows a list of strings as check boxes and lets the user select one at a time. The chosen
 * position and its text are reported through OnItemClickListener. map holds the selection that
 * sets each box's checked state on bind. smap is read for the first checked state and then written
 * back. A tap flips the entry in map, then singlesel clears every entry and sets the tapped one.
 * With no listener set, rows show smap's state and get no click handler.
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

public class SingleselAdpater extends RecyclerView.Adapter<SingleselAdpater.SingleselHodler> {
    /**
     * Each bind appends its check box, so a recycled box is added again every time it is bound.
     */
    private List<CheckBox> checkBoxList;
    public Map<Integer, Boolean> smap = new HashMap<Integer, Boolean>();
    private HashMap<Integer, Boolean> map;
    private Context context;
    private List<String> slsit;
    private SingleselAdpater.OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int id, StringBuffer sb);
    }

    public SingleselAdpater(Context context, List<String> slist) {
        this.checkBoxList = new ArrayList();
        this.map = new HashMap();
        this.context = context;
        this.slsit = slist;
        // map only has keys for the items present at construction. map.get for a later position
        // returns null, and unboxing it in onBindViewHolder throws.
        for (int i = 0; i < slist.size(); i++) {
            map.put(i, false);
        }

    }

    @Override
    public SingleselAdpater.SingleselHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_keyword_two, null);
        SingleselAdpater.SingleselHodler holder = new SingleselAdpater.SingleselHodler(view);
        holder.checkBox = view.findViewById(R.id.item_checkbox);
        return holder;
    }

    /**
     * Shared field overwritten on each bind, so it holds only the last bound position.
     */
    Integer tag;
    public int resetID = 0;

    @Override
    public void onBindViewHolder(final SingleselHodler holder, final int position) {
        holder.checkBox.setText(slsit.get(position).toString());
        tag = new Integer(position);
        holder.checkBox.setTag(tag);

        if (smap.containsKey(tag)) {
            holder.checkBox.setChecked(smap.get(tag));
        } else {
            holder.checkBox.setChecked(false);
        }
        checkBoxList.add(holder.checkBox);

        if (null == mListener) {
            return;
        }

        if (holder.checkBox.isChecked()) {
            smap.put(tag, true);
        } else {
            smap.put(tag, false);
        }
        // For rows with a listener, map rather than smap decides the final checked state.
        holder.checkBox.setChecked(map.get(position));
        // One-element array so the anonymous listener can change it. A new array is made on each
        // bind, so it starts at 0 whenever the row is bound again.
        final int id[] = {0};
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sb is a shared field replaced on every tap. It stays empty unless this tap
                // appends the box's text.
                sb = new StringBuffer();
                map.put(position, !map.get(position));
                notifyDataSetChanged();
                // Example with three items: tapping row 2 flips map[2] to true, then singlesel
                // sets every entry to false and map[2] to true. Afterwards only row 2 is selected,
                // even if it was selected before the tap.
                singlesel(position);

                // isChecked reflects the box's own toggle from this tap, because the rebinds
                // requested above happen on a later layout pass.
                if (holder.checkBox.isChecked()) {
                    // On the first checked tap since this bind, the text is appended and id
                    // becomes 1. On the next checked tap, the box is unchecked, id resets to 0 and
                    // nothing is reported.
                    if (id[0] == 0) {
                        sb.append(holder.checkBox.getText());
                        id[0] = 1;
                    } else {
                        holder.checkBox.setChecked(false);
                        id[0] = 0;
                    }
                }
                // The callback fires only when text was appended on this tap.
                if (!sb.toString().equals("")) {
                    mListener.onItemClick(position, sb);
                }

            }
        });


    }

    public StringBuffer sb;

    // Clears every selection and marks only the given position as selected.
    public void singlesel(int position) {

        // Only existing values are changed. A position outside the keys made at construction gets
        // a new key from the put below.
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            entry.setValue(false);
        }
        map.put(position, true);
        notifyDataSetChanged();


    }


    @Override
    public int getItemCount() {
        return slsit.size();
    }

    class SingleselHodler extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public SingleselHodler(View itemView) {
            super(itemView);
        }
    }

}
