/*
 * Wraps one inflated screen layout in a typed holder, so callers reach its views through final
 * fields instead of repeated id lookups. The two inflate methods inflate the layout resource and
 * hand the root to bind; callers can also call bind directly on a view that is already inflated.
 * bind resolves each id under the root. Optional views and the nested header binding are left null
 * when absent, but a missing required view throws at once. The resulting object holds the same
 * view instances as the hierarchy and never reassigns them.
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
 * A view binding for the {@code R.layout.activity_nrlm_nfc_01_nfcphoneneeded} layout,
 * equivalent to {@code activity_nrlm_nfc_01_nfcphoneneeded.xml}.
 */
@SuppressWarnings("checkstyle:Indentation")
public final class ActivityNrlmNfc01NfcphoneneededBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot; bind casts the view it receives to
   * RelativeLayout before storing it here.
   */
  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields marked Nullable, like this one, stay null when the layout in use has no view with the
   * matching id, so callers must check them before use.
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

  /**
   * Fields marked NonNull are always set, because bind throws instead of building the binding when
   * any of them is missing.
   */
  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final RelativeLayout canDownloadOnAndroidphoneNo;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final TextView canDownloadOnAndroidphoneNoText;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final RelativeLayout canDownloadOnAndroidphoneYes;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final TextView canDownloadOnAndroidphoneYesText;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final TextView canyoudownoad;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @Nullable
  public final ImageView imageView2;

  /**
   * Nested binding for the included header. It is built only when a view with the header id was
   * found; otherwise it is null.
   */
  @SuppressWarnings("checkstyle:MemberNameCheck")
  @Nullable
  public final IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final TextView proceedingwithout;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final TextView txttotakeadvantage;

  /**
   * Private, so instances come only from bind, which has already rejected a null in every NonNull
   * argument.
   */
  private ActivityNrlmNfc01NfcphoneneededBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @Nullable ImageView activityNrlm0302WifisettingsWithssidLogo,
      @Nullable HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances,
      @Nullable LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint,
      @Nullable ImageView bgimage, @NonNull RelativeLayout canDownloadOnAndroidphoneNo,
      @NonNull TextView canDownloadOnAndroidphoneNoText,
      @NonNull RelativeLayout canDownloadOnAndroidphoneYes,
      @NonNull TextView canDownloadOnAndroidphoneYesText, @NonNull TextView canyoudownoad,
      @Nullable ImageView imageView2, @Nullable IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader,
      @NonNull TextView proceedingwithout, @NonNull TextView txttotakeadvantage) {
    this.rootView = rootView;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityNrlm0302WifisettingsWithssidLogo = activityNrlm0302WifisettingsWithssidLogo;
    this.activityNrlm0302WifisettingsWithssidScrollAppliances = activityNrlm0302WifisettingsWithssidScrollAppliances;
    this.activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint = activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint;
    this.bgimage = bgimage;
    this.canDownloadOnAndroidphoneNo = canDownloadOnAndroidphoneNo;
    this.canDownloadOnAndroidphoneNoText = canDownloadOnAndroidphoneNoText;
    this.canDownloadOnAndroidphoneYes = canDownloadOnAndroidphoneYes;
    this.canDownloadOnAndroidphoneYesText = canDownloadOnAndroidphoneYesText;
    this.canyoudownoad = canyoudownoad;
    this.imageView2 = imageView2;
    this.nrlmNfc0101ApplianceHeader = nrlmNfc0101ApplianceHeader;
    this.proceedingwithout = proceedingwithout;
    this.txttotakeadvantage = txttotakeadvantage;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @androidx.annotation.NonNull
  public static ActivityNrlmNfc01NfcphoneneededBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityNrlmNfc01NfcphoneneededBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching. Attaching happens below instead, so bind sees the same detached-or-attached root
    // either way.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_01_nfcphoneneeded, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityNrlmNfc01NfcphoneneededBinding bind(@androidx.annotation.NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id of the required view that
    // was not found.
    int id;
    // Any break out of this labelled block skips the constructor and falls through to the throw
    // below. Only reaching the return means every required view exists.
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

      // From here on, required views are interleaved with optional ones. The first null required
      // view stops the scan, so the views after it are never looked up.
      id = R.id.can_download_on_androidphone_no;
      RelativeLayout canDownloadOnAndroidphoneNo = ViewBindings.findChildViewById(rootView, id);
      if (canDownloadOnAndroidphoneNo == null) {
        break missingId;
      }

      id = R.id.can_download_on_androidphone_no_text;
      TextView canDownloadOnAndroidphoneNoText = ViewBindings.findChildViewById(rootView, id);
      if (canDownloadOnAndroidphoneNoText == null) {
        break missingId;
      }

      id = R.id.can_download_on_androidphone_yes;
      RelativeLayout canDownloadOnAndroidphoneYes = ViewBindings.findChildViewById(rootView, id);
      if (canDownloadOnAndroidphoneYes == null) {
        break missingId;
      }

      id = R.id.can_download_on_androidphone_yes_text;
      TextView canDownloadOnAndroidphoneYesText = ViewBindings.findChildViewById(rootView, id);
      if (canDownloadOnAndroidphoneYesText == null) {
        break missingId;
      }

      id = R.id.canyoudownoad;
      TextView canyoudownoad = ViewBindings.findChildViewById(rootView, id);
      if (canyoudownoad == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.nrlm_nfc_01_01_appliance_header;
      // The header is found as a plain View and then passed to the include's own bind, which turns
      // it into a nested binding for its children.
      View nrlmNfc0101ApplianceHeader = ViewBindings.findChildViewById(rootView, id);
      IncludeNrlmNfcHeaderBinding binding_nrlmNfc0101ApplianceHeader;
      if (nrlmNfc0101ApplianceHeader != null) {
        binding_nrlmNfc0101ApplianceHeader = IncludeNrlmNfcHeaderBinding.bind(nrlmNfc0101ApplianceHeader);
      } else {
        binding_nrlmNfc0101ApplianceHeader = null;
      }

      id = R.id.proceedingwithout;
      TextView proceedingwithout = ViewBindings.findChildViewById(rootView, id);
      if (proceedingwithout == null) {
        break missingId;
      }

      id = R.id.txttotakeadvantage;
      TextView txttotakeadvantage = ViewBindings.findChildViewById(rootView, id);
      if (txttotakeadvantage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding a root of any other type
      // fails here with ClassCastException.
      return new ActivityNrlmNfc01NfcphoneneededBinding((RelativeLayout) rootView,
          activityNrlm02RegisterAppliancedataScrollContainer,
          activityNrlm0302WifisettingsWithssidLogo,
          activityNrlm0302WifisettingsWithssidScrollAppliances,
          activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint, bgimage,
          canDownloadOnAndroidphoneNo, canDownloadOnAndroidphoneNoText,
          canDownloadOnAndroidphoneYes, canDownloadOnAndroidphoneYesText, canyoudownoad, imageView2,
          binding_nrlmNfc0101ApplianceHeader, proceedingwithout, txttotakeadvantage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, a missing txttotakeadvantage view reports that id's name, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
