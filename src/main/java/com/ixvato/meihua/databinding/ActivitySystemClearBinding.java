/*
 * Exposes the views of the activity_system_clear layout as typed final fields and offers static
 * ways to get them, either by inflating a new view tree or by binding an existing one. Every
 * inflate overload ends in inflateInternal with that layout id, and bind casts the base class's
 * bind result for the same layout. A concrete subclass finds the views and passes them to the
 * constructor. No bindable variables are declared, so this type only gives access to views.
 */
package com.ixvato.meihua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvato.meihua.R;
import com.ixvato.meihua.view.CircleBarView;
import com.ixvato.meihua.view.WaterView;

public abstract class ActivitySystemClearBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is assigned once in the constructor from the located views
   * and marked non-null.
   */
  @NonNull
  public final CircleBarView circleBar;

  @NonNull
  public final RelativeLayout circleCenter;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivGPS;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final LinearLayout lltext;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvBluetoothDisplay;

  @NonNull
  public final TextView tvGPS;

  @NonNull
  public final TextView tvGPSDisplay;

  @NonNull
  public final WaterView waterView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views are stored
   * exactly as passed, so a subclass must give them in this parameter order, or fields get the
   * wrong view or a cast fails.
   */
  protected ActivitySystemClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleBarView circleBar, RelativeLayout circleCenter, ImageView ivBluetooth, ImageView ivGPS,
      LinearLayout llSuccess, LinearLayout lltext, RecyclerView rv, TextView score, TextView start,
      TextView tv1, TextView tv2, TextView tvBluetooth, TextView tvBluetoothDisplay, TextView tvGPS,
      TextView tvGPSDisplay, WaterView waterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleBar = circleBar;
    this.circleCenter = circleCenter;
    this.ivBluetooth = ivBluetooth;
    this.ivGPS = ivGPS;
    this.llSuccess = llSuccess;
    this.lltext = lltext;
    this.rv = rv;
    this.score = score;
    this.start = start;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBluetooth = tvBluetooth;
    this.tvBluetoothDisplay = tvBluetoothDisplay;
    this.tvGPS = tvGPS;
    this.tvGPSDisplay = tvGPSDisplay;
    this.waterView = waterView;
  }

  /**
   * Uses the default component set through DataBindingUtil. If attachToRoot is true, the inflated
   * tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySystemClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<ActivitySystemClearBinding>inflateInternal(inflater, R.layout.activity_system_clear, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemClearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes of the layout's root element are not applied
    // until the caller adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemClearBinding>inflateInternal(inflater, R.layout.activity_system_clear, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_system_clear layout, since the lookup is
   * keyed to that layout id.
   */
  public static ActivitySystemClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemClearBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for this view and layout, and the cast narrows it
    // to this type.
    return (ActivitySystemClearBinding)bind(component, view, R.layout.activity_system_clear);
  }
}
