package com.ixvato.meihua.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class ClearUtil {
    /**
     * 关闭 GPS
     *
     * @param context
     */
    public static void closeGPS(Context context) {
        // Writing secure settings needs WRITE_SECURE_SETTINGS, which ordinary apps are not
        // granted. Without it the location settings open, for the user to turn it off there.
        try {
            Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        } catch (SecurityException e) {
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 判断定位是否开启，定位模式不是关闭即认为是开启的
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean isOpen(Context context) {
        // 获取定位模式
        int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        // Any mode other than off, including battery-saving or device-only modes, counts as open.
        if (locationMode != Settings.Secure.LOCATION_MODE_OFF) {
            return true;
        }
        return false;
    }
}
