package com.solrovik.ballstarproject.adapter.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.solrovik.ballstarproject.R;

import java.util.List;

/**
 * 地图选点页关键字搜索结果列表：每行显示一个 POI 的名称和地址
 */
public class SearchListAdapter extends BaseAdapter {

    private Context context;
    private List<PoiInfo> poiInfos;

    public SearchListAdapter(Context context, List<PoiInfo> poiInfos) {
        this.context = context;
        this.poiInfos = poiInfos;
    }

    @Override
    public int getCount() {
        return poiInfos == null ? 0 : poiInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return poiInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_list_item, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.search_name);
            holder.address = (TextView) convertView.findViewById(R.id.search_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PoiInfo poiInfo = poiInfos.get(position);
        holder.name.setText(poiInfo.name);
        holder.address.setText(poiInfo.address);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView address;
    }
}
