/*
 * Binds the views of the activity_nrlm_select_tech layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout and hands its root to
 * bind. bind looks up each view by id and builds the holder; it can also be called directly on a
 * root inflated elsewhere. Seven fields may be null because bind never checks them, while
 * nrlmTechList and textSelect must exist or bind throws. The header view, when found, is wrapped
 * in its own IncludeNrlmNfcHeaderBinding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNrlmSelectTechBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nullable fields stay null when the inflated layout has no view with the matching id, so
   * callers must check them before use.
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

  /**
   * Holds the binding built around the header view, not the view itself, and is null when the
   * header id is not found.
   */
  @Nullable
  public final IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader;

  /**
   * Required: bind throws instead of building the object when this list or textSelect is absent,
   * so both are non-null in every instance.
   */
  @NonNull
  public final ListView nrlmTechList;

  @NonNull
  public final TextView textSelect;

  /**
   * Private, so instances come only from bind, which has already checked the two required views.
   */
  private ActivityNrlmSelectTechBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @Nullable ImageView activityNrlm0302WifisettingsWithssidLogo,
      @Nullable HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances,
      @Nullable LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint,
      @Nullable ImageView bgimage, @Nullable ImageView imageView2,
      @Nullable IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader,
      @NonNull ListView nrlmTechList, @NonNull TextView textSelect) {
    this.rootView = rootView;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityNrlm0302WifisettingsWithssidLogo = activityNrlm0302WifisettingsWithssidLogo;
    this.activityNrlm0302WifisettingsWithssidScrollAppliances = activityNrlm0302WifisettingsWithssidScrollAppliances;
    this.activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint = activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint;
    this.bgimage = bgimage;
    this.imageView2 = imageView2;
    this.nrlmNfc0101ApplianceHeader = nrlmNfc0101ApplianceHeader;
    this.nrlmTechList = nrlmTechList;
    this.textSelect = textSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, which is the layout's own root rather than any
    // parent it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityNrlmSelectTechBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmSelectTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout parameters suited to it, but always inflates
    // unattached, so root is the layout's own root; attaching is done by hand below. When
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_nrlm_select_tech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmSelectTechBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Optional lookups come first and are never checked, so each one overwrites id and only the
    // assignment just before a break decides the message.
    missingId: {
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
      // Wraps the header only when it is found, so a layout without it yields a null binding here
      // instead of an exception.
      IncludeNrlmNfcHeaderBinding binding_nrlmNfc0101ApplianceHeader = nrlmNfc0101ApplianceHeader != null
          ? IncludeNrlmNfcHeaderBinding.bind(nrlmNfc0101ApplianceHeader) : null;

      id = R.id.nrlm_tech_list;
      ListView nrlmTechList = ViewBindings.findChildViewById(rootView, id);
      // Example: if the list is present but text_select is absent, this check passes, id becomes
      // R.id.text_select at the next lookup, and the message names that id. If both are missing,
      // only nrlm_tech_list is reported.
      if (nrlmTechList == null) {
        break missingId;
      }

      id = R.id.text_select;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      return new ActivityNrlmSelectTechBinding((RelativeLayout) rootView,
          activityNrlm02RegisterAppliancedataScrollContainer, activityNrlm0302WifisettingsWithssidLogo,
          activityNrlm0302WifisettingsWithssidScrollAppliances,
          activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint, bgimage, imageView2,
          binding_nrlmNfc0101ApplianceHeader, nrlmTechList, textSelect);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
