// Stand-in for com.baidu.mapapi.search.poi.PoiResult (Baidu search SDK, not served by the registry).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {
    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }

    /** The places found, or null when none. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
