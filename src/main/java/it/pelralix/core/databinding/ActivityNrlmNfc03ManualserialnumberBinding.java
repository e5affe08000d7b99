/*
 * Turns an inflated layout into one object that holds typed references to its views, so callers
 * reach each view through a final field instead of repeated lookups. Control runs from either
 * inflate overload to bind, which finds each view by id and passes them all to the private
 * constructor. Views that may be absent are stored as null; if any view that must be present is
 * absent, bind throws a NullPointerException naming the first missing id it checked. The header
 * include is wrapped in its own nested binding rather than stored as a plain view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, and
 * the only way to get one is through bind, directly or through inflate.
 */
public final class ActivityNrlmNfc03ManualserialnumberBinding implements ViewBinding {
  /**
   * Holds the layout's top-level view, which bind casts to RelativeLayout; a root of another view
   * type would fail that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields marked Nullable are null whenever the inflated layout has no view with the matching id,
   * so callers must check them before use.
   */
  @Nullable
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  @Nullable
  public final ImageView activityNrlm0302WifisettingsWithssidLogo;

  @Nullable
  public final HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances;

  @Nullable
  public final LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint;

  /**
   * Fields marked NonNull can never be null here, because bind throws before construction if any
   * of them is missing.
   */
  @NonNull
  public final LinearLayout activityNrlm03RegisterAppliancecodeFormContainer;

  @Nullable
  public final ImageView bgimage;

  /**
   * The three EditText fields are separate required views, each checked on its own in bind, so
   * losing any one of them from the layout makes bind fail.
   */
  @NonNull
  public final EditText codePart1;

  @NonNull
  public final EditText codePart2;

  @NonNull
  public final EditText codePart3;

  @Nullable
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout manualPanel;

  /**
   * This is a nested binding, not a View: it is built from the included header's root, and it is
   * null when that include is absent from the layout.
   */
  @Nullable
  public final IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader;

  @NonNull
  public final TextView nrlmNfc0101RestartButtonText;

  @NonNull
  public final TextView nrlmNfc0101YesButtonText;

  @NonNull
  public final RelativeLayout nrlmNfc03TouchActivityFailRestart;

  @NonNull
  public final TextView nrlmNfc03TouchActivityFailTitle;

  @NonNull
  public final RelativeLayout nrlmNfc03TouchActivityFailpanell;

  @NonNull
  public final TextView nrlmNfc03TouchActivitySuccessApplModel;

  @NonNull
  public final TextView nrlmNfc03TouchActivitySuccessApplSerial;

  @NonNull
  public final RelativeLayout nrlmNfc03TouchActivitySuccessConfirm;

  @NonNull
  public final TextView nrlmNfc03TouchActivitySuccessTitle;

  @NonNull
  public final RelativeLayout nrlmNfc03TouchActivitySuccesspanell;

  @NonNull
  public final RelativeLayout nrlmNfc03TouchActivityWaitpanel;

  @NonNull
  public final TextView pleaseenternum;

  @NonNull
  public final TextView pleasewait;

  @NonNull
  public final RelativeLayout proceedButton;

  @NonNull
  public final TextView proceedButtonText;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Button tapped;

  /**
   * Only stores its arguments and checks nothing; all presence checks happen in bind before this
   * is called.
   */
  private ActivityNrlmNfc03ManualserialnumberBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @Nullable ImageView activityNrlm0302WifisettingsWithssidLogo,
      @Nullable HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances,
      @Nullable LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint,
      @NonNull LinearLayout activityNrlm03RegisterAppliancecodeFormContainer,
      @Nullable ImageView bgimage, @NonNull EditText codePart1, @NonNull EditText codePart2,
      @NonNull EditText codePart3, @Nullable ImageView imageView2, @NonNull RelativeLayout manualPanel,
      @Nullable IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader,
      @NonNull TextView nrlmNfc0101RestartButtonText, @NonNull TextView nrlmNfc0101YesButtonText,
      @NonNull RelativeLayout nrlmNfc03TouchActivityFailRestart,
      @NonNull TextView nrlmNfc03TouchActivityFailTitle,
      @NonNull RelativeLayout nrlmNfc03TouchActivityFailpanell,
      @NonNull TextView nrlmNfc03TouchActivitySuccessApplModel,
      @NonNull TextView nrlmNfc03TouchActivitySuccessApplSerial,
      @NonNull RelativeLayout nrlmNfc03TouchActivitySuccessConfirm,
      @NonNull TextView nrlmNfc03TouchActivitySuccessTitle,
      @NonNull RelativeLayout nrlmNfc03TouchActivitySuccesspanell,
      @NonNull RelativeLayout nrlmNfc03TouchActivityWaitpanel, @NonNull TextView pleaseenternum,
      @NonNull TextView pleasewait, @NonNull RelativeLayout proceedButton,
      @NonNull TextView proceedButtonText, @NonNull ProgressBar progressBar2,
      @NonNull Button tapped) {
    this.rootView = rootView;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityNrlm0302WifisettingsWithssidLogo = activityNrlm0302WifisettingsWithssidLogo;
    this.activityNrlm0302WifisettingsWithssidScrollAppliances = activityNrlm0302WifisettingsWithssidScrollAppliances;
    this.activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint = activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint;
    this.activityNrlm03RegisterAppliancecodeFormContainer = activityNrlm03RegisterAppliancecodeFormContainer;
    this.bgimage = bgimage;
    this.codePart1 = codePart1;
    this.codePart2 = codePart2;
    this.codePart3 = codePart3;
    this.imageView2 = imageView2;
    this.manualPanel = manualPanel;
    this.nrlmNfc0101ApplianceHeader = nrlmNfc0101ApplianceHeader;
    this.nrlmNfc0101RestartButtonText = nrlmNfc0101RestartButtonText;
    this.nrlmNfc0101YesButtonText = nrlmNfc0101YesButtonText;
    this.nrlmNfc03TouchActivityFailRestart = nrlmNfc03TouchActivityFailRestart;
    this.nrlmNfc03TouchActivityFailTitle = nrlmNfc03TouchActivityFailTitle;
    this.nrlmNfc03TouchActivityFailpanell = nrlmNfc03TouchActivityFailpanell;
    this.nrlmNfc03TouchActivitySuccessApplModel = nrlmNfc03TouchActivitySuccessApplModel;
    this.nrlmNfc03TouchActivitySuccessApplSerial = nrlmNfc03TouchActivitySuccessApplSerial;
    this.nrlmNfc03TouchActivitySuccessConfirm = nrlmNfc03TouchActivitySuccessConfirm;
    this.nrlmNfc03TouchActivitySuccessTitle = nrlmNfc03TouchActivitySuccessTitle;
    this.nrlmNfc03TouchActivitySuccesspanell = nrlmNfc03TouchActivitySuccesspanell;
    this.nrlmNfc03TouchActivityWaitpanel = nrlmNfc03TouchActivityWaitpanel;
    this.pleaseenternum = pleaseenternum;
    this.pleasewait = pleasewait;
    this.proceedButton = proceedButton;
    this.proceedButtonText = proceedButtonText;
    this.progressBar2 = progressBar2;
    this.tapped = tapped;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call; it is the view to pass to setContentView or to
    // add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityNrlmNfc03ManualserialnumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached anywhere and the layout attributes on the
    // root element are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmNfc03ManualserialnumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater itself never attaches; the parent, when given, is used
    // only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_03_manualserialnumber, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, so any missing required view surfaces here as
    // the NullPointerException from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmNfc03ManualserialnumberBinding bind(@NonNull View rootView) {
    // Views missing from some layout variants stay null; required ones abort with the missing id.
    int id;
    // Each failed required check breaks out of this labeled block, skipping the return and
    // reaching the throw below while id still holds the id just looked up. For example, if
    // code_part_2 is absent, the block exits at that check with id equal to R.id.code_part_2, and
    // the message names that resource.
    missingId: {
      id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
      // findChildViewById looks among rootView's descendants for a matching id and yields null
      // when none matches; for optional views like this one, no null check follows.
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_02_wifisettings_withssid_logo;
      ImageView activityNrlm0302WifisettingsWithssidLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_02_wifisettings_withssid_scroll_appliances;
      HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_02_wifisettings_withssid_scroll_appliances_insertpoint;
      LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_register_appliancecode_form_container;
      LinearLayout activityNrlm03RegisterAppliancecodeFormContainer = ViewBindings.findChildViewById(rootView, id);
      // This container is the first required view; a layout without it fails here before any later
      // view is examined.
      if (activityNrlm03RegisterAppliancecodeFormContainer == null) {
        break missingId;
      }

      // Optional, so a missing background image leaves the field null and bind continues.
      id = R.id.bgimage;
      ImageView bgimage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.code_part_1;
      EditText codePart1 = ViewBindings.findChildViewById(rootView, id);
      // Required checks run in field order, so when several required views are missing, only the
      // first one in this sequence is reported.
      if (codePart1 == null) {
        break missingId;
      }

      id = R.id.code_part_2;
      EditText codePart2 = ViewBindings.findChildViewById(rootView, id);
      if (codePart2 == null) {
        break missingId;
      }

      id = R.id.code_part_3;
      EditText codePart3 = ViewBindings.findChildViewById(rootView, id);
      if (codePart3 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.manual_panel;
      RelativeLayout manualPanel = ViewBindings.findChildViewById(rootView, id);
      if (manualPanel == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_01_01_appliance_header;
      // The include's root is fetched as a plain View, because its inner views are resolved by the
      // header's own binding and not here.
      View nrlmNfc0101ApplianceHeader = ViewBindings.findChildViewById(rootView, id);
      IncludeNrlmNfcHeaderBinding binding_nrlmNfc0101ApplianceHeader;
      if (nrlmNfc0101ApplianceHeader != null) {
        // Delegates the lookup of the header's inner views to IncludeNrlmNfcHeaderBinding, so any
        // failure there comes from that binding's bind and not from the checks in this method.
        binding_nrlmNfc0101ApplianceHeader = IncludeNrlmNfcHeaderBinding.bind(nrlmNfc0101ApplianceHeader);
      } else {
        // An absent header is allowed: the nested binding stays null rather than aborting,
        // matching the Nullable field.
        binding_nrlmNfc0101ApplianceHeader = null;
      }

      id = R.id.nrlm_nfc_01_01_restart_button_text;
      TextView nrlmNfc0101RestartButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101RestartButtonText == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_01_01_yes_button_text;
      TextView nrlmNfc0101YesButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101YesButtonText == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_fail_restart;
      RelativeLayout nrlmNfc03TouchActivityFailRestart = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivityFailRestart == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_fail_title;
      TextView nrlmNfc03TouchActivityFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivityFailTitle == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_failpanell;
      RelativeLayout nrlmNfc03TouchActivityFailpanell = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivityFailpanell == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_success_appl_model;
      TextView nrlmNfc03TouchActivitySuccessApplModel = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivitySuccessApplModel == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_success_appl_serial;
      TextView nrlmNfc03TouchActivitySuccessApplSerial = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivitySuccessApplSerial == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_success_confirm;
      RelativeLayout nrlmNfc03TouchActivitySuccessConfirm = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivitySuccessConfirm == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_success_title;
      TextView nrlmNfc03TouchActivitySuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivitySuccessTitle == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_successpanell;
      RelativeLayout nrlmNfc03TouchActivitySuccesspanell = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivitySuccesspanell == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_waitpanel;
      RelativeLayout nrlmNfc03TouchActivityWaitpanel = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivityWaitpanel == null) {
        break missingId;
      }

      id = R.id.pleaseenternum;
      TextView pleaseenternum = ViewBindings.findChildViewById(rootView, id);
      if (pleaseenternum == null) {
        break missingId;
      }

      id = R.id.pleasewait;
      TextView pleasewait = ViewBindings.findChildViewById(rootView, id);
      if (pleasewait == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      RelativeLayout proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.proceed_button_text;
      TextView proceedButtonText = ViewBindings.findChildViewById(rootView, id);
      if (proceedButtonText == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.tapped;
      Button tapped = ViewBindings.findChildViewById(rootView, id);
      if (tapped == null) {
        break missingId;
      }

      // Reached only after every required check has passed, so every non-null argument here is
      // guaranteed; the cast of rootView assumes the layout's top element is a RelativeLayout.
      return new ActivityNrlmNfc03ManualserialnumberBinding((RelativeLayout) rootView,
          activityNrlm02RegisterAppliancedataScrollContainer,
          activityNrlm0302WifisettingsWithssidLogo,
          activityNrlm0302WifisettingsWithssidScrollAppliances,
          activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint,
          activityNrlm03RegisterAppliancecodeFormContainer, bgimage, codePart1, codePart2,
          codePart3, imageView2, manualPanel, binding_nrlmNfc0101ApplianceHeader,
          nrlmNfc0101RestartButtonText, nrlmNfc0101YesButtonText, nrlmNfc03TouchActivityFailRestart,
          nrlmNfc03TouchActivityFailTitle, nrlmNfc03TouchActivityFailpanell,
          nrlmNfc03TouchActivitySuccessApplModel, nrlmNfc03TouchActivitySuccessApplSerial,
          nrlmNfc03TouchActivitySuccessConfirm, nrlmNfc03TouchActivitySuccessTitle,
          nrlmNfc03TouchActivitySuccesspanell, nrlmNfc03TouchActivityWaitpanel, pleaseenternum,
          pleasewait, proceedButton, proceedButtonText, progressBar2, tapped);
    }
    // Converts the numeric id left by the failed check into its full resource name, such as
    // package:id/code_part_2, so the error reads as a name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so a caller never receives an object whose
    // NonNull fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
