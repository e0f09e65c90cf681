/*
 * Shows keyword search POIs in the same name-and-address rows as PoiListAdapter, adding nothing.
 */
package com.solrovik.ballstarproject.adapter.map;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * 地图选点页关键字搜索结果列表：每行显示一个 POI 的名称和地址，与"附近地址"列表相同
 */
public class SearchListAdapter extends PoiListAdapter {

    public SearchListAdapter(Context context, List<PoiInfo> poiInfos) {
        super(context, poiInfos);
    }
}
