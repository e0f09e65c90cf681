// Stand-in for com.baidu.mapapi.search.poi.PoiDetailResult (Baidu search SDK, not served by the
// registry). Detail searches are never asked for by the app, so this carries nothing.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
