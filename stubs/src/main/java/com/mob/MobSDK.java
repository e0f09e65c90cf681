// Stand-in for com.mob.MobSDK (MobSDK, not served by the registry). getContext gives the
// application context, which the real SDK takes at start-up.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app == null ? null : ((Context) app).getApplicationContext();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
