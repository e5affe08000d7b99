/*
 * Binds the help-online layout to typed fields so callers can reach its views without looking each
 * one up again. A caller either inflates the layout through one of the two inflate methods, which
 * both end in bind, or passes an already inflated root straight to bind. bind searches beneath the
 * root for every id and throws a NullPointerException naming the first required view it cannot
 * find. Otherwise it builds an instance whose final fields never change afterwards. Nine views are
 * required. Eight are optional and stay null when the layout lacks them, and three of those are
 * included sub-layouts wrapped in their own binding classes.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityAppHelponlineBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the view it is given to
   * RelativeLayout, so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityHolSerialCardText1;

  @NonNull
  public final TextView activityHolSerialCardText2;

  @NonNull
  public final TextView activityHolSiteButton;

  @Nullable
  public final ImageView activityShowWasherAlacarteBg;

  /**
   * Binding over the included back-button layout. It is built by that layout's own bind only when
   * the include's root id is found here, and is null otherwise.
   */
  @Nullable
  public final IncludeTabletBackbuttonBinding backButton;

  @Nullable
  public final View backButtonHelper;

  @NonNull
  public final LinearLayout callSection;

  @NonNull
  public final TextView callTheNumber;

  @NonNull
  public final FrameLayout content;

  @Nullable
  public final ImageView contentBackground;

  @Nullable
  public final IncludePhoneHeaderBinding header;

  @NonNull
  public final TextView helpOnlineNumber;

  @NonNull
  public final TextView helpOnlineNumberText;

  @NonNull
  public final TextView helpOnlineSiteText;

  @Nullable
  public final TextView noContact;

  @Nullable
  public final LinearLayout normalView;

  @Nullable
  public final IncludeTabletTopappliancesscrollBinding scrollAppliances;

  /**
   * Private, so every instance comes from bind, which has already checked that each non-null
   * argument was found.
   */
  private ActivityAppHelponlineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityHolSerialCardText1, @NonNull TextView activityHolSerialCardText2,
      @NonNull TextView activityHolSiteButton, @Nullable ImageView activityShowWasherAlacarteBg,
      @Nullable IncludeTabletBackbuttonBinding backButton, @Nullable View backButtonHelper,
      @NonNull LinearLayout callSection, @NonNull TextView callTheNumber,
      @NonNull FrameLayout content, @Nullable ImageView contentBackground,
      @Nullable IncludePhoneHeaderBinding header, @NonNull TextView helpOnlineNumber,
      @NonNull TextView helpOnlineNumberText, @NonNull TextView helpOnlineSiteText,
      @Nullable TextView noContact, @Nullable LinearLayout normalView,
      @Nullable IncludeTabletTopappliancesscrollBinding scrollAppliances) {
    this.rootView = rootView;
    this.activityHolSerialCardText1 = activityHolSerialCardText1;
    this.activityHolSerialCardText2 = activityHolSerialCardText2;
    this.activityHolSiteButton = activityHolSiteButton;
    this.activityShowWasherAlacarteBg = activityShowWasherAlacarteBg;
    this.backButton = backButton;
    this.backButtonHelper = backButtonHelper;
    this.callSection = callSection;
    this.callTheNumber = callTheNumber;
    this.content = content;
    this.contentBackground = contentBackground;
    this.header = header;
    this.helpOnlineNumber = helpOnlineNumber;
    this.helpOnlineNumberText = helpOnlineNumberText;
    this.helpOnlineSiteText = helpOnlineSiteText;
    this.noContact = noContact;
    this.normalView = normalView;
    this.scrollAppliances = scrollAppliances;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and is not
   * attached anywhere; the caller must add it, for example through setContentView.
   */
  @NonNull
  public static ActivityAppHelponlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only so it can supply layout params, always with attach set to
   * false, and then adds the root itself. When attachToParent is true, parent must be non-null
   * because addView is called on it. Attached or not, the root then goes through the same bind
   * checks as a caller-supplied view.
   */
  @NonNull
  public static ActivityAppHelponlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_helponline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppHelponlineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each required lookup sets id before searching, so at a break id names the view that was just
    // missed. For example, if text1 is found but text2 is not, control leaves the block with id
    // set to activity_hol_serial_card_text2, and no later view is searched.
    missingId: {
      id = R.id.activity_hol_serial_card_text1;
      TextView activityHolSerialCardText1 = ViewBindings.findChildViewById(rootView, id);
      if (activityHolSerialCardText1 == null) {
        break missingId;
      }

      id = R.id.activity_hol_serial_card_text2;
      TextView activityHolSerialCardText2 = ViewBindings.findChildViewById(rootView, id);
      if (activityHolSerialCardText2 == null) {
        break missingId;
      }

      id = R.id.activity_hol_site_button;
      TextView activityHolSiteButton = ViewBindings.findChildViewById(rootView, id);
      if (activityHolSiteButton == null) {
        break missingId;
      }

      // Optional lookups also overwrite id but never break. So whenever control leaves the block
      // early, id still holds the id of a required view.
      id = R.id.activity_show_washer_alacarte_bg;
      ImageView activityShowWasherAlacarteBg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.back_button;
      // Only the include's root is looked up here. Its own children are reached later through the
      // nested binding created from that root.
      View backButton = ViewBindings.findChildViewById(rootView, id);
      IncludeTabletBackbuttonBinding backButton_binding = null;
      if (backButton != null) {
        backButton_binding = IncludeTabletBackbuttonBinding.bind(backButton);
      }

      id = R.id.back_button_helper;
      View backButtonHelper = ViewBindings.findChildViewById(rootView, id);

      id = R.id.call_section;
      LinearLayout callSection = ViewBindings.findChildViewById(rootView, id);
      if (callSection == null) {
        break missingId;
      }

      id = R.id.call_the_number;
      TextView callTheNumber = ViewBindings.findChildViewById(rootView, id);
      if (callTheNumber == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_background;
      ImageView contentBackground = ViewBindings.findChildViewById(rootView, id);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      IncludePhoneHeaderBinding header_binding = null;
      if (header != null) {
        header_binding = IncludePhoneHeaderBinding.bind(header);
      }

      id = R.id.help_online_number;
      TextView helpOnlineNumber = ViewBindings.findChildViewById(rootView, id);
      if (helpOnlineNumber == null) {
        break missingId;
      }

      id = R.id.help_online_number_text;
      TextView helpOnlineNumberText = ViewBindings.findChildViewById(rootView, id);
      if (helpOnlineNumberText == null) {
        break missingId;
      }

      id = R.id.help_online_site_text;
      TextView helpOnlineSiteText = ViewBindings.findChildViewById(rootView, id);
      if (helpOnlineSiteText == null) {
        break missingId;
      }

      id = R.id.noContact;
      TextView noContact = ViewBindings.findChildViewById(rootView, id);

      id = R.id.normalView;
      LinearLayout normalView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.scroll_appliances;
      View scrollAppliances = ViewBindings.findChildViewById(rootView, id);
      IncludeTabletTopappliancesscrollBinding scrollAppliances_binding = null;
      if (scrollAppliances != null) {
        scrollAppliances_binding = IncludeTabletTopappliancesscrollBinding.bind(scrollAppliances);
      }

      // Reached only when all nine required views were found. The cast fixes the root type to
      // RelativeLayout, matching the rootView field.
      return new ActivityAppHelponlineBinding((RelativeLayout) rootView,
          activityHolSerialCardText1, activityHolSerialCardText2, activityHolSiteButton,
          activityShowWasherAlacarteBg, backButton_binding, backButtonHelper, callSection,
          callTheNumber, content, contentBackground, header_binding, helpOnlineNumber,
          helpOnlineNumberText, helpOnlineSiteText, noContact, normalView, scrollAppliances_binding);
    }
    // Turns the numeric id into its full resource name, so the message says which view the layout
    // lacks. For example, a layout without the call section yields a name ending in call_section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
