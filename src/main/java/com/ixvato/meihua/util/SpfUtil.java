/*
 * Static wrapper around one private SharedPreferences file named after the package. initData must
 * run before any getValue or setValue, since spf and editor stay null until then. Overloads are
 * chosen by value type, so the default passed to getValue picks the type read, e.g. 0L reads a
 * long.
 */
package com.ixvato.meihua.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpfUtil {

    /**
     * Set to true once the privacy dialog is accepted.
     */
    public static String first = "first";//首次进入app
    public static SharedPreferences spf;
    /**
     * One shared editor reused by every setter.
     */
    public static SharedPreferences.Editor editor;
    //最近一次清理的时间
    public final static String cul_time = "cul_time";
    //最近一次清理的分数（0-40）
    public final static String cul_total_gps_bluetooth_50 = "cul_total_gps_bluetooth_50";
    //上一次使用的动画类型
    public final static String cul_anim = "cul_anim";

    public static void initData(Context context) {
        spf = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (spf != null) {
            editor = spf.edit();
        }
    }

    //存 int
    public static void setValue(String key, int value) {
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread; every setter does the same.
        editor.commit();
    }

    //存 Boolean
    public static void setValue(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    //存 Float
    public static void setValue(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    //存 Long
    public static void setValue(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    //存 String
    public static void setValue(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public static int getValue(String key, int dft) {
        // Returns dft when the key is absent; a key stored under another type throws
        // ClassCastException.
        return spf.getInt(key, dft);
    }

    public static boolean getValue(String key, boolean dft) {
        return spf.getBoolean(key, dft);
    }

    public static float getValue(String key, float dft) {
        return spf.getFloat(key, dft);
    }

    public static long getValue(String key, long dft) {
        return spf.getLong(key, dft);
    }

    public static String getValue(String key, String dft) {
        return spf.getString(key, dft);
    }
}
