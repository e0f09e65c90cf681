/*
 * Multi-select list of AbouttheballEntity types shown as checkboxes. Checked state lives in smap
 * keyed by each entity's type_id rather than by position, so it stays with the entity. A click
 * records the new state, then walks alist in order and builds two strings from all checked types:
 * names with spaces removed, each followed by a space, and ids, each followed by a comma. Both go
 * to the PostedCallback stored by onItemClick, together with the clicked position.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class MenuMultiRadiosAdapter extends RecyclerView.Adapter<MenuMultiRadiosAdapter.MenuMultiHolder>{

    private Context context;
    public  List<AbouttheballEntity> alist;
    //记录单选框的选中状态
    public Map<Integer, Boolean> smap = new HashMap<>();
    private List<CheckBox> checkBoxList = new ArrayList<>();
    public PostedCallback onitemclick;
    public StringBuffer sb_name;
    public StringBuffer typie_sb_tag;
    public  MenuMultiRadiosAdapter(Context context, List<AbouttheballEntity> alist){
        this.context = context;
        this.alist = alist;
    }

    public void onItemClick( PostedCallback onitemclick){
        this.onitemclick = onitemclick;
    }


    @Override
    public MenuMultiHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.activity_menu_multi_radio,null);

        return new MenuMultiHolder(view);
    }

    @Override
    public void onBindViewHolder(final MenuMultiHolder holder, final int position) {

        // All spaces are stripped from the type name for the label; the same stripping is applied
        // when the names are collected in onClick.
        holder.item_checkbox.setText(alist.get(position).getType_name().toString().replace(" ",""));

        // type_id is the key, so two entities with the same id share one checked state.
        final Integer tag = new Integer(alist.get(position).getType_id());

        holder.item_checkbox.setTag(tag);

        if (smap.containsKey(tag)) {
            holder.item_checkbox.setChecked(smap.get(tag));
        } else {
            holder.item_checkbox.setChecked(false);
        }

        // The contains check stops a rebound holder from adding its CheckBox a second time.
        if (!checkBoxList.contains(holder.item_checkbox)) {
            checkBoxList.add(holder.item_checkbox);
        }
        holder.item_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler is always attached but does nothing until a PostedCallback is set;
                // the box still toggles visually without recording it in smap.
                if (onitemclick == null) {
                    return;
                }
                // The box has already toggled when onClick runs, so isChecked is the new state;
                // the setChecked calls repeat that same state.
                if (holder.item_checkbox.isChecked()) {
                    smap.put(tag, true);
                    holder.item_checkbox.setChecked(true);
                } else {
                    smap.put(tag, false);
                    holder.item_checkbox.setChecked(false);
                }
                // Both buffers are rebuilt from scratch on every click, so they always reflect the
                // whole current selection, not just this click.
                sb_name = new StringBuffer();
                typie_sb_tag = new StringBuffer();
                for (AbouttheballEntity entity : alist) {

                    Integer id = new Integer(entity.getType_id());
                    // Boolean.TRUE.equals treats an id with no smap entry the same as unchecked.
                    // Example: with (3,"A B") and (7,"C") checked, names become "AB C " and ids
                    // "3,7,".
                    if (Boolean.TRUE.equals(smap.get(id))) {
                        sb_name.append(entity.getType_name().toString().replace(" ","") + " ");
                        typie_sb_tag.append(id+",");
                    }
                }
                /**
                 * 判断字符串是否为空
                 */
                    if (sb_name != null && "".equals(sb_name.toString())) {
                        sb_name = new StringBuffer();
                        onitemclick.OnItemClickListener(position,typie_sb_tag.toString() ,sb_name.toString(),"");
                    } else {
                        int length=typie_sb_tag.toString().split(",").length;
                        onitemclick.OnItemClickListener(position,typie_sb_tag.toString() ,sb_name.toString(),"");
                    }

            }
        });
    }

    @Override
    public int getItemCount() {
        return alist.size();
    }

    class MenuMultiHolder extends RecyclerView.ViewHolder{
        CheckBox item_checkbox;
        public MenuMultiHolder(View itemView) {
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
