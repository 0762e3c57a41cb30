/*
 * Base binding for list_item_clear. It exposes no views, only the ClearBean variable, and
 * ListItemClearBindingImpl keeps the icon and title views private. The static inflate and bind
 * overloads create or wrap the layout through ViewDataBinding with R.layout.list_item_clear.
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
import com.ixvato.meihua.data.ClearBean;

/**
 * Binding for one row of the cleaning list, with one variable holding the app being cleaned.
 */
public abstract class ListItemClearBinding extends ViewDataBinding {
  /**
   * Set only through setData, and null until the first call.
   */
  @Bindable
  protected ClearBean mData;

  /**
   * No view fields are passed in; the implementation keeps its own references.
   */
  protected ListItemClearBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ListItemClearBindingImpl stores the bean, sets its data flag and requests a rebind.
   */
  public abstract void setData(@Nullable ClearBean data);

  @Nullable
  public ClearBean getData() {
    return mData;
  }

  @NonNull
  public static ListItemClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the view is attached only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemClearBinding>inflateInternal(inflater, R.layout.list_item_clear, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is created detached.
    return ViewDataBinding.<ListItemClearBinding>inflateInternal(inflater, R.layout.list_item_clear, null, false, component);
  }

  public static ListItemClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemClearBinding bind(@NonNull View view, @Nullable Object component) {
    // A view whose tag names a different layout throws in the mapper instead of binding.
    return (ListItemClearBinding)bind(component, view, R.layout.list_item_clear);
  }
}
