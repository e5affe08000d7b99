/*
 * Wraps the view tree of the layout activity_nrlm_03_07_securepassword in typed fields so callers
 * avoid repeated ID lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up eighteen views by ID and fails fast when one of the twelve required ones is
 * missing. The private constructor only stores the found views, so an instance exists only once
 * every required view has been found. The @Nullable fields may still be null and must be tested
 * before use.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * Instances are immutable; every field is final and set once in the constructor, so a binding
 * always reflects the tree it was built from.
 */
public final class ActivityNrlm0307SecurepasswordBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to RelativeLayout; getRoot hands it back for use as
   * an activity's content view or for adding to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  @NonNull
  public final ImageButton activityNrlm0307WifisettingsSecureImagebuttonBack;

  @NonNull
  public final ImageButton activityNrlm0307WifisettingsSecureImagebuttonNext;

  @Nullable
  public final ImageView activityNrlm0307WifisettingsSecureImgTopbancone;

  @NonNull
  public final TextView activityNrlm0307WifisettingsSecureLblApplianceRegistration;

  @NonNull
  public final TextView activityNrlm0307WifisettingsSecureLblBack;

  @NonNull
  public final TextView activityNrlm0307WifisettingsSecureLblNetworkname;

  @NonNull
  public final TextView activityNrlm0307WifisettingsSecureLblNext;

  @NonNull
  public final TextView activityNrlm0307WifisettingsSecureLblPass1;

  @NonNull
  public final TextView activityNrlm0307WifisettingsSecureLblPass2;

  @Nullable
  public final TextView activityNrlm0307WifisettingsSecureLblTimetosecure;

  @Nullable
  public final ImageView activityNrlm0307WifisettingsSecureLogo;

  /**
   * Typed as plain View, so bind accepts any view class under this ID and callers must cast to
   * reach subclass methods.
   */
  @NonNull
  public final View activityNrlm0307WifisettingsSecureScrollAppliances;

  @Nullable
  public final LinearLayout activityNrlm0307WifisettingsSecureScrollAppliancesInsertpoint;

  /**
   * The three EditText fields give direct access to the typed text via getText; reading them
   * before the user edits returns whatever the layout preset.
   */
  @NonNull
  public final EditText activityNrlm0307WifisettingsSecureTxtNetworkname;

  @NonNull
  public final EditText activityNrlm0307WifisettingsSecureTxtPass1;

  @NonNull
  public final EditText activityNrlm0307WifisettingsSecureTxtPass2;

  @Nullable
  public final ImageView imageView2;

  private ActivityNrlm0307SecurepasswordBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @NonNull ImageButton activityNrlm0307WifisettingsSecureImagebuttonBack,
      @NonNull ImageButton activityNrlm0307WifisettingsSecureImagebuttonNext,
      @Nullable ImageView activityNrlm0307WifisettingsSecureImgTopbancone,
      @NonNull TextView activityNrlm0307WifisettingsSecureLblApplianceRegistration,
      @NonNull TextView activityNrlm0307WifisettingsSecureLblBack,
      @NonNull TextView activityNrlm0307WifisettingsSecureLblNetworkname,
      @NonNull TextView activityNrlm0307WifisettingsSecureLblNext,
      @NonNull TextView activityNrlm0307WifisettingsSecureLblPass1,
      @NonNull TextView activityNrlm0307WifisettingsSecureLblPass2,
      @Nullable TextView activityNrlm0307WifisettingsSecureLblTimetosecure,
      @Nullable ImageView activityNrlm0307WifisettingsSecureLogo,
      @NonNull View activityNrlm0307WifisettingsSecureScrollAppliances,
      @Nullable LinearLayout activityNrlm0307WifisettingsSecureScrollAppliancesInsertpoint,
      @NonNull EditText activityNrlm0307WifisettingsSecureTxtNetworkname,
      @NonNull EditText activityNrlm0307WifisettingsSecureTxtPass1,
      @NonNull EditText activityNrlm0307WifisettingsSecureTxtPass2, @Nullable ImageView imageView2) {
    // Stores the references as given; the binding does not own or detach the views, which stay
    // part of rootView's hierarchy.
    this.rootView = rootView;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityNrlm0307WifisettingsSecureImagebuttonBack = activityNrlm0307WifisettingsSecureImagebuttonBack;
    this.activityNrlm0307WifisettingsSecureImagebuttonNext = activityNrlm0307WifisettingsSecureImagebuttonNext;
    this.activityNrlm0307WifisettingsSecureImgTopbancone = activityNrlm0307WifisettingsSecureImgTopbancone;
    this.activityNrlm0307WifisettingsSecureLblApplianceRegistration = activityNrlm0307WifisettingsSecureLblApplianceRegistration;
    this.activityNrlm0307WifisettingsSecureLblBack = activityNrlm0307WifisettingsSecureLblBack;
    this.activityNrlm0307WifisettingsSecureLblNetworkname = activityNrlm0307WifisettingsSecureLblNetworkname;
    this.activityNrlm0307WifisettingsSecureLblNext = activityNrlm0307WifisettingsSecureLblNext;
    this.activityNrlm0307WifisettingsSecureLblPass1 = activityNrlm0307WifisettingsSecureLblPass1;
    this.activityNrlm0307WifisettingsSecureLblPass2 = activityNrlm0307WifisettingsSecureLblPass2;
    this.activityNrlm0307WifisettingsSecureLblTimetosecure = activityNrlm0307WifisettingsSecureLblTimetosecure;
    this.activityNrlm0307WifisettingsSecureLogo = activityNrlm0307WifisettingsSecureLogo;
    this.activityNrlm0307WifisettingsSecureScrollAppliances = activityNrlm0307WifisettingsSecureScrollAppliances;
    this.activityNrlm0307WifisettingsSecureScrollAppliancesInsertpoint = activityNrlm0307WifisettingsSecureScrollAppliancesInsertpoint;
    this.activityNrlm0307WifisettingsSecureTxtNetworkname = activityNrlm0307WifisettingsSecureTxtNetworkname;
    this.activityNrlm0307WifisettingsSecureTxtPass1 = activityNrlm0307WifisettingsSecureTxtPass1;
    this.activityNrlm0307WifisettingsSecureTxtPass2 = activityNrlm0307WifisettingsSecureTxtPass2;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the root then gets no layout params from a container
   * and must be attached by the caller, for example with setContentView.
   */
  @NonNull
  public static ActivityNrlm0307SecurepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlm0307SecurepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater always makes it return the layout's own root rather than
    // parent, which is the tree bind must search. parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_nrlm_03_07_securepassword, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding the layout's views; any other root class makes the
   * cast in the return statement throw ClassCastException.
   */
  @NonNull
  public static ActivityNrlm0307SecurepasswordBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then holds its ID.
    int id;
    missingId: {
      // The ID is assigned even for unchecked lookups, but id only matters after a break, which
      // happens solely on required views.
      id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_07_wifisettings_secure_imagebutton_back;
      ImageButton activityNrlm0307WifisettingsSecureImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order, so the error names the first missing required view in this
      // sequence; if both the back button and the pass2 field were absent, the message would name
      // the back button's ID.
      if (activityNrlm0307WifisettingsSecureImagebuttonBack == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_07_wifisettings_secure_imagebutton_next;
      ImageButton activityNrlm0307WifisettingsSecureImagebuttonNext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0307WifisettingsSecureImagebuttonNext == null) {
        break missingId;
      }

      // No null check, so a missing view here leaves the field null and bind continues.
      id = R.id.activity_nrlm_03_07_wifisettings_secure_img_topbancone;
      ImageView activityNrlm0307WifisettingsSecureImgTopbancone = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_07_wifisettings_secure_lbl_appliance_registration;
      TextView activityNrlm0307WifisettingsSecureLblApplianceRegistration = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0307WifisettingsSecureLblApplianceRegistration == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_07_wifisettings_secure_lbl_back;
      TextView activityNrlm0307WifisettingsSecureLblBack = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0307WifisettingsSecureLblBack == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_07_wifisettings_secure_lbl_networkname;
      TextView activityNrlm0307WifisettingsSecureLblNetworkname = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0307WifisettingsSecureLblNetworkname == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_07_wifisettings_secure_lbl_next;
      TextView activityNrlm0307WifisettingsSecureLblNext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0307WifisettingsSecureLblNext == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_07_wifisettings_secure_lbl_pass1;
      TextView activityNrlm0307WifisettingsSecureLblPass1 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0307WifisettingsSecureLblPass1 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_07_wifisettings_secure_lbl_pass2;
      TextView activityNrlm0307WifisettingsSecureLblPass2 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0307WifisettingsSecureLblPass2 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_07_wifisettings_secure_lbl_timetosecure;
      TextView activityNrlm0307WifisettingsSecureLblTimetosecure = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_07_wifisettings_secure_logo;
      ImageView activityNrlm0307WifisettingsSecureLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_07_wifisettings_secure_scroll_appliances;
      // Found as a plain View, so whatever widget carries this ID satisfies the check.
      View activityNrlm0307WifisettingsSecureScrollAppliances = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0307WifisettingsSecureScrollAppliances == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_07_wifisettings_secure_scroll_appliances_insertpoint;
      LinearLayout activityNrlm0307WifisettingsSecureScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_03_07_wifisettings_secure_txt_networkname;
      EditText activityNrlm0307WifisettingsSecureTxtNetworkname = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0307WifisettingsSecureTxtNetworkname == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_07_wifisettings_secure_txt_pass1;
      EditText activityNrlm0307WifisettingsSecureTxtPass1 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0307WifisettingsSecureTxtPass1 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_07_wifisettings_secure_txt_pass2;
      EditText activityNrlm0307WifisettingsSecureTxtPass2 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0307WifisettingsSecureTxtPass2 == null) {
        break missingId;
      }

      // Last lookup, and unchecked; after it id is never read, because the return below is reached
      // only when no break happened.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

      // Reached only when all twelve required lookups returned non-null views; the six optional
      // ones are passed through as found, possibly null.
      return new ActivityNrlm0307SecurepasswordBinding((RelativeLayout) rootView,
          activityNrlm02RegisterAppliancedataScrollContainer,
          activityNrlm0307WifisettingsSecureImagebuttonBack,
          activityNrlm0307WifisettingsSecureImagebuttonNext,
          activityNrlm0307WifisettingsSecureImgTopbancone,
          activityNrlm0307WifisettingsSecureLblApplianceRegistration,
          activityNrlm0307WifisettingsSecureLblBack, activityNrlm0307WifisettingsSecureLblNetworkname,
          activityNrlm0307WifisettingsSecureLblNext, activityNrlm0307WifisettingsSecureLblPass1,
          activityNrlm0307WifisettingsSecureLblPass2,
          activityNrlm0307WifisettingsSecureLblTimetosecure, activityNrlm0307WifisettingsSecureLogo,
          activityNrlm0307WifisettingsSecureScrollAppliances,
          activityNrlm0307WifisettingsSecureScrollAppliancesInsertpoint,
          activityNrlm0307WifisettingsSecureTxtNetworkname, activityNrlm0307WifisettingsSecureTxtPass1,
          activityNrlm0307WifisettingsSecureTxtPass2, imageView2);
    }
    // Runs only after a break, with id holding the failing view's ID; getResourceName turns the
    // integer into a readable name of the form package:id/entry, such as one ending in
    // id/activity_nrlm_03_07_wifisettings_secure_txt_pass1.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported by throwing rather than by returning null, so callers of
    // bind and inflate never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
