/*
 * Binding for the main screen layout that exposes each view with an id as a final field: the
 * drawer, the toolbar, the circle bar, the score text, four RelativeLayout entries and five
 * LinearLayout entries. It holds one SystemDetails as its data variable, and the concrete subclass
 * implements setData and writes it into the views. Every static inflate and bind overload ends in
 * the library's inflateInternal or bind with the activity_main layout id.
 */
package com.ixvato.meihua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvato.meihua.R;
import com.ixvato.meihua.data.SystemDetails;
import com.ixvato.meihua.view.CircleBarView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout analysis;

  @NonNull
  public final RelativeLayout animation;

  @NonNull
  public final CircleBarView circleBar;

  @NonNull
  public final RelativeLayout cleaning;

  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout toFeedBack;

  @NonNull
  public final LinearLayout toScore;

  @NonNull
  public final LinearLayout toShare;

  @NonNull
  public final LinearLayout toYhxy;

  @NonNull
  public final LinearLayout toYstk;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected SystemDetails mData;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout analysis, RelativeLayout animation, CircleBarView circleBar,
      RelativeLayout cleaning, RelativeLayout details, DrawerLayout drawerLayout, TextView score,
      LinearLayout toFeedBack, LinearLayout toScore, LinearLayout toShare, LinearLayout toYhxy,
      LinearLayout toYstk, Toolbar toolbar) {
    // _localFieldCount is the number of observable fields the concrete binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.analysis = analysis;
    this.animation = animation;
    this.circleBar = circleBar;
    this.cleaning = cleaning;
    this.details = details;
    this.drawerLayout = drawerLayout;
    this.score = score;
    this.toFeedBack = toFeedBack;
    this.toScore = toScore;
    this.toShare = toShare;
    this.toYhxy = toYhxy;
    this.toYstk = toYstk;
    this.toolbar = toolbar;
  }

  public abstract void setData(@Nullable SystemDetails data);

  @Nullable
  public SystemDetails getData() {
    return mData;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root immediately; the default binding
    // component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // BaseBindingActivity finds this one-argument overload by reflection; the layout is inflated
    // with no parent and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_main layout; the result is cast to this
    // type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
