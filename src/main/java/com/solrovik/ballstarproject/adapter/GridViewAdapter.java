/*
 * Adapter for one page of a paged grid menu. Every page shares the whole entry list, and each page
 * adds its own offset index*pageSize to the local position to reach its entries. Views are
 * recycled through a holder stored in the view's tag.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.SubjectGridEntity;

import java.util.List;

/**
 * 分页网格菜单中一页的适配器：第 index 页显示 list 中 [index*pageSize, (index+1)*pageSize) 的条目
 */
public class GridViewAdapter extends BaseAdapter {

    private Context context;
    private List<SubjectGridEntity> list;
    private int index;      // 页数下标，从0开始
    private int pageSize;   // 每页显示的个数

    public GridViewAdapter(Context context, List<SubjectGridEntity> list, int index, int pageSize) {
        this.context = context;
        this.list = list;
        this.index = index;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // 最后一页可能不满 pageSize 个
        return Math.min(pageSize, list.size() - index * pageSize);
    }

    @Override
    public Object getItem(int position) {
        // The local position plus the page offset gives the index in the whole list, e.g. position
        // 1 on page 1 with pageSize 8 is entry 9.
        return list.get(position + index * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the global index, so it is unique across all pages.
        return position + index * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when there is none to recycle; otherwise its holder is taken
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.grid_item_image);
            holder.name = (TextView) convertView.findViewById(R.id.grid_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SubjectGridEntity entity = list.get(position + index * pageSize);
        holder.name.setText(entity.getName());
        // getImage supplies a drawable resource id, because setImageResource takes an int.
        holder.image.setImageResource(entity.getImage());
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView name;
    }
}
