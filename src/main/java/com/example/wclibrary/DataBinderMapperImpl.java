/*
 * Resolves Android data-binding requests for this module's layouts. getDataBinder first turns a
 * framework layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then reads the root view's tag, whose string names the layout folder and file, to choose the
 * binding class for that screen-size variant. getLayoutId runs the reverse path, turning such a
 * tag back into the resource id, while convertBrIdToString names binding variable ids from
 * InnerBrLookup. All lookup tables are static and filled once in static initializers, so later
 * calls only read them.
 */
package com.example.wclibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.databinding.ActivityAddWineBottleBindingImpl;
import com.example.wclibrary.databinding.ActivityAddWineBottleBindingSw600dpImpl;
import com.example.wclibrary.databinding.ActivityAddWineBottleBindingSw720dpImpl;
import com.example.wclibrary.databinding.ActivityHelpOnlineBindingImpl;
import com.example.wclibrary.databinding.ActivityHelpOnlineBindingSw600dpImpl;
import com.example.wclibrary.databinding.ActivityHelpOnlineBindingSw720dpImpl;
import com.example.wclibrary.databinding.ActivityMainWcBindingImpl;
import com.example.wclibrary.databinding.ActivityMainWcBindingSw600dpImpl;
import com.example.wclibrary.databinding.ActivityMainWcBindingSw720dpImpl;
import com.example.wclibrary.databinding.ActivityProgramSelectorBindingImpl;
import com.example.wclibrary.databinding.InventoryViewItemBindingImpl;
import com.example.wclibrary.databinding.InventoryViewItemBindingSw600dpImpl;
import com.example.wclibrary.databinding.ProgramViewItemBindingImpl;
import com.example.wclibrary.databinding.ProgramViewItemBindingSw600dpImpl;
import com.example.wclibrary.databinding.ProgramViewItemBindingSw720dpImpl;
import com.example.wclibrary.databinding.WcActivityInventoryBindingImpl;
import com.example.wclibrary.databinding.WcActivityInventoryDetailsBindingImpl;
import com.example.wclibrary.databinding.WcActivityInventoryListTabletBindingImpl;
import com.example.wclibrary.databinding.WcActivityInventoryTabletBindingImpl;
import com.example.wclibrary.databinding.WcFragmentInventoryDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data-binding runtime can ask it for bindings. Each overridden
 * method either answers for this module's layouts or returns null or 0 when it does not recognise
 * the input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 11 with none at 0, because a SparseIntArray lookup of an
   * absent key returns 0 and getDataBinder treats 0 as not belonging to this module.
   */
  private static final int LAYOUT_ACTIVITYADDWINEBOTTLE = 1;

  private static final int LAYOUT_ACTIVITYHELPONLINE = 2;

  private static final int LAYOUT_ACTIVITYMAINWC = 3;

  private static final int LAYOUT_ACTIVITYPROGRAMSELECTOR = 4;

  private static final int LAYOUT_INVENTORYVIEWITEM = 5;

  private static final int LAYOUT_PROGRAMVIEWITEM = 6;

  private static final int LAYOUT_WCACTIVITYINVENTORY = 7;

  private static final int LAYOUT_WCACTIVITYINVENTORYDETAILS = 8;

  private static final int LAYOUT_WCACTIVITYINVENTORYLISTTABLET = 9;

  private static final int LAYOUT_WCACTIVITYINVENTORYTABLET = 10;

  private static final int LAYOUT_WCFRAGMENTINVENTORYDETAILS = 11;

  /**
   * Maps R.layout resource ids to the LAYOUT_ constants, sized for exactly the 11 entries put in
   * the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each layout resource appears once even when it has sw600dp or sw720dp variants, since all
    // variants share one resource id and are told apart later by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_wine_bottle, LAYOUT_ACTIVITYADDWINEBOTTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_online, LAYOUT_ACTIVITYHELPONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_wc, LAYOUT_ACTIVITYMAINWC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_selector, LAYOUT_ACTIVITYPROGRAMSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_view_item, LAYOUT_INVENTORYVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_view_item, LAYOUT_PROGRAMVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wc_activity_inventory, LAYOUT_WCACTIVITYINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wc_activity_inventory_details, LAYOUT_WCACTIVITYINVENTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wc_activity_inventory_list_tablet, LAYOUT_WCACTIVITYINVENTORYLISTTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wc_activity_inventory_tablet, LAYOUT_WCACTIVITYINVENTORYTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wc_fragment_inventory_details, LAYOUT_WCFRAGMENTINVENTORYDETAILS);
  }

  /**
   * Returns the binding for a single root view. An unknown layoutId yields null, a known layout
   * with no tag throws RuntimeException, and a known layout whose tag matches none of its variant
   * strings throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id absent from the table comes back as 0 and skips straight to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag holds the layout folder and file name plus a _0 suffix, and that string alone
      // decides which variant's binding class is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Tags are compared by exact equality, so the order of the checks does not change the
        // result; "layout-sw600dp/activity_add_wine_bottle_0" builds
        // ActivityAddWineBottleBindingSw600dpImpl wherever its check sits.
        case  LAYOUT_ACTIVITYADDWINEBOTTLE: {
          if ("layout-sw720dp/activity_add_wine_bottle_0".equals(tag)) {
            return new ActivityAddWineBottleBindingSw720dpImpl(component, view);
          }
          if ("layout/activity_add_wine_bottle_0".equals(tag)) {
            return new ActivityAddWineBottleBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_add_wine_bottle_0".equals(tag)) {
            return new ActivityAddWineBottleBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_wine_bottle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPONLINE: {
          if ("layout-sw720dp/activity_help_online_0".equals(tag)) {
            return new ActivityHelpOnlineBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/activity_help_online_0".equals(tag)) {
            return new ActivityHelpOnlineBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_help_online_0".equals(tag)) {
            return new ActivityHelpOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINWC: {
          if ("layout-sw600dp/activity_main_wc_0".equals(tag)) {
            return new ActivityMainWcBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_main_wc_0".equals(tag)) {
            return new ActivityMainWcBindingImpl(component, view);
          }
          if ("layout-sw720dp/activity_main_wc_0".equals(tag)) {
            return new ActivityMainWcBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_wc is invalid. Received: " + tag);
        }
        // Layouts with a single folder accept only the plain "layout/" tag; a sw600dp or sw720dp
        // tag here fails with IllegalArgumentException rather than falling back.
        case  LAYOUT_ACTIVITYPROGRAMSELECTOR: {
          if ("layout/activity_program_selector_0".equals(tag)) {
            return new ActivityProgramSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_INVENTORYVIEWITEM: {
          if ("layout-sw600dp/inventory_view_item_0".equals(tag)) {
            return new InventoryViewItemBindingSw600dpImpl(component, view);
          }
          if ("layout/inventory_view_item_0".equals(tag)) {
            return new InventoryViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inventory_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMVIEWITEM: {
          if ("layout-sw720dp/program_view_item_0".equals(tag)) {
            return new ProgramViewItemBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/program_view_item_0".equals(tag)) {
            return new ProgramViewItemBindingSw600dpImpl(component, view);
          }
          if ("layout/program_view_item_0".equals(tag)) {
            return new ProgramViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WCACTIVITYINVENTORY: {
          if ("layout/wc_activity_inventory_0".equals(tag)) {
            return new WcActivityInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wc_activity_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_WCACTIVITYINVENTORYDETAILS: {
          if ("layout/wc_activity_inventory_details_0".equals(tag)) {
            return new WcActivityInventoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wc_activity_inventory_details is invalid. Received: " + tag);
        }
        case  LAYOUT_WCACTIVITYINVENTORYLISTTABLET: {
          if ("layout/wc_activity_inventory_list_tablet_0".equals(tag)) {
            return new WcActivityInventoryListTabletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wc_activity_inventory_list_tablet is invalid. Received: " + tag);
        }
        case  LAYOUT_WCACTIVITYINVENTORYTABLET: {
          if ("layout/wc_activity_inventory_tablet_0".equals(tag)) {
            return new WcActivityInventoryTabletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wc_activity_inventory_tablet is invalid. Received: " + tag);
        }
        case  LAYOUT_WCFRAGMENTINVENTORYDETAILS: {
          if ("layout/wc_fragment_inventory_details_0".equals(tag)) {
            return new WcFragmentInventoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wc_fragment_inventory_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every local
    // number from 1 to 11 has a case that returns or throws.
    return null;
  }

  /**
   * The multi-root variant returns null for a null or empty array. For a known layout it requires
   * a tag on the first view and throws RuntimeException without one; every path that does not
   * throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id through InnerLayoutIdLookup, returning 0 for a
   * null or unlisted tag; for example, all three activity_add_wine_bottle tags yield
   * R.layout.activity_add_wine_bottle.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, because HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id, so 1 gives "presenter"; SparseArray.get returns
   * null for an id with no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the one other mapper this module relies on, the base-adapters mapper from
   * androidx.databinding, in a list presized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so Java initialises the table only when convertBrIdToString first
   * touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "presenter");
      sKeys.put(2, "wcbottle");
      sKeys.put(3, "wineProgram");
    }
  }

  /**
   * Keys are full tag strings, twenty in all across the eleven layouts, and several keys map to
   * the same resource id, one per screen-size folder; the map is presized to 20.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // These strings must match the tags checked in getDataBinder exactly, or a tag could resolve
      // to a layout id here and then be rejected as invalid there.
      sKeys.put("layout-sw720dp/activity_add_wine_bottle_0", com.example.wclibrary.R.layout.activity_add_wine_bottle);
      sKeys.put("layout/activity_add_wine_bottle_0", com.example.wclibrary.R.layout.activity_add_wine_bottle);
      sKeys.put("layout-sw600dp/activity_add_wine_bottle_0", com.example.wclibrary.R.layout.activity_add_wine_bottle);
      sKeys.put("layout-sw720dp/activity_help_online_0", com.example.wclibrary.R.layout.activity_help_online);
      sKeys.put("layout-sw600dp/activity_help_online_0", com.example.wclibrary.R.layout.activity_help_online);
      sKeys.put("layout/activity_help_online_0", com.example.wclibrary.R.layout.activity_help_online);
      sKeys.put("layout-sw600dp/activity_main_wc_0", com.example.wclibrary.R.layout.activity_main_wc);
      sKeys.put("layout/activity_main_wc_0", com.example.wclibrary.R.layout.activity_main_wc);
      sKeys.put("layout-sw720dp/activity_main_wc_0", com.example.wclibrary.R.layout.activity_main_wc);
      sKeys.put("layout/activity_program_selector_0", com.example.wclibrary.R.layout.activity_program_selector);
      sKeys.put("layout-sw600dp/inventory_view_item_0", com.example.wclibrary.R.layout.inventory_view_item);
      sKeys.put("layout/inventory_view_item_0", com.example.wclibrary.R.layout.inventory_view_item);
      sKeys.put("layout-sw720dp/program_view_item_0", com.example.wclibrary.R.layout.program_view_item);
      sKeys.put("layout-sw600dp/program_view_item_0", com.example.wclibrary.R.layout.program_view_item);
      sKeys.put("layout/program_view_item_0", com.example.wclibrary.R.layout.program_view_item);
      sKeys.put("layout/wc_activity_inventory_0", com.example.wclibrary.R.layout.wc_activity_inventory);
      sKeys.put("layout/wc_activity_inventory_details_0", com.example.wclibrary.R.layout.wc_activity_inventory_details);
      sKeys.put("layout/wc_activity_inventory_list_tablet_0", com.example.wclibrary.R.layout.wc_activity_inventory_list_tablet);
      sKeys.put("layout/wc_activity_inventory_tablet_0", com.example.wclibrary.R.layout.wc_activity_inventory_tablet);
      sKeys.put("layout/wc_fragment_inventory_details_0", com.example.wclibrary.R.layout.wc_fragment_inventory_details);
    }
  }
}
