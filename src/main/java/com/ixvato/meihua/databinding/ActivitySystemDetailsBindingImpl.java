/*
 * Shows seven string properties of a SystemDetails object in seven text views: model,
 * manufacturer, charging state, battery level with a percent sign, battery type, temperature and
 * voltage. Each property is an ObservableField given its own local field index and its own dirty
 * bit. Two more bits cover replacing the whole object and a full refresh. setData and the
 * per-field change handlers only set bits and request a rebind under the lock. executeBindings
 * then re-reads and re-registers just the fields whose bits are set and writes just the matching
 * views, so one field change updates one view.
 */
package com.ixvato.meihua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvato.meihua.BR;

public class ActivitySystemDetailsBindingImpl extends ActivitySystemDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup: all eight views are located by their binding tags, which the
        // constructor clears afterwards.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivitySystemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root LinearLayout at index 0 and the seven text views at 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySystemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed fields, one for each ObservableField of SystemDetails, at indexes 0 to 6 as
        // listed in onFieldChange.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes all seven views even when no data
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8. Every mask in executeBindings includes it, so a full refresh
                // recomputes all seven values. With data null, the battery view gets "null%" and
                // the other six get null.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is handled. Other ids return false without effect, and a value of another
        // type fails the cast.
        if (BR.data == variableId) {
            setData((com.ixvato.meihua.data.SystemDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixvato.meihua.data.SystemDetails Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x80 is bit 7. Every mask from 0x181 to 0x1c0 includes 0x180, so replacing the
            // object refreshes all seven views and moves all seven listeners to the new fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n maps to dirty bit 1<<n: 0 isCharging 0x1, 1 model 0x2, 2 temperature 0x4, 3
        // manufacturer 0x8, 4 curBattery 0x10, 5 batteryType 0x20, 6 batteryVolt 0x40. These
        // indexes must match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsCharging((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataModel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataTemperature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataManufacturer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataCurBattery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataBatteryType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataBatteryVolt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * As in every handler below, only a whole-field notification (BR._all) sets the bit and
     * returns true to trigger a rebind; other field ids are ignored.
     */
    private boolean onChangeDataIsCharging(androidx.databinding.ObservableField<java.lang.String> DataIsCharging, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataModel(androidx.databinding.ObservableField<java.lang.String> DataModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTemperature(androidx.databinding.ObservableField<java.lang.String> DataTemperature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataManufacturer(androidx.databinding.ObservableField<java.lang.String> DataManufacturer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which is matched only by the 0x190 masks, so only the battery percentage view is
     * recomputed.
     */
    private boolean onChangeDataCurBattery(androidx.databinding.ObservableField<java.lang.String> DataCurBattery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBatteryType(androidx.databinding.ObservableField<java.lang.String> DataBatteryType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBatteryVolt(androidx.databinding.ObservableField<java.lang.String> DataBatteryVolt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared atomically, so a bit set by another thread during this pass
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataIsChargingGet = null;
        java.lang.String dataCurBatteryGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataTemperature = null;
        java.lang.String dataBatteryTypeGet = null;
        java.lang.String dataBatteryVoltGet = null;
        java.lang.String dataModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataIsCharging = null;
        com.ixvato.meihua.data.SystemDetails data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataModel = null;
        androidx.databinding.ObservableField<java.lang.String> dataCurBattery = null;
        androidx.databinding.ObservableField<java.lang.String> dataManufacturer = null;
        java.lang.String dataTemperatureGet = null;
        java.lang.String dataManufacturerGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataBatteryType = null;
        androidx.databinding.ObservableField<java.lang.String> dataBatteryVolt = null;

        // 0x1ff covers bits 0 through 8. If none is set, no value is read and no view is written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block tests its own bit plus 0x180. Example: a temperature change alone gives
            // flags 0x4; 0x4 & 0x181 is 0, so this block is skipped and only the 0x184 block runs.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (data != null) {
                        // read data.isCharging
                        dataIsCharging = data.isCharging;
                    }
                    // Index 0 must match case 0 in onFieldChange. Passing null when data is null
                    // removes the old listener.
                    updateRegistration(0, dataIsCharging);


                    if (dataIsCharging != null) {
                        // read data.isCharging.get()
                        dataIsChargingGet = dataIsCharging.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (data != null) {
                        // read data.model
                        dataModel = data.model;
                    }
                    // Registers the model field at index 1, matching case 1, and drops the
                    // listener on any previous model field.
                    updateRegistration(1, dataModel);


                    if (dataModel != null) {
                        // read data.model.get()
                        dataModelGet = dataModel.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (data != null) {
                        // read data.temperature
                        dataTemperature = data.temperature;
                    }
                    // Index 2 ties this field's notifications to bit 0x4 through case 2.
                    updateRegistration(2, dataTemperature);


                    if (dataTemperature != null) {
                        // read data.temperature.get()
                        dataTemperatureGet = dataTemperature.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (data != null) {
                        // read data.manufacturer
                        dataManufacturer = data.manufacturer;
                    }
                    // Index 3 ties manufacturer changes to bit 0x8.
                    updateRegistration(3, dataManufacturer);


                    if (dataManufacturer != null) {
                        // read data.manufacturer.get()
                        dataManufacturerGet = dataManufacturer.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (data != null) {
                        // read data.curBattery
                        dataCurBattery = data.curBattery;
                    }
                    // Index 4 ties battery changes to bit 0x10. The null checks here and below
                    // make a missing object or field give a null value instead of throwing.
                    updateRegistration(4, dataCurBattery);


                    // Example: "85" becomes "85%"; a null object or field becomes "null%" through
                    // string concatenation.
                    if (dataCurBattery != null) {
                        // read data.curBattery.get()
                        dataCurBatteryGet = dataCurBattery.get();
                    }


                    // read (data.curBattery.get()) + ("%")
                    dataCurBatteryGet = (dataCurBatteryGet) + ("%");
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (data != null) {
                        // read data.batteryType
                        dataBatteryType = data.batteryType;
                    }
                    // Index 5 ties battery type changes to bit 0x20.
                    updateRegistration(5, dataBatteryType);


                    if (dataBatteryType != null) {
                        // read data.batteryType.get()
                        dataBatteryTypeGet = dataBatteryType.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (data != null) {
                        // read data.batteryVolt
                        dataBatteryVolt = data.batteryVolt;
                    }
                    // Index 6 ties voltage changes to bit 0x40.
                    updateRegistration(6, dataBatteryVolt);


                    if (dataBatteryVolt != null) {
                        // read data.batteryVolt.get()
                        dataBatteryVoltGet = dataBatteryVolt.get();
                    }
            }
        }
        // Each write reuses the mask of its read block. A view is set only when its value was just
        // computed; otherwise the local would still be null and would overwrite the view's text.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataModelGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataManufacturerGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The third text view shows isCharging, so view order in the layout differs from field
            // index order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataIsChargingGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataCurBatteryGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataBatteryTypeGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The sixth text view shows temperature, whose value is computed under mask 0x184.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataTemperatureGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The seventh text view shows the voltage string as stored, with no suffix added.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataBatteryVoltGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.isCharging
        flag 1 (0x2L): data.model
        flag 2 (0x4L): data.temperature
        flag 3 (0x8L): data.manufacturer
        flag 4 (0x10L): data.curBattery
        flag 5 (0x20L): data.batteryType
        flag 6 (0x40L): data.batteryVolt
        flag 7 (0x80L): data
        flag 8 (0x100L): null
    flag mapping end*/
}
