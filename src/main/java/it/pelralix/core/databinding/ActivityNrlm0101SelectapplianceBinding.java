/*
 * Binds the view tree of the activity_nrlm_01_01_selectappliance layout to fourteen typed fields,
 * some required and some optional. Five views must exist: the background image, the connect and
 * follow-procedure labels, the debug reset button and imageView1. The other nine fields take
 * whatever the lookup returns, including null. Inflating goes through the inflate overloads into
 * bind, and bind can also wrap a tree inflated elsewhere. bind succeeds when optional views are
 * absent but throws a NullPointerException naming the first required view it cannot find. Callers
 * must therefore null-check the @Nullable fields before use.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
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

public final class ActivityNrlm0101SelectapplianceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so the layout's root must be
   * of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityNrlm01Bg;

  /**
   * Null when the bound tree has no view with this ID. bind does not check it, so code that uses
   * it must.
   */
  @Nullable
  public final LinearLayout activityNrlmConnectapplianceContainer;

  @Nullable
  public final ImageView activityNrlmConnectapplianceImageLine;

  @NonNull
  public final TextView activityNrlmConnectapplianceLblConnectyourappliance;

  @Nullable
  public final LinearLayout activityNrlmConnectapplianceLblConnectyourapplianceContainer;

  @NonNull
  public final TextView activityNrlmConnectapplianceLblFollowprocedure;

  /**
   * The select label, the start button and its text, and both scroll views are likewise optional.
   * Any of them may be null on a binding that was built successfully.
   */
  @Nullable
  public final TextView activityNrlmConnectapplianceLblSelectappl;

  @Nullable
  public final ImageButton activityNrlmConnectappliancePhoneImagebuttonStart;

  @Nullable
  public final TextView activityNrlmConnectappliancePhoneImagebuttonStartText;

  @Nullable
  public final HorizontalScrollView activityNrlmConnectapplianceScrollAppliances;

  @Nullable
  public final LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint;

  /**
   * Required: bind throws if the tree lacks the debug reset button, so every instance holds one.
   */
  @NonNull
  public final Button debugResetButton;

  @NonNull
  public final ImageView imageView1;

  @Nullable
  public final LinearLayout selectLbl;

  private ActivityNrlm0101SelectapplianceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityNrlm01Bg,
      @Nullable LinearLayout activityNrlmConnectapplianceContainer,
      @Nullable ImageView activityNrlmConnectapplianceImageLine,
      @NonNull TextView activityNrlmConnectapplianceLblConnectyourappliance,
      @Nullable LinearLayout activityNrlmConnectapplianceLblConnectyourapplianceContainer,
      @NonNull TextView activityNrlmConnectapplianceLblFollowprocedure,
      @Nullable TextView activityNrlmConnectapplianceLblSelectappl,
      @Nullable ImageButton activityNrlmConnectappliancePhoneImagebuttonStart,
      @Nullable TextView activityNrlmConnectappliancePhoneImagebuttonStartText,
      @Nullable HorizontalScrollView activityNrlmConnectapplianceScrollAppliances,
      @Nullable LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint,
      @NonNull Button debugResetButton, @NonNull ImageView imageView1,
      @Nullable LinearLayout selectLbl) {
    this.rootView = rootView;
    this.activityNrlm01Bg = activityNrlm01Bg;
    this.activityNrlmConnectapplianceContainer = activityNrlmConnectapplianceContainer;
    this.activityNrlmConnectapplianceImageLine = activityNrlmConnectapplianceImageLine;
    this.activityNrlmConnectapplianceLblConnectyourappliance = activityNrlmConnectapplianceLblConnectyourappliance;
    this.activityNrlmConnectapplianceLblConnectyourapplianceContainer = activityNrlmConnectapplianceLblConnectyourapplianceContainer;
    this.activityNrlmConnectapplianceLblFollowprocedure = activityNrlmConnectapplianceLblFollowprocedure;
    this.activityNrlmConnectapplianceLblSelectappl = activityNrlmConnectapplianceLblSelectappl;
    this.activityNrlmConnectappliancePhoneImagebuttonStart = activityNrlmConnectappliancePhoneImagebuttonStart;
    this.activityNrlmConnectappliancePhoneImagebuttonStartText = activityNrlmConnectappliancePhoneImagebuttonStartText;
    this.activityNrlmConnectapplianceScrollAppliances = activityNrlmConnectapplianceScrollAppliances;
    this.activityNrlmConnectapplianceScrollAppliancesInsertpoint = activityNrlmConnectapplianceScrollAppliancesInsertpoint;
    this.debugResetButton = debugResetButton;
    this.imageView1 = imageView1;
    this.selectLbl = selectLbl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlm0101SelectapplianceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlm0101SelectapplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater uses the parent only to build layout params. Attaching, when
    // requested, is the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nrlm_01_01_selectappliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlm0101SelectapplianceBinding bind(@NonNull View rootView) {
    // Looks up each child view; only the required ones are checked, and the first missing one
    // is reported by its ID.
    int id;
    // Only the five required lookups are followed by a null check and a break. Optional results go
    // straight to the constructor.
    missingId: {
      id = R.id.activity_nrlm_01_bg;
      ImageView activityNrlm01Bg = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm01Bg == null) {
        break missingId;
      }

      // id is reassigned for optional views too, but a break only ever comes right after a
      // required ID is stored. So at the throw, id always names a required view.
      id = R.id.activity_nrlm_connectappliance_container;
      LinearLayout activityNrlmConnectapplianceContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_connectappliance_image_line;
      ImageView activityNrlmConnectapplianceImageLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_connectappliance_lbl_connectyourappliance;
      TextView activityNrlmConnectapplianceLblConnectyourappliance = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlmConnectapplianceLblConnectyourappliance == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_connectappliance_lbl_connectyourappliance_container;
      LinearLayout activityNrlmConnectapplianceLblConnectyourapplianceContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_connectappliance_lbl_followprocedure;
      TextView activityNrlmConnectapplianceLblFollowprocedure = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlmConnectapplianceLblFollowprocedure == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_connectappliance_lbl_selectappl;
      TextView activityNrlmConnectapplianceLblSelectappl = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_connectappliance_phone_imagebutton_start;
      ImageButton activityNrlmConnectappliancePhoneImagebuttonStart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_connectappliance_phone_imagebutton_start_text;
      TextView activityNrlmConnectappliancePhoneImagebuttonStartText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_connectappliance_scroll_appliances;
      HorizontalScrollView activityNrlmConnectapplianceScrollAppliances = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint;
      LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);

      // Lookups run in declaration order. If both the follow-procedure label and the debug button
      // are absent, the message names the label, because it is checked first.
      id = R.id.debug_reset_button;
      Button debugResetButton = ViewBindings.findChildViewById(rootView, id);
      if (debugResetButton == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.select_lbl;
      LinearLayout selectLbl = ViewBindings.findChildViewById(rootView, id);

      // Null optional views pass through unchanged. For example, a tree without the insert point
      // still yields a binding whose activityNrlmConnectapplianceScrollAppliancesInsertpoint field
      // is null.
      return new ActivityNrlm0101SelectapplianceBinding((RelativeLayout) rootView,
          activityNrlm01Bg, activityNrlmConnectapplianceContainer,
          activityNrlmConnectapplianceImageLine,
          activityNrlmConnectapplianceLblConnectyourappliance,
          activityNrlmConnectapplianceLblConnectyourapplianceContainer,
          activityNrlmConnectapplianceLblFollowprocedure, activityNrlmConnectapplianceLblSelectappl,
          activityNrlmConnectappliancePhoneImagebuttonStart,
          activityNrlmConnectappliancePhoneImagebuttonStartText,
          activityNrlmConnectapplianceScrollAppliances,
          activityNrlmConnectapplianceScrollAppliancesInsertpoint, debugResetButton, imageView1,
          selectLbl);
    }
    // getResourceName turns the stored ID into its package:type/entry name, for example one ending
    // in id/imageView1 when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
