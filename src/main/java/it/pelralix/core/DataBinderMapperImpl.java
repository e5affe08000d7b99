/*
 * Resolves Android data-binding requests for this module's 31 layouts. getDataBinder turns a
 * platform layout resource id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks that the inflated root view carries the expected "layout/<name>_0" tag and constructs the
 * matching binding class. For ids outside the table it returns null, which tells the caller this
 * mapper has no binding for that id. getLayoutId runs the other way, from a tag string back to the
 * resource id, and convertBrIdToString turns binding-variable ids into names. Every lookup table
 * is filled in a static initializer and only read afterwards, while collectDependencies supplies
 * the mappers of the modules this one builds on.
 */
package it.pelralix.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.databinding.ActivityChooseTankToReplaceBindingImpl;
import it.pelralix.core.databinding.ActivityClickwashCameraPreviewBindingImpl;
import it.pelralix.core.databinding.ActivityClickwashHelperBindingImpl;
import it.pelralix.core.databinding.ActivityClickwashResultBindingImpl;
import it.pelralix.core.databinding.ActivityClickwashTutorialBindingImpl;
import it.pelralix.core.databinding.ActivityDgBindingImpl;
import it.pelralix.core.databinding.ActivityZeligNeedHelpBindingImpl;
import it.pelralix.core.databinding.ActivityZeligOnboardingBindingImpl;
import it.pelralix.core.databinding.DialogConfirmTanksRefillBindingImpl;
import it.pelralix.core.databinding.FragmentAbAssistedWashingTipsBindingImpl;
import it.pelralix.core.databinding.FragmentTankSetupIntroBindingImpl;
import it.pelralix.core.databinding.FragmentTankSetupPreparationFirstBindingImpl;
import it.pelralix.core.databinding.FragmentTankSetupPreparationSecondBindingImpl;
import it.pelralix.core.databinding.FragmentZeligInsertTankBindingImpl;
import it.pelralix.core.databinding.FragmentZeligLoadingBindingImpl;
import it.pelralix.core.databinding.FragmentZeligMaintenanceBindingImpl;
import it.pelralix.core.databinding.FragmentZeligRemoveApplianceBindingImpl;
import it.pelralix.core.databinding.FragmentZeligRemoveTankBindingImpl;
import it.pelralix.core.databinding.FragmentZeligScanTankInfoBindingImpl;
import it.pelralix.core.databinding.FragmentZeligSetupDoneBindingImpl;
import it.pelralix.core.databinding.FragmentZeligSetupInstructionsBindingImpl;
import it.pelralix.core.databinding.FragmentZeligSetupScanQrBindingImpl;
import it.pelralix.core.databinding.FragmentZeligSubscriptionBindingImpl;
import it.pelralix.core.databinding.NfcAutocleanActivityBindingImpl;
import it.pelralix.core.databinding.NfcCleanFilterActivityBindingImpl;
import it.pelralix.core.databinding.NfcHomeFragmentBindingImpl;
import it.pelralix.core.databinding.NfcHomePageItemBindingImpl;
import it.pelralix.core.databinding.NfcOnboardingActivityBindingImpl;
import it.pelralix.core.databinding.NfcReminderDetailBindingImpl;
import it.pelralix.core.databinding.NfcReminderHomeBindingImpl;
import it.pelralix.core.databinding.NfcReminderNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper and holds no instance state, so any number of instances
 * behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout indices run from 1 to 31 with no gaps. 0 is kept free because SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder treats 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYCHOOSETANKTOREPLACE = 1;

  private static final int LAYOUT_ACTIVITYCLICKWASHCAMERAPREVIEW = 2;

  private static final int LAYOUT_ACTIVITYCLICKWASHHELPER = 3;

  private static final int LAYOUT_ACTIVITYCLICKWASHRESULT = 4;

  private static final int LAYOUT_ACTIVITYCLICKWASHTUTORIAL = 5;

  private static final int LAYOUT_ACTIVITYDG = 6;

  private static final int LAYOUT_ACTIVITYZELIGNEEDHELP = 7;

  private static final int LAYOUT_ACTIVITYZELIGONBOARDING = 8;

  private static final int LAYOUT_DIALOGCONFIRMTANKSREFILL = 9;

  private static final int LAYOUT_FRAGMENTABASSISTEDWASHINGTIPS = 10;

  private static final int LAYOUT_FRAGMENTTANKSETUPINTRO = 11;

  private static final int LAYOUT_FRAGMENTTANKSETUPPREPARATIONFIRST = 12;

  private static final int LAYOUT_FRAGMENTTANKSETUPPREPARATIONSECOND = 13;

  private static final int LAYOUT_FRAGMENTZELIGINSERTTANK = 14;

  private static final int LAYOUT_FRAGMENTZELIGLOADING = 15;

  private static final int LAYOUT_FRAGMENTZELIGMAINTENANCE = 16;

  private static final int LAYOUT_FRAGMENTZELIGREMOVEAPPLIANCE = 17;

  private static final int LAYOUT_FRAGMENTZELIGREMOVETANK = 18;

  private static final int LAYOUT_FRAGMENTZELIGSCANTANKINFO = 19;

  private static final int LAYOUT_FRAGMENTZELIGSETUPDONE = 20;

  private static final int LAYOUT_FRAGMENTZELIGSETUPINSTRUCTIONS = 21;

  private static final int LAYOUT_FRAGMENTZELIGSETUPSCANQR = 22;

  private static final int LAYOUT_FRAGMENTZELIGSUBSCRIPTION = 23;

  private static final int LAYOUT_NFCAUTOCLEANACTIVITY = 24;

  private static final int LAYOUT_NFCCLEANFILTERACTIVITY = 25;

  private static final int LAYOUT_NFCHOMEFRAGMENT = 26;

  private static final int LAYOUT_NFCHOMEPAGEITEM = 27;

  private static final int LAYOUT_NFCONBOARDINGACTIVITY = 28;

  private static final int LAYOUT_NFCREMINDERDETAIL = 29;

  private static final int LAYOUT_NFCREMINDERHOME = 30;

  /**
   * Highest index; it equals the number of layouts and the initial size passed to both layout
   * lookup tables.
   */
  private static final int LAYOUT_NFCREMINDERNEW = 31;

  /**
   * Keyed by the R.layout resource id and valued by the local index above; it is filled once in
   * the static block below and only read by the two getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one layout resource with its index. A layout added here also needs a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup; otherwise getDataBinder falls out of
    // the switch and returns null, or getLayoutId never resolves its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_tank_to_replace, LAYOUT_ACTIVITYCHOOSETANKTOREPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clickwash_camera_preview, LAYOUT_ACTIVITYCLICKWASHCAMERAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clickwash_helper, LAYOUT_ACTIVITYCLICKWASHHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clickwash_result, LAYOUT_ACTIVITYCLICKWASHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clickwash_tutorial, LAYOUT_ACTIVITYCLICKWASHTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dg, LAYOUT_ACTIVITYDG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zelig_need_help, LAYOUT_ACTIVITYZELIGNEEDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zelig_onboarding, LAYOUT_ACTIVITYZELIGONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_tanks_refill, LAYOUT_DIALOGCONFIRMTANKSREFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ab_assisted_washing_tips, LAYOUT_FRAGMENTABASSISTEDWASHINGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tank_setup_intro, LAYOUT_FRAGMENTTANKSETUPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tank_setup_preparation_first, LAYOUT_FRAGMENTTANKSETUPPREPARATIONFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tank_setup_preparation_second, LAYOUT_FRAGMENTTANKSETUPPREPARATIONSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zelig_insert_tank, LAYOUT_FRAGMENTZELIGINSERTTANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zelig_loading, LAYOUT_FRAGMENTZELIGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zelig_maintenance, LAYOUT_FRAGMENTZELIGMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zelig_remove_appliance, LAYOUT_FRAGMENTZELIGREMOVEAPPLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zelig_remove_tank, LAYOUT_FRAGMENTZELIGREMOVETANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zelig_scan_tank_info, LAYOUT_FRAGMENTZELIGSCANTANKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zelig_setup_done, LAYOUT_FRAGMENTZELIGSETUPDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zelig_setup_instructions, LAYOUT_FRAGMENTZELIGSETUPINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zelig_setup_scan_qr, LAYOUT_FRAGMENTZELIGSETUPSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zelig_subscription, LAYOUT_FRAGMENTZELIGSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_autoclean_activity, LAYOUT_NFCAUTOCLEANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_clean_filter_activity, LAYOUT_NFCCLEANFILTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_home_fragment, LAYOUT_NFCHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_home_page_item, LAYOUT_NFCHOMEPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_onboarding_activity, LAYOUT_NFCONBOARDINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_reminder_detail, LAYOUT_NFCREMINDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_reminder_home, LAYOUT_NFCREMINDERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_reminder_new, LAYOUT_NFCREMINDERNEW);
  }

  /**
   * Builds the binding for a single inflated root view. Example: for R.layout.nfc_reminder_new the
   * lookup gives 31, the root's tag must equal "layout/nfc_reminder_new_0", and a
   * NfcReminderNewBindingImpl wrapping that view and the given component is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not registered in the static block comes back as 0, which skips both the tag check and
    // the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All registered indices are positive, so this test alone separates this module's layouts from
    // foreign ones.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; for them a view without a tag is an error, not a
      // reason to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each index from 1 to 31 has its own case, and every case either returns a new binding or
      // throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSETANKTOREPLACE: {
          // Calling equals on the literal keeps the comparison working for any tag object; a tag
          // that is not exactly this string, including a non-String tag, leads to the exception
          // below.
          if ("layout/activity_choose_tank_to_replace_0".equals(tag)) {
            return new ActivityChooseTankToReplaceBindingImpl(component, view);
          }
          // The message carries the received tag, so a view inflated with the wrong tag can be
          // traced from the stack trace.
          throw new IllegalArgumentException("The tag for activity_choose_tank_to_replace is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLICKWASHCAMERAPREVIEW: {
          if ("layout/activity_clickwash_camera_preview_0".equals(tag)) {
            return new ActivityClickwashCameraPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clickwash_camera_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLICKWASHHELPER: {
          if ("layout/activity_clickwash_helper_0".equals(tag)) {
            return new ActivityClickwashHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clickwash_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLICKWASHRESULT: {
          if ("layout/activity_clickwash_result_0".equals(tag)) {
            return new ActivityClickwashResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clickwash_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLICKWASHTUTORIAL: {
          if ("layout/activity_clickwash_tutorial_0".equals(tag)) {
            return new ActivityClickwashTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clickwash_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDG: {
          if ("layout/activity_dg_0".equals(tag)) {
            return new ActivityDgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZELIGNEEDHELP: {
          if ("layout/activity_zelig_need_help_0".equals(tag)) {
            return new ActivityZeligNeedHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zelig_need_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZELIGONBOARDING: {
          if ("layout/activity_zelig_onboarding_0".equals(tag)) {
            return new ActivityZeligOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zelig_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMTANKSREFILL: {
          if ("layout/dialog_confirm_tanks_refill_0".equals(tag)) {
            return new DialogConfirmTanksRefillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_tanks_refill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABASSISTEDWASHINGTIPS: {
          if ("layout/fragment_ab_assisted_washing_tips_0".equals(tag)) {
            return new FragmentAbAssistedWashingTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ab_assisted_washing_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTANKSETUPINTRO: {
          if ("layout/fragment_tank_setup_intro_0".equals(tag)) {
            return new FragmentTankSetupIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tank_setup_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTANKSETUPPREPARATIONFIRST: {
          if ("layout/fragment_tank_setup_preparation_first_0".equals(tag)) {
            return new FragmentTankSetupPreparationFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tank_setup_preparation_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTANKSETUPPREPARATIONSECOND: {
          if ("layout/fragment_tank_setup_preparation_second_0".equals(tag)) {
            return new FragmentTankSetupPreparationSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tank_setup_preparation_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZELIGINSERTTANK: {
          if ("layout/fragment_zelig_insert_tank_0".equals(tag)) {
            return new FragmentZeligInsertTankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zelig_insert_tank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZELIGLOADING: {
          if ("layout/fragment_zelig_loading_0".equals(tag)) {
            return new FragmentZeligLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zelig_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZELIGMAINTENANCE: {
          if ("layout/fragment_zelig_maintenance_0".equals(tag)) {
            return new FragmentZeligMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zelig_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZELIGREMOVEAPPLIANCE: {
          if ("layout/fragment_zelig_remove_appliance_0".equals(tag)) {
            return new FragmentZeligRemoveApplianceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zelig_remove_appliance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZELIGREMOVETANK: {
          if ("layout/fragment_zelig_remove_tank_0".equals(tag)) {
            return new FragmentZeligRemoveTankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zelig_remove_tank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZELIGSCANTANKINFO: {
          if ("layout/fragment_zelig_scan_tank_info_0".equals(tag)) {
            return new FragmentZeligScanTankInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zelig_scan_tank_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZELIGSETUPDONE: {
          if ("layout/fragment_zelig_setup_done_0".equals(tag)) {
            return new FragmentZeligSetupDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zelig_setup_done is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZELIGSETUPINSTRUCTIONS: {
          if ("layout/fragment_zelig_setup_instructions_0".equals(tag)) {
            return new FragmentZeligSetupInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zelig_setup_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZELIGSETUPSCANQR: {
          if ("layout/fragment_zelig_setup_scan_qr_0".equals(tag)) {
            return new FragmentZeligSetupScanQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zelig_setup_scan_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZELIGSUBSCRIPTION: {
          if ("layout/fragment_zelig_subscription_0".equals(tag)) {
            return new FragmentZeligSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zelig_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_NFCAUTOCLEANACTIVITY: {
          if ("layout/nfc_autoclean_activity_0".equals(tag)) {
            return new NfcAutocleanActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nfc_autoclean_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NFCCLEANFILTERACTIVITY: {
          if ("layout/nfc_clean_filter_activity_0".equals(tag)) {
            return new NfcCleanFilterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nfc_clean_filter_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NFCHOMEFRAGMENT: {
          if ("layout/nfc_home_fragment_0".equals(tag)) {
            return new NfcHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nfc_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NFCHOMEPAGEITEM: {
          if ("layout/nfc_home_page_item_0".equals(tag)) {
            return new NfcHomePageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nfc_home_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NFCONBOARDINGACTIVITY: {
          if ("layout/nfc_onboarding_activity_0".equals(tag)) {
            return new NfcOnboardingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nfc_onboarding_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NFCREMINDERDETAIL: {
          if ("layout/nfc_reminder_detail_0".equals(tag)) {
            return new NfcReminderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nfc_reminder_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_NFCREMINDERHOME: {
          if ("layout/nfc_reminder_home_0".equals(tag)) {
            return new NfcReminderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nfc_reminder_home is invalid. Received: " + tag);
        }
        // Last case; index 31 is the top of the range, so a new layout would take index 32 and
        // need its own case here.
        case  LAYOUT_NFCREMINDERNEW: {
          if ("layout/nfc_reminder_new_0".equals(tag)) {
            return new NfcReminderNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nfc_reminder_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was not in the lookup table, because every registered index returns
    // or throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. Null or empty arrays give null at once;
   * for a known layout only the first view's tag is checked. Every path ends in null or an
   * exception, so no binding is built from an array of roots in this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The emptiness check runs before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; unknown ids skip the tag check and go straight
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the remaining roots are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown ids and for known ids whose first root carries a non-null tag.
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id, the inverse of the tag check in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 serves as the "unknown" answer here, matching the convention of the sparse lookup in
    // getDataBinder.
    if (tag == null) {
      return 0;
    }
    // The HashMap lookup is exact and case-sensitive: "layout/nfc_reminder_new_0" gives
    // R.layout.nfc_reminder_new, while "layout/nfc_reminder_new_1" finds nothing and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, since unboxing a null Integer throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Ids 0 to 6 are registered; any other id, such as 7
   * or -1, yields null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to InnerBrLookup here is what loads that holder class and runs its static
    // block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on. Each call builds a new list with four
   * new mapper instances, so a caller may keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper comes first, followed by three library modules; the
    // returned list keeps this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvaza.tdlibrary.DataBinderMapperImpl());
    result.add(new com.example.wclibrary.DataBinderMapperImpl());
    result.add(new it.candy.nfclibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table; as a nested static class it is initialized on first use,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all", the data-binding name for a change to every property; ids 1 to 6
      // follow in alphabetical order of name.
      sKeys.put(0, "_all");
      sKeys.put(1, "presenter");
      sKeys.put(2, "status");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "viewModelInstructions");
      sKeys.put(5, "wcbottle");
      sKeys.put(6, "wineProgram");
    }
  }

  /**
   * Reverse table for getLayoutId, keyed by the same tag strings that getDataBinder compares
   * against and valued by R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Every key ends in "_0", the only tag form getDataBinder accepts. A key that differs from
      // the literal in the matching case would let getLayoutId resolve a tag that getDataBinder
      // then rejects.
      sKeys.put("layout/activity_choose_tank_to_replace_0", R.layout.activity_choose_tank_to_replace);
      sKeys.put("layout/activity_clickwash_camera_preview_0", R.layout.activity_clickwash_camera_preview);
      sKeys.put("layout/activity_clickwash_helper_0", R.layout.activity_clickwash_helper);
      sKeys.put("layout/activity_clickwash_result_0", R.layout.activity_clickwash_result);
      sKeys.put("layout/activity_clickwash_tutorial_0", R.layout.activity_clickwash_tutorial);
      sKeys.put("layout/activity_dg_0", R.layout.activity_dg);
      sKeys.put("layout/activity_zelig_need_help_0", R.layout.activity_zelig_need_help);
      sKeys.put("layout/activity_zelig_onboarding_0", R.layout.activity_zelig_onboarding);
      sKeys.put("layout/dialog_confirm_tanks_refill_0", R.layout.dialog_confirm_tanks_refill);
      sKeys.put("layout/fragment_ab_assisted_washing_tips_0", R.layout.fragment_ab_assisted_washing_tips);
      sKeys.put("layout/fragment_tank_setup_intro_0", R.layout.fragment_tank_setup_intro);
      sKeys.put("layout/fragment_tank_setup_preparation_first_0", R.layout.fragment_tank_setup_preparation_first);
      sKeys.put("layout/fragment_tank_setup_preparation_second_0", R.layout.fragment_tank_setup_preparation_second);
      sKeys.put("layout/fragment_zelig_insert_tank_0", R.layout.fragment_zelig_insert_tank);
      sKeys.put("layout/fragment_zelig_loading_0", R.layout.fragment_zelig_loading);
      sKeys.put("layout/fragment_zelig_maintenance_0", R.layout.fragment_zelig_maintenance);
      sKeys.put("layout/fragment_zelig_remove_appliance_0", R.layout.fragment_zelig_remove_appliance);
      sKeys.put("layout/fragment_zelig_remove_tank_0", R.layout.fragment_zelig_remove_tank);
      sKeys.put("layout/fragment_zelig_scan_tank_info_0", R.layout.fragment_zelig_scan_tank_info);
      sKeys.put("layout/fragment_zelig_setup_done_0", R.layout.fragment_zelig_setup_done);
      sKeys.put("layout/fragment_zelig_setup_instructions_0", R.layout.fragment_zelig_setup_instructions);
      sKeys.put("layout/fragment_zelig_setup_scan_qr_0", R.layout.fragment_zelig_setup_scan_qr);
      sKeys.put("layout/fragment_zelig_subscription_0", R.layout.fragment_zelig_subscription);
      sKeys.put("layout/nfc_autoclean_activity_0", R.layout.nfc_autoclean_activity);
      sKeys.put("layout/nfc_clean_filter_activity_0", R.layout.nfc_clean_filter_activity);
      sKeys.put("layout/nfc_home_fragment_0", R.layout.nfc_home_fragment);
      sKeys.put("layout/nfc_home_page_item_0", R.layout.nfc_home_page_item);
      sKeys.put("layout/nfc_onboarding_activity_0", R.layout.nfc_onboarding_activity);
      sKeys.put("layout/nfc_reminder_detail_0", R.layout.nfc_reminder_detail);
      sKeys.put("layout/nfc_reminder_home_0", R.layout.nfc_reminder_home);
      // Final entry; the table holds exactly one key per layout registered in
      // INTERNAL_LAYOUT_ID_LOOKUP, so both tables must grow together.
      sKeys.put("layout/nfc_reminder_new_0", R.layout.nfc_reminder_new);
    }
  }
}
