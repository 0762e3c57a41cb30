/*
 * Binds the system-clear layout: it maps each id'd view to a slot, passes the typed views to the
 * parent constructor and keeps the root layout privately. No variable or observable field is
 * bound, so setVariable, onFieldChange and executeBindings never touch a view. The only state is
 * the single dirty bit, which invalidateAll sets and executeBindings clears. hasPendingBindings
 * reports that bit.
 */
package com.ixvato.meihua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvato.meihua.R;

public class ActivitySystemClearBindingImpl extends ActivitySystemClearBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root layout. It has no entry here because it is found through its binding
        // tag, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_center, 1);
        sViewsWithIds.put(R.id.circleBar, 2);
        sViewsWithIds.put(R.id.score, 3);
        sViewsWithIds.put(R.id.waterView, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.lltext, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.start, 9);
        sViewsWithIds.put(R.id.llSuccess, 10);
        sViewsWithIds.put(R.id.tvBluetoothDisplay, 11);
        sViewsWithIds.put(R.id.tvBluetooth, 12);
        sViewsWithIds.put(R.id.ivBluetooth, 13);
        sViewsWithIds.put(R.id.tvGPSDisplay, 14);
        sViewsWithIds.put(R.id.tvGPS, 15);
        sViewsWithIds.put(R.id.ivGPS, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySystemClearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at index 0 plus the 16 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySystemClearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The casts follow the parent's parameter
        // order, not slot order; for example ivBluetooth, the third argument, comes from slot 13.
        super(bindingComponent, root, 0
            , (com.ixvato.meihua.view.CircleBarView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.ixvato.meihua.view.WaterView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag used to locate the root leaves the view's tag free for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and never stores or casts the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change is ever reported and no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only clears the dirty bit, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
