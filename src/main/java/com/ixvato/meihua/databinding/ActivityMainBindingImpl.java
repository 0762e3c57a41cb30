/*
 * Binds the main screen layout: it finds the toolbar, the circle bar, the tappable rows and the
 * score text in the inflated view tree, and keeps the score text showing the battery level from a
 * SystemDetails object. setData, or a change to that object's curBattery field, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads data.curBattery, re-registers the listener on it and writes the value plus a percent
 * sign into the score text. Every read and write of mDirtyFlags is synchronized on the binding
 * itself, so a bit set during a pass waits for the next one.
 */
package com.ixvato.meihua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvato.meihua.BR;
import com.ixvato.meihua.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 and 1 (the
        // drawer root and the score text) are not listed because they are found by their binding
        // tags, which is why the constructor clears those two tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.circleBar, 3);
        sViewsWithIds.put(R.id.cleaning, 4);
        sViewsWithIds.put(R.id.analysis, 5);
        sViewsWithIds.put(R.id.details, 6);
        sViewsWithIds.put(R.id.animation, 7);
        sViewsWithIds.put(R.id.toScore, 8);
        sViewsWithIds.put(R.id.toShare, 9);
        sViewsWithIds.put(R.id.toFeedBack, 10);
        sViewsWithIds.put(R.id.toYstk, 11);
        sViewsWithIds.put(R.id.toYhxy, 12);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, indexes 0 through 12, one for each view the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only data.curBattery, registered as field
        // 0 in executeBindings. Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.ixvato.meihua.view.CircleBarView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.score.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes the score text even before
        // any data is set. With data still null the text becomes "null%".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside the 0x7 mask. Plain assignment is
                // enough because that mask recomputes everything anyway.
                mDirtyFlags = 0x4L;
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
        // Only BR.data is accepted; any other id returns false and changes nothing. A value of the
        // wrong type throws in the cast.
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
            // Bit 0x2 marks the data object as replaced. notifyPropertyChanged tells listeners on
            // this binding's data property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Only index 0 (curBattery) exists,
        // so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCurBattery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCurBattery(androidx.databinding.ObservableField<java.lang.String> DataCurBattery, int fieldId) {
        // Only a whole-object notification (BR._all, as sent when the field is set) marks 0x1.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a bit set by another thread
        // after this point survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCurBatteryGet = null;
        com.ixvato.meihua.data.SystemDetails data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataCurBattery = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.curBattery
                    dataCurBattery = data.curBattery;
                }
                // Re-registering slot 0 moves the listener from the previous curBattery field to
                // the current one, or drops it when that is null.
                updateRegistration(0, dataCurBattery);


                // Example: a field value "85" gives "85%"; a null data or field gives "null%",
                // because Java string concatenation turns null into "null".
                if (dataCurBattery != null) {
                    // read data.curBattery.get()
                    dataCurBatteryGet = dataCurBattery.get();
                }


                // read (data.curBattery.get()) + ("%")
                dataCurBatteryGet = (dataCurBatteryGet) + ("%");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, dataCurBatteryGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.curBattery
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
