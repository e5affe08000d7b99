/*
 * Binds the views of the activity_nrlm_ssid_phone layout into one holder whose sixteen view fields
 * are all required: two EditTexts, a RadioGroup with two RadioButtons bound alongside it, two
 * CardViews, buttons, labels and containers. The inflate overloads inflate that layout and pass
 * its root to bind. bind looks up each view by id in field order and stops at the first missing
 * one with a NullPointerException naming it. Because every lookup is checked before the
 * constructor runs, every public field of a built instance is non-null, and being final, none
 * changes afterward.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNrlmSsidPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field is final and set once in the constructor; bind guarantees each view is present, so
   * callers need no null checks.
   */
  @NonNull
  public final ImageButton activityNrlm0302WifisettingsWithssidImagebuttonNext;

  @NonNull
  public final TextView activityNrlm0302WifisettingsWithssidLblNext;

  @NonNull
  public final RadioButton activityNrlm0302WifisettingsWithssidWepOption;

  @NonNull
  public final RadioButton activityNrlm0302WifisettingsWithssidWpaOption;

  @NonNull
  public final Button activityNrlm0303WifisettingNeedHelpButton;

  @NonNull
  public final RadioGroup activityNrlm0303WifisettingWepwpaGroup;

  @NonNull
  public final TextView activityNrlmNossidLblApplianceRegistration;

  @NonNull
  public final ImageButton activityNrlmSsidImagebuttonNext;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final Button debugTelecomPasswd;

  @NonNull
  public final TextView lblNetworkSsid;

  /**
   * CardView comes from the androidx cardview library; a view of some other class under this id
   * makes bind throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final CardView networkCard;

  @NonNull
  public final CardView passwordCard;

  @NonNull
  public final RelativeLayout relativeButtonContainer;

  @NonNull
  public final EditText txtNetworkPassword;

  @NonNull
  public final EditText txtNetworkSsid;

  /**
   * Private; only bind calls it, after all sixteen lookups have succeeded.
   */
  private ActivityNrlmSsidPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton activityNrlm0302WifisettingsWithssidImagebuttonNext,
      @NonNull TextView activityNrlm0302WifisettingsWithssidLblNext,
      @NonNull RadioButton activityNrlm0302WifisettingsWithssidWepOption,
      @NonNull RadioButton activityNrlm0302WifisettingsWithssidWpaOption,
      @NonNull Button activityNrlm0303WifisettingNeedHelpButton,
      @NonNull RadioGroup activityNrlm0303WifisettingWepwpaGroup,
      @NonNull TextView activityNrlmNossidLblApplianceRegistration,
      @NonNull ImageButton activityNrlmSsidImagebuttonNext, @NonNull LinearLayout bar,
      @NonNull Button debugTelecomPasswd, @NonNull TextView lblNetworkSsid,
      @NonNull CardView networkCard, @NonNull CardView passwordCard,
      @NonNull RelativeLayout relativeButtonContainer, @NonNull EditText txtNetworkPassword,
      @NonNull EditText txtNetworkSsid) {
    this.rootView = rootView;
    this.activityNrlm0302WifisettingsWithssidImagebuttonNext = activityNrlm0302WifisettingsWithssidImagebuttonNext;
    this.activityNrlm0302WifisettingsWithssidLblNext = activityNrlm0302WifisettingsWithssidLblNext;
    this.activityNrlm0302WifisettingsWithssidWepOption = activityNrlm0302WifisettingsWithssidWepOption;
    this.activityNrlm0302WifisettingsWithssidWpaOption = activityNrlm0302WifisettingsWithssidWpaOption;
    this.activityNrlm0303WifisettingNeedHelpButton = activityNrlm0303WifisettingNeedHelpButton;
    this.activityNrlm0303WifisettingWepwpaGroup = activityNrlm0303WifisettingWepwpaGroup;
    this.activityNrlmNossidLblApplianceRegistration = activityNrlmNossidLblApplianceRegistration;
    this.activityNrlmSsidImagebuttonNext = activityNrlmSsidImagebuttonNext;
    this.bar = bar;
    this.debugTelecomPasswd = debugTelecomPasswd;
    this.lblNetworkSsid = lblNetworkSsid;
    this.networkCard = networkCard;
    this.passwordCard = passwordCard;
    this.relativeButtonContainer = relativeButtonContainer;
    this.txtNetworkPassword = txtNetworkPassword;
    this.txtNetworkSsid = txtNetworkSsid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout root that bind received, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityNrlmSsidPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmSsidPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to size the root's layout parameters; inflation itself never attaches,
    // so root is the layout's own root. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_nrlm_ssid_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces from here as the NullPointerException that bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmSsidPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order and the first missing view ends the search, so a layout missing
      // several views reports only the earliest. Example: if bar and txt_network_ssid are both
      // absent, id still holds R.id.bar at the break and the message names bar.
      id = R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_next;
      ImageButton activityNrlm0302WifisettingsWithssidImagebuttonNext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0302WifisettingsWithssidImagebuttonNext == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_02_wifisettings_withssid_lbl_next;
      TextView activityNrlm0302WifisettingsWithssidLblNext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0302WifisettingsWithssidLblNext == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_02_wifisettings_withssid_wep_option;
      RadioButton activityNrlm0302WifisettingsWithssidWepOption = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0302WifisettingsWithssidWepOption == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_02_wifisettings_withssid_wpa_option;
      RadioButton activityNrlm0302WifisettingsWithssidWpaOption = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0302WifisettingsWithssidWpaOption == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisetting_need_help_button;
      Button activityNrlm0303WifisettingNeedHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingNeedHelpButton == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisetting_wepwpa_group;
      RadioGroup activityNrlm0303WifisettingWepwpaGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingWepwpaGroup == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_nossid_lbl_appliance_registration;
      TextView activityNrlmNossidLblApplianceRegistration = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlmNossidLblApplianceRegistration == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_ssid_imagebutton_next;
      ImageButton activityNrlmSsidImagebuttonNext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlmSsidImagebuttonNext == null) {
        break missingId;
      }

      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.debug_telecom_passwd;
      Button debugTelecomPasswd = ViewBindings.findChildViewById(rootView, id);
      if (debugTelecomPasswd == null) {
        break missingId;
      }

      id = R.id.lbl_network_ssid;
      TextView lblNetworkSsid = ViewBindings.findChildViewById(rootView, id);
      if (lblNetworkSsid == null) {
        break missingId;
      }

      id = R.id.networkCard;
      CardView networkCard = ViewBindings.findChildViewById(rootView, id);
      if (networkCard == null) {
        break missingId;
      }

      id = R.id.passwordCard;
      CardView passwordCard = ViewBindings.findChildViewById(rootView, id);
      if (passwordCard == null) {
        break missingId;
      }

      id = R.id.relative_button_container;
      RelativeLayout relativeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeButtonContainer == null) {
        break missingId;
      }

      id = R.id.txt_network_password;
      // Example: with every earlier view found but txt_network_password absent, id holds
      // R.id.txt_network_password at the break, and txt_network_ssid is never looked up.
      EditText txtNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtNetworkPassword == null) {
        break missingId;
      }

      // Last check; passing it means all sixteen views exist, so construction below cannot fail on
      // a missing view.
      id = R.id.txt_network_ssid;
      EditText txtNetworkSsid = ViewBindings.findChildViewById(rootView, id);
      if (txtNetworkSsid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      return new ActivityNrlmSsidPhoneBinding((RelativeLayout) rootView,
          activityNrlm0302WifisettingsWithssidImagebuttonNext,
          activityNrlm0302WifisettingsWithssidLblNext, activityNrlm0302WifisettingsWithssidWepOption,
          activityNrlm0302WifisettingsWithssidWpaOption, activityNrlm0303WifisettingNeedHelpButton,
          activityNrlm0303WifisettingWepwpaGroup, activityNrlmNossidLblApplianceRegistration,
          activityNrlmSsidImagebuttonNext, bar, debugTelecomPasswd, lblNetworkSsid, networkCard,
          passwordCard, relativeButtonContainer, txtNetworkPassword, txtNetworkSsid);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // id left by the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
