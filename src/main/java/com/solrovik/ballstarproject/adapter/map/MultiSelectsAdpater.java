/*
 * Binds type entries to a grid of checkboxes, each paired with an icon that mirrors the box's
 * state. After every click it reports all checked entries, not only the clicked one.
 * onBindViewHolder restores box and icon from smap, keyed by type id. The click listener writes
 * the new state into smap, swaps the icon, then walks alist in list order to build the names and
 * ids strings. Those go to the callback registered through onItemClick.
 */
package com.solrovik.ballstarproject.adapter.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多选网格（带勾选图标）：每次点击把所有勾选项的类型 id 以 "3,7," 的形式（末尾带逗号）和名称回调出去。
 * 勾选状态按类型 id 记在 smap 里，复用条目时不会错乱。
 */
public class MultiSelectsAdpater extends RecyclerView.Adapter<MultiSelectsAdpater.MultiSelectsHodler> {

    private Context context;
    public List<AbouttheballEntity> alist;
    /**
     * Holds only ids that have been clicked, and a missing key means unchecked. Entries are never
     * removed here, so a type id that reappears keeps its earlier state.
     */
    public Map<Integer, Boolean> smap = new HashMap<>();
    /**
     * May be null. Clicks then still update smap and the icon but report nothing.
     */
    public PostedCallback onitemclick;

    public MultiSelectsAdpater(Context context, List<AbouttheballEntity> list) {
        this.context = context;
        this.alist = list;
    }

    public void onItemClick(PostedCallback onitemclick) {
        this.onitemclick = onitemclick;
    }

    @Override
    public MultiSelectsHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.multiselect_item, parent, false);
        return new MultiSelectsHodler(view);
    }

    @Override
    public void onBindViewHolder(final MultiSelectsHodler holder, final int position) {
        holder.checkBox.setText(alist.get(position).getType_name().replace(" ", ""));
        // Final so that the listener writes the state of the entry bound now, even if the holder
        // is rebound later.
        final Integer tag = alist.get(position).getType_id();
        holder.checkBox.setTag(tag);
        // Set on every bind because a recycled row may show another entry's check. containsKey
        // guards smap.get against a null unbox.
        holder.checkBox.setChecked(smap.containsKey(tag) && smap.get(tag));
        // The icon is derived from the box after it is set, so a recycled row never shows a stale
        // icon.
        holder.posted_image.setBackgroundResource(holder.checkBox.isChecked() ? R.mipmap.addrole_select : R.mipmap.addrole_noselect);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox has toggled itself before onClick runs, so isChecked() is already the
                // new value.
                smap.put(tag, holder.checkBox.isChecked());
                // No notify is issued after a click, so onBindViewHolder will not rerun for this
                // row. The icon has to be switched here.
                holder.posted_image.setBackgroundResource(holder.checkBox.isChecked() ? R.mipmap.addrole_select : R.mipmap.addrole_noselect);
                StringBuilder names = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                // Order follows alist, not the order of clicks. Entries 3 and 7 checked in any
                // order give ids "3,7," and names ending in a space.
                for (AbouttheballEntity entity : alist) {
                    Boolean checked = smap.get(entity.getType_id());
                    if (checked != null && checked) {
                        names.append(entity.getType_name().replace(" ", "")).append(" ");
                        ids.append(entity.getType_id()).append(",");
                    }
                }
                if (onitemclick != null) {
                    // position is the bind-time value captured by the closure. The fourth argument
                    // is always "".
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
        ImageView posted_image;

        public MultiSelectsHodler(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.muliti_check);
            posted_image = (ImageView) view.findViewById(R.id.muliti_image);
        }
    }
}
