/*
 * Binds the activity_washer_dt_00_status layout, whose root is a DrawerLayout, into one object.
 * The object exposes plain views, such as the status background, the washer label, the
 * inactive-state ScrollView and the NavigationView. It also exposes bindings for included
 * sub-layouts, such as the header, settings, stop button, offline area and three white large
 * buttons. inflate creates the tree and passes it to bind. bind looks up each child by id in a
 * fixed order, wraps each included sub-layout by passing its found view to that type's own bind,
 * and constructs the instance only after every lookup succeeds. A missing id stops the lookups and
 * raises an exception naming it.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import it.pelralix.core.R;

public final class ActivityWasherDt00StatusBinding implements ViewBinding {
  /**
   * rootView and drawerLayout hold the same DrawerLayout object, since bind passes the cast root
   * for both; getRoot returns it as well.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ScrollView activityAppliancestatusInactivecontainer;

  /**
   * Fields typed as a binding class hold a binding object built from the view found under that id,
   * not the view itself.
   */
  @NonNull
  public final IncludePhoneLogocandyHomeiconBinding activityShowSelectedWasherImagebuttonBack;

  @NonNull
  public final ImageView activityShowWasherStatusBg;

  /**
   * alacarteButton, favButton and quickstartButton share one binding type, but each wraps a
   * different view found under its own id, so they are separate instances.
   */
  @NonNull
  public final IncludePhoneWhiteLargeButtonTextBinding alacarteButton;

  @NonNull
  public final ImageView contentBackground;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final IncludeErrorEntryPointBinding errorEntryPoint;

  @NonNull
  public final IncludePhoneWhiteLargeButtonTextBinding favButton;

  @NonNull
  public final IncludePhoneWasherActivebubbleBinding includeActiveContainer;

  @NonNull
  public final IncludePhoneStopButtonBinding includeStopButton;

  @NonNull
  public final NavigationView navigationFragmentContainer;

  @NonNull
  public final IncludePhoneOfflineTextareaBinding offlineContainer;

  @NonNull
  public final IncludePhoneWhiteLargeButtonTextBinding quickstartButton;

  @NonNull
  public final IncludeReadonlyButtonBinding readonlyContainer;

  @NonNull
  public final IncludePhoneWasherReadonlyPopupContainerBinding readonyPopupContainer;

  @NonNull
  public final IncludePhoneSettingsBinding settings;

  @NonNull
  public final IncludePhoneApplianceHeaderBinding washerDtPhoneHeader;

  @NonNull
  public final TextView washerLabel;

  /**
   * Private; instances come only from bind, which passes only values it has checked or built from
   * checked views.
   */
  private ActivityWasherDt00StatusBinding(@NonNull DrawerLayout rootView,
      @NonNull ScrollView activityAppliancestatusInactivecontainer,
      @NonNull IncludePhoneLogocandyHomeiconBinding activityShowSelectedWasherImagebuttonBack,
      @NonNull ImageView activityShowWasherStatusBg,
      @NonNull IncludePhoneWhiteLargeButtonTextBinding alacarteButton,
      @NonNull ImageView contentBackground, @NonNull DrawerLayout drawerLayout,
      @NonNull IncludeErrorEntryPointBinding errorEntryPoint,
      @NonNull IncludePhoneWhiteLargeButtonTextBinding favButton,
      @NonNull IncludePhoneWasherActivebubbleBinding includeActiveContainer,
      @NonNull IncludePhoneStopButtonBinding includeStopButton,
      @NonNull NavigationView navigationFragmentContainer,
      @NonNull IncludePhoneOfflineTextareaBinding offlineContainer,
      @NonNull IncludePhoneWhiteLargeButtonTextBinding quickstartButton,
      @NonNull IncludeReadonlyButtonBinding readonlyContainer,
      @NonNull IncludePhoneWasherReadonlyPopupContainerBinding readonyPopupContainer,
      @NonNull IncludePhoneSettingsBinding settings,
      @NonNull IncludePhoneApplianceHeaderBinding washerDtPhoneHeader,
      @NonNull TextView washerLabel) {
    this.rootView = rootView;
    this.activityAppliancestatusInactivecontainer = activityAppliancestatusInactivecontainer;
    this.activityShowSelectedWasherImagebuttonBack = activityShowSelectedWasherImagebuttonBack;
    this.activityShowWasherStatusBg = activityShowWasherStatusBg;
    this.alacarteButton = alacarteButton;
    this.contentBackground = contentBackground;
    this.drawerLayout = drawerLayout;
    this.errorEntryPoint = errorEntryPoint;
    this.favButton = favButton;
    this.includeActiveContainer = includeActiveContainer;
    this.includeStopButton = includeStopButton;
    this.navigationFragmentContainer = navigationFragmentContainer;
    this.offlineContainer = offlineContainer;
    this.quickstartButton = quickstartButton;
    this.readonlyContainer = readonlyContainer;
    this.readonyPopupContainer = readonyPopupContainer;
    this.settings = settings;
    this.washerDtPhoneHeader = washerDtPhoneHeader;
    this.washerLabel = washerLabel;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout parameters for the root, so the root's
   * layout_ attributes from the XML are not applied; the three-argument form avoids that when a
   * parent is known.
   */
  @NonNull
  public static ActivityWasherDt00StatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only to derive layout parameters, and attaching is done
   * separately by addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityWasherDt00StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_washer_dt_00_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every listed id to exist under rootView and rootView to be a DrawerLayout; the first
   * check that fails decides which exception is thrown.
   */
  @NonNull
  public static ActivityWasherDt00StatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it; id is
    // assigned before each search, so that path reports the view that was missing.
    missingId: {
      id = R.id.activity_appliancestatus_inactivecontainer;
      // findChildViewById is generic, so the result is cast to ScrollView on assignment; a view of
      // another type under this id throws ClassCastException here, not the missing-view exception.
      ScrollView activityAppliancestatusInactivecontainer = ViewBindings.findChildViewById(rootView, id);
      if (activityAppliancestatusInactivecontainer == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_washer_imagebutton_back;
      // Included sub-layouts are fetched as a plain View first, because only their binding's bind
      // turns them into a typed object.
      View activityShowSelectedWasherImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedWasherImagebuttonBack == null) {
        break missingId;
      }
      // Wrapping happens right after each include is found, so a later missing id leaves earlier
      // wrappers built but discarded along with the failed call.
      IncludePhoneLogocandyHomeiconBinding binding_activityShowSelectedWasherImagebuttonBack = IncludePhoneLogocandyHomeiconBinding.bind(activityShowSelectedWasherImagebuttonBack);

      id = R.id.activity_show_washer_status_bg;
      ImageView activityShowWasherStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (activityShowWasherStatusBg == null) {
        break missingId;
      }

      id = R.id.alacarte_button;
      View alacarteButton = ViewBindings.findChildViewById(rootView, id);
      if (alacarteButton == null) {
        break missingId;
      }
      IncludePhoneWhiteLargeButtonTextBinding binding_alacarteButton = IncludePhoneWhiteLargeButtonTextBinding.bind(alacarteButton);

      id = R.id.content_background;
      ImageView contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      // The DrawerLayout field is the root itself, not a child lookup, so id is not changed here;
      // a root of another type throws ClassCastException at this cast, after all earlier lookups
      // have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.error_entry_point;
      View errorEntryPoint = ViewBindings.findChildViewById(rootView, id);
      if (errorEntryPoint == null) {
        break missingId;
      }
      IncludeErrorEntryPointBinding binding_errorEntryPoint = IncludeErrorEntryPointBinding.bind(errorEntryPoint);

      id = R.id.fav_button;
      View favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }
      IncludePhoneWhiteLargeButtonTextBinding binding_favButton = IncludePhoneWhiteLargeButtonTextBinding.bind(favButton);

      id = R.id.include_active_container;
      View includeActiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeActiveContainer == null) {
        break missingId;
      }
      IncludePhoneWasherActivebubbleBinding binding_includeActiveContainer = IncludePhoneWasherActivebubbleBinding.bind(includeActiveContainer);

      id = R.id.include_stop_button;
      View includeStopButton = ViewBindings.findChildViewById(rootView, id);
      if (includeStopButton == null) {
        break missingId;
      }
      IncludePhoneStopButtonBinding binding_includeStopButton = IncludePhoneStopButtonBinding.bind(includeStopButton);

      id = R.id.navigation_fragment_container;
      // The NavigationView is a direct typed lookup like the ScrollView above, not an include, so
      // it is stored as the view itself.
      NavigationView navigationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.offline_container;
      View offlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineContainer == null) {
        break missingId;
      }
      IncludePhoneOfflineTextareaBinding binding_offlineContainer = IncludePhoneOfflineTextareaBinding.bind(offlineContainer);

      id = R.id.quickstart_button;
      View quickstartButton = ViewBindings.findChildViewById(rootView, id);
      if (quickstartButton == null) {
        break missingId;
      }
      IncludePhoneWhiteLargeButtonTextBinding binding_quickstartButton = IncludePhoneWhiteLargeButtonTextBinding.bind(quickstartButton);

      id = R.id.readonly_container;
      View readonlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (readonlyContainer == null) {
        break missingId;
      }
      IncludeReadonlyButtonBinding binding_readonlyContainer = IncludeReadonlyButtonBinding.bind(readonlyContainer);

      id = R.id.readony_popup_container;
      View readonyPopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (readonyPopupContainer == null) {
        break missingId;
      }
      IncludePhoneWasherReadonlyPopupContainerBinding binding_readonyPopupContainer = IncludePhoneWasherReadonlyPopupContainerBinding.bind(readonyPopupContainer);

      id = R.id.settings;
      View settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }
      IncludePhoneSettingsBinding binding_settings = IncludePhoneSettingsBinding.bind(settings);

      id = R.id.washer_dt_phone_header;
      View washerDtPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (washerDtPhoneHeader == null) {
        break missingId;
      }
      IncludePhoneApplianceHeaderBinding binding_washerDtPhoneHeader = IncludePhoneApplianceHeaderBinding.bind(washerDtPhoneHeader);

      id = R.id.washer_label;
      // The last lookup; once it succeeds, the constructor receives the wrapper objects, not the
      // raw views, for each included sub-layout.
      TextView washerLabel = ViewBindings.findChildViewById(rootView, id);
      if (washerLabel == null) {
        break missingId;
      }

      return new ActivityWasherDt00StatusBinding((DrawerLayout) rootView,
          activityAppliancestatusInactivecontainer, binding_activityShowSelectedWasherImagebuttonBack,
          activityShowWasherStatusBg, binding_alacarteButton, contentBackground, drawerLayout,
          binding_errorEntryPoint, binding_favButton, binding_includeActiveContainer,
          binding_includeStopButton, navigationFragmentContainer, binding_offlineContainer,
          binding_quickstartButton, binding_readonlyContainer, binding_readonyPopupContainer,
          binding_settings, binding_washerDtPhoneHeader, washerLabel);
    }
    // Example: if every view through fav_button is found but include_active_container is absent,
    // id still holds R.id.include_active_container, so getResourceName returns its full name,
    // shaped package:id/include_active_container, which ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
