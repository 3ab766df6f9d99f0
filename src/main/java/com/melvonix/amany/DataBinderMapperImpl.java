/*
 * Resolves Android layout resource ids and root-view tags to the generated binding classes for
 * this app's thirteen layouts. A resource id is first turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on that constant. It then checks the root
 * view's tag against the expected "layout/<name>_0" string before it builds the matching binding.
 * getLayoutId goes the other way, from a tag string to a resource id, and convertBrIdToString maps
 * the BR ids back to property names. The multi-view getDataBinder overload handles none of these
 * layouts and returns null once its tag check passes.
 */
package com.melvonix.amany;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvonix.amany.databinding.ActivityBillingBindingImpl;
import com.melvonix.amany.databinding.ActivityMainBindingImpl;
import com.melvonix.amany.databinding.ActivitySplashBindingImpl;
import com.melvonix.amany.databinding.DialogOptionsBindingImpl;
import com.melvonix.amany.databinding.DialogProgressBindingImpl;
import com.melvonix.amany.databinding.DialogRewardedBindingImpl;
import com.melvonix.amany.databinding.FragmentInfoBindingImpl;
import com.melvonix.amany.databinding.FragmentMapDataBindingImpl;
import com.melvonix.amany.databinding.FragmentMapsBindingImpl;
import com.melvonix.amany.databinding.ItemAdMobBindingImpl;
import com.melvonix.amany.databinding.ItemAdMobSmallBindingImpl;
import com.melvonix.amany.databinding.ItemMapDataBindingImpl;
import com.melvonix.amany.databinding.ItemMapDataSmallBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of our layouts".
   */
  private static final int LAYOUT_ACTIVITYBILLING = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_DIALOGOPTIONS = 4;

  private static final int LAYOUT_DIALOGPROGRESS = 5;

  private static final int LAYOUT_DIALOGREWARDED = 6;

  private static final int LAYOUT_FRAGMENTINFO = 7;

  private static final int LAYOUT_FRAGMENTMAPDATA = 8;

  private static final int LAYOUT_FRAGMENTMAPS = 9;

  private static final int LAYOUT_ITEMADMOB = 10;

  private static final int LAYOUT_ITEMADMOBSMALL = 11;

  private static final int LAYOUT_ITEMMAPDATA = 12;

  private static final int LAYOUT_ITEMMAPDATASMALL = 13;

  /**
   * Filled once in the static block below with thirteen entries, which matches the initial
   * capacity; every value is one of the LAYOUT_ constants 1 to 13.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing, LAYOUT_ACTIVITYBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_options, LAYOUT_DIALOGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rewarded, LAYOUT_DIALOGREWARDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_data, LAYOUT_FRAGMENTMAPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps, LAYOUT_FRAGMENTMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_mob, LAYOUT_ITEMADMOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_mob_small, LAYOUT_ITEMADMOBSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_data, LAYOUT_ITEMMAPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_data_small, LAYOUT_ITEMMAPDATASMALL);
  }

  /**
   * Returns a single extra mapper from the androidx base adapters library, to be consulted
   * alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table yields 0, which skips the switch and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A recognised layout with an untagged root fails with RuntimeException instead of returning
      // null, so the caller never gets a half-resolved binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBILLING: {
          // Example: R.layout.activity_billing maps to 1, so the tag must equal
          // "layout/activity_billing_0" exactly; any other tag value throws
          // IllegalArgumentException, and the message includes the tag that was received.
          if ("layout/activity_billing_0".equals(tag)) {
            return new ActivityBillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPTIONS: {
          if ("layout/dialog_options_0".equals(tag)) {
            return new DialogOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDED: {
          if ("layout/dialog_rewarded_0".equals(tag)) {
            return new DialogRewardedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rewarded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPDATA: {
          if ("layout/fragment_map_data_0".equals(tag)) {
            return new FragmentMapDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPS: {
          if ("layout/fragment_maps_0".equals(tag)) {
            return new FragmentMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADMOB: {
          if ("layout/item_ad_mob_0".equals(tag)) {
            return new ItemAdMobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_mob is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADMOBSMALL: {
          if ("layout/item_ad_mob_small_0".equals(tag)) {
            return new ItemAdMobSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_mob_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPDATA: {
          if ("layout/item_map_data_0".equals(tag)) {
            return new ItemMapDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPDATASMALL: {
          if ("layout/item_map_data_small_0".equals(tag)) {
            return new ItemMapDataSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_data_small is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because each constant 1 to 13
    // has a case that either returns or throws.
    return null;
  }

  /**
   * A null tag or an unknown tag both give 0; for example "layout/fragment_maps_0" gives
   * R.layout.fragment_maps, the resource id rather than the local constant.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked: if it is missing this throws,
    // otherwise control falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * SparseArray.get returns null for ids with no entry, so 3 gives "isPurchased" while 6 gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keyed by the same tag strings that getDataBinder compares against, with resource ids as
   * values; because the map sits in a nested class, it is built only when the class is first used.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_billing_0", R.layout.activity_billing);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_options_0", R.layout.dialog_options);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_rewarded_0", R.layout.dialog_rewarded);
      sKeys.put("layout/fragment_info_0", R.layout.fragment_info);
      sKeys.put("layout/fragment_map_data_0", R.layout.fragment_map_data);
      sKeys.put("layout/fragment_maps_0", R.layout.fragment_maps);
      sKeys.put("layout/item_ad_mob_0", R.layout.item_ad_mob);
      sKeys.put("layout/item_ad_mob_small_0", R.layout.item_ad_mob_small);
      sKeys.put("layout/item_map_data_0", R.layout.item_map_data);
      sKeys.put("layout/item_map_data_small_0", R.layout.item_map_data_small);
    }
  }

  /**
   * Its entries must stay in step with the constants in BR, since convertBrIdToString relies on
   * this table alone.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "imageUrl");
      sKeys.put(2, "infoType");
      sKeys.put(3, "isPurchased");
      sKeys.put(4, "title");
      sKeys.put(5, "viewModel");
    }
  }
}
