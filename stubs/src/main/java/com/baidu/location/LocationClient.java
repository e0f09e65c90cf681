// Stand-in for com.baidu.location.LocationClient (Baidu location SDK, not served by the registry).
// No positioning service here: the fix comes from a setting, the system properties
//   baidu.location          "latitude,longitude" (without it every fix fails)
//   baidu.location.country, .countryCode, .province, .city, .cityCode, .district, .street,
//   .streetNumber           the address parts (given only when the option asks for the address)
// Once started, the client reports a fix to its listeners on the main thread, then again every
// scan span (when the span is 1000 ms or more) until stopped; requestLocation asks for one more.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            deliver();
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
        if (started && this.option.scanSpan >= 1000) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, this.option.scanSpan);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(tick);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    /** 0 when a fix is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    deliver();
                }
            }
        });
        return 0;
    }

    private void deliver() {
        BDLocation location = read(option.needAddress);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private static BDLocation read(boolean withAddress) {
        BDLocation location = new BDLocation();
        String at = System.getProperty("baidu.location");
        if (at == null) {
            return location;
        }
        String[] parts = at.split(",");
        try {
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            return new BDLocation();
        }
        location.radius = 30f;
        if (withAddress) {
            location.country = System.getProperty("baidu.location.country");
            location.countryCode = System.getProperty("baidu.location.countryCode");
            location.province = System.getProperty("baidu.location.province");
            location.city = System.getProperty("baidu.location.city");
            location.cityCode = System.getProperty("baidu.location.cityCode");
            location.district = System.getProperty("baidu.location.district");
            location.street = System.getProperty("baidu.location.street");
            location.streetNumber = System.getProperty("baidu.location.streetNumber");
        }
        return location;
    }
}
