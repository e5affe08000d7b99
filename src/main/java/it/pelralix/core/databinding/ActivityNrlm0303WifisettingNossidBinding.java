/*
 * Binds the views of layout activity_nrlm_03_03_wifisetting_nossid to typed final fields, so
 * callers reach them without their own lookups. A caller gets an instance from inflate, which
 * inflates the layout and may attach it to a parent, or from bind on a hierarchy that already
 * exists; both paths end in bind. bind looks up each id under the root in a fixed order, stops at
 * the first required view it cannot find and throws a NullPointerException naming that id. The
 * three views marked Nullable are never checked and may be null. Apart from the view references
 * the instance keeps no state.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyHorizontalNavigatorView;

/**
 * Every field is final and set once by bind, so an instance describes exactly one hierarchy; if
 * that hierarchy is replaced, for example by inflating again, a new binding must be made.
 */
public final class ActivityNrlm0303WifisettingNossidBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; a layout whose root is another class fails at
   * that cast with a ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  @NonNull
  public final RadioButton activityNrlm0303WifisettingNossidWepOption;

  @NonNull
  public final RadioButton activityNrlm0303WifisettingNossidWpaOption;

  @NonNull
  public final RadioGroup activityNrlm0303WifisettingWepwpaGroup;

  @NonNull
  public final LinearLayout activityNrlm0303WifisettingsNossidFormContainer;

  @NonNull
  public final ImageButton activityNrlm0303WifisettingsNossidImagebuttonBack;

  @NonNull
  public final ImageButton activityNrlm0303WifisettingsNossidImagebuttonNext;

  @NonNull
  public final TextView activityNrlm0303WifisettingsNossidLblApplianceRegistration;

  @NonNull
  public final TextView activityNrlm0303WifisettingsNossidLblBack;

  @NonNull
  public final TextView activityNrlm0303WifisettingsNossidLblNext;

  @NonNull
  public final TextView activityNrlm0303WifisettingsNossidLblNtwpass;

  @NonNull
  public final TextView activityNrlm0303WifisettingsNossidLblNtwssid;

  /**
   * bind assigns whatever the lookup returns without a check, so this is null when the hierarchy
   * has no view with this id; test it before use.
   */
  @Nullable
  public final ImageView activityNrlm0303WifisettingsNossidLogo;

  /**
   * Declared only as View, so bind accepts a view of any class under this id; code needing a more
   * specific type has to cast it.
   */
  @NonNull
  public final View activityNrlm0303WifisettingsNossidScrollAppliances;

  /**
   * Optional like the logo: never checked in bind, so callers must handle null.
   */
  @Nullable
  public final LinearLayout activityNrlm0303WifisettingsNossidScrollAppliancesInsertpoint;

  @NonNull
  public final EditText activityNrlm0303WifisettingsNossidTxtNtwpass;

  @NonNull
  public final EditText activityNrlm0303WifisettingsNossidTxtNtwssid;

  /**
   * Optional: stays null when the hierarchy has no enrollment_navigator view.
   */
  @Nullable
  public final CandyHorizontalNavigatorView enrollmentNavigator;

  @NonNull
  public final ImageView imageView2;

  /**
   * Private, so instances come only from bind, which passes every NonNull argument only after its
   * lookup has returned a view.
   */
  private ActivityNrlm0303WifisettingNossidBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @NonNull RadioButton activityNrlm0303WifisettingNossidWepOption,
      @NonNull RadioButton activityNrlm0303WifisettingNossidWpaOption,
      @NonNull RadioGroup activityNrlm0303WifisettingWepwpaGroup,
      @NonNull LinearLayout activityNrlm0303WifisettingsNossidFormContainer,
      @NonNull ImageButton activityNrlm0303WifisettingsNossidImagebuttonBack,
      @NonNull ImageButton activityNrlm0303WifisettingsNossidImagebuttonNext,
      @NonNull TextView activityNrlm0303WifisettingsNossidLblApplianceRegistration,
      @NonNull TextView activityNrlm0303WifisettingsNossidLblBack,
      @NonNull TextView activityNrlm0303WifisettingsNossidLblNext,
      @NonNull TextView activityNrlm0303WifisettingsNossidLblNtwpass,
      @NonNull TextView activityNrlm0303WifisettingsNossidLblNtwssid,
      @Nullable ImageView activityNrlm0303WifisettingsNossidLogo,
      @NonNull View activityNrlm0303WifisettingsNossidScrollAppliances,
      @Nullable LinearLayout activityNrlm0303WifisettingsNossidScrollAppliancesInsertpoint,
      @NonNull EditText activityNrlm0303WifisettingsNossidTxtNtwpass,
      @NonNull EditText activityNrlm0303WifisettingsNossidTxtNtwssid,
      @Nullable CandyHorizontalNavigatorView enrollmentNavigator, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityNrlm0303WifisettingNossidWepOption = activityNrlm0303WifisettingNossidWepOption;
    this.activityNrlm0303WifisettingNossidWpaOption = activityNrlm0303WifisettingNossidWpaOption;
    this.activityNrlm0303WifisettingWepwpaGroup = activityNrlm0303WifisettingWepwpaGroup;
    this.activityNrlm0303WifisettingsNossidFormContainer = activityNrlm0303WifisettingsNossidFormContainer;
    this.activityNrlm0303WifisettingsNossidImagebuttonBack = activityNrlm0303WifisettingsNossidImagebuttonBack;
    this.activityNrlm0303WifisettingsNossidImagebuttonNext = activityNrlm0303WifisettingsNossidImagebuttonNext;
    this.activityNrlm0303WifisettingsNossidLblApplianceRegistration = activityNrlm0303WifisettingsNossidLblApplianceRegistration;
    this.activityNrlm0303WifisettingsNossidLblBack = activityNrlm0303WifisettingsNossidLblBack;
    this.activityNrlm0303WifisettingsNossidLblNext = activityNrlm0303WifisettingsNossidLblNext;
    this.activityNrlm0303WifisettingsNossidLblNtwpass = activityNrlm0303WifisettingsNossidLblNtwpass;
    this.activityNrlm0303WifisettingsNossidLblNtwssid = activityNrlm0303WifisettingsNossidLblNtwssid;
    this.activityNrlm0303WifisettingsNossidLogo = activityNrlm0303WifisettingsNossidLogo;
    this.activityNrlm0303WifisettingsNossidScrollAppliances = activityNrlm0303WifisettingsNossidScrollAppliances;
    this.activityNrlm0303WifisettingsNossidScrollAppliancesInsertpoint = activityNrlm0303WifisettingsNossidScrollAppliancesInsertpoint;
    this.activityNrlm0303WifisettingsNossidTxtNtwpass = activityNrlm0303WifisettingsNossidTxtNtwpass;
    this.activityNrlm0303WifisettingsNossidTxtNtwssid = activityNrlm0303WifisettingsNossidTxtNtwssid;
    this.enrollmentNavigator = enrollmentNavigator;
    this.imageView2 = imageView2;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the class bind cast the root to; this
   * is the view to hand to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlm0303WifisettingNossidBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlm0303WifisettingNossidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set it would return the parent
    // instead of the layout root, and bind would then search the wrong view. The parent still
    // supplies layout parameters for the root, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_nrlm_03_03_wifisetting_nossid, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNrlm0303WifisettingNossidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view; optional views may be null.
    int id;
    // A break jumps past the return straight to the throw, and id still holds the id of the lookup
    // that failed.
    missingId: {
      // id is set before each lookup, so after a break it holds exactly the view that was not
      // found.
      id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataScrollContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisetting_nossid_wep_option;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // under this id throws a ClassCastException instead of taking the missing-id path.
      RadioButton activityNrlm0303WifisettingNossidWepOption = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingNossidWepOption == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisetting_nossid_wpa_option;
      RadioButton activityNrlm0303WifisettingNossidWpaOption = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingNossidWpaOption == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisetting_wepwpa_group;
      RadioGroup activityNrlm0303WifisettingWepwpaGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingWepwpaGroup == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisettings_nossid_form_container;
      LinearLayout activityNrlm0303WifisettingsNossidFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingsNossidFormContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisettings_nossid_imagebutton_back;
      ImageButton activityNrlm0303WifisettingsNossidImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingsNossidImagebuttonBack == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisettings_nossid_imagebutton_next;
      ImageButton activityNrlm0303WifisettingsNossidImagebuttonNext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingsNossidImagebuttonNext == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisettings_nossid_lbl_appliance_registration;
      TextView activityNrlm0303WifisettingsNossidLblApplianceRegistration = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingsNossidLblApplianceRegistration == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisettings_nossid_lbl_back;
      TextView activityNrlm0303WifisettingsNossidLblBack = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingsNossidLblBack == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisettings_nossid_lbl_next;
      TextView activityNrlm0303WifisettingsNossidLblNext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingsNossidLblNext == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisettings_nossid_lbl_ntwpass;
      TextView activityNrlm0303WifisettingsNossidLblNtwpass = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingsNossidLblNtwpass == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisettings_nossid_lbl_ntwssid;
      TextView activityNrlm0303WifisettingsNossidLblNtwssid = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingsNossidLblNtwssid == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisettings_nossid_logo;
      // No null check here, because the logo is optional; id moves on to the next lookup whether
      // or not a view was found.
      ImageView activityNrlm0303WifisettingsNossidLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_03_wifisettings_nossid_scroll_appliances;
      View activityNrlm0303WifisettingsNossidScrollAppliances = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingsNossidScrollAppliances == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisettings_nossid_scroll_appliances_insertpoint;
      // Optional, like the logo: a null result is passed on unchanged.
      LinearLayout activityNrlm0303WifisettingsNossidScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_03_wifisettings_nossid_txt_ntwpass;
      EditText activityNrlm0303WifisettingsNossidTxtNtwpass = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingsNossidTxtNtwpass == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_03_wifisettings_nossid_txt_ntwssid;
      EditText activityNrlm0303WifisettingsNossidTxtNtwssid = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0303WifisettingsNossidTxtNtwssid == null) {
        break missingId;
      }

      id = R.id.enrollment_navigator;
      // Optional: the custom navigator view may be absent and reaches the constructor as null.
      CandyHorizontalNavigatorView enrollmentNavigator = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Reached only when every required lookup found its view. This is also where a root that is
      // not a RelativeLayout fails.
      return new ActivityNrlm0303WifisettingNossidBinding((RelativeLayout) rootView,
          activityNrlm02RegisterAppliancedataScrollContainer,
          activityNrlm0303WifisettingNossidWepOption, activityNrlm0303WifisettingNossidWpaOption,
          activityNrlm0303WifisettingWepwpaGroup, activityNrlm0303WifisettingsNossidFormContainer,
          activityNrlm0303WifisettingsNossidImagebuttonBack,
          activityNrlm0303WifisettingsNossidImagebuttonNext,
          activityNrlm0303WifisettingsNossidLblApplianceRegistration,
          activityNrlm0303WifisettingsNossidLblBack, activityNrlm0303WifisettingsNossidLblNext,
          activityNrlm0303WifisettingsNossidLblNtwpass, activityNrlm0303WifisettingsNossidLblNtwssid,
          activityNrlm0303WifisettingsNossidLogo, activityNrlm0303WifisettingsNossidScrollAppliances,
          activityNrlm0303WifisettingsNossidScrollAppliancesInsertpoint,
          activityNrlm0303WifisettingsNossidTxtNtwpass, activityNrlm0303WifisettingsNossidTxtNtwssid,
          enrollmentNavigator, imageView2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id; for an id unknown to these resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the layout and these bindings disagree, for example when a layout variant lacks
    // a view that is marked required here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
