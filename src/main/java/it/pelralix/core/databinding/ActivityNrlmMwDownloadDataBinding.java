/*
 * Binds the views of the activity_nrlm_mw_download_data layout to typed fields, including a custom
 * navigator view. The inflate methods inflate the layout and pass its root to bind, which looks up
 * each child by resource id and builds the binding through the private constructor. Six children
 * are required and make bind throw when absent. The congrats logo and its scroll insert point are
 * optional and stay null when the layout lacks them, so callers must check those two fields before
 * use.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityNrlmMwDownloadDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityDownloaddataText;

  @NonNull
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  /**
   * Nullable because bind stores whatever the lookup returns without failing, so code using this
   * field has to handle null.
   */
  @Nullable
  public final ImageView activityNrlm05CongratsLogo;

  @NonNull
  public final LinearLayout activityNrlm05CongratsMaintextContainer;

  /**
   * Typed as a plain View, so callers need a cast to use anything beyond the View API.
   */
  @NonNull
  public final View activityNrlm05CongratsScrollAppliances;

  /**
   * Follows the same rule as the logo: the field is null when the layout has no view with this id.
   */
  @Nullable
  public final LinearLayout activityNrlm05CongratsScrollAppliancesInsertpoint;

  @NonNull
  public final CandyHorizontalNavigatorView enrollmentNavigator;

  @NonNull
  public final ImageView imageView2;

  private ActivityNrlmMwDownloadDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityDownloaddataText,
      @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @Nullable ImageView activityNrlm05CongratsLogo,
      @NonNull LinearLayout activityNrlm05CongratsMaintextContainer,
      @NonNull View activityNrlm05CongratsScrollAppliances,
      @Nullable LinearLayout activityNrlm05CongratsScrollAppliancesInsertpoint,
      @NonNull CandyHorizontalNavigatorView enrollmentNavigator, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.activityDownloaddataText = activityDownloaddataText;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityNrlm05CongratsLogo = activityNrlm05CongratsLogo;
    this.activityNrlm05CongratsMaintextContainer = activityNrlm05CongratsMaintextContainer;
    this.activityNrlm05CongratsScrollAppliances = activityNrlm05CongratsScrollAppliances;
    this.activityNrlm05CongratsScrollAppliancesInsertpoint = activityNrlm05CongratsScrollAppliancesInsertpoint;
    this.enrollmentNavigator = enrollmentNavigator;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmMwDownloadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmMwDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind always receives this layout's own root, not
    // the parent. The parent only supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_nrlm_mw_download_data, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmMwDownloadDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Required lookups write id before searching, so a break leaves the missing view's id in place
    // for the message below.
    missingId: {
      id = R.id.activity_downloaddata_text;
      TextView activityDownloaddataText = ViewBindings.findChildViewById(rootView, id);
      if (activityDownloaddataText == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataScrollContainer == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      ImageView activityNrlm05CongratsLogo = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_05_congrats_logo);

      // The optional lookup above does not touch id, so a failure here always reports this view's
      // own id.
      id = R.id.activity_nrlm_05_congrats_maintext_container;
      LinearLayout activityNrlm05CongratsMaintextContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm05CongratsMaintextContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_05_congrats_scroll_appliances;
      View activityNrlm05CongratsScrollAppliances = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm05CongratsScrollAppliances == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      LinearLayout activityNrlm05CongratsScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView,
          R.id.activity_nrlm_05_congrats_scroll_appliances_insertpoint);

      // The generic lookup returns the view already typed as CandyHorizontalNavigatorView. A view
      // of another class under this id would fail with a ClassCastException at this assignment.
      id = R.id.enrollment_navigator;
      CandyHorizontalNavigatorView enrollmentNavigator = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentNavigator == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Nulls for the two optional views pass straight into the constructor. The root cast fails
      // with a ClassCastException if rootView is not a RelativeLayout.
      return new ActivityNrlmMwDownloadDataBinding((RelativeLayout) rootView,
          activityDownloaddataText, activityNrlm02RegisterAppliancedataScrollContainer,
          activityNrlm05CongratsLogo, activityNrlm05CongratsMaintextContainer,
          activityNrlm05CongratsScrollAppliances, activityNrlm05CongratsScrollAppliancesInsertpoint,
          enrollmentNavigator, imageView2);
    }
    // Reached only by a break from a required lookup, never because an optional view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
