/*
 * Binds the views of the activity_nrlm_nfc_01_checklabelactivity layout, including a nested
 * binding for an included header. Inflation goes through the inflate methods into bind, which
 * looks up each child under the root and passes the results to the private constructor. Only six
 * views are required: label_place, the yes and no buttons with their texts, and txtPleaseCheck; a
 * missing one makes bind throw. The remaining seven lookups, the header among them, are optional
 * and leave their fields null, so callers must check each nullable field before use.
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

public final class ActivityNrlmNfc01ChecklabelactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The nullable fields here are filled from lookups that never fail the bind, so each may be null
   * on a valid binding.
   */
  @Nullable
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  @Nullable
  public final ImageView activityNrlm0302WifisettingsWithssidLogo;

  @Nullable
  public final HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances;

  @Nullable
  public final LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint;

  @Nullable
  public final ImageView bgimage;

  @Nullable
  public final ImageView imageView2;

  @NonNull
  public final ImageView labelPlace;

  /**
   * Holds a binding built over the included header view rather than the view itself, and is null
   * when the layout contains no header.
   */
  @Nullable
  public final IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader;

  @NonNull
  public final RelativeLayout nrlmNfc0101NoButton;

  @NonNull
  public final TextView nrlmNfc0101NoButtonText;

  @NonNull
  public final RelativeLayout nrlmNfc0101YesButton;

  @NonNull
  public final TextView nrlmNfc0101YesButtonText;

  @NonNull
  public final TextView txtPleaseCheck;

  private ActivityNrlmNfc01ChecklabelactivityBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @Nullable ImageView activityNrlm0302WifisettingsWithssidLogo,
      @Nullable HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances,
      @Nullable LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint,
      @Nullable ImageView bgimage, @Nullable ImageView imageView2, @NonNull ImageView labelPlace,
      @Nullable IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader,
      @NonNull RelativeLayout nrlmNfc0101NoButton, @NonNull TextView nrlmNfc0101NoButtonText,
      @NonNull RelativeLayout nrlmNfc0101YesButton, @NonNull TextView nrlmNfc0101YesButtonText,
      @NonNull TextView txtPleaseCheck) {
    this.rootView = rootView;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityNrlm0302WifisettingsWithssidLogo = activityNrlm0302WifisettingsWithssidLogo;
    this.activityNrlm0302WifisettingsWithssidScrollAppliances = activityNrlm0302WifisettingsWithssidScrollAppliances;
    this.activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint = activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint;
    this.bgimage = bgimage;
    this.imageView2 = imageView2;
    this.labelPlace = labelPlace;
    this.nrlmNfc0101ApplianceHeader = nrlmNfc0101ApplianceHeader;
    this.nrlmNfc0101NoButton = nrlmNfc0101NoButton;
    this.nrlmNfc0101NoButtonText = nrlmNfc0101NoButtonText;
    this.nrlmNfc0101YesButton = nrlmNfc0101YesButton;
    this.nrlmNfc0101YesButtonText = nrlmNfc0101YesButtonText;
    this.txtPleaseCheck = txtPleaseCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmNfc01ChecklabelactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmNfc01ChecklabelactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is this layout's own root, which bind expects.
    // Attaching, if requested, follows by hand and throws a NullPointerException when parent is
    // null.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_01_checklabelactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmNfc01ChecklabelactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six optional lookups at the top never break out of the block and never set id. They
    // therefore run even when a required view later turns out to be missing.
    missingId: {
      // Optional views: may be absent in some layout variants
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_02_register_appliancedata_scroll_container);

      ImageView activityNrlm0302WifisettingsWithssidLogo = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_03_02_wifisettings_withssid_logo);

      HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_03_02_wifisettings_withssid_scroll_appliances);

      LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_03_02_wifisettings_withssid_scroll_appliances_insertpoint);

      ImageView bgimage = ViewBindings.findChildViewById(rootView, R.id.bgimage);

      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);

      // label_place is the first required view, so it is the first id that can end up in the
      // exception message.
      id = R.id.label_place;
      ImageView labelPlace = ViewBindings.findChildViewById(rootView, id);
      if (labelPlace == null) {
        break missingId;
      }

      // id is set for the header, but there is no break after it. An absent header leaves id
      // pointing at the header only until the next required lookup overwrites it.
      id = R.id.nrlm_nfc_01_01_appliance_header;
      View nrlmNfc0101ApplianceHeader = ViewBindings.findChildViewById(rootView, id);
      IncludeNrlmNfcHeaderBinding binding_nrlmNfc0101ApplianceHeader;
      if (nrlmNfc0101ApplianceHeader != null) {
        // The found view is passed to the header binding's own bind, which looks up the header's
        // children. Any exception from that nested bind propagates out of this method unchanged.
        binding_nrlmNfc0101ApplianceHeader = IncludeNrlmNfcHeaderBinding.bind(nrlmNfc0101ApplianceHeader);
      } else {
        // An absent include is not an error: the field simply stays null.
        binding_nrlmNfc0101ApplianceHeader = null;
      }

      id = R.id.nrlm_nfc_01_01_no_button;
      RelativeLayout nrlmNfc0101NoButton = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101NoButton == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_01_01_no_button_text;
      TextView nrlmNfc0101NoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101NoButtonText == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_01_01_yes_button;
      RelativeLayout nrlmNfc0101YesButton = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101YesButton == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_01_01_yes_button_text;
      TextView nrlmNfc0101YesButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101YesButtonText == null) {
        break missingId;
      }

      id = R.id.txtPleaseCheck;
      TextView txtPleaseCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtPleaseCheck == null) {
        break missingId;
      }

      // Reached only after all six required views were found. Optional results, null or not, go
      // straight to the constructor, and the root cast fails with a ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityNrlmNfc01ChecklabelactivityBinding((RelativeLayout) rootView,
          activityNrlm02RegisterAppliancedataScrollContainer,
          activityNrlm0302WifisettingsWithssidLogo,
          activityNrlm0302WifisettingsWithssidScrollAppliances,
          activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint, bgimage, imageView2,
          labelPlace, binding_nrlmNfc0101ApplianceHeader, nrlmNfc0101NoButton,
          nrlmNfc0101NoButtonText, nrlmNfc0101YesButton, nrlmNfc0101YesButtonText, txtPleaseCheck);
    }
    // The id here is always one of the required views, since only their lookups break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
