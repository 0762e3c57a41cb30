/*
 * Base binding for common_rv, reached through static factories. The inflate overloads create the
 * layout and bind it, and bind wraps a view that is already inflated. Every path ends in a
 * ViewDataBinding helper called with R.layout.common_rv.
 */
package com.ixvato.meihua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvato.meihua.R;

/**
 * Binding for the common_rv layout, which exposes only the list rv.
 */
public abstract class CommonRvBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Called by CommonRvBindingImpl with the RecyclerView taken from its bindings array.
   */
  protected CommonRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static CommonRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies the layout params; the view is attached only when attachToRoot is true.
    return ViewDataBinding.<CommonRvBinding>inflateInternal(inflater, R.layout.common_rv, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is created detached and gets no layout params from a parent.
    return ViewDataBinding.<CommonRvBinding>inflateInternal(inflater, R.layout.common_rv, null, false, component);
  }

  public static CommonRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRvBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes through the mapper, which checks the view's tag, so a view from another
    // layout throws instead of binding.
    return (CommonRvBinding)bind(component, view, R.layout.common_rv);
  }
}
