/*
 * Single-choice list of string options drawn as checkboxes. map holds one Boolean per position,
 * all false at first; singlesel sets only the given position true and redraws every row, so after
 * a click that row is the selected one. A click passes the clicked position and a fresh
 * StringBuffer to OnItemClickListener; the buffer holds the row's label or is empty.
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

public class MenuRadioAdapter extends RecyclerView.Adapter<MenuRadioAdapter.ViewHolder>{

    private Context context;
    private List<String> slist;
    private int mSelectedPos = 0;
    //记录单选框的选中状态
    public  Map<Integer,Boolean> smap=new HashMap<>();
    private List<CheckBox> checkBoxList = new ArrayList<>();
    private HashMap<Integer,Boolean> map=new HashMap<>();
    private OnItemClickListener mListener;
    public  StringBuffer sb;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    //对外提供的方法----更新map集合中的数据
      public  void singlesel(int pos){

          for (Map.Entry<Integer,Boolean> entry:map.entrySet()){
               entry.setValue(false);
          }
          map.put(pos,true);
          notifyDataSetChanged();
      }

    public MenuRadioAdapter(Context context,List<String> slist){
        this.context=context;
        this.slist=slist;
        // One false entry per position; onBindViewHolder unboxes map.get(position), so every bound
        // position needs a key here.
        for (int i=0;i<slist.size();i++){
            map.put(i,false);
        }
//[false, false, false, false]
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.activity_menuradio,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.item_checkbox.setText(""+slist.get(position).toString());
        Integer tag=new Integer(position);
        holder.item_checkbox.setTag(tag);
        if (smap.containsKey(tag)){
            holder.item_checkbox.setChecked(smap.get(tag));
        }else {
            holder.item_checkbox.setChecked(false);
        }
               checkBoxList.add(holder.item_checkbox);



        // Rows bound before setOnItemClickListener get no click handler and skip the map-based
        // state below.
        if (mListener == null){
            return;
        }

        // smap just copies the state set from smap above, adding an explicit entry for positions
        // that had none.
        if (holder.item_checkbox.isChecked()){
            smap.put(tag,true);
        }else {
            smap.put(tag,false);
        }
        // The state from map overrides the smap-based state, so map decides what a row shows once
        // a listener is set.
        holder.item_checkbox.setChecked(map.get(position));
        // A one-element array lets the anonymous listener change this counter; it belongs to this
        // bind and flips between 0 and 1 on each click that finds the box checked.
        final int[] id = {0};
        holder.item_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //每次点击时创建的对象
                sb=new StringBuffer();
                //CheckBox的状态设置成相反的；把该位置的值置为相反值
                map.put(position,!map.get(position));
                notifyDataSetChanged();
                // singlesel runs right after the toggle and sets this position true whatever the
                // toggle gave, e.g. clicking selected row 2 flips it to false and then back to
                // true.
                singlesel(position);
                if (holder.item_checkbox.isChecked()){
                    // Alternate checked clicks either append the label or uncheck the box,
                    // depending on id.
                    if (id[0] ==0){
                        sb.append(holder.item_checkbox.getText().toString());
                        id[0] = 1;
                    }else{
                        holder.item_checkbox.setChecked(false);
                        id[0] = 0;
                    }

                }
                mListener.onItemClick(position,sb);
            }
        });

    }

    @Override
    public int getItemCount() {
        return slist.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        CheckBox item_checkbox;
        public ViewHolder(View itemView) {
            super(itemView);
            item_checkbox=(CheckBox)itemView.findViewById(R.id.item_radiobtn);
        }
    }

    /**
     * =======================================接口和set方法==============================
     */
    public interface OnItemClickListener{
        void onItemClick(int pos,StringBuffer sb);
    }


}
