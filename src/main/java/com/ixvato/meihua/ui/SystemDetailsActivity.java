/*
 * Shows the device model and manufacturer together with live battery details. initData fills one
 * SystemDetails object, binds it to the layout and registers a BatteryReceiver for battery-change
 * broadcasts. It also observes the "details" channel of LiveDataBus while the activity is alive,
 * and the battery fields of each posted SystemDetails are copied into the bound object so the
 * layout refreshes. onDestroy unregisters the receiver.
 */
package com.ixvato.meihua.ui;

import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.ViewModel;

import com.ixvato.meihua.BatteryReceiver;
import com.ixvato.meihua.R;
import com.ixvato.meihua.base.BaseBindingActivity;
import com.ixvato.meihua.data.SystemDetails;
import com.ixvato.meihua.databinding.ActivitySystemDetailsBinding;
import com.ixvato.meihua.util.DeviceInfoUtils;
import com.ixvato.meihua.util.LiveDataBus;

public class SystemDetailsActivity extends BaseBindingActivity<ActivitySystemDetailsBinding, ViewModel> {

    private BatteryReceiver receiver;
    private SystemDetails details;

    @Override
    protected void initData() {
        setHead(R.string.system_details);
        details = new SystemDetails();
        details.model.set(DeviceInfoUtils.getDeviceModel());
        details.manufacturer.set(DeviceInfoUtils.getDeviceManufacturer());

        //监听广播数据
        receiver = new BatteryReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(receiver, filter);

        //实时更新
        LiveDataBus.getInstance().with("details", SystemDetails.class).observe(this, systemDetails -> {
            // Copies values rather than replacing the instance, since the layout stays bound to
            // details.
            details.curBattery.set(systemDetails.curBattery.get());
            details.batteryType.set(systemDetails.batteryType.get());
            details.isCharging.set(systemDetails.isCharging.get());
            details.temperature.set(systemDetails.temperature.get());
            details.batteryVolt.set(systemDetails.batteryVolt.get());
        });
        binding.setData(details);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
