/*
 * Maps Android layout resource ids and root-view tags to the data binding classes for this
 * module's layouts, for the androidx data binding framework. A static table turns each R.layout id
 * into a local number from 1 to 26, and getDataBinder switches on that number, checks the root
 * view's tag string and constructs the matching binding class. getLayoutId goes the other way,
 * from a tag string to an R.layout id, through a separate HashMap held in a nested class.
 * convertBrIdToString turns a binding variable id into its name, and collectDependencies returns
 * one more mapper. The constants, both lookup tables and the switch cases must list the same 26
 * layouts, or a layout is found by one path and missed by the other.
 */
package com.alvaza.tdlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.databinding.MsglistBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityChatbotBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityDelayedStartBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityDialogflowBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityFavoritesMostUsedBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityFunctionsBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityHelpBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityInformationBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityMainBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityMaintenanceBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityMaintenanceCheckUpBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityMakingRequestBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityPopupDryerLevelBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityProgramBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityProgramListTabsBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivitySettingsBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityStartingBlockedBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityTipDetailBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityTipsBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityTipsExtraBindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityWizzardDryingStep1BindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityWizzardDryingStep2BindingImpl;
import com.alvaza.tdlibrary.databinding.V2ActivityWizzardDryingStep3BindingImpl;
import com.alvaza.tdlibrary.databinding.V2FragmentMaintenanceBindingImpl;
import com.alvaza.tdlibrary.databinding.V2MaintenanceErrorInfoViewBindingImpl;
import com.alvaza.tdlibrary.databinding.V3FragmentStatisticsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Entry point the data binding framework queries when a layout from this module is inflated or
 * bound; each method answers only for the layouts and variable ids listed here, and returns null
 * or 0 for the rest.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * is kept free to mean "not a layout of this module"; each number below is one case label in
   * getDataBinder.
   */
  private static final int LAYOUT_MSGLIST = 1;

  private static final int LAYOUT_V2ACTIVITYCHATBOT = 2;

  private static final int LAYOUT_V2ACTIVITYDELAYEDSTART = 3;

  private static final int LAYOUT_V2ACTIVITYDIALOGFLOW = 4;

  private static final int LAYOUT_V2ACTIVITYFAVORITESMOSTUSED = 5;

  private static final int LAYOUT_V2ACTIVITYFUNCTIONS = 6;

  private static final int LAYOUT_V2ACTIVITYHELP = 7;

  private static final int LAYOUT_V2ACTIVITYINFORMATION = 8;

  private static final int LAYOUT_V2ACTIVITYMAIN = 9;

  private static final int LAYOUT_V2ACTIVITYMAINTENANCE = 10;

  private static final int LAYOUT_V2ACTIVITYMAINTENANCECHECKUP = 11;

  private static final int LAYOUT_V2ACTIVITYMAKINGREQUEST = 12;

  private static final int LAYOUT_V2ACTIVITYPOPUPDRYERLEVEL = 13;

  private static final int LAYOUT_V2ACTIVITYPROGRAM = 14;

  private static final int LAYOUT_V2ACTIVITYPROGRAMLISTTABS = 15;

  private static final int LAYOUT_V2ACTIVITYSETTINGS = 16;

  private static final int LAYOUT_V2ACTIVITYSTARTINGBLOCKED = 17;

  private static final int LAYOUT_V2ACTIVITYTIPDETAIL = 18;

  private static final int LAYOUT_V2ACTIVITYTIPS = 19;

  private static final int LAYOUT_V2ACTIVITYTIPSEXTRA = 20;

  private static final int LAYOUT_V2ACTIVITYWIZZARDDRYINGSTEP1 = 21;

  private static final int LAYOUT_V2ACTIVITYWIZZARDDRYINGSTEP2 = 22;

  private static final int LAYOUT_V2ACTIVITYWIZZARDDRYINGSTEP3 = 23;

  private static final int LAYOUT_V2FRAGMENTMAINTENANCE = 24;

  private static final int LAYOUT_V2MAINTENANCEERRORINFOVIEW = 25;

  private static final int LAYOUT_V3FRAGMENTSTATISTICS = 26;

  /**
   * Keyed by R.layout id, valued by the local number above; the capacity of 26 matches the number
   * of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Every layout that has a case in getDataBinder needs a line here; a layout missing from this
    // block makes getDataBinder return null for it even when its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msglist, LAYOUT_MSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_chatbot, LAYOUT_V2ACTIVITYCHATBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_delayed_start, LAYOUT_V2ACTIVITYDELAYEDSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_dialogflow, LAYOUT_V2ACTIVITYDIALOGFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_favorites_most_used, LAYOUT_V2ACTIVITYFAVORITESMOSTUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_functions, LAYOUT_V2ACTIVITYFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_help, LAYOUT_V2ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_information, LAYOUT_V2ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_main, LAYOUT_V2ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_maintenance, LAYOUT_V2ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_maintenance_check_up, LAYOUT_V2ACTIVITYMAINTENANCECHECKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_making_request, LAYOUT_V2ACTIVITYMAKINGREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_popup_dryer_level, LAYOUT_V2ACTIVITYPOPUPDRYERLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_program, LAYOUT_V2ACTIVITYPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_program_list_tabs, LAYOUT_V2ACTIVITYPROGRAMLISTTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_settings, LAYOUT_V2ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_starting_blocked, LAYOUT_V2ACTIVITYSTARTINGBLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_tip_detail, LAYOUT_V2ACTIVITYTIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_tips, LAYOUT_V2ACTIVITYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_tips_extra, LAYOUT_V2ACTIVITYTIPSEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_wizzard_drying_step1, LAYOUT_V2ACTIVITYWIZZARDDRYINGSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_wizzard_drying_step2, LAYOUT_V2ACTIVITYWIZZARDDRYINGSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_wizzard_drying_step3, LAYOUT_V2ACTIVITYWIZZARDDRYINGSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_maintenance, LAYOUT_V2FRAGMENTMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_maintenance_error_info_view, LAYOUT_V2MAINTENANCEERRORINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v3_fragment_statistics, LAYOUT_V3FRAGMENTSTATISTICS);
  }

  /**
   * Builds the binding for a single root view: the layout id picks the case, the tag on the view
   * must then equal "layout/<layout name>_0", and only then is the binding class constructed with
   * the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered above yields 0 here, which fails the check below and falls
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.v2_activity_help maps to 7, so the tag must be exactly
    // "layout/v2_activity_help_0" for a V2ActivityHelpBindingImpl to be returned.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts are never required to
      // carry one.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is reported with a RuntimeException before any
      // case runs, rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws; none breaks out, so a local number that
      // matches no case is the only path from here to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_MSGLIST: {
          // The comparison is written constant-first, so a tag of any type is compared safely; a
          // tag that is not exactly this String, such as a differently numbered suffix, falls to
          // the throw below.
          if ("layout/msglist_0".equals(tag)) {
            return new MsglistBindingImpl(component, view);
          }
          // Wrong tag on a known layout is treated as a caller error, and the message carries the
          // received tag to show which view was bound to the wrong layout.
          throw new IllegalArgumentException("The tag for msglist is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYCHATBOT: {
          if ("layout/v2_activity_chatbot_0".equals(tag)) {
            return new V2ActivityChatbotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_chatbot is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYDELAYEDSTART: {
          if ("layout/v2_activity_delayed_start_0".equals(tag)) {
            return new V2ActivityDelayedStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_delayed_start is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYDIALOGFLOW: {
          if ("layout/v2_activity_dialogflow_0".equals(tag)) {
            return new V2ActivityDialogflowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_dialogflow is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYFAVORITESMOSTUSED: {
          if ("layout/v2_activity_favorites_most_used_0".equals(tag)) {
            return new V2ActivityFavoritesMostUsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_favorites_most_used is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYFUNCTIONS: {
          if ("layout/v2_activity_functions_0".equals(tag)) {
            return new V2ActivityFunctionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_functions is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYHELP: {
          if ("layout/v2_activity_help_0".equals(tag)) {
            return new V2ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYINFORMATION: {
          if ("layout/v2_activity_information_0".equals(tag)) {
            return new V2ActivityInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_information is invalid. Received: " + tag);
        }
        // Same pattern as the first case; the tag string and the error message both use the
        // layout's resource name with the "layout/" prefix and "_0" suffix.
        case  LAYOUT_V2ACTIVITYMAIN: {
          if ("layout/v2_activity_main_0".equals(tag)) {
            return new V2ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYMAINTENANCE: {
          if ("layout/v2_activity_maintenance_0".equals(tag)) {
            return new V2ActivityMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYMAINTENANCECHECKUP: {
          if ("layout/v2_activity_maintenance_check_up_0".equals(tag)) {
            return new V2ActivityMaintenanceCheckUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_maintenance_check_up is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYMAKINGREQUEST: {
          if ("layout/v2_activity_making_request_0".equals(tag)) {
            return new V2ActivityMakingRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_making_request is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYPOPUPDRYERLEVEL: {
          if ("layout/v2_activity_popup_dryer_level_0".equals(tag)) {
            return new V2ActivityPopupDryerLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_popup_dryer_level is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYPROGRAM: {
          if ("layout/v2_activity_program_0".equals(tag)) {
            return new V2ActivityProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_program is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYPROGRAMLISTTABS: {
          if ("layout/v2_activity_program_list_tabs_0".equals(tag)) {
            return new V2ActivityProgramListTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_program_list_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYSETTINGS: {
          if ("layout/v2_activity_settings_0".equals(tag)) {
            return new V2ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYSTARTINGBLOCKED: {
          if ("layout/v2_activity_starting_blocked_0".equals(tag)) {
            return new V2ActivityStartingBlockedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_starting_blocked is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYTIPDETAIL: {
          if ("layout/v2_activity_tip_detail_0".equals(tag)) {
            return new V2ActivityTipDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_tip_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYTIPS: {
          if ("layout/v2_activity_tips_0".equals(tag)) {
            return new V2ActivityTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYTIPSEXTRA: {
          if ("layout/v2_activity_tips_extra_0".equals(tag)) {
            return new V2ActivityTipsExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_tips_extra is invalid. Received: " + tag);
        }
        // The three drying-step layouts each have their own binding class, so each needs its own
        // tag string even though they differ only in the step number.
        case  LAYOUT_V2ACTIVITYWIZZARDDRYINGSTEP1: {
          if ("layout/v2_activity_wizzard_drying_step1_0".equals(tag)) {
            return new V2ActivityWizzardDryingStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_wizzard_drying_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYWIZZARDDRYINGSTEP2: {
          if ("layout/v2_activity_wizzard_drying_step2_0".equals(tag)) {
            return new V2ActivityWizzardDryingStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_wizzard_drying_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYWIZZARDDRYINGSTEP3: {
          if ("layout/v2_activity_wizzard_drying_step3_0".equals(tag)) {
            return new V2ActivityWizzardDryingStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_wizzard_drying_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_V2FRAGMENTMAINTENANCE: {
          if ("layout/v2_fragment_maintenance_0".equals(tag)) {
            return new V2FragmentMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_V2MAINTENANCEERRORINFOVIEW: {
          if ("layout/v2_maintenance_error_info_view_0".equals(tag)) {
            return new V2MaintenanceErrorInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_maintenance_error_info_view is invalid. Received: " + tag);
        }
        // Last of the 26 cases; a new layout added to the lookup table needs a matching case here,
        // a constant above and an entry in InnerLayoutIdLookup.
        case  LAYOUT_V3FRAGMENTSTATISTICS: {
          if ("layout/v3_fragment_statistics_0".equals(tag)) {
            return new V3FragmentStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v3_fragment_statistics is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's layouts, letting the framework
    // try the other mappers it knows.
    return null;
  }

  /**
   * Variant for layouts whose root is several views; the tag is taken from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before the lookup, so views[0] below cannot be
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 for an unknown layout id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, the first view must carry a tag, otherwise a RuntimeException is
      // thrown, matching the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a multi-view case, so a tagged known layout and an unknown layout both
    // end with null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to the R.layout id, using the same "layout/<name>_0"
   * strings that getDataBinder checks.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so null is turned away here explicitly and reported as 0, the
    // same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The nested holder class is initialized by the JVM on this first access, so the 26 entries
    // are built only once getLayoutId is first called with a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the found id; for example "layout/v2_activity_main_0" returns
    // R.layout.v2_activity_main, while "layout/unknown_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, reading InnerBrLookup, which holds two ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so 0 gives "_all", 1 gives "status", and 2
    // or any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers the framework consults besides this one; here a single mapper from the
   * androidx base adapters library, matching the list capacity of 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, so callers that cache the list hold their own mapper
    // object.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString; as a nested static class its table is
   * built only when that method first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all"; id 1 is the only other variable name this module registers.
      sKeys.put(0, "_all");
      sKeys.put(1, "status");
    }
  }

  /**
   * Tag-string to layout-id table for getLayoutId, kept in its own class so it is built lazily and
   * apart from INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the same 26 layouts as INTERNAL_LAYOUT_ID_LOOKUP; every key has the "layout/"
     * prefix and "_0" suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key must equal, character for character, the tag string tested in the matching
      // getDataBinder case, or getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/msglist_0", com.alvaza.tdlibrary.R.layout.msglist);
      sKeys.put("layout/v2_activity_chatbot_0", com.alvaza.tdlibrary.R.layout.v2_activity_chatbot);
      sKeys.put("layout/v2_activity_delayed_start_0", com.alvaza.tdlibrary.R.layout.v2_activity_delayed_start);
      sKeys.put("layout/v2_activity_dialogflow_0", com.alvaza.tdlibrary.R.layout.v2_activity_dialogflow);
      sKeys.put("layout/v2_activity_favorites_most_used_0", com.alvaza.tdlibrary.R.layout.v2_activity_favorites_most_used);
      sKeys.put("layout/v2_activity_functions_0", com.alvaza.tdlibrary.R.layout.v2_activity_functions);
      sKeys.put("layout/v2_activity_help_0", com.alvaza.tdlibrary.R.layout.v2_activity_help);
      sKeys.put("layout/v2_activity_information_0", com.alvaza.tdlibrary.R.layout.v2_activity_information);
      sKeys.put("layout/v2_activity_main_0", com.alvaza.tdlibrary.R.layout.v2_activity_main);
      sKeys.put("layout/v2_activity_maintenance_0", com.alvaza.tdlibrary.R.layout.v2_activity_maintenance);
      sKeys.put("layout/v2_activity_maintenance_check_up_0", com.alvaza.tdlibrary.R.layout.v2_activity_maintenance_check_up);
      sKeys.put("layout/v2_activity_making_request_0", com.alvaza.tdlibrary.R.layout.v2_activity_making_request);
      sKeys.put("layout/v2_activity_popup_dryer_level_0", com.alvaza.tdlibrary.R.layout.v2_activity_popup_dryer_level);
      sKeys.put("layout/v2_activity_program_0", com.alvaza.tdlibrary.R.layout.v2_activity_program);
      sKeys.put("layout/v2_activity_program_list_tabs_0", com.alvaza.tdlibrary.R.layout.v2_activity_program_list_tabs);
      sKeys.put("layout/v2_activity_settings_0", com.alvaza.tdlibrary.R.layout.v2_activity_settings);
      sKeys.put("layout/v2_activity_starting_blocked_0", com.alvaza.tdlibrary.R.layout.v2_activity_starting_blocked);
      sKeys.put("layout/v2_activity_tip_detail_0", com.alvaza.tdlibrary.R.layout.v2_activity_tip_detail);
      sKeys.put("layout/v2_activity_tips_0", com.alvaza.tdlibrary.R.layout.v2_activity_tips);
      sKeys.put("layout/v2_activity_tips_extra_0", com.alvaza.tdlibrary.R.layout.v2_activity_tips_extra);
      sKeys.put("layout/v2_activity_wizzard_drying_step1_0", com.alvaza.tdlibrary.R.layout.v2_activity_wizzard_drying_step1);
      sKeys.put("layout/v2_activity_wizzard_drying_step2_0", com.alvaza.tdlibrary.R.layout.v2_activity_wizzard_drying_step2);
      sKeys.put("layout/v2_activity_wizzard_drying_step3_0", com.alvaza.tdlibrary.R.layout.v2_activity_wizzard_drying_step3);
      sKeys.put("layout/v2_fragment_maintenance_0", com.alvaza.tdlibrary.R.layout.v2_fragment_maintenance);
      sKeys.put("layout/v2_maintenance_error_info_view_0", com.alvaza.tdlibrary.R.layout.v2_maintenance_error_info_view);
      // Final entry; the values here are the R.layout ids, the keys of INTERNAL_LAYOUT_ID_LOOKUP,
      // not the local numbers from 1 to 26.
      sKeys.put("layout/v3_fragment_statistics_0", com.alvaza.tdlibrary.R.layout.v3_fragment_statistics);
    }
  }
}
