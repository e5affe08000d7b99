/*
 * Binds the views of layout activity_nrlm_03_04_internetathome to typed final fields for a screen
 * with yes and no image buttons, their labels, a title and a form container. Both inflate
 * overloads inflate the layout, attach it to a parent only on request and hand the root to bind.
 * bind searches the root's descendants in a fixed order and throws a NullPointerException naming
 * the first required id it cannot find. The four views marked Nullable, including
 * debugTelecomPasswd and the enrollment navigator, are never checked and may be null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import it.pelralix.core.customviews.CandyHorizontalNavigatorView;

/**
 * The fields are final and point into one inflated hierarchy; after that hierarchy is replaced,
 * call bind or inflate again.
 */
public final class ActivityNrlm0304InternetathomeBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityNrlm0206InternetathomeFormContainer;

  @NonNull
  public final ImageButton activityNrlm0206InternetathomeImagebuttonNo;

  @NonNull
  public final ImageButton activityNrlm0206InternetathomeImagebuttonYes;

  @NonNull
  public final TextView activityNrlm0206InternetathomeLblNo;

  @NonNull
  public final TextView activityNrlm0206InternetathomeLblWesuggest;

  @NonNull
  public final TextView activityNrlm0206InternetathomeLblYes;

  @Nullable
  public final ImageView activityNrlm0206InternetathomeLogo;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View activityNrlm0206InternetathomeScrollAppliances;

  @Nullable
  public final LinearLayout activityNrlm0206InternetathomeScrollAppliancesInsertpoint;

  @NonNull
  public final TextView activityNrlm0206InternetathomeTitle;

  @NonNull
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  /**
   * Optional: bind never checks it, so this is null in any hierarchy without debug_telecom_passwd;
   * callers must test for null.
   */
  @Nullable
  public final Button debugTelecomPasswd;

  @Nullable
  public final CandyHorizontalNavigatorView enrollmentNavigator;

  @NonNull
  public final ImageView imageView2;

  /**
   * Reachable only through bind, which checks every NonNull argument before calling it.
   */
  private ActivityNrlm0304InternetathomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityNrlm0206InternetathomeFormContainer,
      @NonNull ImageButton activityNrlm0206InternetathomeImagebuttonNo,
      @NonNull ImageButton activityNrlm0206InternetathomeImagebuttonYes,
      @NonNull TextView activityNrlm0206InternetathomeLblNo,
      @NonNull TextView activityNrlm0206InternetathomeLblWesuggest,
      @NonNull TextView activityNrlm0206InternetathomeLblYes,
      @Nullable ImageView activityNrlm0206InternetathomeLogo,
      @NonNull View activityNrlm0206InternetathomeScrollAppliances,
      @Nullable LinearLayout activityNrlm0206InternetathomeScrollAppliancesInsertpoint,
      @NonNull TextView activityNrlm0206InternetathomeTitle,
      @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @Nullable Button debugTelecomPasswd,
      @Nullable CandyHorizontalNavigatorView enrollmentNavigator, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.activityNrlm0206InternetathomeFormContainer = activityNrlm0206InternetathomeFormContainer;
    this.activityNrlm0206InternetathomeImagebuttonNo = activityNrlm0206InternetathomeImagebuttonNo;
    this.activityNrlm0206InternetathomeImagebuttonYes = activityNrlm0206InternetathomeImagebuttonYes;
    this.activityNrlm0206InternetathomeLblNo = activityNrlm0206InternetathomeLblNo;
    this.activityNrlm0206InternetathomeLblWesuggest = activityNrlm0206InternetathomeLblWesuggest;
    this.activityNrlm0206InternetathomeLblYes = activityNrlm0206InternetathomeLblYes;
    this.activityNrlm0206InternetathomeLogo = activityNrlm0206InternetathomeLogo;
    this.activityNrlm0206InternetathomeScrollAppliances = activityNrlm0206InternetathomeScrollAppliances;
    this.activityNrlm0206InternetathomeScrollAppliancesInsertpoint = activityNrlm0206InternetathomeScrollAppliancesInsertpoint;
    this.activityNrlm0206InternetathomeTitle = activityNrlm0206InternetathomeTitle;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.debugTelecomPasswd = debugTelecomPasswd;
    this.enrollmentNavigator = enrollmentNavigator;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlm0304InternetathomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlm0304InternetathomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root and not the parent; the
    // parent only supplies layout parameters, and the addView below attaches on request.
    View root = inflater.inflate(R.layout.activity_nrlm_03_04_internetathome, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching happens first, a missing required view throws only after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNrlm0304InternetathomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view; optional views may be null.
    int id;
    missingId: {
      id = R.id.activity_nrlm_02_06_internetathome_form_container;
      LinearLayout activityNrlm0206InternetathomeFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0206InternetathomeFormContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_06_internetathome_imagebutton_no;
      ImageButton activityNrlm0206InternetathomeImagebuttonNo = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0206InternetathomeImagebuttonNo == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_06_internetathome_imagebutton_yes;
      ImageButton activityNrlm0206InternetathomeImagebuttonYes = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0206InternetathomeImagebuttonYes == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_06_internetathome_lbl_no;
      TextView activityNrlm0206InternetathomeLblNo = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0206InternetathomeLblNo == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_06_internetathome_lbl_wesuggest;
      TextView activityNrlm0206InternetathomeLblWesuggest = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0206InternetathomeLblWesuggest == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_06_internetathome_lbl_yes;
      TextView activityNrlm0206InternetathomeLblYes = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0206InternetathomeLblYes == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_06_internetathome_logo;
      // Optional: no check, and a null logo passes through to the constructor.
      ImageView activityNrlm0206InternetathomeLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_02_06_internetathome_scroll_appliances;
      View activityNrlm0206InternetathomeScrollAppliances = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0206InternetathomeScrollAppliances == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_06_internetathome_scroll_appliances_insertpoint;
      // Optional: a missing insertpoint container leaves the field null.
      LinearLayout activityNrlm0206InternetathomeScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_02_06_internetathome_title;
      TextView activityNrlm0206InternetathomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0206InternetathomeTitle == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataScrollContainer == null) {
        break missingId;
      }

      id = R.id.debug_telecom_passwd;
      // Optional: a missing button leaves the field null.
      Button debugTelecomPasswd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.enrollment_navigator;
      // Optional: a missing navigator leaves the field null.
      CandyHorizontalNavigatorView enrollmentNavigator = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Reached only after all required lookups succeeded; a root that is not a RelativeLayout
      // fails at this cast.
      return new ActivityNrlm0304InternetathomeBinding((RelativeLayout) rootView,
          activityNrlm0206InternetathomeFormContainer, activityNrlm0206InternetathomeImagebuttonNo,
          activityNrlm0206InternetathomeImagebuttonYes, activityNrlm0206InternetathomeLblNo,
          activityNrlm0206InternetathomeLblWesuggest, activityNrlm0206InternetathomeLblYes,
          activityNrlm0206InternetathomeLogo, activityNrlm0206InternetathomeScrollAppliances,
          activityNrlm0206InternetathomeScrollAppliancesInsertpoint,
          activityNrlm0206InternetathomeTitle, activityNrlm02RegisterAppliancedataScrollContainer,
          debugTelecomPasswd, enrollmentNavigator, imageView2);
    }
    // Turns the numeric id held when the block was left into its resource name for the message; an
    // id the resources cannot resolve throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
