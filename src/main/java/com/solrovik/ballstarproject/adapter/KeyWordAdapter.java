/*
 * Lists strings in one of two modes chosen by type. Mode 1 shows plain text rows; mode 2 shows
 * check boxes whose state is kept in smap by position. In mode 2, each click rebuilds the public
 * sb from every bound check box. If any box is checked, it shows sb in a toast and passes it to
 * the OnItemClickListener. setCheckReset with 2 makes later binds clear the shown check state.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovik.ballstarproject.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyWordAdapter extends RecyclerView.Adapter<KeyWordAdapter.ViewHolder> {
    public Map<Integer, Boolean> smap = new HashMap<Integer, Boolean>();
    /**
     * Only the value 2 is acted on, and only in onBindViewHolder.
     */
    public int resetID = 0;
    private List<CheckBox> checkBoxList = new ArrayList<>();

    public void setCheckReset(int resetID) {
        this.resetID = resetID;
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    private Context context;
    private List<String> slsit;
    private int type;

    public KeyWordAdapter(Context context, List<String> slsit, int type) {
        this.context = context;
        this.slsit = slsit;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 1 and 2 create a holder, and each sets just its own view field, leaving the
        // other null.
        ViewHolder holder = null;
        if (type == 1) {
            // The view is inflated without a parent, so the layout's root layout parameters are
            // not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.activity_keyword, null);
            holder = new ViewHolder(view);
            holder.textView = (TextView) view.findViewById(R.id.key_text);
        } else if (type == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_keyword_two, null);

            holder = new ViewHolder(view);
            holder.checkBox = (CheckBox) view.findViewById(R.id.item_checkbox);
        }

        return holder;
    }

    /**
     * This shared field is overwritten on every bind, so the click handler reads the tag back from
     * its own check box instead.
     */
    Integer tag;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (type == 1) {
            holder.textView.setText(slsit.get(position).toString());
        } else if (type == 2) {
            holder.checkBox.setText(slsit.get(position).toString());
            // The tags are positions, so the saved state follows the slot in the list, not the
            // string in it.
            tag = new Integer(position);
            holder.checkBox.setTag(tag);
            if (smap.containsKey(tag)) {
                holder.checkBox.setChecked(smap.get(tag));
            } else {
                holder.checkBox.setChecked(false);
            }
            if (!checkBoxList.contains(holder.checkBox)) {
                checkBoxList.add(holder.checkBox);
            }
            // With no listener set, binding stops here, before a click handler is attached and
            // before the reset check below, so a reset has no effect then.
            if (mListener == null) return;
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is read from the view because the shared tag field holds whichever
                    // position was bound last.
                    Integer clickedTag = (Integer) holder.checkBox.getTag();
                    if (holder.checkBox.isChecked()) {
                        smap.put(clickedTag, true);
                    } else {
                        smap.put(clickedTag, false);
                    }
                    sb = new StringBuffer();
                    for (CheckBox cb : checkBoxList) {

                        if (cb.isChecked()) {
                            sb.append(cb.getText().toString() + " ");
                        }


                    }

                    if (sb != null && "".equals(sb.toString())) {//这里sb为新建的StringBuffer对象
                        Toast.makeText(context, "请至少选择一个", Toast.LENGTH_SHORT).show();
                    } else {
                        // The toast shows the joined names, for example "A B " for two checked
                        // boxes, and the listener then gets the same buffer. An empty selection is
                        // only toasted and never reaches the listener.
                        Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
                        mListener.onItemClick(position, sb);

                    }

                }
            });
            // The reset clears only the display, and smap keeps its entries. Because it runs after
            // the restore step, it overrides the restored state on every bind while resetID stays
            // 2; setChecked does not fire the click listener.
            if (resetID == 2) {
                holder.checkBox.setChecked(false);

            }


        }
    }

    /**
     * Stays null until the first click in mode 2.
     */
    public StringBuffer sb;

    @Override
    public int getItemCount() {
        return slsit.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int pos, StringBuffer sb);
    }


}
