/*
 * Binds the include_tablet_settings_button layout, which holds a Button and an ImageButton inside
 * a RelativeLayout root. The inflate overloads create the view and call bind. bind looks up the
 * two children in order and breaks to a shared throw on the first that is missing. The root is
 * kept as both rootView and activityWasher00SettingsContainer.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTabletSettingsButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain Button and an ImageButton are both required. Each one is checked separately in bind,
   * so a layout with only one of them still fails.
   */
  @NonNull
  public final Button activityShowSelectedWasherButtonSettings;

  @NonNull
  public final ImageButton activityShowSelectedWasherImagebuttonSettings;

  @NonNull
  public final RelativeLayout activityWasher00SettingsContainer;

  private IncludeTabletSettingsButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activityShowSelectedWasherButtonSettings,
      @NonNull ImageButton activityShowSelectedWasherImagebuttonSettings,
      @NonNull RelativeLayout activityWasher00SettingsContainer) {
    this.rootView = rootView;
    this.activityShowSelectedWasherButtonSettings = activityShowSelectedWasherButtonSettings;
    this.activityShowSelectedWasherImagebuttonSettings = activityShowSelectedWasherImagebuttonSettings;
    this.activityWasher00SettingsContainer = activityWasher00SettingsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the result has no parent and no parent layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually afterwards, so a true flag with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.include_tablet_settings_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletSettingsButtonBinding bind(@NonNull View rootView) {
    int id;
    // The break target: a failed lookup skips the constructor call, and id still names the view
    // that was not found.
    missingId: {
      id = R.id.activity_show_selected_washer_button_settings;
      Button activityShowSelectedWasherButtonSettings = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedWasherButtonSettings == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_washer_imagebutton_settings;
      ImageButton activityShowSelectedWasherImagebuttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedWasherImagebuttonSettings == null) {
        break missingId;
      }

      // Cast only after both lookups succeed. A root that is not a RelativeLayout but has both
      // children passes the lookups and then throws ClassCastException here.
      RelativeLayout activityWasher00SettingsContainer = (RelativeLayout) rootView;

      return new IncludeTabletSettingsButtonBinding((RelativeLayout) rootView,
          activityShowSelectedWasherButtonSettings,
          activityShowSelectedWasherImagebuttonSettings, activityWasher00SettingsContainer);
    }
    // Example: if activity_show_selected_washer_button_settings is missing, the image button is
    // never looked up, and the message names the button id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
