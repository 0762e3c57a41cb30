/*
 * Keeps a long of dirty bits and recomputes only the parts of the cell those bits touch: bit 0 is
 * data.select, bit 1 is data.picUrl, bit 2 is the data object and bit 3 is a full rebind. setData
 * and invalidateAll set bits and request a rebind, and onFieldChange sets a bit when an observed
 * ObservableField notifies. executeBindings snapshots and clears the bits, then re-reads and
 * re-registers each field whose mask matches. Finally it pushes the values to BindingImager.
 */
package com.ixvato.meihua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvato.meihua.BR;

/**
 * Binds the cell's background to data.select and the picture iv to data.picUrl, both through
 * BindingImager.
 */
public class ItemAnimaionBindingImpl extends ItemAnimaionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views carry expressions, so neither is found by id alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemAnimaionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAnimaionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: data.select under id 0 and data.picUrl under id 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        // Drops the tag that iv carried for mapping; the root's tag is dropped next.
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough: both masks used below, 0xd and 0xe, include bit 3, so a
                // full pass re-reads both select and picUrl.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true until a pass runs; the initial all-ones value is narrowed to 0x8 by the
     * constructor.
     */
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
        if (BR.data == variableId) {
            setData((com.ixvato.meihua.data.BatteryAnimation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixvato.meihua.data.BatteryAnimation Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 2 is in both 0xd and 0xe, so a new item refreshes the background and the picture
            // and re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings: 0 is data.select
        // and 1 is data.picUrl.
        switch (localFieldId) {
            case 0 :
                return onChangeDataSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataPicUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSelect(androidx.databinding.ObservableField<java.lang.Boolean> DataSelect, int fieldId) {
        // ObservableField.set notifies with BR._all, so any set() lands here. For example,
        // data.select.set(true) gives flags 0x1. Then 0x1 & 0xd is non-zero but 0x1 & 0xe is zero,
        // so only the background is redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPicUrl(androidx.databinding.ObservableField<java.lang.String> DataPicUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> dataSelect = null;
        java.lang.Boolean dataSelectGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataSelectGet = false;
        androidx.databinding.ObservableField<java.lang.String> dataPicUrl = null;
        java.lang.String dataPicUrlGet = null;
        com.ixvato.meihua.data.BatteryAnimation data = mData;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.select
                        dataSelect = data.select;
                    }
                    // Re-registering moves the listener to the current item's field; with a null
                    // item, the old listener is dropped and nothing is watched.
                    updateRegistration(0, dataSelect);


                    // If the item or its select field is null, dataSelectGet stays null, and
                    // safeUnbox turns it into false for showAnimBackground.
                    if (dataSelect != null) {
                        // read data.select.get()
                        dataSelectGet = dataSelect.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.select.get())
                    androidxDatabindingViewDataBindingSafeUnboxDataSelectGet = androidx.databinding.ViewDataBinding.safeUnbox(dataSelectGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.picUrl
                        dataPicUrl = data.picUrl;
                    }
                    // The same re-registration for picUrl, under local id 1.
                    updateRegistration(1, dataPicUrl);


                    if (dataPicUrl != null) {
                        // read data.picUrl.get()
                        dataPicUrlGet = dataPicUrl.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            com.ixvato.meihua.util.BindingImager.showAnimBackground(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxDataSelectGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The URL is null when the item or its picUrl field is null, and it is passed on as it
            // is.
            com.ixvato.meihua.util.BindingImager.loadImage(this.iv, dataPicUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.select
        flag 1 (0x2L): data.picUrl
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
