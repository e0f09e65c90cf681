// Stand-in for com.baidu.mapapi.search.geocode.GeoCoder (Baidu search SDK, not served by the
// registry). Reverse geocoding answers, on the main thread, with the places of the setting (see
// PlaceSetting) within 2 km of the point, nearest first (null when there are none).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceSetting;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    private static final double NEAR_METRES = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final LatLng point = option.location;
        List<PoiInfo> near = new ArrayList<>();
        for (PoiInfo poi : PlaceSetting.places()) {
            if (PlaceSetting.distance(point, poi.location) <= NEAR_METRES) {
                near.add(poi);
            }
        }
        Collections.sort(near, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(PlaceSetting.distance(point, a.location), PlaceSetting.distance(point, b.location));
            }
        });
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, near.isEmpty() ? null : near);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
