/*
 * Reads the level, scale, status, technology, temperature and voltage from a battery-changed
 * broadcast. It formats each one as display text in a new SystemDetails, then publishes that
 * object through LiveDataBus, so observers of the details key get the latest reading.
 */
package com.ixvato.meihua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.ixvato.meihua.data.SystemDetails;
import com.ixvato.meihua.util.LiveDataBus;

/**
 * Turns each battery broadcast into a SystemDetails and posts it on the "details" bus key.
 */
public class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action returns before a SystemDetails is built.
        if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        SystemDetails details = new SystemDetails();
        // The percentage uses integer division: a level of 57 on a scale of 200 gives 5700 / 200,
        // which is "28".
        details.curBattery.set(String.valueOf(level * 100 / scale));
        details.batteryType.set(intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
        details.isCharging.set(context.getString(status == BatteryManager.BATTERY_STATUS_CHARGING
                ? R.string.charging : R.string.not_charging));
        // The extra is in tenths of a degree, so a value of 325 becomes "32.5°C".
        details.temperature.set(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + "°C");
        details.batteryVolt.set(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + "mV");
        LiveDataBus.getInstance().with("details", SystemDetails.class).postValue(details);
    }
}
