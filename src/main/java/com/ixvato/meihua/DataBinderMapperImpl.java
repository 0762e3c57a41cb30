/*
 * Maps layout resource ids and root-view tags to binding classes for the eight layouts listed
 * here. getDataBinder first turns a layout id into a small internal index through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch then checks that the view's tag names the same layout, and
 * only then builds the binding. getLayoutId and convertBrIdToString work the other way, from tag
 * strings to layout ids and from BR ids to names, using nested holder tables. Unknown layouts give
 * null, so a merged mapper can move on to others, including the base adapters mapper returned by
 * collectDependencies.
 */
package com.ixvato.meihua;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvato.meihua.databinding.ActivityBatteryanimationSettingBindingImpl;
import com.ixvato.meihua.databinding.ActivityMainBindingImpl;
import com.ixvato.meihua.databinding.ActivitySystemClearBindingImpl;
import com.ixvato.meihua.databinding.ActivitySystemDetailsBindingImpl;
import com.ixvato.meihua.databinding.ActivityYhxyBindingImpl;
import com.ixvato.meihua.databinding.CommonRvBindingImpl;
import com.ixvato.meihua.databinding.ItemAnimaionBindingImpl;
import com.ixvato.meihua.databinding.ListItemClearBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 has
   * to mean a layout that is not listed here.
   */
  private static final int LAYOUT_ACTIVITYBATTERYANIMATIONSETTING = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSYSTEMCLEAR = 3;

  private static final int LAYOUT_ACTIVITYSYSTEMDETAILS = 4;

  private static final int LAYOUT_ACTIVITYYHXY = 5;

  private static final int LAYOUT_COMMONRV = 6;

  private static final int LAYOUT_ITEMANIMAION = 7;

  private static final int LAYOUT_LISTITEMCLEAR = 8;

  /**
   * Sized for the eight layouts and filled once by the static block below when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvato.meihua.R.layout.activity_batteryanimation_setting, LAYOUT_ACTIVITYBATTERYANIMATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvato.meihua.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvato.meihua.R.layout.activity_system_clear, LAYOUT_ACTIVITYSYSTEMCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvato.meihua.R.layout.activity_system_details, LAYOUT_ACTIVITYSYSTEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvato.meihua.R.layout.activity_yhxy, LAYOUT_ACTIVITYYHXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvato.meihua.R.layout.common_rv, LAYOUT_COMMONRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvato.meihua.R.layout.item_animaion, LAYOUT_ITEMANIMAION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvato.meihua.R.layout.list_item_clear, LAYOUT_LISTITEMCLEAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: R.layout.common_rv maps to 6, so the common_rv branch runs. An id that is not
    // in the table maps to 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with the expected string for the layout; a view with no tag is
      // rejected before any branch runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBATTERYANIMATIONSETTING: {
          // A tag naming a different layout means the view and the layout id disagree, which
          // throws instead of returning null.
          if ("layout/activity_batteryanimation_setting_0".equals(tag)) {
            return new ActivityBatteryanimationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_batteryanimation_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMCLEAR: {
          if ("layout/activity_system_clear_0".equals(tag)) {
            return new ActivitySystemClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMDETAILS: {
          if ("layout/activity_system_details_0".equals(tag)) {
            return new ActivitySystemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYHXY: {
          if ("layout/activity_yhxy_0".equals(tag)) {
            return new ActivityYhxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yhxy is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRV: {
          if ("layout/common_rv_0".equals(tag)) {
            return new CommonRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANIMAION: {
          if ("layout/item_animaion_0".equals(tag)) {
            return new ItemAnimaionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_animaion is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCLEAR: {
          if ("layout/list_item_clear_0".equals(tag)) {
            return new ListItemClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_clear is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids not in the table return null rather than throwing.
    return null;
  }

  /**
   * Multi-root bindings are not handled here; every layout id yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Turns a tag such as "layout/common_rv_0" back into its R.layout id; a null or unknown tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The reverse of BR: 1 gives "data" and 0 gives "_all", while any other id gives null from the
   * SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Declares the library's base adapters mapper as a dependency of this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialised only on first use, so these tables are built only when a
   * lookup needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * The keys must match the tag strings checked in getDataBinder exactly, or getLayoutId and
   * binding would disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_batteryanimation_setting_0", com.ixvato.meihua.R.layout.activity_batteryanimation_setting);
      sKeys.put("layout/activity_main_0", com.ixvato.meihua.R.layout.activity_main);
      sKeys.put("layout/activity_system_clear_0", com.ixvato.meihua.R.layout.activity_system_clear);
      sKeys.put("layout/activity_system_details_0", com.ixvato.meihua.R.layout.activity_system_details);
      sKeys.put("layout/activity_yhxy_0", com.ixvato.meihua.R.layout.activity_yhxy);
      sKeys.put("layout/common_rv_0", com.ixvato.meihua.R.layout.common_rv);
      sKeys.put("layout/item_animaion_0", com.ixvato.meihua.R.layout.item_animaion);
      sKeys.put("layout/list_item_clear_0", com.ixvato.meihua.R.layout.list_item_clear);
    }
  }
}
