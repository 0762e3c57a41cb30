/*
 * Binding for the battery animation setting layout that exposes the apply text, the image view and
 * the progress text, and holds one BatteryAnimation as its data variable. The concrete subclass
 * supplies setData and writes the data into the views. Each inflate overload and bind resolves to
 * the library's inflateInternal or bind with this layout id, using the default binding component
 * unless one is given.
 */
package com.ixvato.meihua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvato.meihua.R;
import com.ixvato.meihua.data.BatteryAnimation;

public abstract class ActivityBatteryanimationSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView apply;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView progress;

  @Bindable
  protected BatteryAnimation mData;

  protected ActivityBatteryanimationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView apply, ImageView iv, TextView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.iv = iv;
    this.progress = progress;
  }

  public abstract void setData(@Nullable BatteryAnimation data);

  @Nullable
  public BatteryAnimation getData() {
    return mData;
  }

  @NonNull
  public static ActivityBatteryanimationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryanimationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBatteryanimationSettingBinding>inflateInternal(inflater, R.layout.activity_batteryanimation_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatteryanimationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryanimationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBatteryanimationSettingBinding>inflateInternal(inflater, R.layout.activity_batteryanimation_setting, null, false, component);
  }

  /**
   * The view must be the root of this layout; the result is cast to this type.
   */
  public static ActivityBatteryanimationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryanimationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBatteryanimationSettingBinding)bind(component, view, R.layout.activity_batteryanimation_setting);
  }
}
