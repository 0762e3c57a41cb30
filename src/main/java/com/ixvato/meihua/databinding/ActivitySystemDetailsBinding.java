/*
 * Base type for the system details layout: it holds the SystemDetails variable and provides static
 * inflate and bind entry points tied to R.layout.activity_system_details. setData is left to a
 * subclass, which stores the value in mData and schedules view updates. getData returns whatever
 * was last stored, or null before any set.
 */
package com.ixvato.meihua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvato.meihua.R;
import com.ixvato.meihua.data.SystemDetails;

public abstract class ActivitySystemDetailsBinding extends ViewDataBinding {
  @Bindable
  protected SystemDetails mData;

  /**
   * No view fields are passed, so callers reach the layout's views only through the bound data.
   */
  protected ActivitySystemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable SystemDetails Data);

  @Nullable
  public SystemDetails getData() {
    return mData;
  }

  @NonNull
  public static ActivitySystemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new tree is added to root or
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemDetailsBinding>inflateInternal(inflater, R.layout.activity_system_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the returned root itself.
    return ViewDataBinding.<ActivitySystemDetailsBinding>inflateInternal(inflater, R.layout.activity_system_details, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_system_details layout, since the lookup is
   * keyed to that id.
   */
  public static ActivitySystemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySystemDetailsBinding)bind(component, view, R.layout.activity_system_details);
  }
}
