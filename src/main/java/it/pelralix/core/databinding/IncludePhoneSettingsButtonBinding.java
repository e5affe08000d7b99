/*
 * Binds the include_phone_settings_button layout: a FrameLayout root, exposed both through getRoot
 * and as activityWasher00SettingsContainer, and one ImageButton found by id. Both inflate
 * overloads pass the inflated root to bind.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludePhoneSettingsButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton activityShowSelectedWasherImagebuttonSettings;

  @NonNull
  public final FrameLayout activityWasher00SettingsContainer;

  private IncludePhoneSettingsButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton activityShowSelectedWasherImagebuttonSettings,
      @NonNull FrameLayout activityWasher00SettingsContainer) {
    this.rootView = rootView;
    this.activityShowSelectedWasherImagebuttonSettings = activityShowSelectedWasherImagebuttonSettings;
    this.activityWasher00SettingsContainer = activityWasher00SettingsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhoneSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhoneSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this layout's own root comes back; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.include_phone_settings_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhoneSettingsButtonBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labelled block: a missing button throws at once, and the
    // message carries the id's full resource name.
    int id = R.id.activity_show_selected_washer_imagebutton_settings;
    ImageButton activityShowSelectedWasherImagebuttonSettings = ViewBindings.findChildViewById(rootView, id);
    if (activityShowSelectedWasherImagebuttonSettings == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast after the lookup, so a tree without the button reports that first. Only a tree that has
    // the button but a root of the wrong type fails here, with ClassCastException.
    FrameLayout activityWasher00SettingsContainer = (FrameLayout) rootView;

    return new IncludePhoneSettingsButtonBinding((FrameLayout) rootView,
        activityShowSelectedWasherImagebuttonSettings, activityWasher00SettingsContainer);
  }
}
