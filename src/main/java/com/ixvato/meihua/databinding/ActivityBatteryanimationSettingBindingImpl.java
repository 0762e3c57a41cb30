/*
 * Concrete binding for the battery animation setting layout; it shows "download progress N" in the
 * progress text and hides it when progress is 0 or at least 99. It watches data.progress as local
 * field 0. A change there, a new data object or invalidateAll each set a dirty bit and request a
 * rebind. executeBindings then reads and clears the bits, recomputes the text and visibility and
 * writes them to the view. Dirty bits: 0x1 means progress changed, 0x2 data replaced and 0x4
 * everything invalid; 0x8 to 0x40 only record the branches taken during one pass.
 */
package com.ixvato.meihua.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvato.meihua.BR;
import com.ixvato.meihua.R;
import com.ixvato.meihua.data.BatteryAnimation;

public class ActivityBatteryanimationSettingBindingImpl extends ActivityBatteryanimationSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array; the constructor reads slot 0 as the root, 1 as
    // the progress text, 2 as the image and 3 as the apply text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 2);
    sViewsWithIds.put(R.id.apply, 3);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityBatteryanimationSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the number of view slots; the 1 passed below is the single observable registration,
    // data.progress.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityBatteryanimationSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progress.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills the views even before setData is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags instead of OR-ing them, because 0x4 alone already covers every view.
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
    // Only the data variable is accepted; any other id returns false and changes nothing.
    if (BR.data == variableId) {
      setData((BatteryAnimation) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable BatteryAnimation Data) {
    this.mData = Data;
    synchronized(this) {
      // notifyPropertyChanged then tells observers of this binding, and requestRebind schedules
      // executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDataProgress((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataProgress(ObservableField<Integer> DataProgress, int fieldId) {
    // Only a whole-field change (BR._all), which set() on an ObservableField raises, marks
    // progress dirty; returning true asks the base class to rebind.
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
    synchronized(this) {
      // Takes and clears the flags under the lock, so changes that arrive during this pass start a
      // new rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BatteryAnimation data = mData;
    ObservableField<Integer> dataProgress = null;
    int dataProgressInt = 0;
    String javaLangStringBuilderDownloadProgressProgress = null;
    boolean progressGreaterThanEqual99 = false;
    boolean progressZero = false;
    boolean progressHidden = false;
    int progressVisibility = View.VISIBLE;

    if ((dirtyFlags & 0x7L) != 0) {
        if (data != null) {
            // read data.progress
            dataProgress = data.progress;
        }
        // Moves the watch from any earlier progress field to the current one, or drops it when
        // data is null.
        updateRegistration(0, dataProgress);
        // A null data object or null progress reads as 0, which hides the text.
        dataProgressInt = ViewDataBinding.safeUnbox(dataProgress != null ? dataProgress.get() : null);

        // read data.progress >= 99
        progressGreaterThanEqual99 = dataProgressInt >= 99;
        if (progressGreaterThanEqual99) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }

        // read "download progress " + data.progress
        javaLangStringBuilderDownloadProgressProgress = "download progress " + String.valueOf(dataProgressInt);
    }
    // read data.progress == 0, only when data.progress < 99
    progressZero = (dirtyFlags & 0x8L) != 0 && dataProgressInt == 0;
    // 0x8 is set only in this pass and only when progress is below 99, so the zero check above
    // counts only on that branch.
    if ((dirtyFlags & 0x7L) != 0) {
        // read data.progress >= 99 ? true : data.progress == 0
        progressHidden = progressGreaterThanEqual99 ? true : progressZero;
        if (progressHidden) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
        progressVisibility = progressHidden ? View.GONE : View.VISIBLE;
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.progress, javaLangStringBuilderDownloadProgressProgress);
        this.progress.setVisibility(progressVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
