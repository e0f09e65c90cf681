// Stand-in for com.baidu.mapapi.search.core.PoiInfo (Baidu search SDK, not served by the registry):
// one place.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
