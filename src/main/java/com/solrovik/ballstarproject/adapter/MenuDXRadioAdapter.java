/*
 * Multi-select list of string options shown as checkboxes. Each row's checked state is kept in
 * smap, keyed by position, so recycled rows redraw with the right state. A click updates smap,
 * then rebuilds a comma-separated string of every checked option, in slist order, into sb and
 * passes it to OnItemClickListener with pos 0. The listener has to be set before rows are bound,
 * because rows bound without it get no click handler.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.solrovik.ballstarproject.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuDXRadioAdapter extends RecyclerView.Adapter<MenuDXRadioAdapter.ViewHolder>{

    private Context context;
    private List<String> slist;
    //记录单选框的选中状态
    public  Map<Integer,Boolean> smap=new HashMap<>();
    /**
     * Every bound checkbox is appended here. The click handler builds the result from smap and
     * slist.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();

    private OnItemClickListener mListener;
    public  StringBuffer sb;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }
    public MenuDXRadioAdapter(Context context,List<String> slist){
        this.context=context;
        this.slist=slist;
        sb=new StringBuffer() ;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.activity_menuradio,null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.item_checkbox.setText(""+slist.get(position).toString());
        // The position is boxed once so the same Integer is both the view tag and the smap key
        // used in the click handler.
        final Integer tag = new Integer(position);
        holder.item_checkbox.setTag(tag);
        // Positions never clicked have no entry in smap and show unchecked.
        if (smap.containsKey(tag)){
            holder.item_checkbox.setChecked(smap.get(tag));
        }else {
            holder.item_checkbox.setChecked(false);
        }

        checkBoxList.add(holder.item_checkbox);
        // Returning here skips the click handler, so a row bound before setOnItemClickListener
        // stays unclickable until it is bound again.
        if (mListener == null){
            return;
        }
        holder.item_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // The CheckBox has already toggled itself when onClick runs, so isChecked gives
                  // the new state to record.
                  if (holder.item_checkbox.isChecked()){
                      smap.put(tag,true);
                  }else {
                       smap.put(tag,false);
                   }

                /**
                 * 每选中一个checkbox都会添加到StringBuffer里面。
                 */
                for (int i = 0; i < slist.size(); i++){
                    // Each checked position is appended once. For example, checking
                    // "A" and "B" gives "A,B,".
                    Boolean checked = smap.get(i);
                    if (checked != null && checked){
                        sb.append(slist.get(i).toString()+",");
                    }
                    Log.i("-----------sb", sb.toString()+"---"+ slist.get(i).toString()

                    );
                }

             /**
              * 判断字符串是否为空
              */
             if (sb!=null && "".equals(sb.toString())){
                 // With nothing checked, sb is empty: a toast asks for at least one choice, and
                 // the listener still receives the empty buffer.
                 Toast.makeText(context,"请至少选择一个",Toast.LENGTH_SHORT).show();

            mListener.onItemClick(0,sb);
            // A fresh buffer replaces sb after each callback, so the listener keeps the one it got
            // and the next click starts from empty.
            sb=new StringBuffer();
             }else {
                 Log.i("---------sb111",sb.toString()+"");
                 mListener.onItemClick(0,sb);
                 sb=new StringBuffer();
             }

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
        /**
         * pos is 0 on every call from this adapter; sb holds the checked labels, each followed by
         * a comma.
         */
        void onItemClick(int pos,StringBuffer sb);
    }
}
