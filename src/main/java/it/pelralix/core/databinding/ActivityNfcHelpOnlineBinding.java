/*
 * Binds the views of the activity_nfc_help_online layout to typed fields, so callers reach them
 * without findViewById. A caller gets an instance either from one of the inflate overloads, which
 * both end in bind, or by passing an already inflated root to bind directly. bind looks up
 * nineteen child views by ID in a fixed order. It builds the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first absent ID. The resulting object
 * holds final references and is not changed after construction.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;

/**
 * Every public field is non-null once construction succeeds, because the only constructor is
 * private and is reached only from bind after all lookups have passed.
 */
public final class ActivityNfcHelpOnlineBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts it to RelativeLayout, so a
   * layout whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This card and the views below are found anywhere beneath the root, not only among its direct
   * children, because the lookup calls findViewById on each child.
   */
  @NonNull
  public final CardView activityHolLastError;

  @NonNull
  public final TextView activityHolLasterrorText1;

  @NonNull
  public final TextView activityHolLasterrorText2;

  @NonNull
  public final CardView activityHolSerialCard;

  @NonNull
  public final TextView activityHolSerialCardText1;

  @NonNull
  public final TextView activityHolSerialCardText2;

  /**
   * Typed as TextView, so bind needs a TextView or subclass under activity_hol_site_button; any
   * other view type makes the assignment fail with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final TextView activityHolSiteButton;

  @NonNull
  public final CardView activityHolSiteCard;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView callTheNumber;

  @NonNull
  public final TextView helpOnlineNumber;

  @NonNull
  public final CardView helpOnlineNumberCard;

  @NonNull
  public final TextView helpOnlineNumberText;

  @NonNull
  public final TextView helpOnlineSiteText;

  @NonNull
  public final TextView noSupport;

  /**
   * The only LinearLayout field here; as with the others, a view of the wrong type under
   * normalContent fails at assignment in bind.
   */
  @NonNull
  public final LinearLayout normalContent;

  @NonNull
  public final TextView tapToBrowse;

  @NonNull
  public final TextView tapToCall;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores references; the null checks all happen in bind. Many parameters share the TextView
   * or CardView type, so swapping two of them at the call in bind would still compile; keep the
   * argument order aligned with the field list.
   */
  private ActivityNfcHelpOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView activityHolLastError, @NonNull TextView activityHolLasterrorText1,
      @NonNull TextView activityHolLasterrorText2, @NonNull CardView activityHolSerialCard,
      @NonNull TextView activityHolSerialCardText1, @NonNull TextView activityHolSerialCardText2,
      @NonNull TextView activityHolSiteButton, @NonNull CardView activityHolSiteCard,
      @NonNull AppBarLayout appbar, @NonNull TextView callTheNumber,
      @NonNull TextView helpOnlineNumber, @NonNull CardView helpOnlineNumberCard,
      @NonNull TextView helpOnlineNumberText, @NonNull TextView helpOnlineSiteText,
      @NonNull TextView noSupport, @NonNull LinearLayout normalContent,
      @NonNull TextView tapToBrowse, @NonNull TextView tapToCall, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityHolLastError = activityHolLastError;
    this.activityHolLasterrorText1 = activityHolLasterrorText1;
    this.activityHolLasterrorText2 = activityHolLasterrorText2;
    this.activityHolSerialCard = activityHolSerialCard;
    this.activityHolSerialCardText1 = activityHolSerialCardText1;
    this.activityHolSerialCardText2 = activityHolSerialCardText2;
    this.activityHolSiteButton = activityHolSiteButton;
    this.activityHolSiteCard = activityHolSiteCard;
    this.appbar = appbar;
    this.callTheNumber = callTheNumber;
    this.helpOnlineNumber = helpOnlineNumber;
    this.helpOnlineNumberCard = helpOnlineNumberCard;
    this.helpOnlineNumberText = helpOnlineNumberText;
    this.helpOnlineSiteText = helpOnlineSiteText;
    this.noSupport = noSupport;
    this.normalContent = normalContent;
    this.tapToBrowse = tapToBrowse;
    this.tapToCall = tapToCall;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityNfcHelpOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcHelpOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The attach
    // flag given to the inflater is false, and attaching is done by addView below, so the
    // binding's root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.activity_nfc_help_online, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, such as by setContentView. The lookups search the
   * root's descendants but never match the root itself, so the root's own ID plays no part.
   */
  @NonNull
  public static ActivityNfcHelpOnlineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends up in the exception below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when the block is left early, it still holds
      // the ID that failed.
      id = R.id.activity_hol_last_error;
      CardView activityHolLastError = ViewBindings.findChildViewById(rootView, id);
      if (activityHolLastError == null) {
        break missingId;
      }

      id = R.id.activity_hol_lasterror_text1;
      TextView activityHolLasterrorText1 = ViewBindings.findChildViewById(rootView, id);
      if (activityHolLasterrorText1 == null) {
        break missingId;
      }

      id = R.id.activity_hol_lasterror_text2;
      TextView activityHolLasterrorText2 = ViewBindings.findChildViewById(rootView, id);
      if (activityHolLasterrorText2 == null) {
        break missingId;
      }

      id = R.id.activity_hol_serial_card;
      CardView activityHolSerialCard = ViewBindings.findChildViewById(rootView, id);
      if (activityHolSerialCard == null) {
        break missingId;
      }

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

      id = R.id.activity_hol_site_card;
      CardView activityHolSiteCard = ViewBindings.findChildViewById(rootView, id);
      if (activityHolSiteCard == null) {
        break missingId;
      }

      // appbar and toolbar use ID names shared with other layouts; each lookup is confined to this
      // root, so the same names in other layouts do not clash.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.call_the_number;
      TextView callTheNumber = ViewBindings.findChildViewById(rootView, id);
      if (callTheNumber == null) {
        break missingId;
      }

      id = R.id.help_online_number;
      TextView helpOnlineNumber = ViewBindings.findChildViewById(rootView, id);
      if (helpOnlineNumber == null) {
        break missingId;
      }

      id = R.id.help_online_number_card;
      CardView helpOnlineNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (helpOnlineNumberCard == null) {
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

      id = R.id.noSupport;
      TextView noSupport = ViewBindings.findChildViewById(rootView, id);
      if (noSupport == null) {
        break missingId;
      }

      id = R.id.normalContent;
      LinearLayout normalContent = ViewBindings.findChildViewById(rootView, id);
      if (normalContent == null) {
        break missingId;
      }

      id = R.id.tap_to_browse;
      TextView tapToBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tapToBrowse == null) {
        break missingId;
      }

      id = R.id.tap_to_call;
      TextView tapToCall = ViewBindings.findChildViewById(rootView, id);
      if (tapToCall == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have returned views.
      return new ActivityNfcHelpOnlineBinding((RelativeLayout) rootView, activityHolLastError,
          activityHolLasterrorText1, activityHolLasterrorText2, activityHolSerialCard,
          activityHolSerialCardText1, activityHolSerialCardText2, activityHolSiteButton,
          activityHolSiteCard, appbar, callTheNumber, helpOnlineNumber, helpOnlineNumberCard,
          helpOnlineNumberText, helpOnlineSiteText, noSupport, normalContent, tapToBrowse,
          tapToCall, toolbar);
    }
    // For example, if activity_hol_serial_card is found but activity_hol_serial_card_text1 is not,
    // the block is left with id set to the latter, and the message ends with its resource name in
    // package:type/entry form; the lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than an inflation error, so code
    // catching layout mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
