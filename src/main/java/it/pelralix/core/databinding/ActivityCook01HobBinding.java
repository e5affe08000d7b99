/*
 * Binds the activity_cook_01_hob layout to typed fields covering the hob zone views, their
 * containers, the back controls, the child-lock and timer labels, and a set of images and scroll
 * containers. The inflate overloads build the view tree and pass its root to bind, which looks up
 * each view by id beneath that root. Views stored in @NonNull fields are required: the first one
 * not found stops bind with a NullPointerException naming its resource id. Views stored in
 * @Nullable fields are looked up without a check and stay null when absent, so callers must test
 * them before use.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyHobSingleView;
import it.pelralix.core.customviews.CandyHobViewContainer;

/**
 * Holds only view references and keeps no other state; every field is assigned once by the private
 * constructor.
 */
public final class ActivityCook01HobBinding implements ViewBinding {
  /**
   * Root RelativeLayout of the inflated layout, exposed through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CandyHobSingleView activityCook01Combi1;

  @NonNull
  public final CandyHobSingleView activityCook01Combi2;

  @NonNull
  public final TextView activityCook01HobChildlock;

  @NonNull
  public final RelativeLayout activityCook01HobContainer;

  @NonNull
  public final ImageButton activityCook01HobImagebuttonBack;

  @NonNull
  public final CandyHobViewContainer activityCook01HobLeftContainer;

  /**
   * Optional: bind stores null here when the inflated tree has no view with this id, so check
   * before use.
   */
  @Nullable
  public final ImageView activityCook01HobLogo;

  @NonNull
  public final CandyHobViewContainer activityCook01HobRightContainer;

  @Nullable
  public final HorizontalScrollView activityCook01HobScrollAppliances;

  @NonNull
  public final TextView activityCook01HobTextBack;

  @NonNull
  public final TextView activityCook01HobTimer;

  /**
   * Simply1 and Simply2 are LinearLayout groups, each required along with its two zone views.
   */
  @NonNull
  public final LinearLayout activityCook01Simply1;

  @NonNull
  public final CandyHobSingleView activityCook01Simply1Zone1;

  @NonNull
  public final CandyHobSingleView activityCook01Simply1Zone2;

  @NonNull
  public final LinearLayout activityCook01Simply2;

  @NonNull
  public final CandyHobSingleView activityCook01Simply2Zone1;

  @NonNull
  public final CandyHobSingleView activityCook01Simply2Zone2;

  /**
   * Required: bind throws if no view with this id exists under the root.
   */
  @NonNull
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  @Nullable
  public final LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint;

  @Nullable
  public final ImageView activityShowHobBgBottomShelf;

  @Nullable
  public final ImageView activityShowHobStatusBg;

  @Nullable
  public final ImageView activityShowHobTopShelf;

  @Nullable
  public final RelativeLayout activityShowSelectedApplianceApplianceimageContainer;

  /**
   * imageView2 and the image and scroll fields after it are all optional.
   */
  @Nullable
  public final ImageView imageView2;

  @Nullable
  public final ImageView phoneApplianceIconLarge;

  @Nullable
  public final ImageView phoneApplianceIconLargeSelected;

  @Nullable
  public final ScrollView scrollView;

  /**
   * Private, so the only way to get an instance is through bind; the arguments follow the same
   * order as the fields and are stored as given.
   */
  private ActivityCook01HobBinding(@NonNull RelativeLayout rootView,
      @NonNull CandyHobSingleView activityCook01Combi1,
      @NonNull CandyHobSingleView activityCook01Combi2,
      @NonNull TextView activityCook01HobChildlock,
      @NonNull RelativeLayout activityCook01HobContainer,
      @NonNull ImageButton activityCook01HobImagebuttonBack,
      @NonNull CandyHobViewContainer activityCook01HobLeftContainer,
      @Nullable ImageView activityCook01HobLogo,
      @NonNull CandyHobViewContainer activityCook01HobRightContainer,
      @Nullable HorizontalScrollView activityCook01HobScrollAppliances,
      @NonNull TextView activityCook01HobTextBack, @NonNull TextView activityCook01HobTimer,
      @NonNull LinearLayout activityCook01Simply1,
      @NonNull CandyHobSingleView activityCook01Simply1Zone1,
      @NonNull CandyHobSingleView activityCook01Simply1Zone2,
      @NonNull LinearLayout activityCook01Simply2,
      @NonNull CandyHobSingleView activityCook01Simply2Zone1,
      @NonNull CandyHobSingleView activityCook01Simply2Zone2,
      @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @Nullable LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint,
      @Nullable ImageView activityShowHobBgBottomShelf,
      @Nullable ImageView activityShowHobStatusBg, @Nullable ImageView activityShowHobTopShelf,
      @Nullable RelativeLayout activityShowSelectedApplianceApplianceimageContainer,
      @Nullable ImageView imageView2, @Nullable ImageView phoneApplianceIconLarge,
      @Nullable ImageView phoneApplianceIconLargeSelected, @Nullable ScrollView scrollView) {
    this.rootView = rootView;
    this.activityCook01Combi1 = activityCook01Combi1;
    this.activityCook01Combi2 = activityCook01Combi2;
    this.activityCook01HobChildlock = activityCook01HobChildlock;
    this.activityCook01HobContainer = activityCook01HobContainer;
    this.activityCook01HobImagebuttonBack = activityCook01HobImagebuttonBack;
    this.activityCook01HobLeftContainer = activityCook01HobLeftContainer;
    this.activityCook01HobLogo = activityCook01HobLogo;
    this.activityCook01HobRightContainer = activityCook01HobRightContainer;
    this.activityCook01HobScrollAppliances = activityCook01HobScrollAppliances;
    this.activityCook01HobTextBack = activityCook01HobTextBack;
    this.activityCook01HobTimer = activityCook01HobTimer;
    this.activityCook01Simply1 = activityCook01Simply1;
    this.activityCook01Simply1Zone1 = activityCook01Simply1Zone1;
    this.activityCook01Simply1Zone2 = activityCook01Simply1Zone2;
    this.activityCook01Simply2 = activityCook01Simply2;
    this.activityCook01Simply2Zone1 = activityCook01Simply2Zone1;
    this.activityCook01Simply2Zone2 = activityCook01Simply2Zone2;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityNrlmConnectapplianceScrollAppliancesInsertpoint = activityNrlmConnectapplianceScrollAppliancesInsertpoint;
    this.activityShowHobBgBottomShelf = activityShowHobBgBottomShelf;
    this.activityShowHobStatusBg = activityShowHobStatusBg;
    this.activityShowHobTopShelf = activityShowHobTopShelf;
    this.activityShowSelectedApplianceApplianceimageContainer = activityShowSelectedApplianceApplianceimageContainer;
    this.imageView2 = imageView2;
    this.phoneApplianceIconLarge = phoneApplianceIconLarge;
    this.phoneApplianceIconLargeSelected = phoneApplianceIconLargeSelected;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCook01HobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the root to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCook01HobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout parameters; attaching is done
    // explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_cook_01_hob, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing required view throws with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCook01HobBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view; optional views may be null.
    int id;
    // The labelled block lets every failed required lookup jump to the error code after it with id
    // still holding that view's id; reaching the return means all required views were found.
    missingId: {
      // Lookups run in field order, so when several required views are missing the error names the
      // earliest; with both combi_2 and the timer absent, the message names
      // activity_cook_01_combi_2.
      id = R.id.activity_cook_01_combi_1;
      // findChildViewById searches the views under rootView and returns null when none has the id,
      // which is what the check below catches.
      CandyHobSingleView activityCook01Combi1 = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01Combi1 == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_combi_2;
      CandyHobSingleView activityCook01Combi2 = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01Combi2 == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_hob_childlock;
      TextView activityCook01HobChildlock = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01HobChildlock == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_hob_container;
      RelativeLayout activityCook01HobContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01HobContainer == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_hob_imagebutton_back;
      ImageButton activityCook01HobImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01HobImagebuttonBack == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_hob_left_container;
      CandyHobViewContainer activityCook01HobLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01HobLeftContainer == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_hob_logo;
      // No null check: the logo is optional, so a missing view leaves null and bind continues to
      // the next id.
      ImageView activityCook01HobLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_cook_01_hob_right_container;
      CandyHobViewContainer activityCook01HobRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01HobRightContainer == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_hob_scroll_appliances;
      // Optional as well; a null result is passed straight to the constructor.
      HorizontalScrollView activityCook01HobScrollAppliances = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_cook_01_hob_text_back;
      TextView activityCook01HobTextBack = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01HobTextBack == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_hob_timer;
      TextView activityCook01HobTimer = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01HobTimer == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_simply_1;
      LinearLayout activityCook01Simply1 = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01Simply1 == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_simply_1_zone_1;
      CandyHobSingleView activityCook01Simply1Zone1 = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01Simply1Zone1 == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_simply_1_zone_2;
      CandyHobSingleView activityCook01Simply1Zone2 = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01Simply1Zone2 == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_simply_2;
      LinearLayout activityCook01Simply2 = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01Simply2 == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_simply_2_zone_1;
      CandyHobSingleView activityCook01Simply2Zone1 = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01Simply2Zone1 == null) {
        break missingId;
      }

      id = R.id.activity_cook_01_simply_2_zone_2;
      CandyHobSingleView activityCook01Simply2Zone2 = ViewBindings.findChildViewById(rootView, id);
      if (activityCook01Simply2Zone2 == null) {
        break missingId;
      }

      // Last required lookup; every id after this one is optional, so once this passes bind cannot
      // throw for a missing view.
      id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataScrollContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint;
      // From here to the end of the block each lookup is unchecked, and null results are stored as
      // they are.
      LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_show_hob_bg_bottom_shelf;
      ImageView activityShowHobBgBottomShelf = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_show_hob_status_bg;
      ImageView activityShowHobStatusBg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_show_hob_top_shelf;
      ImageView activityShowHobTopShelf = ViewBindings.findChildViewById(rootView, id);

      id = R.id.activity_show_selected_appliance_applianceimage_container;
      RelativeLayout activityShowSelectedApplianceApplianceimageContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.phone_appliance_icon_large;
      ImageView phoneApplianceIconLarge = ViewBindings.findChildViewById(rootView, id);

      id = R.id.phone_appliance_icon_large_selected;
      ImageView phoneApplianceIconLargeSelected = ViewBindings.findChildViewById(rootView, id);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);

      // The root is cast to RelativeLayout for the private rootView field; a root of another type
      // would throw ClassCastException here, after all lookups succeeded.
      return new ActivityCook01HobBinding((RelativeLayout) rootView, activityCook01Combi1,
          activityCook01Combi2, activityCook01HobChildlock, activityCook01HobContainer,
          activityCook01HobImagebuttonBack, activityCook01HobLeftContainer, activityCook01HobLogo,
          activityCook01HobRightContainer, activityCook01HobScrollAppliances,
          activityCook01HobTextBack, activityCook01HobTimer, activityCook01Simply1,
          activityCook01Simply1Zone1, activityCook01Simply1Zone2, activityCook01Simply2,
          activityCook01Simply2Zone1, activityCook01Simply2Zone2,
          activityNrlm02RegisterAppliancedataScrollContainer,
          activityNrlmConnectapplianceScrollAppliancesInsertpoint, activityShowHobBgBottomShelf,
          activityShowHobStatusBg, activityShowHobTopShelf,
          activityShowSelectedApplianceApplianceimageContainer, imageView2,
          phoneApplianceIconLarge, phoneApplianceIconLargeSelected, scrollView);
    }
    // Reached only through a break, so id holds the first missing required view; getResourceName
    // turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal callers see for a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
