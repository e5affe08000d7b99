/*
 * Binds a screen layout with a pair of quit choices, each a RelativeLayout holding its own
 * TextView, plus several texts, to typed fields. Callers either go through inflate, which inflates
 * the layout detached and then calls bind, or call bind on an existing root. bind looks up
 * optional ids first and accepts nulls for them, including the included header. It then checks
 * each required id in turn and stops with a NullPointerException naming the first one missing. The
 * constructor stays private, so a binding only exists once those checks pass.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * A view binding for the {@code R.layout.activity_nrlm_nfc_01_nfcquitorproceed} layout, equivalent
 * to {@code activity_nrlm_nfc_01_nfcquitorproceed.xml}.
 */
@SuppressWarnings("checkstyle:Indentation")
public final class ActivityNrlmNfc01NfcquitorproceedBinding implements ViewBinding {
  /**
   * Root view handed to bind, kept as a RelativeLayout and exposed through getRoot.
   */
  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Optional view: null when the bound layout lacks this id. Unlike the later fields, bind
   * tolerates its absence.
   */
  @SuppressWarnings("checkstyle:MemberNameCheck")
  @Nullable
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @Nullable
  public final ImageView activityNrlm0302WifisettingsWithssidLogo;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @Nullable
  public final HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @Nullable
  public final LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @Nullable
  public final ImageView bgimage;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @Nullable
  public final ImageView imageView2;

  /**
   * Set only when the header view exists, by delegating to the include's bind; otherwise null.
   */
  @SuppressWarnings("checkstyle:MemberNameCheck")
  @Nullable
  public final IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader;

  /**
   * Required fields from here down: bind refuses to construct the binding if any is absent, so
   * these are never null.
   */
  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final TextView pleaselogin;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final TextView proceedingwithout;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final RelativeLayout quitProcessNoButton;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final TextView quitProcessNoButtonText;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final RelativeLayout quitProcessYesButton;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final TextView quitProcessYesButtonText;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final TextView quittheregistration;

  /**
   * Reached only from bind, after each required argument has been checked against null.
   */
  private ActivityNrlmNfc01NfcquitorproceedBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @Nullable ImageView activityNrlm0302WifisettingsWithssidLogo,
      @Nullable HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances,
      @Nullable LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint,
      @Nullable ImageView bgimage, @Nullable ImageView imageView2,
      @Nullable IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader, @NonNull TextView pleaselogin,
      @NonNull TextView proceedingwithout, @NonNull RelativeLayout quitProcessNoButton,
      @NonNull TextView quitProcessNoButtonText, @NonNull RelativeLayout quitProcessYesButton,
      @NonNull TextView quitProcessYesButtonText, @NonNull TextView quittheregistration) {
    this.rootView = rootView;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityNrlm0302WifisettingsWithssidLogo = activityNrlm0302WifisettingsWithssidLogo;
    this.activityNrlm0302WifisettingsWithssidScrollAppliances = activityNrlm0302WifisettingsWithssidScrollAppliances;
    this.activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint = activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint;
    this.bgimage = bgimage;
    this.imageView2 = imageView2;
    this.nrlmNfc0101ApplianceHeader = nrlmNfc0101ApplianceHeader;
    this.pleaselogin = pleaselogin;
    this.proceedingwithout = proceedingwithout;
    this.quitProcessNoButton = quitProcessNoButton;
    this.quitProcessNoButtonText = quitProcessNoButtonText;
    this.quitProcessYesButton = quitProcessYesButton;
    this.quitProcessYesButtonText = quitProcessYesButtonText;
    this.quittheregistration = quittheregistration;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityNrlmNfc01NfcquitorproceedBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityNrlmNfc01NfcquitorproceedBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. parent only supplies layout
    // params here, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_01_nfcquitorproceed, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityNrlmNfc01NfcquitorproceedBinding bind(
      @androidx.annotation.NonNull View rootView) {
    // Tracks the id currently being resolved, so the code after the block knows which lookup
    // failed.
    int id;
    // A break from this labelled block bypasses the return and reaches the exception below; no
    // other path leaves it without returning.
    missingId: {
      // Optional views: null when absent from the layout.
      id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_02_wifisettings_withssid_logo;
      ImageView activityNrlm0302WifisettingsWithssidLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_02_wifisettings_withssid_scroll_appliances;
      HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_02_wifisettings_withssid_scroll_appliances_insertpoint;
      LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bgimage;
      ImageView bgimage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.nrlm_nfc_01_01_appliance_header;
      View nrlmNfc0101ApplianceHeader = ViewBindings.findChildViewById(rootView, id);
      IncludeNrlmNfcHeaderBinding binding_nrlmNfc0101ApplianceHeader;
      // A null header view is allowed here, so no break; its binding is just left null.
      if (nrlmNfc0101ApplianceHeader != null) {
        binding_nrlmNfc0101ApplianceHeader = IncludeNrlmNfcHeaderBinding.bind(nrlmNfc0101ApplianceHeader);
      } else {
        binding_nrlmNfc0101ApplianceHeader = null;
      }

      // Required lookups start here and run in field order. For example, if pleaselogin and
      // proceedingwithout are found but quit_process_no_button is not, id holds
      // R.id.quit_process_no_button at the break, and the later ids are never searched.
      id = R.id.pleaselogin;
      TextView pleaselogin = ViewBindings.findChildViewById(rootView, id);
      if (pleaselogin == null) {
        break missingId;
      }

      id = R.id.proceedingwithout;
      TextView proceedingwithout = ViewBindings.findChildViewById(rootView, id);
      if (proceedingwithout == null) {
        break missingId;
      }

      id = R.id.quit_process_no_button;
      RelativeLayout quitProcessNoButton = ViewBindings.findChildViewById(rootView, id);
      if (quitProcessNoButton == null) {
        break missingId;
      }

      id = R.id.quit_process_no_button_text;
      TextView quitProcessNoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (quitProcessNoButtonText == null) {
        break missingId;
      }

      id = R.id.quit_process_yes_button;
      RelativeLayout quitProcessYesButton = ViewBindings.findChildViewById(rootView, id);
      if (quitProcessYesButton == null) {
        break missingId;
      }

      id = R.id.quit_process_yes_button_text;
      TextView quitProcessYesButtonText = ViewBindings.findChildViewById(rootView, id);
      if (quitProcessYesButtonText == null) {
        break missingId;
      }

      id = R.id.quittheregistration;
      TextView quittheregistration = ViewBindings.findChildViewById(rootView, id);
      if (quittheregistration == null) {
        break missingId;
      }

      // Casts the given root to RelativeLayout, so a root of any other view type throws
      // ClassCastException instead of binding.
      return new ActivityNrlmNfc01NfcquitorproceedBinding((RelativeLayout) rootView,
          activityNrlm02RegisterAppliancedataScrollContainer,
          activityNrlm0302WifisettingsWithssidLogo,
          activityNrlm0302WifisettingsWithssidScrollAppliances,
          activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint, bgimage, imageView2,
          binding_nrlmNfc0101ApplianceHeader, pleaselogin, proceedingwithout, quitProcessNoButton,
          quitProcessNoButtonText, quitProcessYesButton, quitProcessYesButtonText,
          quittheregistration);
    }
    // Converts the last assigned id to its resource name so the error message says which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
