/*
 * Device and battery details for the main screen's data binding, each kept as display text in an
 * ObservableField so bound views can follow changes.
 */
package com.ixvato.meihua.data;

import androidx.databinding.ObservableField;

import java.io.Serializable;

public class SystemDetails implements Serializable{
    //型号,厂商,电量,电池类型,是否充电,电池温度,电池电压
    public ObservableField<String> model;
    public ObservableField<String> manufacturer;
    public ObservableField<String> curBattery;
    public ObservableField<String> batteryType;
    public ObservableField<String> isCharging;
    public ObservableField<String> temperature;
    public ObservableField<String> batteryVolt;

    /**
     * Every field holds null until a value is set.
     */
    public SystemDetails() {
        model = new  ObservableField<>();
        manufacturer = new  ObservableField<>();
        curBattery = new  ObservableField<>();
        batteryType = new  ObservableField<>();
        isCharging = new  ObservableField<>();
        temperature = new  ObservableField<>();
        batteryVolt = new  ObservableField<>();
    }
}
