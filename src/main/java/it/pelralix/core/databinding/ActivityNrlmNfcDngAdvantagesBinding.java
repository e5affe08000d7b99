/*
 * Binds the children of a RelativeLayout-rooted layout to typed fields. Some of those children
 * must be present and the rest may be absent. The inflate overloads build the layout and hand its
 * root to bind. bind throws on the first missing required view, but stores null for any optional
 * view it cannot find. For the included header section, bind wraps the found view in
 * IncludeNrlmNfcHeaderBinding, so its children are reached through that nested binding.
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
 * Seven fields are always non-null: advBody, advHomepage, advHomepageText, advTitle, advWebpage,
 * advWebpageText and buttonContainer. The other seven fields may be null, and callers must check
 * them before use.
 */
public final class ActivityNrlmNfcDngAdvantagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null whenever the inflated layout holds no view with this ID. bind stores the null instead of
   * failing.
   */
  @Nullable
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  @Nullable
  public final ImageView activityNrlm0302WifisettingsWithssidLogo;

  @Nullable
  public final HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances;

  @Nullable
  public final LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint;

  @NonNull
  public final TextView advBody;

  @NonNull
  public final RelativeLayout advHomepage;

  @NonNull
  public final TextView advHomepageText;

  @NonNull
  public final TextView advTitle;

  @NonNull
  public final RelativeLayout advWebpage;

  @NonNull
  public final TextView advWebpageText;

  @Nullable
  public final ImageView bgimage;

  @NonNull
  public final LinearLayout buttonContainer;

  @Nullable
  public final ImageView imageView2;

  /**
   * A nested binding rather than a plain View, so the header's own children are reached through
   * it. Null when the header view is not found.
   */
  @Nullable
  public final IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader;

  /**
   * Private. bind passes the required views already null-checked, and passes the optional ones
   * exactly as found.
   */
  private ActivityNrlmNfcDngAdvantagesBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @Nullable ImageView activityNrlm0302WifisettingsWithssidLogo,
      @Nullable HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances,
      @Nullable LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint,
      @NonNull TextView advBody, @NonNull RelativeLayout advHomepage,
      @NonNull TextView advHomepageText, @NonNull TextView advTitle,
      @NonNull RelativeLayout advWebpage, @NonNull TextView advWebpageText,
      @Nullable ImageView bgimage, @NonNull LinearLayout buttonContainer,
      @Nullable ImageView imageView2, @Nullable IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader) {
    this.rootView = rootView;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityNrlm0302WifisettingsWithssidLogo = activityNrlm0302WifisettingsWithssidLogo;
    this.activityNrlm0302WifisettingsWithssidScrollAppliances = activityNrlm0302WifisettingsWithssidScrollAppliances;
    this.activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint = activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint;
    this.advBody = advBody;
    this.advHomepage = advHomepage;
    this.advHomepageText = advHomepageText;
    this.advTitle = advTitle;
    this.advWebpage = advWebpage;
    this.advWebpageText = advWebpageText;
    this.bgimage = bgimage;
    this.buttonContainer = buttonContainer;
    this.imageView2 = imageView2;
    this.nrlmNfc0101ApplianceHeader = nrlmNfc0101ApplianceHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmNfcDngAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmNfcDngAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view rather than the parent. bind needs
    // that because it casts the root to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_dng_advantages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmNfcDngAdvantagesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // These four lookups pass the ID directly with no null check, so each variable is a view or
      // null.
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_02_register_appliancedata_scroll_container);

      ImageView activityNrlm0302WifisettingsWithssidLogo = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_03_02_wifisettings_withssid_logo);

      HorizontalScrollView activityNrlm0302WifisettingsWithssidScrollAppliances = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_03_02_wifisettings_withssid_scroll_appliances);

      LinearLayout activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_03_02_wifisettings_withssid_scroll_appliances_insertpoint);

      // From here on, a null result jumps to the throw with id naming this view. For example, if
      // adv_body is found but adv_homepage is missing, the message names adv_homepage.
      id = R.id.adv_body;
      TextView advBody = ViewBindings.findChildViewById(rootView, id);
      if (advBody == null) {
        break missingId;
      }

      id = R.id.adv_homepage;
      RelativeLayout advHomepage = ViewBindings.findChildViewById(rootView, id);
      if (advHomepage == null) {
        break missingId;
      }

      id = R.id.adv_homepage_text;
      TextView advHomepageText = ViewBindings.findChildViewById(rootView, id);
      if (advHomepageText == null) {
        break missingId;
      }

      id = R.id.adv_title;
      TextView advTitle = ViewBindings.findChildViewById(rootView, id);
      if (advTitle == null) {
        break missingId;
      }

      id = R.id.adv_webpage;
      RelativeLayout advWebpage = ViewBindings.findChildViewById(rootView, id);
      if (advWebpage == null) {
        break missingId;
      }

      id = R.id.adv_webpage_text;
      TextView advWebpageText = ViewBindings.findChildViewById(rootView, id);
      if (advWebpageText == null) {
        break missingId;
      }

      // This is an optional lookup between required ones. It leaves id untouched, so the next
      // required check still reports correctly.
      ImageView bgimage = ViewBindings.findChildViewById(rootView, R.id.bgimage);

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);

      // Found as a plain View first, because the nested binding can only be built once the
      // header's root is known.
      View nrlmNfc0101ApplianceHeader = ViewBindings.findChildViewById(rootView,
          R.id.nrlm_nfc_01_01_appliance_header);
      IncludeNrlmNfcHeaderBinding binding_nrlmNfc0101ApplianceHeader;
      if (nrlmNfc0101ApplianceHeader != null) {
        // Any exception thrown by the header's own bind propagates out of this bind unchanged.
        binding_nrlmNfc0101ApplianceHeader = IncludeNrlmNfcHeaderBinding.bind(nrlmNfc0101ApplianceHeader);
      } else {
        binding_nrlmNfc0101ApplianceHeader = null;
      }

      // Reached only when all seven required views were found.
      return new ActivityNrlmNfcDngAdvantagesBinding((RelativeLayout) rootView,
          activityNrlm02RegisterAppliancedataScrollContainer,
          activityNrlm0302WifisettingsWithssidLogo,
          activityNrlm0302WifisettingsWithssidScrollAppliances,
          activityNrlm0302WifisettingsWithssidScrollAppliancesInsertpoint, advBody, advHomepage,
          advHomepageText, advTitle, advWebpage, advWebpageText, bgimage, buttonContainer,
          imageView2, binding_nrlmNfc0101ApplianceHeader);
    }
    // Resolves id to its resource name for the message. getResourceName throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
