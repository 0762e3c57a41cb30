/*
 * Shows a system cleaning score out of 100 and runs a cleaning pass. The score starts at 100 and
 * loses 5 each when location or Bluetooth is on (score_gps_blue). A random offset of 0 to 39 is
 * then applied and kept in SharedPreferences with its timestamp for an hour. Two broadcast
 * receivers, registered in initData and removed in onDestroy, shift the shared total field by 5 as
 * location or Bluetooth toggles, and setScoreNum redraws each change. Tapping start streams
 * ClearBean items from the view model into the list; the finished item resets the score to the
 * base and stores 40, so later visits within the hour skip cleaning.
 */
package com.ixvato.meihua.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvato.meihua.BR;
import com.ixvato.meihua.R;
import com.ixvato.meihua.adapter.CommonAdapter;
import com.ixvato.meihua.base.BaseBindingActivity;
import com.ixvato.meihua.data.ClearBean;
import com.ixvato.meihua.databinding.ActivitySystemClearBinding;
import com.ixvato.meihua.util.ClearUtil;
import com.ixvato.meihua.util.SpfUtil;
import com.ixvato.meihua.viewmodel.ClearViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SystemClearActivity extends BaseBindingActivity<ActivitySystemClearBinding, ClearViewModel> {

    /**
     * Request code for the location settings screen opened from tvGPS.
     */
    private int GPS_REQUEST_CODE = 100;
    private BluetoothAdapter blueadapter;
    private int total = 100;
    // Whether location counted as on in total, so a mode change that keeps it on moves nothing.
    private boolean gpsOpen;
    private List<ClearBean> lists;
    private RecyclerView rv;
    private CommonAdapter commonAdapter;
    private BluetoothMonitorReceiver blueReceiver;
    private GPSReceiver gpsReceiver;
    String gpsAction = LocationManager.PROVIDERS_CHANGED_ACTION;

    @Override
    protected void initData() {
        setHead(R.string.system_cleaning);

        // Defaults to 0 when nothing is stored, so a first visit always counts as more than an
        // hour ago.
        long cul_time = SpfUtil.getValue(SpfUtil.cul_time, 0L);
        long timeMillis = System.currentTimeMillis();


        // getDefaultAdapter returns null on devices without Bluetooth, hence the null checks
        // before isEnabled.
        blueadapter = BluetoothAdapter.getDefaultAdapter();
        // The base must be set before the offset below, since initTotal and the cached branch both
        // adjust the current total.
        score_gps_blue();
        displayChange();


        //距上次清理超过一小时则重新生成随机分数，否则使用缓存分数
        if ((timeMillis - cul_time) > 60 * 60 * 1000) {
            initTotal(timeMillis);
        } else {
            //查询缓存中是否存储分数：有缓存：通过缓存分数
            int cul = SpfUtil.getValue(SpfUtil.cul_total_gps_bluetooth_50, -1);
            if (cul == -1) {
                initTotal(timeMillis);
            } else {
                // Same formula as initTotal, i.e. total - 40 + cul. Example: location on and
                // Bluetooth off gives 95, and a cached 40 gives 95 - 40 + 40 = 95, the plain base
                // left after a finished clear.
                total = total - 90 + cul + 50;
            }
        }

        setScoreNum();
        binding.waterView.setCurrentRatio(total);
        binding.start.setOnClickListener(v -> {
            /**
             * 距上次清理超过一小时 走清理流程
             */
            if ((System.currentTimeMillis() - SpfUtil.getValue(SpfUtil.cul_time, 0L)) > 60 * 60 * 1000) {
                clear();
            } else {
                // initTotal only stores 0 to 39, so 40 marks a clear already finished in this
                // hour; any other value means cleaning has not run yet.
                if (SpfUtil.getValue(SpfUtil.cul_total_gps_bluetooth_50, -1) != 40) {
                    clear();
                    return;
                }
                // Recomputes the base from the live switch states, which a stored 40 leaves
                // unchanged.
                score_gps_blue();
                displayChange();
                SpfUtil.setValue(SpfUtil.cul_total_gps_bluetooth_50, 40);
                setScoreNum();
                binding.waterView.setCurrentRatio(total);
                binding.waterView.setVisibility(View.VISIBLE);
                binding.llSuccess.setVisibility(View.VISIBLE);
                binding.lltext.setVisibility(View.GONE);
                binding.start.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
            }
        });
        gpsReceiver = new GPSReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(gpsAction);
        registerReceiver(gpsReceiver, filter);
        blueReceiver = new BluetoothMonitorReceiver();
        IntentFilter blueFilter = new IntentFilter();
        blueFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(blueReceiver, blueFilter);


        initRv();


        binding.tvBluetooth.setOnClickListener((v) -> {
            // BluetoothMonitorReceiver picks up the resulting state change and raises the score.
            blueadapter.disable();
        });

        binding.tvGPS.setOnClickListener((v) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Location changes made on that screen arrive through GPSReceiver.
            startActivityForResult(intent, GPS_REQUEST_CODE);
        });
    }


    /**
     * Time of the last handled location broadcast; starting at 0 lets the first one through.
     */
    long gpsReceiverTime = 0;

    class GPSReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops broadcasts that arrive within 1000 ms of the last handled one; the timestamp
            // is refreshed only when one is handled.
            if (System.currentTimeMillis() - gpsReceiverTime > 1000) {
                // 监听gps状态变化
                if (intent.getAction().matches(gpsAction)) {
                    //如果开启了GPS或者网络定位
                    if (ClearUtil.isOpen(context)) {
                        // This adjusts the current total rather than recomputing it, so a missed
                        // event leaves the score off by 5 until score_gps_blue runs again.
                        if (!gpsOpen) total = total - 5;
                        gpsOpen = true;
                        binding.ivGPS.setVisibility(View.GONE);
                        binding.tvGPS.setVisibility(View.VISIBLE);
                        binding.tvGPSDisplay.setText(getString(R.string.gps_is_on));
                    } else {
                        if (gpsOpen) total = total + 5;
                        gpsOpen = false;
                        binding.ivGPS.setVisibility(View.VISIBLE);
                        binding.tvGPS.setVisibility(View.GONE);
                        binding.tvGPSDisplay.setText(getString(R.string.gps_is_off));
                    }
                }
                setScoreNum();
                gpsReceiverTime = System.currentTimeMillis();
            }
        }
    }

    class BluetoothMonitorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        //监听蓝牙开关，获取意图中的状态信息
                        int status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        // Each STATE_ON takes 5 off and each STATE_OFF adds 5 back; the turning-on
                        // and turning-off states change nothing.
                        switch (status) {
                            case BluetoothAdapter.STATE_ON:
                                total = total - 5;
                                onBluetooth();
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                total = total + 5;
                                offBluetooth();

                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //根据GPS和蓝牙的开启状态计算基础分数
    private void score_gps_blue() {
        // Resets to 100 so the result depends only on the current switches: 100, 95, or 90 with
        // both on.
        total = 100;
        gpsOpen = ClearUtil.isOpen(this);
        if (gpsOpen) {
            total = total - 5;
        }
        if (blueadapter != null) {
            if (blueadapter.isEnabled()) {
                total = total - 5;
            }
        }
    }

    private void clear() {
        // Each emitted ClearBean is either a scanned item or the final one with isFinish set.
        viewModel.getClears().observe(this, s -> {
            if (s.isFinish.get()) {
                score_gps_blue();
                displayChange();
                // 40 cancels the offset (-90 + 40 + 50 = 0), so re-entering within the hour shows
                // the base score; cul_time is left as is, so the hour still runs from initTotal.
                SpfUtil.setValue(SpfUtil.cul_total_gps_bluetooth_50, 40);
                setScoreNum();
                binding.waterView.setCurrentRatio(total);
                binding.waterView.setVisibility(View.VISIBLE);
                binding.llSuccess.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            } else {
                binding.lltext.setVisibility(View.GONE);
                binding.start.setVisibility(View.GONE);
                // Inserted at index 0 so the newest item appears on top.
                lists.add(0, s);
                commonAdapter.notifyDataSetChanged();
                binding.waterView.setVisibility(View.GONE);
            }
        });
    }

    private void setScoreNum() {
        binding.score.setText(String.valueOf(total));
        // total is the progress out of 100, swept over 100 ms.
        binding.circleBar.setProgressNum(total, 100);
        // tv2 shows the remainder, e.g. total 72 gives 72% and 28%.
        binding.tv1.setText(total + "%");
        binding.tv2.setText((100 - total) + "%");
    }

    private void initTotal(long timeMillis) {
        int cul1 = new Random().nextInt(40);//0~39
        // The timestamp is written only here, which starts the one-hour window checked in initData
        // and the click handler.
        SpfUtil.setValue(SpfUtil.cul_time, timeMillis);
        SpfUtil.setValue(SpfUtil.cul_total_gps_bluetooth_50, cul1);
        // Example: both switches off (100) and cul1 = 12 gives 100 - 90 + 12 + 50 = 72, so the
        // range is 60 to 99 with both off and 50 to 89 with both on.
        total = total - 90 + cul1 + 50;
    }

    /**
     * Syncs the location and Bluetooth rows with the device state; the Bluetooth branch also
     * redraws the score.
     */
    private void displayChange() {
        gpsVis();
        if (blueadapter != null) {
            if (blueadapter.isEnabled()) {
                onBluetooth();
            } else {
                offBluetooth();
            }
        }
    }

    private void initRv() {
        lists = new ArrayList<>();
        rv = binding.rv;
        commonAdapter = new CommonAdapter<ClearBean>(this, R.layout.list_item_clear, BR.data);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(commonAdapter);
        commonAdapter.setNewData(lists);
    }

    private void gpsVis() {
        if (ClearUtil.isOpen(this)) {
            binding.ivGPS.setVisibility(View.GONE);
            binding.tvGPS.setVisibility(View.VISIBLE);
            binding.tvGPSDisplay.setText(getString(R.string.gps_is_on));
        } else {
            binding.ivGPS.setVisibility(View.VISIBLE);
            binding.tvGPS.setVisibility(View.GONE);
            binding.tvGPSDisplay.setText(getString(R.string.gps_is_off));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers are registered in initData, so each is removed here to pair with it.
        unregisterReceiver(blueReceiver);
        unregisterReceiver(gpsReceiver);
    }

    private void offBluetooth() {
        binding.ivBluetooth.setVisibility(View.VISIBLE);
        binding.tvBluetooth.setVisibility(View.GONE);
        binding.tvBluetoothDisplay.setText(getString(R.string.bluetooth_is_off));
        setScoreNum();
    }

    private void onBluetooth() {
        binding.ivBluetooth.setVisibility(View.GONE);
        binding.tvBluetooth.setVisibility(View.VISIBLE);
        binding.tvBluetoothDisplay.setText(getString(R.string.bluetooth_is_on));
        setScoreNum();
    }
}
