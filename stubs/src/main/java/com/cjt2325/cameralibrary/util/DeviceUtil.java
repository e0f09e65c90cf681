// Stand-in for com.cjt2325.cameralibrary.util.DeviceUtil (CameraView library, not served by the
// registry): describes the device from android.os.Build.
package com.cjt2325.cameralibrary.util;

import android.os.Build;

public class DeviceUtil {

    public static String getDeviceInfo() {
        return "手机型号：" + Build.MANUFACTURER + " " + Build.MODEL
                + "\n系统版本：" + Build.VERSION.RELEASE
                + "\nSDK版本：" + Build.VERSION.SDK_INT;
    }
}
