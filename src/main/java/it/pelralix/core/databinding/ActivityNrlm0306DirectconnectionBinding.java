/*
 * Wraps one inflated layout tree in typed fields so callers reach its views without their own id
 * lookups. Control runs from either inflate overload, which inflates the layout and optionally
 * attaches it to a parent, into bind, which finds each view by id under the root and passes them
 * all to the private constructor. Views declared @NonNull must be present or bind throws, naming
 * the first id it could not find. Views declared @Nullable are stored as found and may be null.
 * The instance holds only final references, so it keeps no other state and needs no call order
 * beyond creation.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding for the {@link android.view.View} rooted at
 * {@code R.layout.activity_nrlm_03_06_directconnection}.
 * <p>
 * You probably want to use the static {@link #inflate} methods to
 * obtain an instance of this binding.
 */
public final class ActivityNrlm0306DirectconnectionBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout there; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its id name carries a different screen prefix from the other fields, but bind treats it like
   * the other required containers and throws if it is missing.
   */
  @NonNull
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  @NonNull
  public final RelativeLayout activityNrlm0306DirectconnectionButtonBackContainer;

  @NonNull
  public final RelativeLayout activityNrlm0306DirectconnectionButtonContinueContainer;

  @NonNull
  public final RelativeLayout activityNrlm0306DirectconnectionButtonHaveinternetContainer;

  /**
   * Null when the inflated layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final ImageView activityNrlm0306DirectconnectionIconAlerts;

  @NonNull
  public final ImageButton activityNrlm0306DirectconnectionImagebuttonBack;

  @NonNull
  public final ImageButton activityNrlm0306DirectconnectionImagebuttonContinue;

  @NonNull
  public final ImageButton activityNrlm0306DirectconnectionImagebuttonHaveinternet;

  @NonNull
  public final TextView activityNrlm0306DirectconnectionLblBack;

  @NonNull
  public final TextView activityNrlm0306DirectconnectionLblContinue;

  @NonNull
  public final TextView activityNrlm0306DirectconnectionLblHaveinternet;

  @NonNull
  public final TextView activityNrlm0306DirectconnectionLblNotestitle;

  @NonNull
  public final TextView activityNrlm0306DirectconnectionLblP1;

  @NonNull
  public final TextView activityNrlm0306DirectconnectionLblP2;

  @NonNull
  public final TextView activityNrlm0306DirectconnectionLblP3;

  @NonNull
  public final TextView activityNrlm0306DirectconnectionLblP4;

  @NonNull
  public final TextView activityNrlm0306DirectconnectionLblP5;

  /**
   * Optional like the alerts icon: bind stores null here instead of failing when the id is absent.
   */
  @Nullable
  public final ImageView activityNrlm0306DirectconnectionLogo;

  @Nullable
  public final RelativeLayout activityNrlm0306DirectconnectionNotesContainer;

  /**
   * Typed as plain View, so callers need a cast for any subclass methods; it is still required,
   * and bind throws if it is missing.
   */
  @NonNull
  public final View activityNrlm0306DirectconnectionScrollAppliances;

  /**
   * Optional container; code that adds children through it must handle null.
   */
  @Nullable
  public final LinearLayout activityNrlm0306DirectconnectionScrollAppliancesInsertpoint;

  /**
   * Optional custom navigator; null when the layout lacks the enrollment_navigator id.
   */
  @Nullable
  public final CandyHorizontalNavigatorView enrollmentNavigator;

  /**
   * Optional RelativeLayout looked up by the frameLayout1 id; may be null.
   */
  @Nullable
  public final RelativeLayout frameLayout1;

  /**
   * Required: bind checks it last among the required views.
   */
  @NonNull
  public final ImageView imageView2;

  private ActivityNrlm0306DirectconnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @NonNull RelativeLayout activityNrlm0306DirectconnectionButtonBackContainer,
      @NonNull RelativeLayout activityNrlm0306DirectconnectionButtonContinueContainer,
      @NonNull RelativeLayout activityNrlm0306DirectconnectionButtonHaveinternetContainer,
      @Nullable ImageView activityNrlm0306DirectconnectionIconAlerts,
      @NonNull ImageButton activityNrlm0306DirectconnectionImagebuttonBack,
      @NonNull ImageButton activityNrlm0306DirectconnectionImagebuttonContinue,
      @NonNull ImageButton activityNrlm0306DirectconnectionImagebuttonHaveinternet,
      @NonNull TextView activityNrlm0306DirectconnectionLblBack,
      @NonNull TextView activityNrlm0306DirectconnectionLblContinue,
      @NonNull TextView activityNrlm0306DirectconnectionLblHaveinternet,
      @NonNull TextView activityNrlm0306DirectconnectionLblNotestitle,
      @NonNull TextView activityNrlm0306DirectconnectionLblP1,
      @NonNull TextView activityNrlm0306DirectconnectionLblP2,
      @NonNull TextView activityNrlm0306DirectconnectionLblP3,
      @NonNull TextView activityNrlm0306DirectconnectionLblP4,
      @NonNull TextView activityNrlm0306DirectconnectionLblP5,
      @Nullable ImageView activityNrlm0306DirectconnectionLogo,
      @Nullable RelativeLayout activityNrlm0306DirectconnectionNotesContainer,
      @NonNull View activityNrlm0306DirectconnectionScrollAppliances,
      @Nullable LinearLayout activityNrlm0306DirectconnectionScrollAppliancesInsertpoint,
      @Nullable CandyHorizontalNavigatorView enrollmentNavigator,
      @Nullable RelativeLayout frameLayout1, @NonNull ImageView imageView2) {
    // Each assignment stores the reference as given; the binding owns none of these views and
    // changes none of their state.
    this.rootView = rootView;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityNrlm0306DirectconnectionButtonBackContainer = activityNrlm0306DirectconnectionButtonBackContainer;
    this.activityNrlm0306DirectconnectionButtonContinueContainer = activityNrlm0306DirectconnectionButtonContinueContainer;
    this.activityNrlm0306DirectconnectionButtonHaveinternetContainer = activityNrlm0306DirectconnectionButtonHaveinternetContainer;
    this.activityNrlm0306DirectconnectionIconAlerts = activityNrlm0306DirectconnectionIconAlerts;
    this.activityNrlm0306DirectconnectionImagebuttonBack = activityNrlm0306DirectconnectionImagebuttonBack;
    this.activityNrlm0306DirectconnectionImagebuttonContinue = activityNrlm0306DirectconnectionImagebuttonContinue;
    this.activityNrlm0306DirectconnectionImagebuttonHaveinternet = activityNrlm0306DirectconnectionImagebuttonHaveinternet;
    this.activityNrlm0306DirectconnectionLblBack = activityNrlm0306DirectconnectionLblBack;
    this.activityNrlm0306DirectconnectionLblContinue = activityNrlm0306DirectconnectionLblContinue;
    this.activityNrlm0306DirectconnectionLblHaveinternet = activityNrlm0306DirectconnectionLblHaveinternet;
    this.activityNrlm0306DirectconnectionLblNotestitle = activityNrlm0306DirectconnectionLblNotestitle;
    this.activityNrlm0306DirectconnectionLblP1 = activityNrlm0306DirectconnectionLblP1;
    this.activityNrlm0306DirectconnectionLblP2 = activityNrlm0306DirectconnectionLblP2;
    this.activityNrlm0306DirectconnectionLblP3 = activityNrlm0306DirectconnectionLblP3;
    this.activityNrlm0306DirectconnectionLblP4 = activityNrlm0306DirectconnectionLblP4;
    this.activityNrlm0306DirectconnectionLblP5 = activityNrlm0306DirectconnectionLblP5;
    this.activityNrlm0306DirectconnectionLogo = activityNrlm0306DirectconnectionLogo;
    this.activityNrlm0306DirectconnectionNotesContainer = activityNrlm0306DirectconnectionNotesContainer;
    this.activityNrlm0306DirectconnectionScrollAppliances = activityNrlm0306DirectconnectionScrollAppliances;
    this.activityNrlm0306DirectconnectionScrollAppliancesInsertpoint = activityNrlm0306DirectconnectionScrollAppliancesInsertpoint;
    this.enrollmentNavigator = enrollmentNavigator;
    this.frameLayout1 = frameLayout1;
    this.imageView2 = imageView2;
  }

  /**
   * Returns RelativeLayout rather than the View that ViewBinding declares, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent, such as an activity that later sets the root as
   * its content view.
   */
  @NonNull
  public static ActivityNrlm0306DirectconnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root
    // element's layout_ attributes are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent as true must also supply a non-null parent, because addView
   * is called on it directly.
   */
  @NonNull
  public static ActivityNrlm0306DirectconnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes the inflater return the layout's own root
    // rather than the parent, while a non-null parent still supplies matching LayoutParams; bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_nrlm_03_06_directconnection, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same end state as letting the inflater attach,
      // and keeps the returned root pointing at the layout's view.
      parent.addView(root);
    }
    // bind searches only under root, so attaching first does not change which views it finds.
    return bind(root);
  }

  /**
   * Gets its result in one pass: each id is looked up under rootView, required misses jump to the
   * throw at the end, and the object is built only when every required view was found.
   */
  @NonNull
  public static ActivityNrlm0306DirectconnectionBinding bind(@NonNull View rootView) {
    // Views that may be absent in some layout variants are not checked for null.
    int id;
    // Each failed required check does break missingId, which skips the return and lands on the
    // throw. The local id always holds the last required id tried, so the message names the view
    // that failed. Example: if lbl_p3 is absent, lookups run through lbl_p2, id is set to lbl_p3,
    // the lookup returns null, and the message names lbl_p3.
    missingId: {
      // Required lookups run in a fixed order and stop at the first miss, so with several views
      // missing only the earliest one in this order is reported.
      id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataScrollContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_button_back_container;
      RelativeLayout activityNrlm0306DirectconnectionButtonBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionButtonBackContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_button_continue_container;
      RelativeLayout activityNrlm0306DirectconnectionButtonContinueContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionButtonContinueContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_button_haveinternet_container;
      RelativeLayout activityNrlm0306DirectconnectionButtonHaveinternetContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionButtonHaveinternetContainer == null) {
        break missingId;
      }

      // Optional lookups pass the id inline and leave the local id unchanged, so a null here
      // neither breaks out nor changes what a later failure would report.
      ImageView activityNrlm0306DirectconnectionIconAlerts = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_03_06_directconnection_icon_alerts);

      id = R.id.activity_nrlm_03_06_directconnection_imagebutton_back;
      ImageButton activityNrlm0306DirectconnectionImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionImagebuttonBack == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_imagebutton_continue;
      ImageButton activityNrlm0306DirectconnectionImagebuttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionImagebuttonContinue == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_imagebutton_haveinternet;
      ImageButton activityNrlm0306DirectconnectionImagebuttonHaveinternet = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionImagebuttonHaveinternet == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_lbl_back;
      TextView activityNrlm0306DirectconnectionLblBack = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionLblBack == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_lbl_continue;
      TextView activityNrlm0306DirectconnectionLblContinue = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionLblContinue == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_lbl_haveinternet;
      TextView activityNrlm0306DirectconnectionLblHaveinternet = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionLblHaveinternet == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_lbl_notestitle;
      TextView activityNrlm0306DirectconnectionLblNotestitle = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionLblNotestitle == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_lbl_p1;
      TextView activityNrlm0306DirectconnectionLblP1 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionLblP1 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_lbl_p2;
      TextView activityNrlm0306DirectconnectionLblP2 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionLblP2 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_lbl_p3;
      TextView activityNrlm0306DirectconnectionLblP3 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionLblP3 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_lbl_p4;
      TextView activityNrlm0306DirectconnectionLblP4 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionLblP4 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_06_directconnection_lbl_p5;
      TextView activityNrlm0306DirectconnectionLblP5 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionLblP5 == null) {
        break missingId;
      }

      // Optional: a missing logo leaves this null and bind carries on to the next lookup.
      ImageView activityNrlm0306DirectconnectionLogo = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_03_06_directconnection_logo);

      RelativeLayout activityNrlm0306DirectconnectionNotesContainer = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_03_06_directconnection_notes_container);

      // findChildViewById returns whatever type the target variable asks for, here the plain View
      // type of the field, so no cast is needed.
      id = R.id.activity_nrlm_03_06_directconnection_scroll_appliances;
      View activityNrlm0306DirectconnectionScrollAppliances = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0306DirectconnectionScrollAppliances == null) {
        break missingId;
      }

      // Optional like the other nullable views; a missing insert point does not stop the binding.
      LinearLayout activityNrlm0306DirectconnectionScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_03_06_directconnection_scroll_appliances_insertpoint);

      CandyHorizontalNavigatorView enrollmentNavigator = ViewBindings.findChildViewById(rootView,
          R.id.enrollment_navigator);

      // Looked up with the id passed inline, so a miss leaves the local id untouched and is not
      // reported.
      RelativeLayout frameLayout1 = ViewBindings.findChildViewById(rootView, R.id.frameLayout1);

      // Last required check; once it passes, every @NonNull field has a non-null value.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type would fail
      // here with a ClassCastException rather than the missing-view error.
      return new ActivityNrlm0306DirectconnectionBinding((RelativeLayout) rootView,
          activityNrlm02RegisterAppliancedataScrollContainer,
          activityNrlm0306DirectconnectionButtonBackContainer,
          activityNrlm0306DirectconnectionButtonContinueContainer,
          activityNrlm0306DirectconnectionButtonHaveinternetContainer,
          activityNrlm0306DirectconnectionIconAlerts,
          activityNrlm0306DirectconnectionImagebuttonBack,
          activityNrlm0306DirectconnectionImagebuttonContinue,
          activityNrlm0306DirectconnectionImagebuttonHaveinternet,
          activityNrlm0306DirectconnectionLblBack, activityNrlm0306DirectconnectionLblContinue,
          activityNrlm0306DirectconnectionLblHaveinternet,
          activityNrlm0306DirectconnectionLblNotestitle, activityNrlm0306DirectconnectionLblP1,
          activityNrlm0306DirectconnectionLblP2, activityNrlm0306DirectconnectionLblP3,
          activityNrlm0306DirectconnectionLblP4, activityNrlm0306DirectconnectionLblP5,
          activityNrlm0306DirectconnectionLogo, activityNrlm0306DirectconnectionNotesContainer,
          activityNrlm0306DirectconnectionScrollAppliances,
          activityNrlm0306DirectconnectionScrollAppliancesInsertpoint, enrollmentNavigator,
          frameLayout1, imageView2);
    }
    // getResourceName turns the numeric id into the package:type/entry form, such as
    // it.pelralix.core:id/imageView2, so the error names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a required
    // view left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
