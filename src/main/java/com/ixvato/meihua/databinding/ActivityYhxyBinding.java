/*
 * Exposes the single TextView of the activity_yhxy layout and provides static inflate and bind
 * entry points for it. Every inflate overload reaches inflateInternal with R.layout.activity_yhxy,
 * and bind casts the base class's result for the same layout. No variables are declared, so this
 * binding gives access to the view only.
 */
package com.ixvato.meihua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvato.meihua.R;

public abstract class ActivityYhxyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * tv is stored as given; a subclass supplies it from the located views.
   */
  protected ActivityYhxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static ActivityYhxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree is added to root or root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYhxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYhxyBinding>inflateInternal(inflater, R.layout.activity_yhxy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYhxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYhxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout_ attributes take effect only once the
    // caller adds it to a parent.
    return ViewDataBinding.<ActivityYhxyBinding>inflateInternal(inflater, R.layout.activity_yhxy, null, false, component);
  }

  public static ActivityYhxyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYhxyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_yhxy layout, since the lookup is keyed
    // to that id.
    return (ActivityYhxyBinding)bind(component, view, R.layout.activity_yhxy);
  }
}
