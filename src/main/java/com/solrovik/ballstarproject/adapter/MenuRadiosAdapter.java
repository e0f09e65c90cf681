/*
 * Single-choice list of AbouttheballEntity types drawn as checkboxes. The shown state comes from
 * map, one Boolean per position, and singlesel leaves only the clicked position true before
 * redrawing. Each click rebuilds sb with the chosen type name and typie_sb with its type_id, then
 * sends both with the position to the PostedCallback stored by onItemClick. smap is keyed by
 * type_id but, once a callback is set, is overridden by map when rows are bound.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuRadiosAdapter extends RecyclerView.Adapter<MenuRadiosAdapter.ViewHolder>{

    private Context context;
    private List<String> slist;
    public List<AbouttheballEntity> alist;
    private int mSelectedPos = 0;
    //记录单选框的选中状态
    public Map<Integer, Boolean> smap = new HashMap<>();
    private List<CheckBox> checkBoxList = new ArrayList<>();
    private HashMap<Integer, Boolean> map = new HashMap<>();

    public PostedCallback onitemclick;
    public StringBuffer sb;
    public StringBuffer typie_sb;
    //对外提供的方法----更新map集合中的数据
    public void singlesel(int pos) {
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            entry.setValue(false);
        }
        map.put(pos, true);
        notifyDataSetChanged();
    }

    /**
     * Marks pos selected without clearing others, so repeated calls can leave several positions
     * true.
     */
    public void multiSel(int pos) {
        map.put(pos, true);
        notifyDataSetChanged();
    }

    public void onItemClick(PostedCallback onitemclick) {
        this.onitemclick = onitemclick;
    }

    public MenuRadiosAdapter(Context context, List<AbouttheballEntity> alist) {
        this.context = context;
        this.alist = alist;
        // One false entry per position; onBindViewHolder unboxes map.get(position), so each bound
        // position needs a key.
        for (int i = 0; i < alist.size(); i++) {
            map.put(i, false);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_menuradio, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.item_checkbox.setText(alist.get(position).getType_name().toString().replace(" ",""));
        // The tag is the entity's type_id, and this is what ends up in typie_sb on a click.
        final Integer tag = new Integer(alist.get(position).getType_id());
        holder.item_checkbox.setTag(tag);
        if (smap.containsKey(tag)) {
            holder.item_checkbox.setChecked(smap.get(tag));
        } else {
            holder.item_checkbox.setChecked(false);
        }


        // The list grows by one on every bind, including rebinding the same holder; onClick loops
        // once per stored entry.
        checkBoxList.add(holder.item_checkbox);
        // Without a callback the row keeps the smap-based state and gets no click handler.
        if (onitemclick == null) {
            return;
        }

        if (holder.item_checkbox.isChecked()) {
            smap.put(tag, true);
        } else {
            smap.put(tag, false);
        }
        // map overrides the state just read from smap, so the selection set by singlesel is what
        // the row shows.
        holder.item_checkbox.setChecked(map.get(position));
        // A one-element array lets the listener change this counter; it belongs to this bind and
        // flips between 0 and 1.
        final int[] id = {0};
        holder.item_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //每次点击时创建的对象
                sb = new StringBuffer();
                typie_sb = new StringBuffer();
                //CheckBox的状态设置成相反的；把该位置的值置为相反值
                map.put(position, !map.get(position));
                notifyDataSetChanged();
                singlesel(position);
                // Each pass checks only the clicked holder. With three stored boxes and the box
                // checked, the first pass appends the name and tag and sets id to 1, the second
                // unchecks the box and resets id, and the third finds it unchecked.
                for (CheckBox checkBox : checkBoxList) {
                    if (holder.item_checkbox.isChecked()) {
                        if (id[0] == 0) {
                            sb.append(holder.item_checkbox.getText().toString());
                            typie_sb.append(holder.item_checkbox.getTag());
                            id[0] = 1;
                        } else {
                            holder.item_checkbox.setChecked(false);
                            id[0] = 0;
                        }

                    }
                }
                // typie_sb holds at most one type_id and sb at most one name, both empty if the
                // box ended up unchecked.
                onitemclick.OnItemClickListener(position,typie_sb.toString() ,sb.toString(),"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return alist.size();
    }
    /**
     * Redraws every row from the current map and smap without changing the selection.
     */
    public void setCZ(){
        Log.d("---cz","cz");
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        void onItemClick(int pos, StringBuffer sb);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox item_checkbox;
        public ViewHolder(View itemView) {
            super(itemView);
            item_checkbox = (CheckBox) itemView.findViewById(R.id.item_radiobtn);
        }
    }


}
