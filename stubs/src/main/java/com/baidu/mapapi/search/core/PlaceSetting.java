// Part of the stand-in for the Baidu search SDK (not served by the registry): the places that
// geocoding and place search answer from. They come from a setting, the system property
//   baidu.pois   entries "name|address|city|latitude|longitude" separated by ";"
// (no setting: no places, so searches find nothing).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PlaceSetting {

    private PlaceSetting() {
    }

    public static List<PoiInfo> places() {
        List<PoiInfo> places = new ArrayList<>();
        String setting = System.getProperty("baidu.pois");
        if (setting == null) {
            return places;
        }
        for (String entry : setting.split(";")) {
            String[] f = entry.split("\\|");
            if (f.length < 5) {
                continue;
            }
            try {
                PoiInfo poi = new PoiInfo();
                poi.name = f[0].trim();
                poi.address = f[1].trim();
                poi.city = f[2].trim();
                poi.location = new LatLng(Double.parseDouble(f[3].trim()), Double.parseDouble(f[4].trim()));
                places.add(poi);
            } catch (NumberFormatException ignored) {
                // an entry without numeric coordinates is skipped
            }
        }
        return places;
    }

    /** Distance in metres between two points (haversine). */
    public static double distance(LatLng a, LatLng b) {
        double r = 6371000;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }
}
