/*
 * Base binding for item_animaion. It holds the picture view iv and the bound BatteryAnimation, and
 * ItemAnimaionBindingImpl does the binding work. The static inflate and bind overloads go through
 * ViewDataBinding with R.layout.item_animaion and return this type.
 */
package com.ixvato.meihua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvato.meihua.R;
import com.ixvato.meihua.data.BatteryAnimation;

/**
 * Binding for one cell of the charging animation grid: the preview picture iv and one variable,
 * data.
 */
public abstract class ItemAnimaionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * Written only through setData; getData returns the value last set, or null before any call.
   */
  @Bindable
  protected BatteryAnimation mData;

  protected ItemAnimaionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  /**
   * ItemAnimaionBindingImpl stores the value, sets the data flag and requests a rebind, so the
   * cell refreshes on the next pass.
   */
  public abstract void setData(@Nullable BatteryAnimation data);

  @Nullable
  public BatteryAnimation getData() {
    return mData;
  }

  @NonNull
  public static ItemAnimaionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the parent gives layout params, and the
    // view is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnimaionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnimaionBinding>inflateInternal(inflater, R.layout.item_animaion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnimaionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnimaionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the cell is created detached.
    return ViewDataBinding.<ItemAnimaionBinding>inflateInternal(inflater, R.layout.item_animaion, null, false, component);
  }

  public static ItemAnimaionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnimaionBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws if the view's tag does not belong to item_animaion.
    return (ItemAnimaionBinding)bind(component, view, R.layout.item_animaion);
  }
}
