/*
 * Binds a list of type entries to a grid of checkboxes. After each click it reports the whole
 * current selection, not just the clicked item. onBindViewHolder restores each box from smap,
 * keyed by type id. The click listener updates smap, then rebuilds the names and ids strings by
 * walking alist in list order. It hands them to the callback set through onItemClick.
 */
package com.solrovik.ballstarproject.adapter.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多选网格（只有复选框）：每次点击把所有勾选项的类型 id 以 "3,7," 的形式（末尾带逗号）和名称回调出去。
 * 勾选状态按类型 id 记在 smap 里，复用条目时不会错乱。
 */
public class MultiSelects1Adpater extends RecyclerView.Adapter<MultiSelects1Adpater.MultiSelectsHodler> {

    private Context context;
    public List<AbouttheballEntity> alist;
    /**
     * Only ids that have been clicked get an entry, and a missing key counts as unchecked. Nothing
     * here removes entries, so an id that shows up again in alist comes back with its old state.
     */
    public Map<Integer, Boolean> smap = new HashMap<>();
    /**
     * May be null. Clicks then still update smap, but nothing is reported.
     */
    public PostedCallback onitemclick;

    public MultiSelects1Adpater(Context context, List<AbouttheballEntity> list) {
        this.context = context;
        this.alist = list;
    }

    public void onItemClick(PostedCallback onitemclick) {
        this.onitemclick = onitemclick;
    }

    @Override
    public MultiSelectsHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_menu_multi_radio, parent, false);
        return new MultiSelectsHodler(view);
    }

    @Override
    public void onBindViewHolder(final MultiSelectsHodler holder, final int position) {
        // Spaces are stripped here the same way as in the reported names, so "Free Kick" shows and
        // reports as "FreeKick".
        holder.checkBox.setText(alist.get(position).getType_name().replace(" ", ""));
        final Integer tag = alist.get(position).getType_id();
        holder.checkBox.setTag(tag);
        // A recycled row may still carry the previous entry's check, so the box is set on every
        // bind. The containsKey test keeps smap.get from unboxing a null.
        holder.checkBox.setChecked(smap.containsKey(tag) && smap.get(tag));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox toggles itself before calling the click listener, so isChecked()
                // already gives the new state.
                smap.put(tag, holder.checkBox.isChecked());
                StringBuilder names = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                // Output follows alist order, not click order. With alist ordered 3 then 7,
                // checking 7 first and then 3 still gives ids "3,7," and the names with a trailing
                // space.
                for (AbouttheballEntity entity : alist) {
                    Boolean checked = smap.get(entity.getType_id());
                    if (checked != null && checked) {
                        names.append(entity.getType_name().replace(" ", "")).append(" ");
                        ids.append(entity.getType_id()).append(",");
                    }
                }
                if (onitemclick != null) {
                    // position is the value captured at bind time. The last argument is always
                    // empty.
                    onitemclick.OnItemClickListener(position, ids.toString(), names.toString(), "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return alist.size();
    }

    class MultiSelectsHodler extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public MultiSelectsHodler(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.item_radiobtn);
        }
    }
}
