/*
 * Returns the device model and manufacturer strings read from android.os.Build.
 */
package com.ixvato.meihua.util;

import android.os.Build;

public class DeviceInfoUtils {
    /**
     * 获取设备型号
     * @return 设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取设备制造商
     * @return 设备制造商
     */
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }
}
