/*
 * Binds the activity_app_01_home layout to thirty typed fields, split into fourteen optional views
 * marked @Nullable and sixteen required views marked @NonNull. The inflate overloads build the
 * tree and pass it to bind. bind walks the ids in field order. Optional lookups simply keep
 * whatever they find, null included. Each required lookup first records its id in a shared
 * variable and breaks out on null, so the first missing required view, in that order, is reported
 * by resource name in a NullPointerException. When nothing required is missing, all results go to
 * the private constructor, and callers must null-check the optional fields before use.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityApp01HomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so a tree with any other root
   * type fails with ClassCastException once all required views are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Optional: bind stores null here when the tree has no view with this id, so every use must be
   * guarded.
   */
  @Nullable
  public final ImageButton activityHmeHomeButtonRecipes;

  @Nullable
  public final ImageButton activityHmeHomeButtonRemote;

  @Nullable
  public final ImageButton activityHmeHomeButtonSupport;

  @Nullable
  public final RelativeLayout activityHmeHomeEditProfileContainer;

  @Nullable
  public final ImageView activityHmeHomePhoneBg;

  /**
   * Required: bind throws before construction if this view is absent, so it is never null on a
   * built binding.
   */
  @NonNull
  public final ImageButton activityHmeHomeProfileImagebutton;

  @Nullable
  public final TextView activityHmeHomeProfileText;

  @NonNull
  public final HorizontalScrollView activityHmeHomeScrollAppliances;

  @NonNull
  public final LinearLayout activityHmeHomeScrollAppliancesInsertpoint;

  @NonNull
  public final ImageButton activityHmeHomeSettings;

  @Nullable
  public final ImageView activityHmeHomeShelfimage;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind accepts any view
   * type under this id.
   */
  @NonNull
  public final View activityHmeHomeSimplifyContainer;

  @Nullable
  public final TextView activityHmeHomeTxtRecipes;

  @Nullable
  public final TextView activityHmeHomeTxtRemote;

  @Nullable
  public final TextView activityHmeHomeTxtSupport;

  @NonNull
  public final TextView activityHmeHomeWelcome;

  /**
   * Also typed as plain View, like the simplify container, so a container-specific API needs an
   * explicit cast.
   */
  @NonNull
  public final View activityHmeHomeWelcomeContainer;

  @NonNull
  public final TextView activityHmeHomeWelcomeName;

  @NonNull
  public final ImageButton activityNrlm01Bg;

  @Nullable
  public final RelativeLayout asd;

  @NonNull
  public final RelativeLayout buttonAddAppliance;

  @NonNull
  public final ImageButton connectionLocation;

  @NonNull
  public final ImageButton encing;

  @NonNull
  public final TextView homeDemoLabel;

  @NonNull
  public final LinearLayout homeDemoLabelContainer;

  @Nullable
  public final LinearLayout homeIconContainer;

  @Nullable
  public final ImageView imageView1;

  @Nullable
  public final ImageView imageView2;

  @NonNull
  public final ImageButton logging;

  @NonNull
  public final RelativeLayout logsEntryPoint;

  /**
   * Argument order matches the field order and the order bind looks the views up; swapping two
   * arguments of the same type would not be caught at compile time.
   */
  private ActivityApp01HomeBinding(@NonNull RelativeLayout rootView,
      @Nullable ImageButton activityHmeHomeButtonRecipes,
      @Nullable ImageButton activityHmeHomeButtonRemote,
      @Nullable ImageButton activityHmeHomeButtonSupport,
      @Nullable RelativeLayout activityHmeHomeEditProfileContainer,
      @Nullable ImageView activityHmeHomePhoneBg,
      @NonNull ImageButton activityHmeHomeProfileImagebutton,
      @Nullable TextView activityHmeHomeProfileText,
      @NonNull HorizontalScrollView activityHmeHomeScrollAppliances,
      @NonNull LinearLayout activityHmeHomeScrollAppliancesInsertpoint,
      @NonNull ImageButton activityHmeHomeSettings, @Nullable ImageView activityHmeHomeShelfimage,
      @NonNull View activityHmeHomeSimplifyContainer, @Nullable TextView activityHmeHomeTxtRecipes,
      @Nullable TextView activityHmeHomeTxtRemote, @Nullable TextView activityHmeHomeTxtSupport,
      @NonNull TextView activityHmeHomeWelcome, @NonNull View activityHmeHomeWelcomeContainer,
      @NonNull TextView activityHmeHomeWelcomeName, @NonNull ImageButton activityNrlm01Bg,
      @Nullable RelativeLayout asd, @NonNull RelativeLayout buttonAddAppliance,
      @NonNull ImageButton connectionLocation, @NonNull ImageButton encing,
      @NonNull TextView homeDemoLabel, @NonNull LinearLayout homeDemoLabelContainer,
      @Nullable LinearLayout homeIconContainer, @Nullable ImageView imageView1,
      @Nullable ImageView imageView2, @NonNull ImageButton logging,
      @NonNull RelativeLayout logsEntryPoint) {
    this.rootView = rootView;
    this.activityHmeHomeButtonRecipes = activityHmeHomeButtonRecipes;
    this.activityHmeHomeButtonRemote = activityHmeHomeButtonRemote;
    this.activityHmeHomeButtonSupport = activityHmeHomeButtonSupport;
    this.activityHmeHomeEditProfileContainer = activityHmeHomeEditProfileContainer;
    this.activityHmeHomePhoneBg = activityHmeHomePhoneBg;
    this.activityHmeHomeProfileImagebutton = activityHmeHomeProfileImagebutton;
    this.activityHmeHomeProfileText = activityHmeHomeProfileText;
    this.activityHmeHomeScrollAppliances = activityHmeHomeScrollAppliances;
    this.activityHmeHomeScrollAppliancesInsertpoint = activityHmeHomeScrollAppliancesInsertpoint;
    this.activityHmeHomeSettings = activityHmeHomeSettings;
    this.activityHmeHomeShelfimage = activityHmeHomeShelfimage;
    this.activityHmeHomeSimplifyContainer = activityHmeHomeSimplifyContainer;
    this.activityHmeHomeTxtRecipes = activityHmeHomeTxtRecipes;
    this.activityHmeHomeTxtRemote = activityHmeHomeTxtRemote;
    this.activityHmeHomeTxtSupport = activityHmeHomeTxtSupport;
    this.activityHmeHomeWelcome = activityHmeHomeWelcome;
    this.activityHmeHomeWelcomeContainer = activityHmeHomeWelcomeContainer;
    this.activityHmeHomeWelcomeName = activityHmeHomeWelcomeName;
    this.activityNrlm01Bg = activityNrlm01Bg;
    this.asd = asd;
    this.buttonAddAppliance = buttonAddAppliance;
    this.connectionLocation = connectionLocation;
    this.encing = encing;
    this.homeDemoLabel = homeDemoLabel;
    this.homeDemoLabelContainer = homeDemoLabelContainer;
    this.homeIconContainer = homeIconContainer;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.logging = logging;
    this.logsEntryPoint = logsEntryPoint;
  }

  /**
   * getRoot narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApp01HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout parameters until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApp01HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only shapes layout parameters, and when
    // attachToParent is true the view is added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_01_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApp01HomeBinding bind(@NonNull View rootView) {
    // Optional views may be null; the first required view that is missing is reported.
    int id;
    // Optional lookups pass their id directly and leave id untouched, so after a break id always
    // holds a required view's id, never an optional one's.
    missingId: {
      // The first five lookups are optional and run before any required check; their results are
      // kept whether or not they are null.
      ImageButton activityHmeHomeButtonRecipes = ViewBindings.findChildViewById(rootView,
          R.id.activity_hme_home_button_recipes);

      ImageButton activityHmeHomeButtonRemote = ViewBindings.findChildViewById(rootView,
          R.id.activity_hme_home_button_remote);

      ImageButton activityHmeHomeButtonSupport = ViewBindings.findChildViewById(rootView,
          R.id.activity_hme_home_button_support);

      RelativeLayout activityHmeHomeEditProfileContainer = ViewBindings.findChildViewById(rootView,
          R.id.activity_hme_home_edit_profile_container);

      ImageView activityHmeHomePhoneBg = ViewBindings.findChildViewById(rootView,
          R.id.activity_hme_home_phone_bg);

      // First required check; if the profile image button is missing, nothing after it is looked
      // up and its id is reported.
      id = R.id.activity_hme_home_profile_imagebutton;
      ImageButton activityHmeHomeProfileImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (activityHmeHomeProfileImagebutton == null) {
        break missingId;
      }

      TextView activityHmeHomeProfileText = ViewBindings.findChildViewById(rootView,
          R.id.activity_hme_home_profile_text);

      // Required checks keep field order; e.g. if both the settings button and logging are absent,
      // only activity_hme_home_settings is named, because settings is checked first.
      id = R.id.activity_hme_home_scroll_appliances;
      HorizontalScrollView activityHmeHomeScrollAppliances = ViewBindings.findChildViewById(rootView, id);
      if (activityHmeHomeScrollAppliances == null) {
        break missingId;
      }

      id = R.id.activity_hme_home_scroll_appliances_insertpoint;
      LinearLayout activityHmeHomeScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);
      if (activityHmeHomeScrollAppliancesInsertpoint == null) {
        break missingId;
      }

      id = R.id.activity_hme_home_settings;
      ImageButton activityHmeHomeSettings = ViewBindings.findChildViewById(rootView, id);
      if (activityHmeHomeSettings == null) {
        break missingId;
      }

      ImageView activityHmeHomeShelfimage = ViewBindings.findChildViewById(rootView,
          R.id.activity_hme_home_shelfimage);

      // Any view type satisfies this lookup, since the result is held as a plain View.
      id = R.id.activity_hme_home_simplify_container;
      View activityHmeHomeSimplifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityHmeHomeSimplifyContainer == null) {
        break missingId;
      }

      TextView activityHmeHomeTxtRecipes = ViewBindings.findChildViewById(rootView,
          R.id.activity_hme_home_txt_recipes);

      TextView activityHmeHomeTxtRemote = ViewBindings.findChildViewById(rootView,
          R.id.activity_hme_home_txt_remote);

      TextView activityHmeHomeTxtSupport = ViewBindings.findChildViewById(rootView,
          R.id.activity_hme_home_txt_support);

      id = R.id.activity_hme_home_welcome;
      TextView activityHmeHomeWelcome = ViewBindings.findChildViewById(rootView, id);
      if (activityHmeHomeWelcome == null) {
        break missingId;
      }

      id = R.id.activity_hme_home_welcome_container;
      View activityHmeHomeWelcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityHmeHomeWelcomeContainer == null) {
        break missingId;
      }

      id = R.id.activity_hme_home_welcome_name;
      TextView activityHmeHomeWelcomeName = ViewBindings.findChildViewById(rootView, id);
      if (activityHmeHomeWelcomeName == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_01_bg;
      ImageButton activityNrlm01Bg = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm01Bg == null) {
        break missingId;
      }

      // Optional lookups between required ones do not change id; a missing asd view leaves null in
      // its field without ending the lookups.
      RelativeLayout asd = ViewBindings.findChildViewById(rootView, R.id.asd);

      id = R.id.button_add_appliance;
      RelativeLayout buttonAddAppliance = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAppliance == null) {
        break missingId;
      }

      id = R.id.connection_location;
      ImageButton connectionLocation = ViewBindings.findChildViewById(rootView, id);
      if (connectionLocation == null) {
        break missingId;
      }

      id = R.id.encing;
      ImageButton encing = ViewBindings.findChildViewById(rootView, id);
      if (encing == null) {
        break missingId;
      }

      id = R.id.home_demo_label;
      TextView homeDemoLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeDemoLabel == null) {
        break missingId;
      }

      id = R.id.home_demo_label_container;
      LinearLayout homeDemoLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeDemoLabelContainer == null) {
        break missingId;
      }

      // The last three optional lookups; homeIconContainer, imageView1 and imageView2 may all be
      // null on a successful bind.
      LinearLayout homeIconContainer = ViewBindings.findChildViewById(rootView,
          R.id.home_icon_container);

      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);

      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);

      id = R.id.logging;
      ImageButton logging = ViewBindings.findChildViewById(rootView, id);
      if (logging == null) {
        break missingId;
      }

      // Last required check; reaching the return below means all sixteen required views were
      // found.
      id = R.id.logs_entry_point;
      RelativeLayout logsEntryPoint = ViewBindings.findChildViewById(rootView, id);
      if (logsEntryPoint == null) {
        break missingId;
      }

      // Passes both optional values (possibly null) and required ones (known non-null) straight
      // through in field order.
      return new ActivityApp01HomeBinding((RelativeLayout) rootView, activityHmeHomeButtonRecipes,
          activityHmeHomeButtonRemote, activityHmeHomeButtonSupport,
          activityHmeHomeEditProfileContainer, activityHmeHomePhoneBg,
          activityHmeHomeProfileImagebutton, activityHmeHomeProfileText,
          activityHmeHomeScrollAppliances, activityHmeHomeScrollAppliancesInsertpoint,
          activityHmeHomeSettings, activityHmeHomeShelfimage, activityHmeHomeSimplifyContainer,
          activityHmeHomeTxtRecipes, activityHmeHomeTxtRemote, activityHmeHomeTxtSupport,
          activityHmeHomeWelcome, activityHmeHomeWelcomeContainer, activityHmeHomeWelcomeName,
          activityNrlm01Bg, asd, buttonAddAppliance, connectionLocation, encing, homeDemoLabel,
          homeDemoLabelContainer, homeIconContainer, imageView1, imageView2, logging, logsEntryPoint);
    }
    // Reached only by a break, so id is the required view whose lookup returned null;
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
